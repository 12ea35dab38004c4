/*
 * Binds the activity_tspadd_vehicle layout, a ConstraintLayout root holding a button, two EditText
 * fields, a TitleView and two TextView labels. inflate creates the view tree and hands its root to
 * bind. bind resolves the six children by id in a fixed order and builds the binding only when all
 * are found; otherwise it throws with the name of the missing id.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;
import com.fenritec.common.view.widget.TitleView;

public final class ActivityTspaddVehicleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddVehicle;

  @NonNull
  public final EditText etEngineId;

  @NonNull
  public final EditText etVin;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvEngineId;

  @NonNull
  public final TextView tvVin;

  /**
   * Private, so instances only come from bind, after every argument has been checked non-null.
   */
  private ActivityTspaddVehicleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddVehicle, @NonNull EditText etEngineId, @NonNull EditText etVin,
      @NonNull TitleView titleView, @NonNull TextView tvEngineId, @NonNull TextView tvVin) {
    this.rootView = rootView;
    this.btnAddVehicle = btnAddVehicle;
    this.etEngineId = etEngineId;
    this.etVin = etVin;
    this.titleView = titleView;
    this.tvEngineId = tvEngineId;
    this.tvVin = tvVin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTspaddVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTspaddVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tspadd_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTspaddVehicleBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_add_vehicle_;
      Button btnAddVehicle = rootView.findViewById(id);
      if (btnAddVehicle == null) {
        break missingId;
      }

      id = R.id.et_engine_id;
      EditText etEngineId = rootView.findViewById(id);
      if (etEngineId == null) {
        break missingId;
      }

      id = R.id.et_vin;
      EditText etVin = rootView.findViewById(id);
      if (etVin == null) {
        break missingId;
      }

      // findViewById searches only rootView and its descendants, so the title_view found is the
      // one inside this layout.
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

      id = R.id.tv_vin;
      TextView tvVin = rootView.findViewById(id);
      if (tvVin == null) {
        break missingId;
      }

      return new ActivityTspaddVehicleBinding((ConstraintLayout) rootView, btnAddVehicle, etEngineId,
          etVin, titleView, tvEngineId, tvVin);
    }
    // getResources on the root view turns the int id back into its full resource name; with only
    // tv_vin missing, the message ends in id/tv_vin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
