/*
 * Provides typed access to the layout_vehicle_location_marker views: a ConstraintLayout root with
 * an ImageView iv_car and a TextView tv_plate_num. The one-argument inflate passes a null parent
 * and no attach, while the full inflate builds the tree and may add it to a parent. bind resolves
 * both children and either returns a complete holder or throws for the first missing id.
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

public final class LayoutVehicleLocationMarkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final TextView tvPlateNum;

  private LayoutVehicleLocationMarkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCar, @NonNull TextView tvPlateNum) {
    this.rootView = rootView;
    this.ivCar = ivCar;
    this.tvPlateNum = tvPlateNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVehicleLocationMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVehicleLocationMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the ConstraintLayout root, not the parent. A
    // given parent still supplies layout params, and attaching happens through addView afterwards.
    View root = inflater.inflate(R.layout.layout_vehicle_location_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVehicleLocationMarkerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // iv_car is looked up before tv_plate_num, so the error names iv_car whenever both are
      // absent.
      id = R.id.iv_car;
      ImageView ivCar = rootView.findViewById(id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.tv_plate_num;
      TextView tvPlateNum = rootView.findViewById(id);
      if (tvPlateNum == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout top element; any other root throws
      // ClassCastException.
      return new LayoutVehicleLocationMarkerBinding((ConstraintLayout) rootView, ivCar, tvPlateNum);
    }
    // Only reached when a lookup breaks out; the failing id is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
