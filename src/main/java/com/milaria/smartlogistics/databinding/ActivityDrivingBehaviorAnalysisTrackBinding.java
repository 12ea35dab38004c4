/*
 * Binds the layout resource activity_driving_behavior_analysis_track to typed references for its
 * views, so callers reach them without repeated lookups. inflate builds the view tree, optionally
 * adds it to a parent, and passes the root to bind. bind resolves all seventeen child views by id
 * and calls the private constructor only when every one is found. The first absent id stops the
 * search and is reported by resource name in a NullPointerException, so an instance never holds a
 * null view.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;
import com.fenritec.common.view.widget.TitleView;

public final class ActivityDrivingBehaviorAnalysisTrackBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is the very view handed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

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
  public final TitleView titleView;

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
  public final View viewBottomInfo;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after checking
   * every reference for null. Arguments follow the order in which the fields are declared.
   */
  private ActivityDrivingBehaviorAnalysisTrackBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivAverageFuelConsumption,
      @NonNull ImageView ivAverageFuelConsumptionTips, @NonNull ImageView ivAverageSpeed,
      @NonNull ImageView ivDrivingMillage, @NonNull ImageView ivDrivingTime,
      @NonNull TitleView titleView, @NonNull TextView tvAverageFuelConsumption,
      @NonNull TextView tvAverageFuelConsumptionValue, @NonNull TextView tvAverageSpeed,
      @NonNull TextView tvAverageSpeedValue, @NonNull TextView tvDate,
      @NonNull TextView tvDrivingMillage, @NonNull TextView tvDrivingMillageValue,
      @NonNull TextView tvDrivingTime, @NonNull TextView tvDrivingTimeValue,
      @NonNull View viewBottomInfo) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivAverageFuelConsumption = ivAverageFuelConsumption;
    this.ivAverageFuelConsumptionTips = ivAverageFuelConsumptionTips;
    this.ivAverageSpeed = ivAverageSpeed;
    this.ivDrivingMillage = ivDrivingMillage;
    this.ivDrivingTime = ivDrivingTime;
    this.titleView = titleView;
    this.tvAverageFuelConsumption = tvAverageFuelConsumption;
    this.tvAverageFuelConsumptionValue = tvAverageFuelConsumptionValue;
    this.tvAverageSpeed = tvAverageSpeed;
    this.tvAverageSpeedValue = tvAverageSpeedValue;
    this.tvDate = tvDate;
    this.tvDrivingMillage = tvDrivingMillage;
    this.tvDrivingMillageValue = tvDrivingMillageValue;
    this.tvDrivingTime = tvDrivingTime;
    this.tvDrivingTimeValue = tvDrivingTimeValue;
    this.viewBottomInfo = viewBottomInfo;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout and returns the same view that was
   * passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout parameters declared on the XML root are not generated
   * against any container. The result is left detached, and the caller must add getRoot() to a
   * hierarchy itself.
   */
  @NonNull
  public static ActivityDrivingBehaviorAnalysisTrackBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrivingBehaviorAnalysisTrackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout parameters for the root, while
    // attachment is left to the explicit addView below. This way the inflater returns the layout's
    // own root rather than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.activity_driving_behavior_analysis_track, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here, before any
    // binding is built.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up views in declaration order inside the labeled block. Example: if fl_container is
   * found but iv_average_fuel_consumption is not, id is left at R.id.iv_average_fuel_consumption,
   * the fifteen later lookups are skipped, and the exception names that id. The root must be a
   * ConstraintLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static ActivityDrivingBehaviorAnalysisTrackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_container;
      // findViewById searches rootView and its descendants. A view of the wrong class under this
      // id fails the assignment with ClassCastException instead of taking the missing-view path.
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_average_fuel_consumption;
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

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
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

      id = R.id.view_bottom_info;
      View viewBottomInfo = rootView.findViewById(id);
      if (viewBottomInfo == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null views.
      return new ActivityDrivingBehaviorAnalysisTrackBinding((ConstraintLayout) rootView, flContainer,
          ivAverageFuelConsumption, ivAverageFuelConsumptionTips, ivAverageSpeed, ivDrivingMillage,
          ivDrivingTime, titleView, tvAverageFuelConsumption, tvAverageFuelConsumptionValue,
          tvAverageSpeed, tvAverageSpeedValue, tvDate, tvDrivingMillage, tvDrivingMillageValue,
          tvDrivingTime, tvDrivingTimeValue, viewBottomInfo);
    }
    // Runs only after a break. getResourceName turns the recorded integer id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
