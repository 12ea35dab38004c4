/*
 * Binds the general home screen, rooted in a ConstraintLayout, to seven typed child views,
 * including a FrameLayout and a plain View. The inflate overloads create
 * R.layout.fragment_general_home and hand the root to bind. bind checks each ID in field order and
 * either builds the instance or throws, naming the first missing ID.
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

public final class FragmentGeneralHomeBinding implements ViewBinding {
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
  public final TextView tvCarName;

  @NonNull
  public final TextView tvCarStatus;

  /**
   * Typed only as View, so callers get no widget-specific methods from it, and a view of any type
   * with this ID passes bind.
   */
  @NonNull
  public final View viewBottomMenu;

  /**
   * Receives views that bind has already verified as non-null; private access keeps bind as the
   * only way to create an instance.
   */
  private FragmentGeneralHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivCar, @NonNull ImageView ivPosition,
      @NonNull ImageView ivShop, @NonNull TextView tvCarName, @NonNull TextView tvCarStatus,
      @NonNull View viewBottomMenu) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivCar = ivCar;
    this.ivPosition = ivPosition;
    this.ivShop = ivShop;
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
  public static FragmentGeneralHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching. When attachToParent is true, parent must be non-null
    // so that addView can run before binding.
    View root = inflater.inflate(R.layout.fragment_general_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneralHomeBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    // Seven lookups run in field order. If only view_bottom_menu is missing, six lookups pass, id
    // is R.id.view_bottom_menu at the break, and the exception reports that name.
    missingId: {
      id = R.id.fl_container;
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
      // The declared type is View, so any view found under this ID fits and the only possible
      // failure is a null result.
      View viewBottomMenu = rootView.findViewById(id);
      if (viewBottomMenu == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException, even though
      // every child was found.
      return new FragmentGeneralHomeBinding((ConstraintLayout) rootView, flContainer, ivCar,
          ivPosition, ivShop, tvCarName, tvCarStatus, viewBottomMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
