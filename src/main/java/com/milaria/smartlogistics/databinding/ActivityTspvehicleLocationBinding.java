/*
 * Binds the views of the activity_tspvehicle_location layout to typed fields, so callers reach the
 * container, the title view and three text views without repeated lookups. Callers either inflate
 * the layout through an inflate overload, which hands the new root to bind, or call bind on a view
 * tree they already hold. bind resolves each id in turn. It either returns a fully populated
 * instance or throws, so no field of a returned binding is null.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;
import com.fenritec.common.view.widget.TitleView;

public final class ActivityTspvehicleLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCarAddress;

  @NonNull
  public final TextView tvNavigation;

  @NonNull
  public final TextView tvPosition;

  /**
   * Private so that instances come only from bind, after every view has been found; each field is
   * assigned once here.
   */
  private ActivityTspvehicleLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull TitleView titleView,
      @NonNull TextView tvCarAddress, @NonNull TextView tvNavigation,
      @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.titleView = titleView;
    this.tvCarAddress = tvCarAddress;
    this.tvNavigation = tvNavigation;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTspvehicleLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: the root gets no parent layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTspvehicleLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_tspvehicle_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTspvehicleLocationBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with the id of the first view not found.
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_car_address;
      TextView tvCarAddress = rootView.findViewById(id);
      if (tvCarAddress == null) {
        break missingId;
      }

      id = R.id.tv_navigation;
      TextView tvNavigation = rootView.findViewById(id);
      if (tvNavigation == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, even when
      // every child id was found.
      return new ActivityTspvehicleLocationBinding((ConstraintLayout) rootView, flContainer,
          titleView, tvCarAddress, tvNavigation, tvPosition);
    }
    // id still holds the last id tried. If tv_navigation is absent, for example, the message ends
    // with its resource name in the form package:id/tv_navigation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
