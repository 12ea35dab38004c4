/*
 * Gives typed access to the views of the vehicle alarm layout. Both inflate overloads end in bind,
 * which finds each child by id in a fixed order and either builds the binding or throws on the
 * first id it cannot find. The layout's root is itself a SmartRefreshLayout, so getRoot and
 * refreshLayout return one object.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;
import com.milaria.smartlogistics.ui.widget.EmptyLayout;
import com.fenritec.common.view.widget.TitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityVehicleAlarmBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final ImageView ivVehicle;

  @NonNull
  public final RecyclerView rcvVehicleAlarm;

  /**
   * Set from the root itself rather than by an id lookup, so it is the same instance that getRoot
   * returns.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvUpdateTime;

  private ActivityVehicleAlarmBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull EmptyLayout emptyLayout, @NonNull ImageView ivVehicle,
      @NonNull RecyclerView rcvVehicleAlarm, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TitleView titleView, @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.ivVehicle = ivVehicle;
    this.rcvVehicleAlarm = rcvVehicleAlarm;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the parent only supplies layout params and the
    // addView below does the attaching; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_vehicle_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleAlarmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.empty_layout;
      EmptyLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.iv_vehicle;
      ImageView ivVehicle = rootView.findViewById(id);
      if (ivVehicle == null) {
        break missingId;
      }

      id = R.id.rcv_vehicle_alarm;
      RecyclerView rcvVehicleAlarm = rootView.findViewById(id);
      if (rcvVehicleAlarm == null) {
        break missingId;
      }

      // A root that is not a SmartRefreshLayout fails here with ClassCastException, after the
      // three lookups above have passed.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = rootView.findViewById(id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so each field of the binding is
      // non-null.
      return new ActivityVehicleAlarmBinding((SmartRefreshLayout) rootView, emptyLayout, ivVehicle,
          rcvVehicleAlarm, refreshLayout, titleView, tvUpdateTime);
    }
    // Reached only through a break, so id still holds the failed lookup; a missing iv_vehicle, for
    // example, gives a message ending in ":id/iv_vehicle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
