/*
 * Binds the activity_bind_user layout: a ConstraintLayout root and eight child views, held in
 * final public fields. The one-argument inflate passes no parent to the three-argument one. That
 * method inflates, optionally attaches, and calls bind. bind looks up each id in order, starting
 * at btn_submit. It aborts with a NullPointerException naming the first id it cannot find, so the
 * private constructor only ever receives non-null views.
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

public final class ActivityBindUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etVerifyCode;

  /**
   * Typed as plain View, so bind accepts any view class with the space_margin id.
   */
  @NonNull
  public final View spaceMargin;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvPhoneCountryCode;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvVerifyCode;

  /**
   * Private, so bind is the single entry point and every field is guaranteed non-null.
   */
  private ActivityBindUserBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etPhoneNumber, @NonNull EditText etVerifyCode, @NonNull View spaceMargin,
      @NonNull TitleView titleView, @NonNull TextView tvPhoneCountryCode,
      @NonNull TextView tvSendCode, @NonNull TextView tvVerifyCode) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etPhoneNumber = etPhoneNumber;
    this.etVerifyCode = etVerifyCode;
    this.spaceMargin = spaceMargin;
    this.titleView = titleView;
    this.tvPhoneCountryCode = tvPhoneCountryCode;
    this.tvSendCode = tvSendCode;
    this.tvVerifyCode = tvVerifyCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Covariant override returning the ConstraintLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static ActivityBindUserBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied, since there is no parent to
    // generate layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout's root, which bind
    // needs, not the parent.
    View root = inflater.inflate(R.layout.activity_bind_user, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindUserBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_submit;
      // findViewById searches rootView and its subtree, returning null when no view has the id.
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = rootView.findViewById(id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.space_margin;
      View spaceMargin = rootView.findViewById(id);
      if (spaceMargin == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_phone_country_code;
      TextView tvPhoneCountryCode = rootView.findViewById(id);
      if (tvPhoneCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = rootView.findViewById(id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.tv_verify_code;
      TextView tvVerifyCode = rootView.findViewById(id);
      if (tvVerifyCode == null) {
        break missingId;
      }

      // ClassCastException if the inflated root is not a ConstraintLayout.
      return new ActivityBindUserBinding((ConstraintLayout) rootView, btnSubmit, etPhoneNumber,
          etVerifyCode, spaceMargin, titleView, tvPhoneCountryCode, tvSendCode, tvVerifyCode);
    }
    // id holds the failed lookup. If btn_submit and et_phone_number are present but et_verify_code
    // is not, the message ends with a name of the form package:id/et_verify_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
