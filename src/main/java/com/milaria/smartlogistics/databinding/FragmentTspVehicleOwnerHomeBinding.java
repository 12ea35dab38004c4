/*
 * Gives code typed access to the views of the fragment_tsp_vehicle_owner_home layout. inflate
 * inflates that layout and passes its root to bind, or a caller can call bind on a root it already
 * has. bind looks up twenty-eight child views by id in a fixed order and stops at the first one it
 * cannot find, throwing an exception that names it. When all are found, they go with the root,
 * cast to ConstraintLayout, to the private constructor, so every public field is set once and is
 * non-null. The message icon is found under iv_message.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;
import com.milaria.smartlogistics.ui.widget.EmptyLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * All fields are final and the constructor is private, so instances come only from bind, directly
 * or through inflate, and never change their references afterwards.
 */
public final class FragmentTspVehicleOwnerHomeBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, returned by getRoot. It is a ConstraintLayout because
   * bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final ImageView ivHeaderBg;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Bound from the id iv_message; a layout that does not define that id makes bind throw.
   */
  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivRemainingOil;

  @NonNull
  public final ImageView ivTotalMileage;

  @NonNull
  public final ImageView ivVehicleIamge;

  /**
   * Found by id among the descendants of the root, not taken from the root itself.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Space spaceMargin;

  @NonNull
  public final Space spaceTitle;

  @NonNull
  public final TextView tvCarAddress;

  @NonNull
  public final TextView tvDrivingData;

  @NonNull
  public final TextView tvRemainingOil;

  @NonNull
  public final TextView tvRemainingOilTag;

  @NonNull
  public final TextView tvTotalMileage;

  @NonNull
  public final TextView tvTotalMileageTag;

  @NonNull
  public final TextView tvTspFeatures;

  @NonNull
  public final TextView tvVehicleManager;

  @NonNull
  public final View viewDrivingBehavior;

  @NonNull
  public final View viewOneClickRescue;

  @NonNull
  public final View viewOtaUpgrade;

  @NonNull
  public final View viewRemainingOil;

  @NonNull
  public final View viewServiceStation;

  @NonNull
  public final View viewTotalMileage;

  @NonNull
  public final View viewVehicleAuth;

  @NonNull
  public final View viewVehicleCondition;

  @NonNull
  public final View viewVehicleDiagnosis;

  /**
   * Stores its arguments and nothing more; bind is its only caller and has already checked each
   * one for null. Many parameters share a type, so two swapped arguments in bind would compile but
   * bind fields to the wrong views.
   */
  private FragmentTspVehicleOwnerHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner, @NonNull EmptyLayout emptyLayout, @NonNull ImageView ivHeaderBg,
      @NonNull ImageView ivLogo, @NonNull ImageView ivMessage, @NonNull ImageView ivRemainingOil,
      @NonNull ImageView ivTotalMileage, @NonNull ImageView ivVehicleIamge,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull Space spaceMargin,
      @NonNull Space spaceTitle, @NonNull TextView tvCarAddress, @NonNull TextView tvDrivingData,
      @NonNull TextView tvRemainingOil, @NonNull TextView tvRemainingOilTag,
      @NonNull TextView tvTotalMileage, @NonNull TextView tvTotalMileageTag,
      @NonNull TextView tvTspFeatures, @NonNull TextView tvVehicleManager,
      @NonNull View viewDrivingBehavior, @NonNull View viewOneClickRescue,
      @NonNull View viewOtaUpgrade, @NonNull View viewRemainingOil, @NonNull View viewServiceStation,
      @NonNull View viewTotalMileage, @NonNull View viewVehicleAuth,
      @NonNull View viewVehicleCondition, @NonNull View viewVehicleDiagnosis) {
    this.rootView = rootView;
    this.banner = banner;
    this.emptyLayout = emptyLayout;
    this.ivHeaderBg = ivHeaderBg;
    this.ivLogo = ivLogo;
    this.ivMessage = ivMessage;
    this.ivRemainingOil = ivRemainingOil;
    this.ivTotalMileage = ivTotalMileage;
    this.ivVehicleIamge = ivVehicleIamge;
    this.refreshLayout = refreshLayout;
    this.spaceMargin = spaceMargin;
    this.spaceTitle = spaceTitle;
    this.tvCarAddress = tvCarAddress;
    this.tvDrivingData = tvDrivingData;
    this.tvRemainingOil = tvRemainingOil;
    this.tvRemainingOilTag = tvRemainingOilTag;
    this.tvTotalMileage = tvTotalMileage;
    this.tvTotalMileageTag = tvTotalMileageTag;
    this.tvTspFeatures = tvTspFeatures;
    this.tvVehicleManager = tvVehicleManager;
    this.viewDrivingBehavior = viewDrivingBehavior;
    this.viewOneClickRescue = viewOneClickRescue;
    this.viewOtaUpgrade = viewOtaUpgrade;
    this.viewRemainingOil = viewRemainingOil;
    this.viewServiceStation = viewServiceStation;
    this.viewTotalMileage = viewTotalMileage;
    this.viewVehicleAuth = viewVehicleAuth;
    this.viewVehicleCondition = viewVehicleCondition;
    this.viewVehicleDiagnosis = viewVehicleDiagnosis;
  }

  /**
   * Satisfies ViewBinding by returning the root object that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root's layout_ attributes have no parent to build layout
   * parameters from, and the root stays detached.
   */
  @NonNull
  public static FragmentTspVehicleOwnerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since parent.addView is
   * called on it directly.
   */
  @NonNull
  public static FragmentTspVehicleOwnerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because with true the inflater returns the parent, and bind
    // needs the inflated root. The parent still supplies layout parameters for the root.
    // Attaching, if asked for, happens in the addView call below.
    View root = inflater.inflate(R.layout.fragment_tsp_vehicle_owner_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains every required id. The root must be a
   * ConstraintLayout, or the final cast throws ClassCastException even though all lookups
   * succeeded.
   */
  @NonNull
  public static FragmentTspVehicleOwnerHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // id is updated before each lookup, so at a break it holds the id that failed. Example: if
      // banner, empty_layout, iv_header_bg and iv_logo resolve but iv_message does not, the
      // exception names iv_message.
      id = R.id.banner;
      // findViewById checks the root and its whole subtree and casts to this variable's type, so a
      // view with the right id but another class throws ClassCastException here instead of the
      // missing-view error.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      EmptyLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.iv_header_bg;
      ImageView ivHeaderBg = rootView.findViewById(id);
      if (ivHeaderBg == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = rootView.findViewById(id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_remaining_oil;
      ImageView ivRemainingOil = rootView.findViewById(id);
      if (ivRemainingOil == null) {
        break missingId;
      }

      id = R.id.iv_total_mileage;
      ImageView ivTotalMileage = rootView.findViewById(id);
      if (ivTotalMileage == null) {
        break missingId;
      }

      id = R.id.iv_vehicle_iamge;
      ImageView ivVehicleIamge = rootView.findViewById(id);
      if (ivVehicleIamge == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // If this lookup fails, id is R.id.refresh_layout when the block is left, so the error names
      // the refresh layout even though every image view before it was found.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.space_margin;
      Space spaceMargin = rootView.findViewById(id);
      if (spaceMargin == null) {
        break missingId;
      }

      id = R.id.space_title;
      Space spaceTitle = rootView.findViewById(id);
      if (spaceTitle == null) {
        break missingId;
      }

      id = R.id.tv_car_address;
      TextView tvCarAddress = rootView.findViewById(id);
      if (tvCarAddress == null) {
        break missingId;
      }

      id = R.id.tv_driving_data;
      TextView tvDrivingData = rootView.findViewById(id);
      if (tvDrivingData == null) {
        break missingId;
      }

      id = R.id.tv_remaining_oil;
      TextView tvRemainingOil = rootView.findViewById(id);
      if (tvRemainingOil == null) {
        break missingId;
      }

      id = R.id.tv_remaining_oil_tag;
      TextView tvRemainingOilTag = rootView.findViewById(id);
      if (tvRemainingOilTag == null) {
        break missingId;
      }

      id = R.id.tv_total_mileage;
      TextView tvTotalMileage = rootView.findViewById(id);
      if (tvTotalMileage == null) {
        break missingId;
      }

      id = R.id.tv_total_mileage_tag;
      TextView tvTotalMileageTag = rootView.findViewById(id);
      if (tvTotalMileageTag == null) {
        break missingId;
      }

      id = R.id.tv_tsp_features;
      TextView tvTspFeatures = rootView.findViewById(id);
      if (tvTspFeatures == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_manager;
      TextView tvVehicleManager = rootView.findViewById(id);
      if (tvVehicleManager == null) {
        break missingId;
      }

      id = R.id.view_driving_behavior;
      View viewDrivingBehavior = rootView.findViewById(id);
      if (viewDrivingBehavior == null) {
        break missingId;
      }

      id = R.id.view_one_click_rescue;
      View viewOneClickRescue = rootView.findViewById(id);
      if (viewOneClickRescue == null) {
        break missingId;
      }

      id = R.id.view_ota_upgrade;
      View viewOtaUpgrade = rootView.findViewById(id);
      if (viewOtaUpgrade == null) {
        break missingId;
      }

      id = R.id.view_remaining_oil;
      View viewRemainingOil = rootView.findViewById(id);
      if (viewRemainingOil == null) {
        break missingId;
      }

      id = R.id.view_service_station;
      View viewServiceStation = rootView.findViewById(id);
      if (viewServiceStation == null) {
        break missingId;
      }

      id = R.id.view_total_mileage;
      View viewTotalMileage = rootView.findViewById(id);
      if (viewTotalMileage == null) {
        break missingId;
      }

      id = R.id.view_vehicle_auth;
      View viewVehicleAuth = rootView.findViewById(id);
      if (viewVehicleAuth == null) {
        break missingId;
      }

      id = R.id.view_vehicle_condition;
      View viewVehicleCondition = rootView.findViewById(id);
      if (viewVehicleCondition == null) {
        break missingId;
      }

      id = R.id.view_vehicle_diagnosis;
      View viewVehicleDiagnosis = rootView.findViewById(id);
      if (viewVehicleDiagnosis == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups returned non-null, so every field receives a
      // real view.
      return new FragmentTspVehicleOwnerHomeBinding((ConstraintLayout) rootView, banner, emptyLayout,
          ivHeaderBg, ivLogo, ivMessage, ivRemainingOil, ivTotalMileage, ivVehicleIamge,
          refreshLayout, spaceMargin, spaceTitle, tvCarAddress, tvDrivingData, tvRemainingOil,
          tvRemainingOilTag, tvTotalMileage, tvTotalMileageTag, tvTspFeatures, tvVehicleManager,
          viewDrivingBehavior, viewOneClickRescue, viewOtaUpgrade, viewRemainingOil,
          viewServiceStation, viewTotalMileage, viewVehicleAuth, viewVehicleCondition,
          viewVehicleDiagnosis);
    }
    // Converts the numeric id to its resource name in package:type/entry form. For example, a
    // missing view_ota_upgrade gives a message ending in id/view_ota_upgrade.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing at bind time makes a layout that lacks a required id fail immediately, naming the
    // view, instead of failing later as a null field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
