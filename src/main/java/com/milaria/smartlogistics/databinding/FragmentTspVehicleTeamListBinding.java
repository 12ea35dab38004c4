/*
 * Binds the fleet-list fragment layout into typed view fields. Both inflate overloads build the
 * layout and pass its root to bind; a caller can also call bind on a root it already has. bind
 * looks up each required child by ID and throws if one is absent, so it never returns an instance
 * with a null view. The root is itself the refresh layout, so getRoot() and refreshLayout return
 * the same object.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;
import com.milaria.smartlogistics.ui.widget.EmptyLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTspVehicleTeamListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final RecyclerView rcvFleetList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvOperateTips;

  private FragmentTspVehicleTeamListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull EmptyLayout emptyLayout, @NonNull RecyclerView rcvFleetList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvOperateTips) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.rcvFleetList = rcvFleetList;
    this.refreshLayout = refreshLayout;
    this.tvOperateTips = tvOperateTips;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTspVehicleTeamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTspVehicleTeamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but attachToParent is false. The parent therefore only supplies
    // layout params, and the returned view is the layout root. Attaching happens by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tsp_vehicle_team_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTspVehicleTeamListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. On a break it still holds the ID of the first missing view,
    // which the exception after the block names.
    missingId: {
      id = R.id.empty_layout;
      EmptyLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.rcv_fleet_list;
      RecyclerView rcvFleetList = rootView.findViewById(id);
      if (rcvFleetList == null) {
        break missingId;
      }

      // This step does no lookup, because the refresh layout is the root itself, cast directly. A
      // root of another class fails with a ClassCastException, not the missing-view exception.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tv_operate_tips;
      TextView tvOperateTips = rootView.findViewById(id);
      if (tvOperateTips == null) {
        break missingId;
      }

      return new FragmentTspVehicleTeamListBinding((SmartRefreshLayout) rootView, emptyLayout,
          rcvFleetList, refreshLayout, tvOperateTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
