/*
 * Binds the activity_auth_detail layout: a ConstraintLayout root and ten child views, held in
 * final public fields. Both inflate overloads end in bind. bind resolves each id in declaration
 * order and throws a NullPointerException naming the first id with no matching view. The value
 * views and their tag views are separate ids, and bind requires all of them. A binding is built
 * only after every lookup has returned a view.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;
import com.fenritec.common.view.widget.TitleView;

public final class ActivityAuthDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRevokeAuth;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvAuthorizedPerson;

  @NonNull
  public final TextView tvAuthorizedPersonTag;

  @NonNull
  public final TextView tvAuthorizedPhone;

  @NonNull
  public final TextView tvAuthorizedPhoneTag;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndTimeTag;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartTimeTag;

  /**
   * Private, so construction goes only through bind, which has already checked every argument for
   * null.
   */
  private ActivityAuthDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRevokeAuth, @NonNull TitleView titleView,
      @NonNull TextView tvAuthorizedPerson, @NonNull TextView tvAuthorizedPersonTag,
      @NonNull TextView tvAuthorizedPhone, @NonNull TextView tvAuthorizedPhoneTag,
      @NonNull TextView tvEndTime, @NonNull TextView tvEndTimeTag, @NonNull TextView tvStartTime,
      @NonNull TextView tvStartTimeTag) {
    this.rootView = rootView;
    this.btnRevokeAuth = btnRevokeAuth;
    this.titleView = titleView;
    this.tvAuthorizedPerson = tvAuthorizedPerson;
    this.tvAuthorizedPersonTag = tvAuthorizedPersonTag;
    this.tvAuthorizedPhone = tvAuthorizedPhone;
    this.tvAuthorizedPhoneTag = tvAuthorizedPhoneTag;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeTag = tvEndTimeTag;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeTag = tvStartTimeTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, typed as ConstraintLayout through a covariant override of
    // ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static ActivityAuthDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching: the result is a detached tree whose root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own root rather than parent. The parent is still
    // used to build layout params when it is not null.
    View root = inflater.inflate(R.layout.activity_auth_detail, parent, false);
    if (attachToParent) {
      // Adding by hand needs a non-null parent; attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthDetailBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_revoke_auth;
      // findViewById searches rootView and its descendants, returning the first match, or null
      // when none exists.
      Button btnRevokeAuth = rootView.findViewById(id);
      if (btnRevokeAuth == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_authorized_person;
      TextView tvAuthorizedPerson = rootView.findViewById(id);
      if (tvAuthorizedPerson == null) {
        break missingId;
      }

      id = R.id.tv_authorized_person_tag;
      TextView tvAuthorizedPersonTag = rootView.findViewById(id);
      if (tvAuthorizedPersonTag == null) {
        break missingId;
      }

      id = R.id.tv_authorized_phone;
      TextView tvAuthorizedPhone = rootView.findViewById(id);
      if (tvAuthorizedPhone == null) {
        break missingId;
      }

      id = R.id.tv_authorized_phone_tag;
      TextView tvAuthorizedPhoneTag = rootView.findViewById(id);
      if (tvAuthorizedPhoneTag == null) {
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

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new ActivityAuthDetailBinding((ConstraintLayout) rootView, btnRevokeAuth, titleView,
          tvAuthorizedPerson, tvAuthorizedPersonTag, tvAuthorizedPhone, tvAuthorizedPhoneTag,
          tvEndTime, tvEndTimeTag, tvStartTime, tvStartTimeTag);
    }
    // id is the value set just before the failed lookup. With tv_authorized_person and
    // tv_authorized_phone both absent, only tv_authorized_person appears in the message, as a name
    // of the form package:id/tv_authorized_person.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
