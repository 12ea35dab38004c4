/*
 * Binds a vehicle diagnosis alarm row, whose root is a ConstraintLayout: an arrow ImageView and
 * two TextViews become final public fields. inflate reads item_tsp_vehicle_diagnosis, adds the row
 * to parent on request, and then calls bind. bind resolves iv_arrow, tv_alarm_name and
 * tv_alarm_staus in that order and either returns a complete binding or throws, naming the first
 * absent id. The field tvAlarmStaus keeps the spelling of its id.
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

public final class ItemTspVehicleDiagnosisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvAlarmName;

  @NonNull
  public final TextView tvAlarmStaus;

  /**
   * Only bind calls this, so all three views are known non-null before the fields are set.
   */
  private ItemTspVehicleDiagnosisBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull TextView tvAlarmName, @NonNull TextView tvAlarmStaus) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvAlarmName = tvAlarmName;
    this.tvAlarmStaus = tvAlarmStaus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTspVehicleDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; layout params are left for the container that later
    // adds the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTspVehicleDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so root is the row view; attaching is the
    // explicit step below.
    View root = inflater.inflate(R.layout.item_tsp_vehicle_diagnosis, parent, false);
    if (attachToParent) {
      // This branch calls addView on parent, so parent must be non-null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTspVehicleDiagnosisBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by id.
    int id;
    // If iv_arrow is missing, the lookup stops there and the two text views are never searched.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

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

      // The cast requires a ConstraintLayout root; any other root type fails with
      // ClassCastException.
      return new ItemTspVehicleDiagnosisBinding((ConstraintLayout) rootView, ivArrow, tvAlarmName,
          tvAlarmStaus);
    }
    // id still holds the last id looked up, which getResourceName gives in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
