/*
 * Holds direct references to the views of the change-mobile layout so that callers can use them
 * without doing their own lookups. Both inflate overloads build the layout's view tree and pass
 * its root to bind. bind resolves each of the eight required children by id and stops at the first
 * one that is absent. When all eight are present, it wraps them in an instance whose fields are
 * final and whose getRoot returns the top ConstraintLayout.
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

public final class ActivityChangeMobileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvCurrentMobile;

  @NonNull
  public final TextView tvGetVerifyCode;

  @NonNull
  public final TextView tvVerifyCode;

  /**
   * The constructor is private, so bind is the only way to get an instance. Every field is set
   * once, from views that bind has already checked for null.
   */
  private ActivityChangeMobileBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etMobile, @NonNull EditText etVerifyCode, @NonNull TitleView titleView,
      @NonNull TextView tvCountryCode, @NonNull TextView tvCurrentMobile,
      @NonNull TextView tvGetVerifyCode, @NonNull TextView tvVerifyCode) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etMobile = etMobile;
    this.etVerifyCode = etVerifyCode;
    this.titleView = titleView;
    this.tvCountryCode = tvCountryCode;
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
  public static ActivityChangeMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that its layout params apply to the root, but attachment is always
    // false here. With attachToRoot true the inflater would return the parent instead of the
    // inflated root, and bind could not use that.
    View root = inflater.inflate(R.layout.activity_change_mobile, parent, false);
    // A true attachToParent requires a non-null parent; if parent is null, this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeMobileBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // id is reassigned before every lookup so that, after a break, it still holds the id of the
      // view that was not found.
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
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

      id = R.id.tv_country_code;
      TextView tvCountryCode = rootView.findViewById(id);
      if (tvCountryCode == null) {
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

      id = R.id.tv_verify_code;
      TextView tvVerifyCode = rootView.findViewById(id);
      if (tvVerifyCode == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new ActivityChangeMobileBinding((ConstraintLayout) rootView, btnSubmit, etMobile,
          etVerifyCode, titleView, tvCountryCode, tvCurrentMobile, tvGetVerifyCode, tvVerifyCode);
    }
    // This line is reached only through a break, and getResourceName turns the int id into a name
    // of the form package:id/entry. For example, if et_mobile is absent, btn_submit is found first
    // and the message ends with ":id/et_mobile". The six views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
