/*
 * Holds typed references to the ConstraintLayout root of the vehicle alarm item and its two text
 * views, tvAlarmName and tvAlarmStaus. inflate builds the tree and passes its root to bind, which
 * finds both by id and throws if either is missing.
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

public final class ItemVehicleAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAlarmName;

  @NonNull
  public final TextView tvAlarmStaus;

  private ItemVehicleAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAlarmName, @NonNull TextView tvAlarmStaus) {
    this.rootView = rootView;
    this.tvAlarmName = tvAlarmName;
    this.tvAlarmStaus = tvAlarmStaus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item root is returned because attachToRoot is false. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_vehicle_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleAlarmBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    // tv_alarm_name is checked before tv_alarm_staus, so if both are absent the error names
    // tv_alarm_name.
    missingId: {
      id = R.id.tv_alarm_name;
      TextView tvAlarmName = rootView.findViewById(id);
      if (tvAlarmName == null) {
        break missingId;
      }

      id = R.id.tv_alarm_staus;
      TextView tvAlarmStaus = rootView.findViewById(id);
      if (tvAlarmStaus == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ItemVehicleAlarmBinding((ConstraintLayout) rootView, tvAlarmName, tvAlarmStaus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
