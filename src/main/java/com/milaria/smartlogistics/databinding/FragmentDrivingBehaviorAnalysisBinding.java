/*
 * Holds typed references to the views of the driving behavior analysis card so callers reach them
 * without repeated lookups. Both inflate overloads build the tree from
 * R.layout.fragment_driving_behavior_analysis and pass its root to bind. bind resolves eighteen
 * child views by ID, casts the root to CardView and stores everything in one instance through the
 * private constructor. bind can also be called directly on a tree inflated elsewhere, and because
 * every field is final, an instance stays tied to the tree it was bound from.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;

public final class FragmentDrivingBehaviorAnalysisBinding implements ViewBinding {
  /**
   * The inflated top-level view, kept private and exposed only through getRoot with its concrete
   * CardView type.
   */
  @NonNull
  private final CardView rootView;

  /**
   * A ConstraintLayout Group is a helper whose visibility applies to every view it references, so
   * one call shows or hides that whole set.
   */
  @NonNull
  public final Group groupSingleMillage;

  @NonNull
  public final ImageView ivAverageFuelConsumption;

  @NonNull
  public final ImageView ivAverageSpeed;

  @NonNull
  public final ImageView ivDrivingMillage;

  @NonNull
  public final ImageView ivDrivingTime;

  @NonNull
  public final ImageView ivSingleMillage;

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

  @NonNull
  public final TextView tvSingleMillage;

  @NonNull
  public final TextView tvSingleMillageValue;

  /**
   * Private so that instances come only from bind, which passes views it has already checked for
   * null. Arguments are positional and twelve of them are TextViews, so reordering them here
   * without changing the call in bind would silently swap fields.
   */
  private FragmentDrivingBehaviorAnalysisBinding(@NonNull CardView rootView,
      @NonNull Group groupSingleMillage, @NonNull ImageView ivAverageFuelConsumption,
      @NonNull ImageView ivAverageSpeed, @NonNull ImageView ivDrivingMillage,
      @NonNull ImageView ivDrivingTime, @NonNull ImageView ivSingleMillage,
      @NonNull TextView tvAverageFuelConsumption, @NonNull TextView tvAverageFuelConsumptionValue,
      @NonNull TextView tvAverageSpeed, @NonNull TextView tvAverageSpeedValue,
      @NonNull TextView tvDate, @NonNull TextView tvDrivingMillage,
      @NonNull TextView tvDrivingMillageValue, @NonNull TextView tvDrivingTime,
      @NonNull TextView tvDrivingTimeValue, @NonNull TextView tvDrivingTrack,
      @NonNull TextView tvSingleMillage, @NonNull TextView tvSingleMillageValue) {
    this.rootView = rootView;
    this.groupSingleMillage = groupSingleMillage;
    this.ivAverageFuelConsumption = ivAverageFuelConsumption;
    this.ivAverageSpeed = ivAverageSpeed;
    this.ivDrivingMillage = ivDrivingMillage;
    this.ivDrivingTime = ivDrivingTime;
    this.ivSingleMillage = ivSingleMillage;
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
    this.tvSingleMillage = tvSingleMillage;
    this.tvSingleMillageValue = tvSingleMillageValue;
  }

  /**
   * Narrows ViewBinding's View return type to CardView, so callers can use card-specific methods
   * without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container
   * until it is added somewhere.
   */
  @NonNull
  public static FragmentDrivingBehaviorAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since attaching calls parent.addView on
   * it directly.
   */
  @NonNull
  public static FragmentDrivingBehaviorAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, yet a non-null parent still supplies layout
    // params for the root, and the returned view is always the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_driving_behavior_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a child is missing the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * rootView must be this layout's CardView root, or the cast in the final return throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentDrivingBehaviorAnalysisBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    // id is set before every lookup, so a break out of this block leaves it holding the ID that
    // failed. For example, if tv_date is absent, the ten lookups before it succeed, id equals
    // R.id.tv_date at the break, and the exception message names that entry.
    missingId: {
      id = R.id.group_single_millage;
      // findViewById checks rootView itself and its descendants, and the result is cast to the
      // variable's type on assignment, so a view of another type under this ID throws
      // ClassCastException instead of breaking.
      Group groupSingleMillage = rootView.findViewById(id);
      if (groupSingleMillage == null) {
        break missingId;
      }

      id = R.id.iv_average_fuel_consumption;
      ImageView ivAverageFuelConsumption = rootView.findViewById(id);
      if (ivAverageFuelConsumption == null) {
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

      id = R.id.iv_single_millage;
      ImageView ivSingleMillage = rootView.findViewById(id);
      if (ivSingleMillage == null) {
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

      id = R.id.tv_single_millage;
      TextView tvSingleMillage = rootView.findViewById(id);
      if (tvSingleMillage == null) {
        break missingId;
      }

      id = R.id.tv_single_millage_value;
      TextView tvSingleMillageValue = rootView.findViewById(id);
      if (tvSingleMillageValue == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null views, matching the @NonNull
      // fields.
      return new FragmentDrivingBehaviorAnalysisBinding((CardView) rootView, groupSingleMillage,
          ivAverageFuelConsumption, ivAverageSpeed, ivDrivingMillage, ivDrivingTime, ivSingleMillage,
          tvAverageFuelConsumption, tvAverageFuelConsumptionValue, tvAverageSpeed,
          tvAverageSpeedValue, tvDate, tvDrivingMillage, tvDrivingMillageValue, tvDrivingTime,
          tvDrivingTimeValue, tvDrivingTrack, tvSingleMillage, tvSingleMillageValue);
    }
    // The labeled break skips the return, so control reaches this line only after a failed lookup.
    // getResourceName expands the int ID into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing at bind time reports a layout that lacks a required view at once, not at the first
    // use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
