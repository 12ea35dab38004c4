/*
 * Binds a vehicle condition row, whose root is a RelativeLayout: three TextViews, tvProject,
 * tvProjectValue and tvUnit, become final public fields. Both inflate overloads read
 * item_tsp_vehcile_condition and end in bind. bind looks up tv_project, tv_project_value and
 * tv_unit in that order and returns a binding only if all three are present; otherwise it throws a
 * NullPointerException naming the first one missing.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;

public final class ItemTspVehcileConditionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvProjectValue;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so every instance comes from bind with three views already checked for null.
   */
  private ItemTspVehcileConditionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvProject, @NonNull TextView tvProjectValue, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.tvProject = tvProject;
    this.tvProjectValue = tvProjectValue;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTspVehcileConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the caller attaches getRoot() later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTspVehcileConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the row root; any attach happens explicitly below.
    View root = inflater.inflate(R.layout.item_tsp_vehcile_condition, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTspVehcileConditionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by id.
    int id;
    // Each step stores id before its lookup, so after a break, id is the one that returned null;
    // with only tv_unit absent, tv_unit is reported.
    missingId: {
      id = R.id.tv_project;
      TextView tvProject = rootView.findViewById(id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tv_project_value;
      TextView tvProjectValue = rootView.findViewById(id);
      if (tvProjectValue == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new ItemTspVehcileConditionBinding((RelativeLayout) rootView, tvProject,
          tvProjectValue, tvUnit);
    }
    // Reports the missing id by its package:type/entry name instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
