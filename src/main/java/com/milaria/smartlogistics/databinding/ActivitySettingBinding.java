/*
 * Binds the activity_setting layout, a title view and six TextViews, to typed fields. inflate
 * builds the view tree and passes its root to bind. bind looks up all seven children by ID, one
 * after another, and calls the private constructor only when every lookup succeeds. Otherwise bind
 * throws a NullPointerException whose message carries the resource name of the first ID not found,
 * so a binding never has unset fields.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;
import com.fenritec.common.view.widget.TitleView;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChangeMobile;

  @NonNull
  public final TextView tvPinManager;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvResetPassword;

  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleView titleView, @NonNull TextView tvAboutUs, @NonNull TextView tvCancel,
      @NonNull TextView tvChangeMobile, @NonNull TextView tvPinManager,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvResetPassword) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.tvAboutUs = tvAboutUs;
    this.tvCancel = tvCancel;
    this.tvChangeMobile = tvChangeMobile;
    this.tvPinManager = tvPinManager;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvResetPassword = tvResetPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. Attaching is done by the addView below,
    // which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches rootView and its descendants. Each ID is stored in id first so a break
    // can report it.
    missingId: {
      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_about_us;
      TextView tvAboutUs = rootView.findViewById(id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_change_mobile;
      TextView tvChangeMobile = rootView.findViewById(id);
      if (tvChangeMobile == null) {
        break missingId;
      }

      id = R.id.tv_pin_manager;
      TextView tvPinManager = rootView.findViewById(id);
      if (tvPinManager == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      // tv_reset_password is checked last, so it is reported only when every earlier view was
      // found.
      id = R.id.tv_reset_password;
      TextView tvResetPassword = rootView.findViewById(id);
      if (tvResetPassword == null) {
        break missingId;
      }

      return new ActivitySettingBinding((ConstraintLayout) rootView, titleView, tvAboutUs, tvCancel,
          tvChangeMobile, tvPinManager, tvPrivacyPolicy, tvResetPassword);
    }
    // getResourceName converts the integer ID to its package:type/name resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
