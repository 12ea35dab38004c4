/*
 * Binds the activity_tspvehicle_owned_team layout, whose root is a LinearLayoutCompat holding a
 * RecyclerView, a SmartRefreshLayout, a title view and a text view. inflate builds the tree and
 * defers to bind, and bind can also be used alone on an existing tree. Either path yields a
 * binding whose four view fields are all non-null, or it throws before any instance exists.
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

public final class ActivityTspvehicleOwnedTeamBinding implements ViewBinding {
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

  private ActivityTspvehicleOwnedTeamBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rcvVehicleTeam, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TitleView titleView, @NonNull TextView tvAddFleet) {
    this.rootView = rootView;
    this.rcvVehicleTeam = rcvVehicleTeam;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
    this.tvAddFleet = tvAddFleet;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same view object bind received, so changes made through it show in the inflated
    // hierarchy.
    return rootView;
  }

  @NonNull
  public static ActivityTspvehicleOwnedTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root without a parent; the caller must place it in a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTspvehicleOwnedTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than the parent, which the cast in
    // bind relies on; attaching, if asked for, happens through addView next.
    View root = inflater.inflate(R.layout.activity_tspvehicle_owned_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTspvehicleOwnedTeamBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with the id of the first view not found.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth in the layout.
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

      // rootView must itself be a LinearLayoutCompat; any other root type makes this cast throw
      // ClassCastException.
      return new ActivityTspvehicleOwnedTeamBinding((LinearLayoutCompat) rootView, rcvVehicleTeam,
          refreshLayout, titleView, tvAddFleet);
    }
    // Reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
