/*
 * Binds the activity_tspvehicle_condition layout, a ConstraintLayout root holding two ImageViews,
 * a RecyclerView, a SmartRefreshLayout, a TitleView, a time label and a plain View. bind checks
 * seven ids in order. The private constructor only ever receives the views bind has found, so
 * every public field is non-null once a binding exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;
import com.fenritec.common.view.widget.TitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTspvehicleConditionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeaderBg;

  @NonNull
  public final ImageView ivVehicleIamge;

  @NonNull
  public final RecyclerView rcvCondition;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * Declared as plain View, so any view class under view_status_bar satisfies the lookup and only
   * View methods are available on it.
   */
  @NonNull
  public final View viewStatusBar;

  private ActivityTspvehicleConditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHeaderBg, @NonNull ImageView ivVehicleIamge,
      @NonNull RecyclerView rcvCondition, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TitleView titleView, @NonNull TextView tvUpdateTime, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.ivHeaderBg = ivHeaderBg;
    this.ivVehicleIamge = ivVehicleIamge;
    this.rcvCondition = rcvCondition;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
    this.tvUpdateTime = tvUpdateTime;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTspvehicleConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTspvehicleConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params suited to
    // parent, and leaves attachment to the branch below.
    View root = inflater.inflate(R.layout.activity_tspvehicle_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTspvehicleConditionBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_header_bg;
      ImageView ivHeaderBg = rootView.findViewById(id);
      if (ivHeaderBg == null) {
        break missingId;
      }

      id = R.id.iv_vehicle_iamge;
      ImageView ivVehicleIamge = rootView.findViewById(id);
      if (ivVehicleIamge == null) {
        break missingId;
      }

      id = R.id.rcv_condition;
      RecyclerView rcvCondition = rootView.findViewById(id);
      if (rcvCondition == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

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

      id = R.id.view_status_bar;
      // Assigned to View, so no cast can fail here; for the typed lookups above, a view of another
      // class under the same id throws ClassCastException at the assignment instead of breaking
      // out.
      View viewStatusBar = rootView.findViewById(id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // Casting rootView assumes bind was given this layout's root; a root of any other class
      // throws ClassCastException.
      return new ActivityTspvehicleConditionBinding((ConstraintLayout) rootView, ivHeaderBg,
          ivVehicleIamge, rcvCondition, refreshLayout, titleView, tvUpdateTime, viewStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the full resource name; with only rcv_condition absent, it
    // ends in id/rcv_condition.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
