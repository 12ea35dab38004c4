/*
 * Binds the five required child views of the change-username layout to final fields. inflate
 * creates the view tree and hands its root to bind. bind looks up btn_save, et_input_username,
 * title_view, tv_set_username and tv_set_username_condition in that order. It throws on the first
 * one that is missing and otherwise builds the instance around the ConstraintLayout root.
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

public final class ActivityChangeUsernameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etInputUsername;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvSetUsername;

  @NonNull
  public final TextView tvSetUsernameCondition;

  /**
   * The constructor is private, so instances come only from bind, after every view has been
   * checked for null.
   */
  private ActivityChangeUsernameBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSave, @NonNull EditText etInputUsername, @NonNull TitleView titleView,
      @NonNull TextView tvSetUsername, @NonNull TextView tvSetUsernameCondition) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etInputUsername = etInputUsername;
    this.titleView = titleView;
    this.tvSetUsername = tvSetUsername;
    this.tvSetUsernameCondition = tvSetUsernameCondition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the inflated root itself rather than
    // the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_change_username, parent, false);
    // Adding the view here needs a non-null parent; a null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeUsernameBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // Each lookup first stores its id in the shared variable, so that the error message below
      // can name whichever lookup failed.
      id = R.id.btn_save;
      // findViewById is generic, so the declared local type decides the cast. A view with this id
      // but of a non-Button class throws ClassCastException here, not the missing-view error.
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_input_username;
      EditText etInputUsername = rootView.findViewById(id);
      if (etInputUsername == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_set_username;
      TextView tvSetUsername = rootView.findViewById(id);
      if (tvSetUsername == null) {
        break missingId;
      }

      id = R.id.tv_set_username_condition;
      TextView tvSetUsernameCondition = rootView.findViewById(id);
      if (tvSetUsernameCondition == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityChangeUsernameBinding((ConstraintLayout) rootView, btnSave,
          etInputUsername, titleView, tvSetUsername, tvSetUsernameCondition);
    }
    // For example, if only tv_set_username_condition is absent, the four earlier lookups succeed
    // and the message ends with "id/tv_set_username_condition".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
