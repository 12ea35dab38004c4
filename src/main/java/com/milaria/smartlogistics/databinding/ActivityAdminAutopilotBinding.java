/*
 * Gives typed access to the 26 child views of the admin autopilot layout: a frame container, a
 * constraint Group, image views, a title view, text views and several plain views. inflate creates
 * the layout, optionally attaches it, and passes the root to bind. bind looks up each required
 * child by id in declaration order. It either returns a binding holding every one of them or
 * throws a NullPointerException naming the first missing id. All fields are final and set once at
 * bind time.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;
import com.fenritec.common.view.widget.TitleView;

public final class ActivityAdminAutopilotBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; typed as ConstraintLayout because bind casts the
   * root to that class.
   */
  private final ConstraintLayout rootView;

  public final FrameLayout flContainer;

  /**
   * A ConstraintLayout Group is not drawn itself but applies its visibility to the views its
   * layout entry references, so those views can be shown or hidden together instead of one by one.
   */
  public final Group groupAlarmInfo;

  public final ImageView ivAlarmInfo;

  public final ImageView ivCar;

  public final ImageView ivMapRoute;

  public final ImageView ivOperation;

  public final ImageView ivPosition;

  public final ImageView ivShop;

  public final ImageView ivTrackHistory;

  public final TitleView titleView;

  public final TextView tvAlarmNumber;

  public final TextView tvCarAddress;

  public final TextView tvCarMileage;

  public final TextView tvCarName;

  public final TextView tvCarSoc;

  public final TextView tvCarSpeed;

  public final TextView tvCarStatus;

  public final TextView tvFlameOut;

  public final TextView tvHiringCar;

  public final TextView tvRemoteControl;

  public final TextView tvRemoteStart;

  public final TextView tvSeeAlarm;

  /**
   * viewAlarmInfo, viewBottomControl, viewBottomMenu and viewStatusBar are typed as plain View, so
   * only base View methods are available on them without a cast.
   */
  public final View viewAlarmInfo;

  public final View viewBottomControl;

  public final View viewBottomMenu;

  public final View viewStatusBar;

  /**
   * Private, so instances come only from bind, which passes every argument only after checking it
   * is non-null; the parameters follow the same order as the lookups there.
   */
  private ActivityAdminAutopilotBinding(ConstraintLayout rootView,
      FrameLayout flContainer, Group groupAlarmInfo,
      ImageView ivAlarmInfo, ImageView ivCar, ImageView ivMapRoute,
      ImageView ivOperation, ImageView ivPosition, ImageView ivShop,
      ImageView ivTrackHistory, TitleView titleView,
      TextView tvAlarmNumber, TextView tvCarAddress,
      TextView tvCarMileage, TextView tvCarName, TextView tvCarSoc,
      TextView tvCarSpeed, TextView tvCarStatus, TextView tvFlameOut,
      TextView tvHiringCar, TextView tvRemoteControl,
      TextView tvRemoteStart, TextView tvSeeAlarm, View viewAlarmInfo,
      View viewBottomControl, View viewBottomMenu, View viewStatusBar) {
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
    this.titleView = titleView;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityAdminAutopilotBinding inflate(LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  public static ActivityAdminAutopilotBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself, which bind
    // needs; attaching is done afterwards with addView, so a null parent is allowed only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.activity_admin_autopilot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAdminAutopilotBinding bind(View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Every lookup below follows one pattern: set id, find the view, and break out of this labeled
    // block if it is null. Because id is set before each search, at the break it holds exactly the
    // id that failed. For example, if tv_car_soc is absent, id equals R.id.tv_car_soc and the
    // thrower reports that name.
    missingId: {
      id = R.id.fl_container;
      // findViewById searches the whole subtree under the root, so a view nested inside a child
      // layout still counts as present.
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.group_alarm_info;
      // The Group is looked up like any other view and must exist in the tree, even though it only
      // drives the visibility of others.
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

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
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

      // Reached only when all 26 lookups succeeded; the cast comes last, so a root of another type
      // fails with a ClassCastException rather than the missing-view error.
      return new ActivityAdminAutopilotBinding((ConstraintLayout) rootView, flContainer,
          groupAlarmInfo, ivAlarmInfo, ivCar, ivMapRoute, ivOperation, ivPosition, ivShop,
          ivTrackHistory, titleView, tvAlarmNumber, tvCarAddress, tvCarMileage, tvCarName, tvCarSoc,
          tvCarSpeed, tvCarStatus, tvFlameOut, tvHiringCar, tvRemoteControl, tvRemoteStart,
          tvSeeAlarm, viewAlarmInfo, viewBottomControl, viewBottomMenu, viewStatusBar);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout mismatch fail at bind time, instead of surfacing later as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
