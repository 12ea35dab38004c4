/*
 * Binds the activity_order_details layout: a goods RecyclerView, a TitleView, four text views for
 * order fields, and a plain view named viewOrderInfo. Each inflate method creates or receives the
 * tree and defers to bind. bind resolves the seven ids in a fixed order and returns an instance
 * only when all seven are present. On the first missing id it throws, naming it, and none of the
 * remaining views are looked up.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;
import com.fenritec.common.view.widget.TitleView;

public final class ActivityOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvGoodsList;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvOrderCreateTime;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPayStatus;

  /**
   * viewOrderInfo is typed only as View, so any kind of view can sit under view_order_info, and
   * callers can use only View methods on it without a cast.
   */
  @NonNull
  public final View viewOrderInfo;

  private ActivityOrderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvGoodsList, @NonNull TitleView titleView,
      @NonNull TextView tvOrderAmount, @NonNull TextView tvOrderCreateTime,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvPayStatus, @NonNull View viewOrderInfo) {
    this.rootView = rootView;
    this.rcvGoodsList = rcvGoodsList;
    this.titleView = titleView;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderCreateTime = tvOrderCreateTime;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPayStatus = tvPayStatus;
    this.viewOrderInfo = viewOrderInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for its layout params but left detached. It is added
    // below only when attachToParent is true, and in that case the parent must not be null.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step sets id before its lookup, so a break always leaves id naming the view that was
    // absent.
    missingId: {
      id = R.id.rcv_goods_list;
      RecyclerView rcvGoodsList = rootView.findViewById(id);
      if (rcvGoodsList == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_order_amount;
      TextView tvOrderAmount = rootView.findViewById(id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tv_order_create_time;
      TextView tvOrderCreateTime = rootView.findViewById(id);
      if (tvOrderCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = rootView.findViewById(id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_pay_status;
      TextView tvPayStatus = rootView.findViewById(id);
      if (tvPayStatus == null) {
        break missingId;
      }

      id = R.id.view_order_info;
      // This lookup has no type constraint beyond View. A null here is the only way it can fail.
      View viewOrderInfo = rootView.findViewById(id);
      if (viewOrderInfo == null) {
        break missingId;
      }

      // All seven lookups succeeded. The cast requires the root to be a ConstraintLayout.
      return new ActivityOrderDetailsBinding((ConstraintLayout) rootView, rcvGoodsList, titleView,
          tvOrderAmount, tvOrderCreateTime, tvOrderNumber, tvPayStatus, viewOrderInfo);
    }
    // For example, a layout lacking tv_pay_status stops at that check, and the message names that
    // id in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
