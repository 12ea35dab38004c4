/*
 * Binds the activity_tsp_vehicle_team_manager layout to typed fields, with a LinearLayoutCompat as
 * the root. Both inflate overloads inflate the layout and pass the resulting root to bind. bind
 * looks up each of the five child views by id and only then builds the instance through the
 * private constructor. So a caller gets either a complete binding or an exception naming the first
 * id not found, and never a binding with a null field.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;
import com.fenritec.common.view.widget.TitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTspVehicleTeamManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rcvVehicleTeam;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvAddFleet;

  @NonNull
  public final TextView tvComplete;

  private ActivityTspVehicleTeamManagerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rcvVehicleTeam, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TitleView titleView, @NonNull TextView tvAddFleet, @NonNull TextView tvComplete) {
    this.rootView = rootView;
    this.rcvVehicleTeam = rcvVehicleTeam;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
    this.tvAddFleet = tvAddFleet;
    this.tvComplete = tvComplete;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTspVehicleTeamManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTspVehicleTeamManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can take layout params from it
    // without adding the view; with true it would return parent instead of the layout root, and
    // bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_tsp_vehicle_team_manager, parent, false);
    // parent is @Nullable but must be non-null here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTspVehicleTeamManagerBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.rcv_vehicle_team;
      RecyclerView rcvVehicleTeam = rootView.findViewById(id);
      if (rcvVehicleTeam == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_add_fleet;
      TextView tvAddFleet = rootView.findViewById(id);
      if (tvAddFleet == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      // The cast assumes bind was given this layout's LinearLayoutCompat root; a root of any other
      // class throws ClassCastException, and only after all five lookups have passed.
      return new ActivityTspVehicleTeamManagerBinding((LinearLayoutCompat) rootView, rcvVehicleTeam,
          refreshLayout, titleView, tvAddFleet, tvComplete);
    }
    // id still holds the last id tried, so when several views are missing only the first in check
    // order is named; with both refresh_layout and tv_complete absent, refresh_layout is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
