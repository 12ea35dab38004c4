/*
 * Binds the activity_tspvehicle_detail layout, a LinearLayoutCompat root with an ImageView, a
 * SwitchCompat, a SmartRefreshLayout, a TitleView and thirteen TextViews. Six of the TextViews are
 * paired with a matching Tag view, and tvSetDefault stands alone. inflate builds the tree and
 * passes its root to bind. bind resolves all seventeen child ids in field order and either builds
 * the binding with every view found or throws, naming the first absent id. The instance holds no
 * other state, and its fields are final and fixed at construction.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;
import com.fenritec.common.view.widget.TitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTspvehicleDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivCarImage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SwitchCompat swtSetDefault;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvEngineId;

  @NonNull
  public final TextView tvEngineIdTag;

  @NonNull
  public final TextView tvFleet;

  @NonNull
  public final TextView tvFleetTag;

  @NonNull
  public final TextView tvPlateNum;

  @NonNull
  public final TextView tvPlateNumTag;

  @NonNull
  public final TextView tvSetDefault;

  @NonNull
  public final TextView tvVehicleModel;

  @NonNull
  public final TextView tvVehicleModelTag;

  @NonNull
  public final TextView tvVehicleUse;

  @NonNull
  public final TextView tvVehicleUseTag;

  @NonNull
  public final TextView tvVehicleVin;

  @NonNull
  public final TextView tvVehicleVinTag;

  /**
   * Private, so bind is the only route to an instance. The eighteen arguments must stay in the
   * same order as the fields, since many adjacent ones share the TextView type and a swap would
   * still compile.
   */
  private ActivityTspvehicleDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivCarImage, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull SwitchCompat swtSetDefault, @NonNull TitleView titleView,
      @NonNull TextView tvEngineId, @NonNull TextView tvEngineIdTag, @NonNull TextView tvFleet,
      @NonNull TextView tvFleetTag, @NonNull TextView tvPlateNum, @NonNull TextView tvPlateNumTag,
      @NonNull TextView tvSetDefault, @NonNull TextView tvVehicleModel,
      @NonNull TextView tvVehicleModelTag, @NonNull TextView tvVehicleUse,
      @NonNull TextView tvVehicleUseTag, @NonNull TextView tvVehicleVin,
      @NonNull TextView tvVehicleVinTag) {
    this.rootView = rootView;
    this.ivCarImage = ivCarImage;
    this.refreshLayout = refreshLayout;
    this.swtSetDefault = swtSetDefault;
    this.titleView = titleView;
    this.tvEngineId = tvEngineId;
    this.tvEngineIdTag = tvEngineIdTag;
    this.tvFleet = tvFleet;
    this.tvFleetTag = tvFleetTag;
    this.tvPlateNum = tvPlateNum;
    this.tvPlateNumTag = tvPlateNumTag;
    this.tvSetDefault = tvSetDefault;
    this.tvVehicleModel = tvVehicleModel;
    this.tvVehicleModelTag = tvVehicleModelTag;
    this.tvVehicleUse = tvVehicleUse;
    this.tvVehicleUseTag = tvVehicleUseTag;
    this.tvVehicleVin = tvVehicleVin;
    this.tvVehicleVinTag = tvVehicleVinTag;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTspvehicleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root has no parent-derived layout params
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTspvehicleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout root itself;
    // with true it would return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_tspvehicle_detail, parent, false);
    // parent is @Nullable but must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTspvehicleDetailBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    // Checks run in field order, so when several views are absent the exception reports the
    // earliest one; with tv_fleet and tv_vehicle_vin both missing, only tv_fleet is named.
    missingId: {
      id = R.id.iv_car_image;
      ImageView ivCarImage = rootView.findViewById(id);
      if (ivCarImage == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.swt_set_default;
      SwitchCompat swtSetDefault = rootView.findViewById(id);
      if (swtSetDefault == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_engine_id;
      TextView tvEngineId = rootView.findViewById(id);
      if (tvEngineId == null) {
        break missingId;
      }

      id = R.id.tv_engine_id_tag;
      TextView tvEngineIdTag = rootView.findViewById(id);
      if (tvEngineIdTag == null) {
        break missingId;
      }

      id = R.id.tv_fleet;
      TextView tvFleet = rootView.findViewById(id);
      if (tvFleet == null) {
        break missingId;
      }

      id = R.id.tv_fleet_tag;
      TextView tvFleetTag = rootView.findViewById(id);
      if (tvFleetTag == null) {
        break missingId;
      }

      id = R.id.tv_plate_num;
      TextView tvPlateNum = rootView.findViewById(id);
      if (tvPlateNum == null) {
        break missingId;
      }

      id = R.id.tv_plate_num_tag;
      TextView tvPlateNumTag = rootView.findViewById(id);
      if (tvPlateNumTag == null) {
        break missingId;
      }

      // tv_set_default is a TextView separate from the swt_set_default switch checked earlier, and
      // both must be present.
      id = R.id.tv_set_default;
      TextView tvSetDefault = rootView.findViewById(id);
      if (tvSetDefault == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_model;
      TextView tvVehicleModel = rootView.findViewById(id);
      if (tvVehicleModel == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_model_tag;
      TextView tvVehicleModelTag = rootView.findViewById(id);
      if (tvVehicleModelTag == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_use;
      TextView tvVehicleUse = rootView.findViewById(id);
      if (tvVehicleUse == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_use_tag;
      TextView tvVehicleUseTag = rootView.findViewById(id);
      if (tvVehicleUseTag == null) {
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

      // The view passed to bind must be a LinearLayoutCompat, or ClassCastException is thrown here
      // after all seventeen lookups have passed.
      return new ActivityTspvehicleDetailBinding((LinearLayoutCompat) rootView, ivCarImage,
          refreshLayout, swtSetDefault, titleView, tvEngineId, tvEngineIdTag, tvFleet, tvFleetTag,
          tvPlateNum, tvPlateNumTag, tvSetDefault, tvVehicleModel, tvVehicleModelTag, tvVehicleUse,
          tvVehicleUseTag, tvVehicleVin, tvVehicleVinTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Resolves the int id back to its resource name, so the exception text shows the id as
    // declared rather than a number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
