/*
 * Binds the item_hiring_car_record layout, a ConstraintLayout with nine text views, to final
 * public fields. Either inflate overload creates the tree and passes its root to bind, which looks
 * the nine children up by ID in a fixed order. Only when all are found does it cast the root and
 * call the private constructor. The first absent child ends binding with a NullPointerException
 * carrying its resource name, so a returned binding has no null fields.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;

public final class ItemHiringCarRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressTag;

  @NonNull
  public final TextView tvArrivalTimeTag;

  @NonNull
  public final TextView tvArriveTime;

  @NonNull
  public final TextView tvHiringCarStatus;

  @NonNull
  public final TextView tvHiringCarTime;

  @NonNull
  public final TextView tvHiringCarTimeTag;

  @NonNull
  public final TextView tvRecordId;

  @NonNull
  public final TextView tvUserId;

  /**
   * All nine view parameters are TextView, so the compiler cannot catch two swapped arguments;
   * bind passes them in this declared order.
   */
  private ItemHiringCarRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressTag,
      @NonNull TextView tvArrivalTimeTag, @NonNull TextView tvArriveTime,
      @NonNull TextView tvHiringCarStatus, @NonNull TextView tvHiringCarTime,
      @NonNull TextView tvHiringCarTimeTag, @NonNull TextView tvRecordId,
      @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvAddressTag = tvAddressTag;
    this.tvArrivalTimeTag = tvArrivalTimeTag;
    this.tvArriveTime = tvArriveTime;
    this.tvHiringCarStatus = tvHiringCarStatus;
    this.tvHiringCarTime = tvHiringCarTime;
    this.tvHiringCarTimeTag = tvHiringCarTimeTag;
    this.tvRecordId = tvRecordId;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHiringCarRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHiringCarRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here. Inflating unattached returns the layout root itself,
    // whereas attaching would return parent, and bind would then receive parent instead.
    View root = inflater.inflate(R.layout.item_hiring_car_record, parent, false);
    // Attaching afterwards requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHiringCarRecordBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and its ID is reported.
    int id;
    // For example, if tv_arrive_time and tv_user_id are both missing, the fourth lookup breaks
    // out. tv_arrive_time is reported, and the later five lookups never run.
    missingId: {
      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_tag;
      TextView tvAddressTag = rootView.findViewById(id);
      if (tvAddressTag == null) {
        break missingId;
      }

      id = R.id.tv_arrival_time_tag;
      TextView tvArrivalTimeTag = rootView.findViewById(id);
      if (tvArrivalTimeTag == null) {
        break missingId;
      }

      id = R.id.tv_arrive_time;
      TextView tvArriveTime = rootView.findViewById(id);
      if (tvArriveTime == null) {
        break missingId;
      }

      id = R.id.tv_hiring_car_status;
      TextView tvHiringCarStatus = rootView.findViewById(id);
      if (tvHiringCarStatus == null) {
        break missingId;
      }

      id = R.id.tv_hiring_car_time;
      TextView tvHiringCarTime = rootView.findViewById(id);
      if (tvHiringCarTime == null) {
        break missingId;
      }

      id = R.id.tv_hiring_car_time_tag;
      TextView tvHiringCarTimeTag = rootView.findViewById(id);
      if (tvHiringCarTimeTag == null) {
        break missingId;
      }

      id = R.id.tv_record_id;
      TextView tvRecordId = rootView.findViewById(id);
      if (tvRecordId == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = rootView.findViewById(id);
      if (tvUserId == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; another class makes this cast throw even after
      // every child lookup succeeded.
      return new ItemHiringCarRecordBinding((ConstraintLayout) rootView, tvAddress, tvAddressTag,
          tvArrivalTimeTag, tvArriveTime, tvHiringCarStatus, tvHiringCarTime, tvHiringCarTimeTag,
          tvRecordId, tvUserId);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into a readable name
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
