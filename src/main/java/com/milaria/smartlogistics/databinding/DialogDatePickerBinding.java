/*
 * Gives typed access to the dialog_date_picker layout: PickerViews for year, month, day, hour and
 * minute, a unit TextView for each, a title, a selected-time text and cancel and confirm controls,
 * under a LinearLayout root. bind looks up fourteen ids in a fixed order and throws naming the
 * first one missing, so a returned binding has every field set. The cancel and confirm controls
 * are typed as TextView, not Button, so callers get only TextView methods on them.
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

public final class DialogDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed TextView even though the id is bt_cancel; the view carrying that id is cast to TextView,
   * and an incompatible view type there fails with ClassCastException during bind.
   */
  @NonNull
  public final TextView btCancel;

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
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDayUnit;

  @NonNull
  public final TextView tvHourUnit;

  @NonNull
  public final TextView tvMinuteUnit;

  /**
   * Named tvMouthUnit and bound to tv_mouth_unit; the field, the id and the constructor parameter
   * must keep this spelling together.
   */
  @NonNull
  public final TextView tvMouthUnit;

  @NonNull
  public final TextView tvSelectedTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYearUnit;

  /**
   * Takes fifteen views in a fixed order, and bind passes them in the same order, so adding a view
   * means changing the parameters, the assignments and that call together.
   */
  private DialogDatePickerBinding(@NonNull LinearLayout rootView, @NonNull TextView btCancel,
      @NonNull PickerView dpvDay, @NonNull PickerView dpvHour, @NonNull PickerView dpvMinute,
      @NonNull PickerView dpvMonth, @NonNull PickerView dpvYear, @NonNull TextView tvConfirm,
      @NonNull TextView tvDayUnit, @NonNull TextView tvHourUnit, @NonNull TextView tvMinuteUnit,
      @NonNull TextView tvMouthUnit, @NonNull TextView tvSelectedTime, @NonNull TextView tvTitle,
      @NonNull TextView tvYearUnit) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.dpvDay = dpvDay;
    this.dpvHour = dpvHour;
    this.dpvMinute = dpvMinute;
    this.dpvMonth = dpvMonth;
    this.dpvYear = dpvYear;
    this.tvConfirm = tvConfirm;
    this.tvDayUnit = tvDayUnit;
    this.tvHourUnit = tvHourUnit;
    this.tvMinuteUnit = tvMinuteUnit;
    this.tvMouthUnit = tvMouthUnit;
    this.tvSelectedTime = tvSelectedTime;
    this.tvTitle = tvTitle;
    this.tvYearUnit = tvYearUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False leaves attaching to the addView below; attachToParent true with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are absent the exception names the earliest
      // here; with both dpv_day and tv_title missing, dpv_day is reported.
      id = R.id.bt_cancel;
      TextView btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.dpv_day;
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

      id = R.id.tv_selected_time;
      TextView tvSelectedTime = rootView.findViewById(id);
      if (tvSelectedTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_year_unit;
      TextView tvYearUnit = rootView.findViewById(id);
      if (tvYearUnit == null) {
        break missingId;
      }

      // The root cast runs only after all fourteen lookups succeed; a root that is not a
      // LinearLayout throws ClassCastException.
      return new DialogDatePickerBinding((LinearLayout) rootView, btCancel, dpvDay, dpvHour,
          dpvMinute, dpvMonth, dpvYear, tvConfirm, tvDayUnit, tvHourUnit, tvMinuteUnit, tvMouthUnit,
          tvSelectedTime, tvTitle, tvYearUnit);
    }
    // id still holds the failed lookup; a missing tv_selected_time gives a message ending in
    // ":id/tv_selected_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
