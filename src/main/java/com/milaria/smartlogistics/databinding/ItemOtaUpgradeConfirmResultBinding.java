/*
 * Binds the OTA upgrade confirm result row, whose root is a LinearLayout: one status ImageView and
 * one condition TextView become final public fields. Both inflate overloads build the view from
 * item_ota_upgrade_confirm_result and end in bind. bind looks up iv_status and then tv_condition,
 * and returns a binding only when both exist; otherwise it throws a NullPointerException naming
 * the missing id.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;

public final class ItemOtaUpgradeConfirmResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvCondition;

  /**
   * Only bind constructs instances, and only with views already found non-null under rootView.
   */
  private ItemOtaUpgradeConfirmResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStatus, @NonNull TextView tvCondition) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvCondition = tvCondition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtaUpgradeConfirmResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtaUpgradeConfirmResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false keeps the row, not parent, as the returned root; the attach, if any, happens
    // after.
    View root = inflater.inflate(R.layout.item_ota_upgrade_confirm_result, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtaUpgradeConfirmResultBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by id.
    int id;
    // If iv_status is missing, tv_condition is never looked up and iv_status is the id reported.
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      TextView tvCondition = rootView.findViewById(id);
      if (tvCondition == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException rather than the
      // missing-view error.
      return new ItemOtaUpgradeConfirmResultBinding((LinearLayout) rootView, ivStatus, tvCondition);
    }
    // The name comes from the id tried last, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
