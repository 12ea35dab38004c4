/*
 * Wraps the diagnosis type item layout, whose root is itself a single TextView, so both the root
 * and tvFaultTypeName refer to that same view. inflate builds the tree and hands its root to bind,
 * which casts it rather than searching by id.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;

public final class ItemTspVehicleDiagnosisTypeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvFaultTypeName;

  private ItemTspVehicleDiagnosisTypeBinding(@NonNull TextView rootView,
      @NonNull TextView tvFaultTypeName) {
    this.rootView = rootView;
    this.tvFaultTypeName = tvFaultTypeName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTspVehicleDiagnosisTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTspVehicleDiagnosisTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater attaching, so the item root rather than the parent is returned. A
    // true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tsp_vehicle_diagnosis_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTspVehicleDiagnosisTypeBinding bind(@NonNull View rootView) {
    // The check is explicit despite the annotation, because casting null succeeds and would
    // otherwise yield a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a TextView.
    TextView tvFaultTypeName = (TextView) rootView;

    return new ItemTspVehicleDiagnosisTypeBinding((TextView) rootView, tvFaultTypeName);
  }
}
