/*
 * Maps the ten required child views of the driving-behaviour analysis layout to final fields. The
 * fields cover an info ConstraintLayout, a MagicIndicator, a TitleView, six TextViews in value and
 * tag pairs, and a ViewPager. Either inflate overload creates the view tree and passes its root to
 * bind. bind resolves each id in order and throws NullPointerException naming the first one
 * absent. Only a fully resolved tree produces an instance.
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
import androidx.viewpager.widget.ViewPager;

import com.milaria.smartlogistics.R;
import com.fenritec.common.view.widget.TitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityDrivingBehaviorAnalysisBinding implements ViewBinding {
  /**
   * The root ConstraintLayout is private and returned by getRoot. It is a separate field from
   * clInfo, even though both are ConstraintLayouts.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvEngineFuelConsumption;

  @NonNull
  public final TextView tvEngineFuelConsumptionTag;

  @NonNull
  public final TextView tvFuelConsumption;

  @NonNull
  public final TextView tvFuelConsumptionTag;

  @NonNull
  public final TextView tvTotalMileage;

  @NonNull
  public final TextView tvTotalMileageTag;

  @NonNull
  public final ViewPager vpDrivingBehavior;

  /**
   * The constructor is private, so every instance comes from bind, with all ten children already
   * checked for null.
   */
  private ActivityDrivingBehaviorAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInfo, @NonNull MagicIndicator magicIndicator,
      @NonNull TitleView titleView, @NonNull TextView tvEngineFuelConsumption,
      @NonNull TextView tvEngineFuelConsumptionTag, @NonNull TextView tvFuelConsumption,
      @NonNull TextView tvFuelConsumptionTag, @NonNull TextView tvTotalMileage,
      @NonNull TextView tvTotalMileageTag, @NonNull ViewPager vpDrivingBehavior) {
    this.rootView = rootView;
    this.clInfo = clInfo;
    this.magicIndicator = magicIndicator;
    this.titleView = titleView;
    this.tvEngineFuelConsumption = tvEngineFuelConsumption;
    this.tvEngineFuelConsumptionTag = tvEngineFuelConsumptionTag;
    this.tvFuelConsumption = tvFuelConsumption;
    this.tvFuelConsumptionTag = tvFuelConsumptionTag;
    this.tvTotalMileage = tvTotalMileage;
    this.tvTotalMileageTag = tvTotalMileageTag;
    this.vpDrivingBehavior = vpDrivingBehavior;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrivingBehaviorAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrivingBehaviorAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind needs.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_driving_behavior_analysis, parent, false);
    // A true attachToParent requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrivingBehaviorAnalysisBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // The id is named clInfo, unlike the underscore style of the others. findViewById checks
      // rootView itself first, so if the root carried this id, clInfo would be the same object as
      // rootView.
      id = R.id.clInfo;
      ConstraintLayout clInfo = rootView.findViewById(id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      // findViewById is generic, and the declared type adds a cast. A view with id magic_indicator
      // that is not a MagicIndicator throws ClassCastException here.
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_engine_fuel_consumption;
      TextView tvEngineFuelConsumption = rootView.findViewById(id);
      if (tvEngineFuelConsumption == null) {
        break missingId;
      }

      id = R.id.tv_engine_fuel_consumption_tag;
      TextView tvEngineFuelConsumptionTag = rootView.findViewById(id);
      if (tvEngineFuelConsumptionTag == null) {
        break missingId;
      }

      id = R.id.tv_fuel_consumption;
      TextView tvFuelConsumption = rootView.findViewById(id);
      if (tvFuelConsumption == null) {
        break missingId;
      }

      id = R.id.tv_fuel_consumption_tag;
      TextView tvFuelConsumptionTag = rootView.findViewById(id);
      if (tvFuelConsumptionTag == null) {
        break missingId;
      }

      id = R.id.tv_total_mileage;
      TextView tvTotalMileage = rootView.findViewById(id);
      if (tvTotalMileage == null) {
        break missingId;
      }

      id = R.id.tv_total_mileage_tag;
      TextView tvTotalMileageTag = rootView.findViewById(id);
      if (tvTotalMileageTag == null) {
        break missingId;
      }

      id = R.id.vp_driving_behavior;
      // vp_driving_behavior is checked last, so a missing ViewPager is reported only after all
      // nine earlier views were found. If an earlier view is also missing, that earlier id is
      // reported instead.
      ViewPager vpDrivingBehavior = rootView.findViewById(id);
      if (vpDrivingBehavior == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root passed to bind is not a ConstraintLayout,
      // even when every child was found.
      return new ActivityDrivingBehaviorAnalysisBinding((ConstraintLayout) rootView, clInfo,
          magicIndicator, titleView, tvEngineFuelConsumption, tvEngineFuelConsumptionTag,
          tvFuelConsumption, tvFuelConsumptionTag, tvTotalMileage, tvTotalMileageTag,
          vpDrivingBehavior);
    }
    // This line is reached only after a break. For example, if tv_fuel_consumption_tag is missing,
    // the message ends with "id/tv_fuel_consumption_tag".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
