/*
 * Binds the activity_autopilot layout: a ConstraintLayout root and eight child views, kept in
 * final public fields. inflate builds the tree and passes its root to bind. bind resolves each id
 * in order, from fl_container to view_bottom_menu. At the first id with no view it throws a
 * NullPointerException carrying that id's resource name, so a binding exists only when all eight
 * views were found.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;
import com.fenritec.common.view.widget.TitleView;

public final class ActivityAutopilotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final ImageView ivPosition;

  @NonNull
  public final ImageView ivShop;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvCarStatus;

  /**
   * Held as a plain View, so any view type carrying view_bottom_menu satisfies bind without a cast
   * failure.
   */
  @NonNull
  public final View viewBottomMenu;

  /**
   * Private, so instances come only from bind, which passes only non-null views.
   */
  private ActivityAutopilotBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivCar, @NonNull ImageView ivPosition,
      @NonNull ImageView ivShop, @NonNull TitleView titleView, @NonNull TextView tvCarName,
      @NonNull TextView tvCarStatus, @NonNull View viewBottomMenu) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivCar = ivCar;
    this.ivPosition = ivPosition;
    this.ivShop = ivShop;
    this.titleView = titleView;
    this.tvCarName = tvCarName;
    this.tvCarStatus = tvCarStatus;
    this.viewBottomMenu = viewBottomMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutopilotBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's root element are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutopilotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root itself instead of parent, so bind receives the
    // right view.
    View root = inflater.inflate(R.layout.activity_autopilot, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutopilotBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_container;
      // findViewById covers rootView and all its descendants. Its generic result is cast to the
      // declared type, so a view of the wrong class throws ClassCastException.
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_car;
      ImageView ivCar = rootView.findViewById(id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.iv_position;
      ImageView ivPosition = rootView.findViewById(id);
      if (ivPosition == null) {
        break missingId;
      }

      id = R.id.iv_shop;
      ImageView ivShop = rootView.findViewById(id);
      if (ivShop == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_car_name;
      TextView tvCarName = rootView.findViewById(id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tv_car_status;
      TextView tvCarStatus = rootView.findViewById(id);
      if (tvCarStatus == null) {
        break missingId;
      }

      id = R.id.view_bottom_menu;
      View viewBottomMenu = rootView.findViewById(id);
      if (viewBottomMenu == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, otherwise the cast throws
      // ClassCastException.
      return new ActivityAutopilotBinding((ConstraintLayout) rootView, flContainer, ivCar,
          ivPosition, ivShop, titleView, tvCarName, tvCarStatus, viewBottomMenu);
    }
    // fl_container is checked first. A view that carries none of these ids therefore produces a
    // message naming fl_container, of the form package:id/fl_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
