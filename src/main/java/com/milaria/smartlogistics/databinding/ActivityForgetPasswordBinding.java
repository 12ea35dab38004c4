/*
 * Binds activity_forget_password to typed references for its submit button, four input fields, two
 * spacer views, a title bar and six text views. inflate builds the tree and passes its root to
 * bind. bind checks all fourteen children by id in a fixed order before calling the private
 * constructor. The first absent id stops the checks and is reported by resource name in a
 * NullPointerException. All public fields of an instance therefore point to views inside the tree
 * under getRoot().
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;
import com.fenritec.common.view.widget.TitleView;

/**
 * A view binding for layout {@code activity_forget_password.xml}.
 */
@SuppressWarnings("all")
public final class ActivityForgetPasswordBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etVerifyCode;

  /**
   * Typed as android.widget.Space, so the view under space_margin must be a Space, or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final Space spaceMargin;

  /**
   * Declared as plain View, so any view class under space_verify_code is accepted.
   */
  @NonNull
  public final View spaceVerifyCode;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvConfirmPassword;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvVerifyCode;

  /**
   * Private, so instances come only from bind after every one of the fourteen references has been
   * found non-null.
   */
  private ActivityForgetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText etConfirmPassword,
      @NonNull EditText etPassword, @NonNull EditText etPhoneNumber,
      @NonNull EditText etVerifyCode, @NonNull Space spaceMargin, @NonNull View spaceVerifyCode,
      @NonNull TitleView titleView, @NonNull TextView tvConfirmPassword,
      @NonNull TextView tvPassword, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvSendCode, @NonNull TextView tvTips, @NonNull TextView tvVerifyCode) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.etPhoneNumber = etPhoneNumber;
    this.etVerifyCode = etVerifyCode;
    this.spaceMargin = spaceMargin;
    this.spaceVerifyCode = spaceVerifyCode;
    this.titleView = titleView;
    this.tvConfirmPassword = tvConfirmPassword;
    this.tvPassword = tvPassword;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvSendCode = tvSendCode;
    this.tvTips = tvTips;
    this.tvVerifyCode = tvVerifyCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the tree detached and inflated without a parent, so the root's XML layout parameters
   * are not generated against any container.
   */
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; attachment is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Example: with btn_submit through et_phone_number present and et_verify_code absent, id holds
    // R.id.et_verify_code when the block is left. The nine later lookups never run, and that id's
    // name is the one thrown.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      EditText etConfirmPassword = rootView.findViewById(id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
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
      Space spaceMargin = rootView.findViewById(id);
      if (spaceMargin == null) {
        break missingId;
      }

      id = R.id.space_verify_code;
      View spaceVerifyCode = rootView.findViewById(id);
      if (spaceVerifyCode == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_confirm_password;
      TextView tvConfirmPassword = rootView.findViewById(id);
      if (tvConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = rootView.findViewById(id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = rootView.findViewById(id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_verify_code;
      TextView tvVerifyCode = rootView.findViewById(id);
      if (tvVerifyCode == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found their views. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityForgetPasswordBinding((ConstraintLayout) rootView, btnSubmit,
          etConfirmPassword, etPassword, etPhoneNumber, etVerifyCode, spaceMargin, spaceVerifyCode,
          titleView, tvConfirmPassword, tvPassword, tvPhoneNumber, tvSendCode, tvTips, tvVerifyCode);
    }
    // Runs only after a break. getResourceName converts the recorded id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
