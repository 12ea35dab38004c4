/*
 * Binds the activity_login layout: a close icon, three third-party login icons, a ViewPager2, a
 * spacer and four text views. The root is also exposed as the public container field. bind checks
 * ten ids below the root in a fixed order. It returns a binding only if every view is found;
 * otherwise it throws, naming the first id it could not find. The inflate methods only create the
 * tree, optionally attach it, and then defer to bind.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.milaria.smartlogistics.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * container holds the same object as rootView, so it is public access to the root under a second
   * name.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLoginQq;

  @NonNull
  public final ImageView ivLoginSina;

  @NonNull
  public final ImageView ivLoginWechat;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final Space spaceMargin;

  @NonNull
  public final TextView tvChangeLoginType;

  @NonNull
  public final TextView tvLoginSlogan;

  @NonNull
  public final TextView tvThirdAccountLogin;

  @NonNull
  public final TextView tvWelcomeLogin;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivClose,
      @NonNull ImageView ivLoginQq, @NonNull ImageView ivLoginSina,
      @NonNull ImageView ivLoginWechat, @NonNull ViewPager2 pager, @NonNull Space spaceMargin,
      @NonNull TextView tvChangeLoginType, @NonNull TextView tvLoginSlogan,
      @NonNull TextView tvThirdAccountLogin, @NonNull TextView tvWelcomeLogin) {
    this.rootView = rootView;
    this.container = container;
    this.ivClose = ivClose;
    this.ivLoginQq = ivLoginQq;
    this.ivLoginSina = ivLoginSina;
    this.ivLoginWechat = ivLoginWechat;
    this.pager = pager;
    this.spaceMargin = spaceMargin;
    this.tvChangeLoginType = tvChangeLoginType;
    this.tvLoginSlogan = tvLoginSlogan;
    this.tvThirdAccountLogin = tvThirdAccountLogin;
    this.tvWelcomeLogin = tvWelcomeLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater size the root for that parent without adding
    // it. The manual addView below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id is reassigned before each lookup, so after a break it still names the view that returned
    // null.
    missingId: {
      // The root is taken as the container directly and is not looked up. That is why no id is set
      // for it, and why a root that is not a ConstraintLayout throws ClassCastException here
      // before any lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_login_qq;
      ImageView ivLoginQq = rootView.findViewById(id);
      if (ivLoginQq == null) {
        break missingId;
      }

      id = R.id.iv_login_sina;
      ImageView ivLoginSina = rootView.findViewById(id);
      if (ivLoginSina == null) {
        break missingId;
      }

      id = R.id.iv_login_wechat;
      ImageView ivLoginWechat = rootView.findViewById(id);
      if (ivLoginWechat == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.space_margin;
      Space spaceMargin = rootView.findViewById(id);
      if (spaceMargin == null) {
        break missingId;
      }

      id = R.id.tv_change_login_type;
      TextView tvChangeLoginType = rootView.findViewById(id);
      if (tvChangeLoginType == null) {
        break missingId;
      }

      id = R.id.tv_login_slogan;
      TextView tvLoginSlogan = rootView.findViewById(id);
      if (tvLoginSlogan == null) {
        break missingId;
      }

      id = R.id.tv_third_account_login;
      TextView tvThirdAccountLogin = rootView.findViewById(id);
      if (tvThirdAccountLogin == null) {
        break missingId;
      }

      id = R.id.tv_welcome_login;
      TextView tvWelcomeLogin = rootView.findViewById(id);
      if (tvWelcomeLogin == null) {
        break missingId;
      }

      // By this point all ten lookups have returned non-null views. The root is cast again to
      // match the constructor parameter, and container holds the same object.
      return new ActivityLoginBinding((ConstraintLayout) rootView, container, ivClose, ivLoginQq,
          ivLoginSina, ivLoginWechat, pager, spaceMargin, tvChangeLoginType, tvLoginSlogan,
          tvThirdAccountLogin, tvWelcomeLogin);
    }
    // If, for example, tv_login_slogan is missing, the loop over ids stops there, and the
    // exception names that id in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
