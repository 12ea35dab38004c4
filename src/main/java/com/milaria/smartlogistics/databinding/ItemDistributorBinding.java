/*
 * Binds the item_distributor layout, whose root is a LinearLayout, to two image views and two text
 * views held in final fields. inflate builds the view tree and passes its root to bind. bind looks
 * each child up by ID and stops at the first one absent; otherwise it calls the private
 * constructor, so no instance exists with a null field.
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

public final class ItemDistributorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCallPhone;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final TextView tvDistributorAddress;

  @NonNull
  public final TextView tvDistributorName;

  /**
   * Private, so bind is the only way in, and every argument has already been checked against null.
   */
  private ItemDistributorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCallPhone,
      @NonNull ImageView ivLocation, @NonNull TextView tvDistributorAddress,
      @NonNull TextView tvDistributorName) {
    this.rootView = rootView;
    this.ivCallPhone = ivCallPhone;
    this.ivLocation = ivLocation;
    this.tvDistributorAddress = tvDistributorAddress;
    this.tvDistributorName = tvDistributorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDistributorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDistributorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached here, so the call returns the inflated root itself. Attaching to
    // parent, if requested, follows as a separate step.
    View root = inflater.inflate(R.layout.item_distributor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDistributorBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.iv_call_phone;
      ImageView ivCallPhone = rootView.findViewById(id);
      if (ivCallPhone == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.tv_distributor_address;
      TextView tvDistributorAddress = rootView.findViewById(id);
      if (tvDistributorAddress == null) {
        break missingId;
      }

      id = R.id.tv_distributor_name;
      TextView tvDistributorName = rootView.findViewById(id);
      if (tvDistributorName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even when all
      // four children were found.
      return new ItemDistributorBinding((LinearLayout) rootView, ivCallPhone, ivLocation,
          tvDistributorAddress, tvDistributorName);
    }
    // getResourceName turns the integer ID of the failed lookup into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
