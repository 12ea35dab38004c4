/*
 * Binds the dialog_vehicle_binding_info layout to typed fields under a LinearLayout root: two
 * Buttons, one nested LinearLayout and seven TextViews. Either inflate overload creates the view
 * tree and passes its root to bind, and callers that already hold an inflated tree can call bind
 * directly. bind fetches the ten children by ID in a fixed order and constructs the binding only
 * when all are found; otherwise it throws, naming the first missing ID. Fields are final and set
 * once in the constructor, so a binding always refers to the tree it was built from.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;

/**
 * A view binding for the layout resource dialog_vehicle_binding_info.xml
 */
public final class DialogVehicleBindingInfoBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btConfirm;

  /**
   * Typed as LinearLayout, so the element with ID ll_enterprise_name must be a LinearLayout or a
   * subclass; otherwise the generic findViewById result fails with ClassCastException at the
   * assignment in bind.
   */
  @NonNull
  public final LinearLayout llEnterpriseName;

  @NonNull
  public final TextView tvEngineNumber;

  @NonNull
  public final TextView tvEnterpriseName;

  @NonNull
  public final TextView tvIdNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvVehicleUse;

  @NonNull
  public final TextView tvVehicleVin;

  private DialogVehicleBindingInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btCancel, @NonNull Button btConfirm, @NonNull LinearLayout llEnterpriseName,
      @NonNull TextView tvEngineNumber, @NonNull TextView tvEnterpriseName,
      @NonNull TextView tvIdNumber, @NonNull TextView tvName, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvVehicleUse, @NonNull TextView tvVehicleVin) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.llEnterpriseName = llEnterpriseName;
    this.tvEngineNumber = tvEngineNumber;
    this.tvEnterpriseName = tvEnterpriseName;
    this.tvIdNumber = tvIdNumber;
    this.tvName = tvName;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvVehicleUse = tvVehicleUse;
    this.tvVehicleVin = tvVehicleVin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVehicleBindingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach; the caller must add getRoot() to a
    // container or dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVehicleBindingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_vehicle_binding_info, parent, false);
    // parent must be non-null here; a null parent is accepted only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVehicleBindingInfoBinding bind(@NonNull View rootView) {
    int id;
    // The block is left early by break on the first null lookup; control never falls off its end,
    // because its last statement returns.
    missingId: {
      id = R.id.bt_cancel;
      Button btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      Button btConfirm = rootView.findViewById(id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.ll_enterprise_name;
      LinearLayout llEnterpriseName = rootView.findViewById(id);
      if (llEnterpriseName == null) {
        break missingId;
      }

      id = R.id.tv_engine_number;
      TextView tvEngineNumber = rootView.findViewById(id);
      if (tvEngineNumber == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_name;
      TextView tvEnterpriseName = rootView.findViewById(id);
      if (tvEnterpriseName == null) {
        break missingId;
      }

      id = R.id.tv_id_number;
      TextView tvIdNumber = rootView.findViewById(id);
      if (tvIdNumber == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_use;
      TextView tvVehicleUse = rootView.findViewById(id);
      if (tvVehicleUse == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_vin;
      TextView tvVehicleVin = rootView.findViewById(id);
      if (tvVehicleVin == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swapping two same-typed TextViews
      // would still compile but bind the wrong views.
      return new DialogVehicleBindingInfoBinding((LinearLayout) rootView, btCancel, btConfirm,
          llEnterpriseName, tvEngineNumber, tvEnterpriseName, tvIdNumber, tvName, tvPhoneNumber,
          tvVehicleUse, tvVehicleVin);
    }
    // Reached only through a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
