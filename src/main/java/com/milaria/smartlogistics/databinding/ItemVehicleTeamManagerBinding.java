/*
 * Holds typed references to the LinearLayout root of the vehicle team manager item, its delete
 * image and its tvVehicleTeam text view. inflate builds the tree and passes the root to bind,
 * which finds both children by id and throws if either is absent.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;

public final class ItemVehicleTeamManagerBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvVehicleTeam;

  private ItemVehicleTeamManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDelete, @NonNull TextView tvVehicleTeam) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvVehicleTeam = tvVehicleTeam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleTeamManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleTeamManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the item root. Attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_vehicle_team_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleTeamManagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    // iv_delete is looked up first, so if both views are missing the error reports iv_delete.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_team;
      TextView tvVehicleTeam = rootView.findViewById(id);
      if (tvVehicleTeam == null) {
        break missingId;
      }

      return new ItemVehicleTeamManagerBinding((LinearLayout) rootView, ivDelete, tvVehicleTeam);
    }
    // Reachable only through a break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
