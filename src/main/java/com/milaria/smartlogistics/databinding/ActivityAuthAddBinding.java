/*
 * Binds the activity_auth_add layout: a ConstraintLayout root plus ten child views, each kept in a
 * final public field. The one-argument inflate delegates to the three-argument one with no parent.
 * That method inflates the layout, optionally adds it to the parent, and passes the root to bind.
 * bind looks views up in a fixed order, from btn_revoke_auth to tv_start_time_tag, and stops at
 * the first absent id with a NullPointerException naming it. A binding is constructed only once
 * all ten lookups succeed.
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

public final class ActivityAuthAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRevokeAuth;

  @NonNull
  public final EditText etAuthorizedPerson;

  /**
   * Typed TextView although it shares the et prefix of the EditText fields. bind assigns its
   * lookup to a TextView, so this id must resolve to a TextView or a subclass, or a
   * ClassCastException follows.
   */
  @NonNull
  public final TextView etAuthorizedPersonTag;

  @NonNull
  public final EditText etAuthorizedPhone;

  @NonNull
  public final TextView etAuthorizedPhoneTag;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndTimeTag;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartTimeTag;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every argument
   * for null.
   */
  private ActivityAuthAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRevokeAuth, @NonNull EditText etAuthorizedPerson,
      @NonNull TextView etAuthorizedPersonTag, @NonNull EditText etAuthorizedPhone,
      @NonNull TextView etAuthorizedPhoneTag, @NonNull TitleView titleView,
      @NonNull TextView tvEndTime, @NonNull TextView tvEndTimeTag, @NonNull TextView tvStartTime,
      @NonNull TextView tvStartTimeTag) {
    this.rootView = rootView;
    this.btnRevokeAuth = btnRevokeAuth;
    this.etAuthorizedPerson = etAuthorizedPerson;
    this.etAuthorizedPersonTag = etAuthorizedPersonTag;
    this.etAuthorizedPhone = etAuthorizedPhone;
    this.etAuthorizedPhoneTag = etAuthorizedPhoneTag;
    this.titleView = titleView;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeTag = tvEndTimeTag;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeTag = tvStartTimeTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the View return type of ViewBinding.getRoot to ConstraintLayout. This is the same
    // object bind received, after its cast.
    return rootView;
  }

  @NonNull
  public static ActivityAuthAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes have nothing to generate params from and are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent build layout params from the root's attributes,
    // while inflate still returns the layout's root instead of the parent.
    View root = inflater.inflate(R.layout.activity_auth_add, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthAddBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_revoke_auth;
      // findViewById checks rootView itself and then its descendants, returning the first view
      // with a matching id.
      Button btnRevokeAuth = rootView.findViewById(id);
      if (btnRevokeAuth == null) {
        break missingId;
      }

      id = R.id.et_authorized_person;
      EditText etAuthorizedPerson = rootView.findViewById(id);
      if (etAuthorizedPerson == null) {
        break missingId;
      }

      id = R.id.et_authorized_person_tag;
      TextView etAuthorizedPersonTag = rootView.findViewById(id);
      if (etAuthorizedPersonTag == null) {
        break missingId;
      }

      id = R.id.et_authorized_phone;
      EditText etAuthorizedPhone = rootView.findViewById(id);
      if (etAuthorizedPhone == null) {
        break missingId;
      }

      id = R.id.et_authorized_phone_tag;
      TextView etAuthorizedPhoneTag = rootView.findViewById(id);
      if (etAuthorizedPhoneTag == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time_tag;
      TextView tvEndTimeTag = rootView.findViewById(id);
      if (tvEndTimeTag == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time_tag;
      TextView tvStartTimeTag = rootView.findViewById(id);
      if (tvStartTimeTag == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout, otherwise ClassCastException.
      return new ActivityAuthAddBinding((ConstraintLayout) rootView, btnRevokeAuth,
          etAuthorizedPerson, etAuthorizedPersonTag, etAuthorizedPhone, etAuthorizedPhoneTag,
          titleView, tvEndTime, tvEndTimeTag, tvStartTime, tvStartTimeTag);
    }
    // id is whatever was last assigned before the break. If a layout lacked both tv_end_time and
    // tv_start_time, only tv_end_time would be named, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
