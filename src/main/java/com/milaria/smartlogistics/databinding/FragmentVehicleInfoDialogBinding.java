/*
 * Holds typed references to the nine child views of the vehicle info dialog layout and its
 * ConstraintLayout root. The inflate overloads inflate that layout and hand the root to bind. bind
 * resolves every child by ID in a fixed order and builds the instance only when all are present. A
 * missing child ends the lookups early with a NullPointerException naming the absent ID, so bind
 * never returns a partly filled binding. The fields are final and set once in the private
 * constructor.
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

public final class FragmentVehicleInfoDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCurrentLocation;

  @NonNull
  public final TextView tvDrivingBehavior;

  @NonNull
  public final TextView tvPlateNum;

  @NonNull
  public final TextView tvToAuthUser;

  @NonNull
  public final TextView tvVehicleCondition;

  @NonNull
  public final TextView tvVehicleDiagnosis;

  @NonNull
  public final TextView tvVehicleTeam;

  /**
   * The constructor is private, so instances come only from bind, after every view has been
   * checked for null.
   */
  private FragmentVehicleInfoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCar, @NonNull ImageView ivClose, @NonNull TextView tvCurrentLocation,
      @NonNull TextView tvDrivingBehavior, @NonNull TextView tvPlateNum,
      @NonNull TextView tvToAuthUser, @NonNull TextView tvVehicleCondition,
      @NonNull TextView tvVehicleDiagnosis, @NonNull TextView tvVehicleTeam) {
    this.rootView = rootView;
    this.ivCar = ivCar;
    this.ivClose = ivClose;
    this.tvCurrentLocation = tvCurrentLocation;
    this.tvDrivingBehavior = tvDrivingBehavior;
    this.tvPlateNum = tvPlateNum;
    this.tvToAuthUser = tvToAuthUser;
    this.tvVehicleCondition = tvVehicleCondition;
    this.tvVehicleDiagnosis = tvVehicleDiagnosis;
    this.tvVehicleTeam = tvVehicleTeam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the layout root gets no layout params from a container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params suited to that parent
    // while still returning the layout root. The separate addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vehicle_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleInfoDialogBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block. Each failed lookup breaks out with id still set to the view being sought.
    // For example, if tv_plate_num is absent, the lookups stop right after tv_driving_behavior
    // succeeds, and id equals R.id.tv_plate_num.
    missingId: {
      id = R.id.iv_car;
      ImageView ivCar = rootView.findViewById(id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_current_location;
      TextView tvCurrentLocation = rootView.findViewById(id);
      if (tvCurrentLocation == null) {
        break missingId;
      }

      id = R.id.tv_driving_behavior;
      TextView tvDrivingBehavior = rootView.findViewById(id);
      if (tvDrivingBehavior == null) {
        break missingId;
      }

      id = R.id.tv_plate_num;
      TextView tvPlateNum = rootView.findViewById(id);
      if (tvPlateNum == null) {
        break missingId;
      }

      id = R.id.tv_to_auth_user;
      TextView tvToAuthUser = rootView.findViewById(id);
      if (tvToAuthUser == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_condition;
      TextView tvVehicleCondition = rootView.findViewById(id);
      if (tvVehicleCondition == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_diagnosis;
      TextView tvVehicleDiagnosis = rootView.findViewById(id);
      if (tvVehicleDiagnosis == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_team;
      TextView tvVehicleTeam = rootView.findViewById(id);
      if (tvVehicleTeam == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root is cast to ConstraintLayout, so
      // binding a root of any other class throws ClassCastException.
      return new FragmentVehicleInfoDialogBinding((ConstraintLayout) rootView, ivCar, ivClose,
          tvCurrentLocation, tvDrivingBehavior, tvPlateNum, tvToAuthUser, tvVehicleCondition,
          tvVehicleDiagnosis, tvVehicleTeam);
    }
    // Turns the numeric ID into its package:type/name resource string for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
