/*
 * Binds the item_driving_behavior_analysis_journey_child layout, a ConstraintLayout root with five
 * image views and ten text views, to final public fields. inflate builds the tree and hands its
 * root to bind. bind runs fifteen lookups in a fixed order, and only after all succeed does it
 * pass them, with the cast root, to the private constructor. Any absent child stops the sequence
 * and raises a NullPointerException naming that ID, so a constructed binding never holds a null
 * view. The object keeps no other state.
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

public final class ItemDrivingBehaviorAnalysisJourneyChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Constructor parameters are positional, so bind's argument list must follow their order. The
   * ImageView fields come before the TextView fields in both.
   */
  @NonNull
  public final ImageView ivAverageFuelConsumption;

  @NonNull
  public final ImageView ivAverageFuelConsumptionTips;

  @NonNull
  public final ImageView ivAverageSpeed;

  @NonNull
  public final ImageView ivDrivingMillage;

  @NonNull
  public final ImageView ivDrivingTime;

  @NonNull
  public final TextView tvAverageFuelConsumption;

  @NonNull
  public final TextView tvAverageFuelConsumptionValue;

  @NonNull
  public final TextView tvAverageSpeed;

  @NonNull
  public final TextView tvAverageSpeedValue;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDrivingMillage;

  @NonNull
  public final TextView tvDrivingMillageValue;

  @NonNull
  public final TextView tvDrivingTime;

  @NonNull
  public final TextView tvDrivingTimeValue;

  @NonNull
  public final TextView tvDrivingTrack;

  /**
   * Several parameters share a type, so swapping two TextView arguments would compile yet bind the
   * wrong views. bind passes them in exactly this order.
   */
  private ItemDrivingBehaviorAnalysisJourneyChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAverageFuelConsumption, @NonNull ImageView ivAverageFuelConsumptionTips,
      @NonNull ImageView ivAverageSpeed, @NonNull ImageView ivDrivingMillage,
      @NonNull ImageView ivDrivingTime, @NonNull TextView tvAverageFuelConsumption,
      @NonNull TextView tvAverageFuelConsumptionValue, @NonNull TextView tvAverageSpeed,
      @NonNull TextView tvAverageSpeedValue, @NonNull TextView tvDate,
      @NonNull TextView tvDrivingMillage, @NonNull TextView tvDrivingMillageValue,
      @NonNull TextView tvDrivingTime, @NonNull TextView tvDrivingTimeValue,
      @NonNull TextView tvDrivingTrack) {
    // Each field is assigned once and is final, so a binding cannot be repointed at another tree.
    this.rootView = rootView;
    this.ivAverageFuelConsumption = ivAverageFuelConsumption;
    this.ivAverageFuelConsumptionTips = ivAverageFuelConsumptionTips;
    this.ivAverageSpeed = ivAverageSpeed;
    this.ivDrivingMillage = ivDrivingMillage;
    this.ivDrivingTime = ivDrivingTime;
    this.tvAverageFuelConsumption = tvAverageFuelConsumption;
    this.tvAverageFuelConsumptionValue = tvAverageFuelConsumptionValue;
    this.tvAverageSpeed = tvAverageSpeed;
    this.tvAverageSpeedValue = tvAverageSpeedValue;
    this.tvDate = tvDate;
    this.tvDrivingMillage = tvDrivingMillage;
    this.tvDrivingMillageValue = tvDrivingMillageValue;
    this.tvDrivingTime = tvDrivingTime;
    this.tvDrivingTimeValue = tvDrivingTimeValue;
    this.tvDrivingTrack = tvDrivingTrack;
  }

  /**
   * Returns the ConstraintLayout type rather than View, narrowing the ViewBinding return type so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrivingBehaviorAnalysisJourneyChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the view comes back detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrivingBehaviorAnalysisJourneyChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so the returned View is the layout root that bind expects rather
    // than parent.
    View root = inflater.inflate(R.layout.item_driving_behavior_analysis_journey_child, parent, false);
    // True needs a non-null parent, since addView is called on it; the view is added after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrivingBehaviorAnalysisJourneyChildBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and its ID is reported.
    int id;
    // Lookup order decides which ID is reported. With both tv_date and tv_driving_track missing,
    // the tenth lookup breaks out first, so tv_date is named and tv_driving_track is never tried.
    missingId: {
      id = R.id.iv_average_fuel_consumption;
      // findViewById searches rootView itself and all its descendants, and returns null when no
      // view has this ID.
      ImageView ivAverageFuelConsumption = rootView.findViewById(id);
      if (ivAverageFuelConsumption == null) {
        break missingId;
      }

      id = R.id.iv_average_fuel_consumption_tips;
      ImageView ivAverageFuelConsumptionTips = rootView.findViewById(id);
      if (ivAverageFuelConsumptionTips == null) {
        break missingId;
      }

      id = R.id.iv_average_speed;
      ImageView ivAverageSpeed = rootView.findViewById(id);
      if (ivAverageSpeed == null) {
        break missingId;
      }

      id = R.id.iv_driving_millage;
      ImageView ivDrivingMillage = rootView.findViewById(id);
      if (ivDrivingMillage == null) {
        break missingId;
      }

      id = R.id.iv_driving_time;
      ImageView ivDrivingTime = rootView.findViewById(id);
      if (ivDrivingTime == null) {
        break missingId;
      }

      id = R.id.tv_average_fuel_consumption;
      TextView tvAverageFuelConsumption = rootView.findViewById(id);
      if (tvAverageFuelConsumption == null) {
        break missingId;
      }

      id = R.id.tv_average_fuel_consumption_value;
      TextView tvAverageFuelConsumptionValue = rootView.findViewById(id);
      if (tvAverageFuelConsumptionValue == null) {
        break missingId;
      }

      id = R.id.tv_average_speed;
      TextView tvAverageSpeed = rootView.findViewById(id);
      if (tvAverageSpeed == null) {
        break missingId;
      }

      id = R.id.tv_average_speed_value;
      TextView tvAverageSpeedValue = rootView.findViewById(id);
      if (tvAverageSpeedValue == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_driving_millage;
      TextView tvDrivingMillage = rootView.findViewById(id);
      if (tvDrivingMillage == null) {
        break missingId;
      }

      id = R.id.tv_driving_millage_value;
      TextView tvDrivingMillageValue = rootView.findViewById(id);
      if (tvDrivingMillageValue == null) {
        break missingId;
      }

      id = R.id.tv_driving_time;
      TextView tvDrivingTime = rootView.findViewById(id);
      if (tvDrivingTime == null) {
        break missingId;
      }

      id = R.id.tv_driving_time_value;
      TextView tvDrivingTimeValue = rootView.findViewById(id);
      if (tvDrivingTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_driving_track;
      TextView tvDrivingTrack = rootView.findViewById(id);
      if (tvDrivingTrack == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast then requires the root itself to
      // be a ConstraintLayout.
      return new ItemDrivingBehaviorAnalysisJourneyChildBinding((ConstraintLayout) rootView,
          ivAverageFuelConsumption, ivAverageFuelConsumptionTips, ivAverageSpeed, ivDrivingMillage,
          ivDrivingTime, tvAverageFuelConsumption, tvAverageFuelConsumptionValue, tvAverageSpeed,
          tvAverageSpeedValue, tvDate, tvDrivingMillage, tvDrivingMillageValue, tvDrivingTime,
          tvDrivingTimeValue, tvDrivingTrack);
    }
    // Only a break reaches here, so id still holds the ID of the failed lookup, and
    // getResourceName gives its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
