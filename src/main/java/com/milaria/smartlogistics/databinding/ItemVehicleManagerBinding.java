/*
 * Holds typed references to the ConstraintLayout root of the vehicle manager item, its car image
 * and four text views. inflate builds the tree from the layout resource and hands the root to
 * bind. bind looks up each child by id and throws, naming the first one that is absent.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;

public final class ItemVehicleManagerBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout, since bind casts the root to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvCarStatus;

  @NonNull
  public final TextView tvCarVin;

  @NonNull
  public final TextView tvSetDefault;

  private ItemVehicleManagerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCar,
      @NonNull TextView tvCarName, @NonNull TextView tvCarStatus, @NonNull TextView tvCarVin,
      @NonNull TextView tvSetDefault) {
    this.rootView = rootView;
    this.ivCar = ivCar;
    this.tvCarName = tvCarName;
    this.tvCarStatus = tvCarStatus;
    this.tvCarVin = tvCarVin;
    this.tvSetDefault = tvSetDefault;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root its layout params from the container
    // while returning the root itself for bind.
    View root = inflater.inflate(R.layout.item_vehicle_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleManagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    // Lookups go iv_car, tv_car_name, tv_car_status, tv_car_vin, then tv_set_default. A layout
    // lacking only tv_car_status fails on the third lookup and reports that id.
    missingId: {
      id = R.id.iv_car;
      // findViewById is generic, so a view with this id that is not an ImageView fails at this
      // assignment with ClassCastException, not at the null check.
      ImageView ivCar = rootView.findViewById(id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.tv_car_name;
      TextView tvCarName = rootView.findViewById(id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tv_car_status;
      TextView tvCarStatus = rootView.findViewById(id);
      if (tvCarStatus == null) {
        break missingId;
      }

      id = R.id.tv_car_vin;
      TextView tvCarVin = rootView.findViewById(id);
      if (tvCarVin == null) {
        break missingId;
      }

      id = R.id.tv_set_default;
      TextView tvSetDefault = rootView.findViewById(id);
      if (tvSetDefault == null) {
        break missingId;
      }

      return new ItemVehicleManagerBinding((ConstraintLayout) rootView, ivCar, tvCarName,
          tvCarStatus, tvCarVin, tvSetDefault);
    }
    // id still holds the failed lookup and is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
