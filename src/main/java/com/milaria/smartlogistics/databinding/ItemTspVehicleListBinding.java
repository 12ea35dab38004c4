/*
 * Holds typed references to the ConstraintLayout root of the vehicle list item and its nine
 * children: a status button, a car image and seven text views. inflate builds the tree from the
 * layout resource and passes the root to bind. bind finds each child by id in a fixed order and
 * fails on the first one missing. The binding cannot change after construction and holds nothing
 * but these view references.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;

public final class ItemTspVehicleListBinding implements ViewBinding {
  /**
   * This is cast from the inflated root in bind, so the layout's root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btStatus;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final TextView tvAuthTag;

  @NonNull
  public final TextView tvCarVin;

  @NonNull
  public final TextView tvCarVinTag;

  @NonNull
  public final TextView tvDefaultTag;

  @NonNull
  public final TextView tvPlateNum;

  @NonNull
  public final TextView tvVehicleModel;

  @NonNull
  public final TextView tvVehicleModelTag;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ItemTspVehicleListBinding(@NonNull ConstraintLayout rootView, @NonNull Button btStatus,
      @NonNull ImageView ivCar, @NonNull TextView tvAuthTag, @NonNull TextView tvCarVin,
      @NonNull TextView tvCarVinTag, @NonNull TextView tvDefaultTag, @NonNull TextView tvPlateNum,
      @NonNull TextView tvVehicleModel, @NonNull TextView tvVehicleModelTag) {
    this.rootView = rootView;
    this.btStatus = btStatus;
    this.ivCar = ivCar;
    this.tvAuthTag = tvAuthTag;
    this.tvCarVin = tvCarVin;
    this.tvCarVinTag = tvCarVinTag;
    this.tvDefaultTag = tvDefaultTag;
    this.tvPlateNum = tvPlateNum;
    this.tvVehicleModel = tvVehicleModel;
    this.tvVehicleModelTag = tvVehicleModelTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTspVehicleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTspVehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root is returned, while the parent, when given, still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.item_tsp_vehicle_list, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTspVehicleListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    // The button and image view use the same typed findViewById as the text views. A view with a
    // matching id but another class fails at the assignment with ClassCastException, not at the
    // null check.
    missingId: {
      id = R.id.bt_status;
      Button btStatus = rootView.findViewById(id);
      if (btStatus == null) {
        break missingId;
      }

      id = R.id.iv_car;
      ImageView ivCar = rootView.findViewById(id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.tv_auth_tag;
      TextView tvAuthTag = rootView.findViewById(id);
      if (tvAuthTag == null) {
        break missingId;
      }

      id = R.id.tv_car_vin;
      TextView tvCarVin = rootView.findViewById(id);
      if (tvCarVin == null) {
        break missingId;
      }

      id = R.id.tv_car_vin_tag;
      TextView tvCarVinTag = rootView.findViewById(id);
      if (tvCarVinTag == null) {
        break missingId;
      }

      id = R.id.tv_default_tag;
      TextView tvDefaultTag = rootView.findViewById(id);
      if (tvDefaultTag == null) {
        break missingId;
      }

      id = R.id.tv_plate_num;
      TextView tvPlateNum = rootView.findViewById(id);
      if (tvPlateNum == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_model;
      TextView tvVehicleModel = rootView.findViewById(id);
      if (tvVehicleModel == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_model_tag;
      TextView tvVehicleModelTag = rootView.findViewById(id);
      if (tvVehicleModelTag == null) {
        break missingId;
      }

      return new ItemTspVehicleListBinding((ConstraintLayout) rootView, btStatus, ivCar, tvAuthTag,
          tvCarVin, tvCarVinTag, tvDefaultTag, tvPlateNum, tvVehicleModel, tvVehicleModelTag);
    }
    // Reachable only through a break. For example, a layout lacking bt_status stops at the first
    // lookup and reports bt_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
