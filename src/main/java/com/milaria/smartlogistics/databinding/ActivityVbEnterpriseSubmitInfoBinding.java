/*
 * Binds the activity_vb_enterprise_submit_info form layout under a LinearLayout root: a submit
 * button, seven EditText inputs, seven LinearLayout rows, a title view and eight TextViews, 24
 * views in all. The inflate overloads build the tree and pass it to bind. bind checks all 24 ids
 * in a fixed order and returns a binding only after every one is found, so code using any input
 * can count on the matching row and text fields being present too. Callers reach the widgets
 * through the public final fields, and getRoot gives the LinearLayout to place on screen.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;
import com.fenritec.common.view.widget.TitleView;

public final class ActivityVbEnterpriseSubmitInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etEngineNumber;

  @NonNull
  public final EditText etEnterpriseName;

  @NonNull
  public final EditText etIdNumber;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhoneNumber;

  /**
   * Unlike the other six inputs, this field's name does not match its row and text fields,
   * llVehicleUse and tvVehicleUse; this class holds no link between any of these fields beyond
   * their ids.
   */
  @NonNull
  public final EditText etSelectorUse;

  @NonNull
  public final EditText etVehicleVin;

  @NonNull
  public final LinearLayout llEngineNumber;

  @NonNull
  public final LinearLayout llEnterpriseName;

  @NonNull
  public final LinearLayout llIdNumber;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llPhoneNumber;

  @NonNull
  public final LinearLayout llVehicleUse;

  @NonNull
  public final LinearLayout llVehicleVin;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvAddHint;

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

  /**
   * Twenty-five parameters: the root plus 24 views, in the same order bind finds them. Many share
   * a type, so swapping two EditTexts or two TextViews compiles but binds the wrong widget.
   */
  private ActivityVbEnterpriseSubmitInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btSubmit, @NonNull EditText etEngineNumber,
      @NonNull EditText etEnterpriseName, @NonNull EditText etIdNumber, @NonNull EditText etName,
      @NonNull EditText etPhoneNumber, @NonNull EditText etSelectorUse,
      @NonNull EditText etVehicleVin, @NonNull LinearLayout llEngineNumber,
      @NonNull LinearLayout llEnterpriseName, @NonNull LinearLayout llIdNumber,
      @NonNull LinearLayout llName, @NonNull LinearLayout llPhoneNumber,
      @NonNull LinearLayout llVehicleUse, @NonNull LinearLayout llVehicleVin,
      @NonNull TitleView titleView, @NonNull TextView tvAddHint, @NonNull TextView tvEngineNumber,
      @NonNull TextView tvEnterpriseName, @NonNull TextView tvIdNumber, @NonNull TextView tvName,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvVehicleUse,
      @NonNull TextView tvVehicleVin) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etEngineNumber = etEngineNumber;
    this.etEnterpriseName = etEnterpriseName;
    this.etIdNumber = etIdNumber;
    this.etName = etName;
    this.etPhoneNumber = etPhoneNumber;
    this.etSelectorUse = etSelectorUse;
    this.etVehicleVin = etVehicleVin;
    this.llEngineNumber = llEngineNumber;
    this.llEnterpriseName = llEnterpriseName;
    this.llIdNumber = llIdNumber;
    this.llName = llName;
    this.llPhoneNumber = llPhoneNumber;
    this.llVehicleUse = llVehicleUse;
    this.llVehicleVin = llVehicleVin;
    this.titleView = titleView;
    this.tvAddHint = tvAddHint;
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
  public static ActivityVbEnterpriseSubmitInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVbEnterpriseSubmitInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it, while passing false keeps the
    // return value the root LinearLayout that bind casts. Attaching happens afterwards via
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vb_enterprise_submit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVbEnterpriseSubmitInfoBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with the id of the first view not found.
    int id;
    missingId: {
      // The 24 lookups run in this fixed order, and each null check breaks out at once. A layout
      // missing both et_name and tv_vehicle_vin therefore reports only et_name; tv_vehicle_vin
      // surfaces only once et_name is present.
      id = R.id.bt_submit;
      Button btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_engine_number;
      EditText etEngineNumber = rootView.findViewById(id);
      if (etEngineNumber == null) {
        break missingId;
      }

      id = R.id.et_enterprise_name;
      EditText etEnterpriseName = rootView.findViewById(id);
      if (etEnterpriseName == null) {
        break missingId;
      }

      id = R.id.et_id_number;
      EditText etIdNumber = rootView.findViewById(id);
      if (etIdNumber == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_selector_use;
      EditText etSelectorUse = rootView.findViewById(id);
      if (etSelectorUse == null) {
        break missingId;
      }

      id = R.id.et_vehicle_vin;
      EditText etVehicleVin = rootView.findViewById(id);
      if (etVehicleVin == null) {
        break missingId;
      }

      // The row containers are required as well. A layout that drops a row but keeps its input
      // still fails here, with that row's id in the message.
      id = R.id.ll_engine_number;
      LinearLayout llEngineNumber = rootView.findViewById(id);
      if (llEngineNumber == null) {
        break missingId;
      }

      id = R.id.ll_enterprise_name;
      LinearLayout llEnterpriseName = rootView.findViewById(id);
      if (llEnterpriseName == null) {
        break missingId;
      }

      id = R.id.ll_id_number;
      LinearLayout llIdNumber = rootView.findViewById(id);
      if (llIdNumber == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_phone_number;
      LinearLayout llPhoneNumber = rootView.findViewById(id);
      if (llPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ll_vehicle_use;
      LinearLayout llVehicleUse = rootView.findViewById(id);
      if (llVehicleUse == null) {
        break missingId;
      }

      id = R.id.ll_vehicle_vin;
      LinearLayout llVehicleVin = rootView.findViewById(id);
      if (llVehicleVin == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // tv_add_hint has no matching input or row; it is checked the same way, and its absence
      // fails the whole bind.
      id = R.id.tv_add_hint;
      TextView tvAddHint = rootView.findViewById(id);
      if (tvAddHint == null) {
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

      // Casts the root to LinearLayout; a layout whose top element is another type throws
      // ClassCastException even though every child id was found.
      return new ActivityVbEnterpriseSubmitInfoBinding((LinearLayout) rootView, btSubmit,
          etEngineNumber, etEnterpriseName, etIdNumber, etName, etPhoneNumber, etSelectorUse,
          etVehicleVin, llEngineNumber, llEnterpriseName, llIdNumber, llName, llPhoneNumber,
          llVehicleUse, llVehicleVin, titleView, tvAddHint, tvEngineNumber, tvEnterpriseName,
          tvIdNumber, tvName, tvPhoneNumber, tvVehicleUse, tvVehicleVin);
    }
    // id holds the lookup that failed. For R.id.tv_add_hint, for example, getResourceName yields
    // package:id/tv_add_hint for the message; an id with no resource name makes this call throw
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and of both inflate overloads never
    // receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
