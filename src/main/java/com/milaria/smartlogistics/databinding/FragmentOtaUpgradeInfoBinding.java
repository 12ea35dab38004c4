/*
 * Binds the fragment_ota_upgrade_info layout, a LinearLayout with a logo and three text views, to
 * typed fields. inflate creates the tree and forwards its root to bind. bind resolves the four
 * children by id in order and builds the binding only when all of them are found. The first absent
 * child raises a NullPointerException that names its id.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;

public final class FragmentOtaUpgradeInfoBinding implements ViewBinding {
  /**
   * bind fills this field by casting the given view to LinearLayout, so the layout root must be of
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvConfirmUpgrade;

  @NonNull
  public final TextView tvUpgradeReason;

  @NonNull
  public final TextView tvVehicleInfo;

  private FragmentOtaUpgradeInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull TextView tvConfirmUpgrade, @NonNull TextView tvUpgradeReason,
      @NonNull TextView tvVehicleInfo) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvConfirmUpgrade = tvConfirmUpgrade;
    this.tvUpgradeReason = tvUpgradeReason;
    this.tvVehicleInfo = tvVehicleInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtaUpgradeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtaUpgradeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; the optional addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ota_upgrade_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtaUpgradeInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each lookup assigns id before searching, so breaking out of this block leaves id naming the
    // view that failed.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      // A view with this id that is not a TextView fails this cast with ClassCastException instead
      // of taking the break below.
      id = R.id.tv_confirm_upgrade;
      TextView tvConfirmUpgrade = (TextView) rootView.findViewById(id);
      if (tvConfirmUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_reason;
      TextView tvUpgradeReason = (TextView) rootView.findViewById(id);
      if (tvUpgradeReason == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_info;
      TextView tvVehicleInfo = (TextView) rootView.findViewById(id);
      if (tvVehicleInfo == null) {
        break missingId;
      }

      // The arguments are passed in the constructor's order; three of them share the TextView
      // type, so the compiler would not catch a swap.
      return new FragmentOtaUpgradeInfoBinding((LinearLayout) rootView, ivLogo, tvConfirmUpgrade,
          tvUpgradeReason, tvVehicleInfo);
    }
    // For example, a layout without tv_vehicle_info reaches here with id set to
    // R.id.tv_vehicle_info, and that name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
