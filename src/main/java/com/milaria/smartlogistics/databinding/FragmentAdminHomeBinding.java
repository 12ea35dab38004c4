/*
 * Binds the fragment_admin_home layout to twenty-five typed child fields under a ConstraintLayout
 * root: a FrameLayout, a ConstraintLayout Group, seven ImageViews, twelve TextViews and four plain
 * Views. Inflation goes through either inflate overload into bind, or code that already holds the
 * view tree calls bind directly. bind looks up each ID in a fixed order and returns a fully
 * populated binding, or throws naming the first ID not found, so no field is ever null on a
 * returned instance. The class holds no other state; getRoot hands back the root view the lookups
 * started from.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;

/**
 * A view binding for the layout resource fragment_admin_home.xml
 */
public final class FragmentAdminHomeBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, so the fl_container element must be a FrameLayout or a subclass.
   */
  @NonNull
  public final FrameLayout flContainer;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies visibility and elevation to the
   * views it references, so changing this one changes several views at once. Which views it
   * references is set in the layout, not here.
   */
  @NonNull
  public final Group groupAlarmInfo;

  @NonNull
  public final ImageView ivAlarmInfo;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final ImageView ivMapRoute;

  @NonNull
  public final ImageView ivOperation;

  @NonNull
  public final ImageView ivPosition;

  @NonNull
  public final ImageView ivShop;

  @NonNull
  public final ImageView ivTrackHistory;

  @NonNull
  public final TextView tvAlarmNumber;

  @NonNull
  public final TextView tvCarAddress;

  @NonNull
  public final TextView tvCarMileage;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvCarSoc;

  @NonNull
  public final TextView tvCarSpeed;

  @NonNull
  public final TextView tvCarStatus;

  @NonNull
  public final TextView tvFlameOut;

  @NonNull
  public final TextView tvHiringCar;

  @NonNull
  public final TextView tvRemoteControl;

  @NonNull
  public final TextView tvRemoteStart;

  @NonNull
  public final TextView tvSeeAlarm;

  /**
   * Declared as a plain View, so any widget type at view_alarm_info passes the lookup, and callers
   * get only View methods without a cast.
   */
  @NonNull
  public final View viewAlarmInfo;

  @NonNull
  public final View viewBottomControl;

  @NonNull
  public final View viewBottomMenu;

  @NonNull
  public final View viewStatusBar;

  /**
   * Parameters mirror field order; the only caller is bind, which passes views it has already
   * null-checked.
   */
  private FragmentAdminHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull Group groupAlarmInfo,
      @NonNull ImageView ivAlarmInfo, @NonNull ImageView ivCar, @NonNull ImageView ivMapRoute,
      @NonNull ImageView ivOperation, @NonNull ImageView ivPosition, @NonNull ImageView ivShop,
      @NonNull ImageView ivTrackHistory, @NonNull TextView tvAlarmNumber,
      @NonNull TextView tvCarAddress, @NonNull TextView tvCarMileage, @NonNull TextView tvCarName,
      @NonNull TextView tvCarSoc, @NonNull TextView tvCarSpeed, @NonNull TextView tvCarStatus,
      @NonNull TextView tvFlameOut, @NonNull TextView tvHiringCar, @NonNull TextView tvRemoteControl,
      @NonNull TextView tvRemoteStart, @NonNull TextView tvSeeAlarm, @NonNull View viewAlarmInfo,
      @NonNull View viewBottomControl, @NonNull View viewBottomMenu, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.groupAlarmInfo = groupAlarmInfo;
    this.ivAlarmInfo = ivAlarmInfo;
    this.ivCar = ivCar;
    this.ivMapRoute = ivMapRoute;
    this.ivOperation = ivOperation;
    this.ivPosition = ivPosition;
    this.ivShop = ivShop;
    this.ivTrackHistory = ivTrackHistory;
    this.tvAlarmNumber = tvAlarmNumber;
    this.tvCarAddress = tvCarAddress;
    this.tvCarMileage = tvCarMileage;
    this.tvCarName = tvCarName;
    this.tvCarSoc = tvCarSoc;
    this.tvCarSpeed = tvCarSpeed;
    this.tvCarStatus = tvCarStatus;
    this.tvFlameOut = tvFlameOut;
    this.tvHiringCar = tvHiringCar;
    this.tvRemoteControl = tvRemoteControl;
    this.tvRemoteStart = tvRemoteStart;
    this.tvSeeAlarm = tvSeeAlarm;
    this.viewAlarmInfo = viewAlarmInfo;
    this.viewBottomControl = viewBottomControl;
    this.viewBottomMenu = viewBottomMenu;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdminHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height have nothing to resolve against
    // during inflation, and the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdminHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that inflate returns the inflated ConstraintLayout rather
    // than parent; bind must receive the layout's own root, both to find its children and to pass
    // the cast below.
    View root = inflater.inflate(R.layout.fragment_admin_home, parent, false);
    // Adding the root afterwards attaches it with layout parameters already generated from parent,
    // while keeping the root as the value bind receives; parent must be non-null in this case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdminHomeBinding bind(@NonNull View rootView) {
    // Stays assigned to whichever ID was searched last, so after a break it identifies the missing
    // view.
    int id;
    // Twenty-five lookups run inside this labeled block, and the first null result breaks out,
    // skipping the rest and the constructor call. For example, if view_bottom_menu were absent,
    // the preceding twenty-three lookups would succeed, id would be set to view_bottom_menu's ID,
    // and view_status_bar would never be searched.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.group_alarm_info;
      // findViewById finds the Group because it is a View placed in the hierarchy like any widget.
      Group groupAlarmInfo = rootView.findViewById(id);
      if (groupAlarmInfo == null) {
        break missingId;
      }

      id = R.id.iv_alarm_info;
      ImageView ivAlarmInfo = rootView.findViewById(id);
      if (ivAlarmInfo == null) {
        break missingId;
      }

      id = R.id.iv_car;
      ImageView ivCar = rootView.findViewById(id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.iv_map_route;
      ImageView ivMapRoute = rootView.findViewById(id);
      if (ivMapRoute == null) {
        break missingId;
      }

      id = R.id.iv_operation;
      ImageView ivOperation = rootView.findViewById(id);
      if (ivOperation == null) {
        break missingId;
      }

      id = R.id.iv_position;
      ImageView ivPosition = rootView.findViewById(id);
      if (ivPosition == null) {
        break missingId;
      }

      id = R.id.iv_shop;
      ImageView ivShop = rootView.findViewById(id);
      if (ivShop == null) {
        break missingId;
      }

      id = R.id.iv_track_history;
      ImageView ivTrackHistory = rootView.findViewById(id);
      if (ivTrackHistory == null) {
        break missingId;
      }

      id = R.id.tv_alarm_number;
      TextView tvAlarmNumber = rootView.findViewById(id);
      if (tvAlarmNumber == null) {
        break missingId;
      }

      id = R.id.tv_car_address;
      TextView tvCarAddress = rootView.findViewById(id);
      if (tvCarAddress == null) {
        break missingId;
      }

      id = R.id.tv_car_mileage;
      TextView tvCarMileage = rootView.findViewById(id);
      if (tvCarMileage == null) {
        break missingId;
      }

      id = R.id.tv_car_name;
      TextView tvCarName = rootView.findViewById(id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tv_car_soc;
      TextView tvCarSoc = rootView.findViewById(id);
      if (tvCarSoc == null) {
        break missingId;
      }

      id = R.id.tv_car_speed;
      TextView tvCarSpeed = rootView.findViewById(id);
      if (tvCarSpeed == null) {
        break missingId;
      }

      id = R.id.tv_car_status;
      TextView tvCarStatus = rootView.findViewById(id);
      if (tvCarStatus == null) {
        break missingId;
      }

      id = R.id.tv_flame_out;
      TextView tvFlameOut = rootView.findViewById(id);
      if (tvFlameOut == null) {
        break missingId;
      }

      id = R.id.tv_hiring_car;
      TextView tvHiringCar = rootView.findViewById(id);
      if (tvHiringCar == null) {
        break missingId;
      }

      id = R.id.tv_remote_control;
      TextView tvRemoteControl = rootView.findViewById(id);
      if (tvRemoteControl == null) {
        break missingId;
      }

      id = R.id.tv_remote_start;
      TextView tvRemoteStart = rootView.findViewById(id);
      if (tvRemoteStart == null) {
        break missingId;
      }

      id = R.id.tv_see_alarm;
      TextView tvSeeAlarm = rootView.findViewById(id);
      if (tvSeeAlarm == null) {
        break missingId;
      }

      id = R.id.view_alarm_info;
      View viewAlarmInfo = rootView.findViewById(id);
      if (viewAlarmInfo == null) {
        break missingId;
      }

      id = R.id.view_bottom_control;
      View viewBottomControl = rootView.findViewById(id);
      if (viewBottomControl == null) {
        break missingId;
      }

      id = R.id.view_bottom_menu;
      View viewBottomMenu = rootView.findViewById(id);
      if (viewBottomMenu == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = rootView.findViewById(id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // The cast requires the root of fragment_admin_home, or of any view passed to bind, to be a
      // ConstraintLayout; otherwise it throws ClassCastException after all lookups have passed.
      return new FragmentAdminHomeBinding((ConstraintLayout) rootView, flContainer, groupAlarmInfo,
          ivAlarmInfo, ivCar, ivMapRoute, ivOperation, ivPosition, ivShop, ivTrackHistory,
          tvAlarmNumber, tvCarAddress, tvCarMileage, tvCarName, tvCarSoc, tvCarSpeed, tvCarStatus,
          tvFlameOut, tvHiringCar, tvRemoteControl, tvRemoteStart, tvSeeAlarm, viewAlarmInfo,
          viewBottomControl, viewBottomMenu, viewStatusBar);
    }
    // Resolves the numeric ID to its package:id/name string so the message names the view; in the
    // case above the name ends in id/view_bottom_menu.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never need to check each field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
