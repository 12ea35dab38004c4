/*
 * Holds typed references to the RelativeLayout root of the vehicle team list item and its four
 * children: an arrow image and three text views. inflate builds the tree and hands the root to
 * bind, which resolves each child by id. bind returns a binding only when all four are found.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;

public final class ItemTspVehicleTeamListBinding implements ViewBinding {
  /**
   * Set from a cast of the inflated root, so the layout's root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvVehicleNum;

  private ItemTspVehicleTeamListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArrow, @NonNull TextView tvDetail, @NonNull TextView tvTeamName,
      @NonNull TextView tvVehicleNum) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvDetail = tvDetail;
    this.tvTeamName = tvTeamName;
    this.tvVehicleNum = tvVehicleNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTspVehicleTeamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTspVehicleTeamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater attaching and returning the parent instead of the item root.
    // Attachment happens just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tsp_vehicle_team_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTspVehicleTeamListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    // Lookups run in field order with iv_arrow first, so the first absent id is the one reported.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = rootView.findViewById(id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_num;
      TextView tvVehicleNum = rootView.findViewById(id);
      if (tvVehicleNum == null) {
        break missingId;
      }

      return new ItemTspVehicleTeamListBinding((RelativeLayout) rootView, ivArrow, tvDetail,
          tvTeamName, tvVehicleNum);
    }
    // The id left from the failed lookup is mapped to its resource name, so the exception message
    // identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
