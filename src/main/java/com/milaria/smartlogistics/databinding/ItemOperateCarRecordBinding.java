/*
 * Binds the operation car record row, whose root is a ConstraintLayout, and exposes seven
 * TextViews as final public fields. inflate builds the view from item_operate_car_record,
 * optionally adds it to a parent, and then defers to bind. bind looks up each TextView by id under
 * the given root in declaration order and builds the binding only if all seven are found. If any
 * is absent, it throws a NullPointerException naming the missing id instead of returning a partly
 * filled binding, so code that holds an instance can use every field without a null check.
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

public final class ItemOperateCarRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOperateCarStatus;

  @NonNull
  public final TextView tvOperateCarTime;

  @NonNull
  public final TextView tvOperateCarTimeTag;

  @NonNull
  public final TextView tvRecordId;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvVehicleVin;

  @NonNull
  public final TextView tvVehicleVinTag;

  /**
   * Private so that instances come only from bind, which guarantees every argument is a view
   * already found under rootView.
   */
  private ItemOperateCarRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvOperateCarStatus, @NonNull TextView tvOperateCarTime,
      @NonNull TextView tvOperateCarTimeTag, @NonNull TextView tvRecordId,
      @NonNull TextView tvUserId, @NonNull TextView tvVehicleVin,
      @NonNull TextView tvVehicleVinTag) {
    this.rootView = rootView;
    this.tvOperateCarStatus = tvOperateCarStatus;
    this.tvOperateCarTime = tvOperateCarTime;
    this.tvOperateCarTimeTag = tvOperateCarTimeTag;
    this.tvRecordId = tvRecordId;
    this.tvUserId = tvUserId;
    this.tvVehicleVin = tvVehicleVin;
    this.tvVehicleVinTag = tvVehicleVinTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOperateCarRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers such as a list adapter that will attach the row themselves; it
    // is the same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOperateCarRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the row root is always returned, and
    // attaching happens only through the explicit addView.
    View root = inflater.inflate(R.layout.item_operate_car_record, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOperateCarRecordBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by id.
    int id;
    // Lookups stop at the first null, so if both tv_record_id and tv_user_id are missing, only
    // tv_record_id is reported, because it is checked first.
    missingId: {
      id = R.id.tv_operate_car_status;
      TextView tvOperateCarStatus = rootView.findViewById(id);
      if (tvOperateCarStatus == null) {
        break missingId;
      }

      id = R.id.tv_operate_car_time;
      TextView tvOperateCarTime = rootView.findViewById(id);
      if (tvOperateCarTime == null) {
        break missingId;
      }

      id = R.id.tv_operate_car_time_tag;
      TextView tvOperateCarTimeTag = rootView.findViewById(id);
      if (tvOperateCarTimeTag == null) {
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

      id = R.id.tv_vehicle_vin;
      TextView tvVehicleVin = rootView.findViewById(id);
      if (tvVehicleVin == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_vin_tag;
      TextView tvVehicleVinTag = rootView.findViewById(id);
      if (tvVehicleVinTag == null) {
        break missingId;
      }

      // Every local here is known non-null; the cast requires the row root to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown rather than the missing-view
      // error.
      return new ItemOperateCarRecordBinding((ConstraintLayout) rootView, tvOperateCarStatus,
          tvOperateCarTime, tvOperateCarTimeTag, tvRecordId, tvUserId, tvVehicleVin,
          tvVehicleVinTag);
    }
    // The id left over from the step that broke out is the one named; getResourceName gives it in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
