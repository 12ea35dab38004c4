/*
 * Binds the operation overview row, whose root is a ConstraintLayout: two ImageViews and four
 * TextViews become final public fields. The two inflate overloads share one path, inflating
 * item_operation_overview, adding the view to parent on request, and then calling bind. bind finds
 * each child by id in declaration order and throws a NullPointerException naming the first id it
 * cannot find, so a returned binding always has all six views. The binding holds references to
 * existing views only and does no lookups after construction.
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

public final class ItemOperationOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPayChannel;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvOrderCreateTime;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPayStatus;

  private ItemOperationOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNext, @NonNull ImageView ivPayChannel, @NonNull TextView tvOrderAmount,
      @NonNull TextView tvOrderCreateTime, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvPayStatus) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.ivPayChannel = ivPayChannel;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderCreateTime = tvOrderCreateTime;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPayStatus = tvPayStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOperationOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach; the caller adds getRoot() to a container later if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOperationOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false, so the inflater returns the row root and never the
    // parent, whatever attachToParent is.
    View root = inflater.inflate(R.layout.item_operation_overview, parent, false);
    if (attachToParent) {
      // This runs before bind, so the row is already in parent when the ids are resolved.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOperationOverviewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by id.
    int id;
    // Each step first stores the id and then looks it up, so after a break, id names exactly the
    // view that was missing.
    missingId: {
      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_pay_channel;
      ImageView ivPayChannel = rootView.findViewById(id);
      if (ivPayChannel == null) {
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

      // The cast throws ClassCastException when the passed view is not a ConstraintLayout, for
      // example when a child view is passed instead of the row root.
      return new ItemOperationOverviewBinding((ConstraintLayout) rootView, ivNext, ivPayChannel,
          tvOrderAmount, tvOrderCreateTime, tvOrderNumber, tvPayStatus);
    }
    // Builds the message from the resource entry name of the missing id rather than its raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
