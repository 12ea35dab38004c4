/*
 * Binds the activity_pinset layout: three EditText inputs, a submit button, a title view and three
 * TextViews. inflate builds the tree from the layout and passes its root to bind. bind resolves
 * all eight child views by ID in a fixed order and passes them to the private constructor. Because
 * bind is the only caller of that constructor, every public field of a returned binding refers to
 * a view found in that tree.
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

public final class ActivityPinsetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etPin;

  @NonNull
  public final EditText etPinConfirm;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCurrentMobile;

  @NonNull
  public final TextView tvGetVerifyCode;

  @NonNull
  public final TextView tvVerifyCode;

  private ActivityPinsetBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etPin, @NonNull EditText etPinConfirm, @NonNull EditText etVerifyCode,
      @NonNull TitleView titleView, @NonNull TextView tvCurrentMobile,
      @NonNull TextView tvGetVerifyCode, @NonNull TextView tvVerifyCode) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etPin = etPin;
    this.etPinConfirm = etPinConfirm;
    this.etVerifyCode = etVerifyCode;
    this.titleView = titleView;
    this.tvCurrentMobile = tvCurrentMobile;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvVerifyCode = tvVerifyCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinsetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attaching happens only through addView below,
    // so with attachToParent true a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_pinset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinsetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_submit through tv_verify_code and stop at the first null, so
    // views after that point are never searched. id is assigned before each findViewById so that,
    // on a break, it still names the view that failed.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_pin;
      EditText etPin = rootView.findViewById(id);
      if (etPin == null) {
        break missingId;
      }

      id = R.id.et_pin_confirm;
      EditText etPinConfirm = rootView.findViewById(id);
      if (etPinConfirm == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = rootView.findViewById(id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_current_mobile;
      TextView tvCurrentMobile = rootView.findViewById(id);
      if (tvCurrentMobile == null) {
        break missingId;
      }

      id = R.id.tv_get_verify_code;
      TextView tvGetVerifyCode = rootView.findViewById(id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      // tv_verify_code is the last check; passing it means all eight views were found.
      id = R.id.tv_verify_code;
      TextView tvVerifyCode = rootView.findViewById(id);
      if (tvVerifyCode == null) {
        break missingId;
      }

      return new ActivityPinsetBinding((ConstraintLayout) rootView, btnSubmit, etPin, etPinConfirm,
          etVerifyCode, titleView, tvCurrentMobile, tvGetVerifyCode, tvVerifyCode);
    }
    // Reached only through a break. The message joins the fixed prefix with the resource name of
    // the missing ID, and the exception type is NullPointerException rather than a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
