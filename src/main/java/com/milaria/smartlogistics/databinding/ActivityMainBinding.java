/*
 * Binds the activity_main layout: a FragmentContainerView for page content and a RadioGroup of
 * navigation buttons. Both inflate paths end in bind, which finds each of the five views by id. It
 * returns a binding only when every view is present, and throws on the first one missing.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView flContainer;

  @NonNull
  public final RadioButton rbHome;

  /**
   * rbMine is typed as Button, unlike its two neighbours, so the view with this id must be a
   * Button or a subclass of it.
   */
  @NonNull
  public final Button rbMine;

  @NonNull
  public final RadioButton rbTsp;

  @NonNull
  public final RadioGroup rgNavigation;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView flContainer, @NonNull RadioButton rbHome,
      @NonNull Button rbMine, @NonNull RadioButton rbTsp, @NonNull RadioGroup rgNavigation) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.rbHome = rbHome;
    this.rbMine = rbMine;
    this.rbTsp = rbTsp;
    this.rgNavigation = rgNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built with its layout params taken from the parent but is not attached. The
    // addView below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The five lookups share this block. The first one that returns null breaks out with id still
    // holding the id of the view that was not found.
    missingId: {
      id = R.id.fl_container;
      FragmentContainerView flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.rb_home;
      RadioButton rbHome = rootView.findViewById(id);
      if (rbHome == null) {
        break missingId;
      }

      id = R.id.rb_mine;
      // findViewById infers its type from the variable. If the view found under this id is not a
      // Button, the assignment throws ClassCastException rather than producing a missing-view
      // error.
      Button rbMine = rootView.findViewById(id);
      if (rbMine == null) {
        break missingId;
      }

      id = R.id.rb_tsp;
      RadioButton rbTsp = rootView.findViewById(id);
      if (rbTsp == null) {
        break missingId;
      }

      id = R.id.rg_navigation;
      RadioGroup rgNavigation = rootView.findViewById(id);
      if (rgNavigation == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, flContainer, rbHome, rbMine,
          rbTsp, rgNavigation);
    }
    // The id that was left set is turned into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
