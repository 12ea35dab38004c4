/*
 * Holds the pop_organization_vehicle_team layout: a RelativeLayout root containing one
 * RecyclerView, rcv_vehicle_team. inflate creates the views, adds them to the parent only when
 * asked, and passes the root to bind. bind finds the RecyclerView by id and either returns the
 * holder or throws a NullPointerException naming rcv_vehicle_team.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;

public final class PopOrganizationVehicleTeamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcvVehicleTeam;

  private PopOrganizationVehicleTeamBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcvVehicleTeam) {
    this.rootView = rootView;
    this.rcvVehicleTeam = rcvVehicleTeam;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopOrganizationVehicleTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopOrganizationVehicleTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the RelativeLayout root instead of the parent, and a
    // non-null parent still supplies layout params; addView below does the attaching.
    View root = inflater.inflate(R.layout.pop_organization_vehicle_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopOrganizationVehicleTeamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rcv_vehicle_team;
      RecyclerView rcvVehicleTeam = rootView.findViewById(id);
      if (rcvVehicleTeam == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's top element
      // is another type.
      return new PopOrganizationVehicleTeamBinding((RelativeLayout) rootView, rcvVehicleTeam);
    }
    // Reached only when rcv_vehicle_team is absent; the id is shown by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
