/*
 * Wraps an inflated dialog_driving_track_date_picker layout and keeps direct references to its
 * five PickerView fields and nine TextView fields, so callers do not repeat view lookups. Control
 * enters through either inflate overload, which inflates the layout and hands the root to bind.
 * Callers that already hold the view tree can call bind directly. bind resolves every child by ID
 * and either builds the binding or throws on the first absent view, so a returned instance never
 * has a null field.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;
import com.milaria.smartlogistics.ui.widget.datepicker.PickerView;

/**
 * A view binding for the layout resource dialog_driving_track_date_picker.xml
 */
public final class DialogDrivingTrackDatePickerBinding implements ViewBinding {

  /**
   * Kept private and typed as LinearLayout because bind casts the supplied root to that type;
   * callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PickerView dpvDay;

  @NonNull
  public final PickerView dpvHour;

  @NonNull
  public final PickerView dpvMinute;

  @NonNull
  public final PickerView dpvMonth;

  @NonNull
  public final PickerView dpvYear;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDayUnit;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvHourUnit;

  @NonNull
  public final TextView tvMinuteUnit;

  @NonNull
  public final TextView tvMouthUnit;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvYearUnit;

  /**
   * Private, so instances come only from bind, which has already found every argument before
   * construction.
   */
  private DialogDrivingTrackDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull PickerView dpvDay, @NonNull PickerView dpvHour, @NonNull PickerView dpvMinute,
      @NonNull PickerView dpvMonth, @NonNull PickerView dpvYear, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvDayUnit, @NonNull TextView tvEndTime,
      @NonNull TextView tvHourUnit, @NonNull TextView tvMinuteUnit, @NonNull TextView tvMouthUnit,
      @NonNull TextView tvStartTime, @NonNull TextView tvYearUnit) {
    this.rootView = rootView;
    this.dpvDay = dpvDay;
    this.dpvHour = dpvHour;
    this.dpvMinute = dpvMinute;
    this.dpvMonth = dpvMonth;
    this.dpvYear = dpvYear;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDayUnit = tvDayUnit;
    this.tvEndTime = tvEndTime;
    this.tvHourUnit = tvHourUnit;
    this.tvMinuteUnit = tvMinuteUnit;
    this.tvMouthUnit = tvMouthUnit;
    this.tvStartTime = tvStartTime;
    this.tvYearUnit = tvYearUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDrivingTrackDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied and the view is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDrivingTrackDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true LayoutInflater returns the parent
    // instead of the inflated root, and bind would then search from the wrong view; the parent is
    // still passed so the root's layout parameters are generated from it.
    View root = inflater.inflate(R.layout.dialog_driving_track_date_picker, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDrivingTrackDatePickerBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it still names the view that was not
    // found, which the exception below reports.
    int id;
    // Each lookup breaks out of this labeled block on null, skipping the constructor call; the
    // return inside runs only if all fourteen lookups succeed.
    missingId: {
      id = R.id.dpv_day;
      // findViewById searches rootView itself and all its descendants, so the view may sit at any
      // depth in the layout.
      PickerView dpvDay = rootView.findViewById(id);
      if (dpvDay == null) {
        break missingId;
      }

      id = R.id.dpv_hour;
      PickerView dpvHour = rootView.findViewById(id);
      if (dpvHour == null) {
        break missingId;
      }

      id = R.id.dpv_minute;
      PickerView dpvMinute = rootView.findViewById(id);
      if (dpvMinute == null) {
        break missingId;
      }

      id = R.id.dpv_month;
      PickerView dpvMonth = rootView.findViewById(id);
      if (dpvMonth == null) {
        break missingId;
      }

      id = R.id.dpv_year;
      PickerView dpvYear = rootView.findViewById(id);
      if (dpvYear == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_day_unit;
      TextView tvDayUnit = rootView.findViewById(id);
      if (tvDayUnit == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_hour_unit;
      TextView tvHourUnit = rootView.findViewById(id);
      if (tvHourUnit == null) {
        break missingId;
      }

      id = R.id.tv_minute_unit;
      TextView tvMinuteUnit = rootView.findViewById(id);
      if (tvMinuteUnit == null) {
        break missingId;
      }

      id = R.id.tv_mouth_unit;
      TextView tvMouthUnit = rootView.findViewById(id);
      if (tvMouthUnit == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_year_unit;
      TextView tvYearUnit = rootView.findViewById(id);
      if (tvYearUnit == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a LinearLayout; any other root type fails
      // here with ClassCastException even though every ID was found.
      return new DialogDrivingTrackDatePickerBinding((LinearLayout) rootView, dpvDay, dpvHour,
          dpvMinute, dpvMonth, dpvYear, tvCancel, tvConfirm, tvDayUnit, tvEndTime, tvHourUnit,
          tvMinuteUnit, tvMouthUnit, tvStartTime, tvYearUnit);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so a missing
    // tv_year_unit yields a name ending in id/tv_year_unit and the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding keeps every public field non-null, as
    // annotated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
