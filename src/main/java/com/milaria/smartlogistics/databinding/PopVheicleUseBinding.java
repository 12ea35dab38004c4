/*
 * Holds the pop_vheicle_use layout: a RelativeLayout root with one RecyclerView, rcv_vehicle_team.
 * The one-argument inflate passes a null parent without attaching, and the full inflate builds the
 * tree and attaches it only on request. Both end in bind, which returns the holder or throws a
 * NullPointerException naming the absent id.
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

public final class PopVheicleUseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcvVehicleTeam;

  private PopVheicleUseBinding(@NonNull RelativeLayout rootView,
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
  public static PopVheicleUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopVheicleUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the RelativeLayout root rather than the parent; with a
    // null parent, attachToParent must be false or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pop_vheicle_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopVheicleUseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rcv_vehicle_team;
      RecyclerView rcvVehicleTeam = rootView.findViewById(id);
      if (rcvVehicleTeam == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast.
      return new PopVheicleUseBinding((RelativeLayout) rootView, rcvVehicleTeam);
    }
    // Reached only after the RecyclerView lookup fails; the id is reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
