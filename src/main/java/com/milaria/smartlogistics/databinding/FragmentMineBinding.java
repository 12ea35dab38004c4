/*
 * Binds the profile screen, rooted in a ConstraintLayout, to twelve typed child views: a button,
 * an image, a NestedScrollView and nine text views. The inflate overloads create
 * R.layout.fragment_mine and pass its root to bind. bind walks the IDs in field order and either
 * returns a fully populated instance or throws, naming the first ID it could not find. Fields are
 * public and final, so callers read the views directly but cannot reassign them.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Its resource ID is written in camel case as nestedScrollView, unlike the snake_case IDs of the
   * other views, and bind refers to it by that exact name.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvAuthentication;

  @NonNull
  public final TextView tvAutopilot;

  @NonNull
  public final TextView tvMessageCenter;

  @NonNull
  public final TextView tvPhoneCustomerService;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTspVehicleManager;

  @NonNull
  public final TextView tvUpdateUserName;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVehicleManager;

  /**
   * Takes thirteen parameters, nine of them TextViews. bind passes them positionally, so
   * reordering them here without matching bind would swap text views with no compile error.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogout,
      @NonNull ImageView ivAvatar, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView tvAuthentication, @NonNull TextView tvAutopilot,
      @NonNull TextView tvMessageCenter, @NonNull TextView tvPhoneCustomerService,
      @NonNull TextView tvSetting, @NonNull TextView tvTspVehicleManager,
      @NonNull TextView tvUpdateUserName, @NonNull TextView tvUserName,
      @NonNull TextView tvVehicleManager) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.ivAvatar = ivAvatar;
    this.nestedScrollView = nestedScrollView;
    this.tvAuthentication = tvAuthentication;
    this.tvAutopilot = tvAutopilot;
    this.tvMessageCenter = tvMessageCenter;
    this.tvPhoneCustomerService = tvPhoneCustomerService;
    this.tvSetting = tvSetting;
    this.tvTspVehicleManager = tvTspVehicleManager;
    this.tvUpdateUserName = tvUpdateUserName;
    this.tvUserName = tvUserName;
    this.tvVehicleManager = tvVehicleManager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so a non-null parent only supplies layout params. When attachToParent is
    // true, parent must be non-null because addView is called on it before binding.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    // Each of the twelve steps sets id before looking it up. If tv_setting were missing, the seven
    // lookups before it would pass, id would equal R.id.tv_setting at the break, and the message
    // would report that name.
    missingId: {
      id = R.id.btn_logout;
      Button btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tv_authentication;
      TextView tvAuthentication = rootView.findViewById(id);
      if (tvAuthentication == null) {
        break missingId;
      }

      id = R.id.tv_autopilot;
      TextView tvAutopilot = rootView.findViewById(id);
      if (tvAutopilot == null) {
        break missingId;
      }

      id = R.id.tv_message_center;
      TextView tvMessageCenter = rootView.findViewById(id);
      if (tvMessageCenter == null) {
        break missingId;
      }

      id = R.id.tv_phone_customer_service;
      TextView tvPhoneCustomerService = rootView.findViewById(id);
      if (tvPhoneCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_tsp_vehicle_manager;
      TextView tvTspVehicleManager = rootView.findViewById(id);
      if (tvTspVehicleManager == null) {
        break missingId;
      }

      id = R.id.tv_update_user_name;
      TextView tvUpdateUserName = rootView.findViewById(id);
      if (tvUpdateUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_manager;
      TextView tvVehicleManager = rootView.findViewById(id);
      if (tvVehicleManager == null) {
        break missingId;
      }

      // The only success path. The root must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new FragmentMineBinding((ConstraintLayout) rootView, btnLogout, ivAvatar,
          nestedScrollView, tvAuthentication, tvAutopilot, tvMessageCenter, tvPhoneCustomerService,
          tvSetting, tvTspVehicleManager, tvUpdateUserName, tvUserName, tvVehicleManager);
    }
    // Control reaches this line only through a break, with id holding the failed ID, which
    // getResourceName turns into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
