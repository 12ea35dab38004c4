/*
 * Binds the fragment_ota_upgrade_confirm_result layout, a LinearLayout with a logo, a result list
 * and one text view, to typed fields. inflate produces the view tree and hands it to bind. bind
 * looks up each child in turn, and the first absent id ends binding with a NullPointerException
 * naming it. getRoot() returns the root LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;

public final class FragmentOtaUpgradeConfirmResultBinding implements ViewBinding {
  /**
   * Set only by bind's cast of the incoming view; a root that is not a LinearLayout throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RecyclerView rcvResult;

  @NonNull
  public final TextView tvUpgrade;

  private FragmentOtaUpgradeConfirmResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLogo, @NonNull RecyclerView rcvResult, @NonNull TextView tvUpgrade) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.rcvResult = rcvResult;
    this.tvUpgrade = tvUpgrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtaUpgradeConfirmResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtaUpgradeConfirmResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView handles attaching instead of the inflater, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_ota_upgrade_confirm_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtaUpgradeConfirmResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The lookup order is iv_logo, rcv_result, then tv_upgrade; if several are absent, only the
    // first of these is reported.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rcv_result;
      // A view with this id that is not a RecyclerView fails this cast before the null check runs.
      RecyclerView rcvResult = (RecyclerView) rootView.findViewById(id);
      if (rcvResult == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      TextView tvUpgrade = (TextView) rootView.findViewById(id);
      if (tvUpgrade == null) {
        break missingId;
      }

      // Every argument is known to be non-null here, so the @NonNull fields hold.
      return new FragmentOtaUpgradeConfirmResultBinding((LinearLayout) rootView, ivLogo, rcvResult,
          tvUpgrade);
    }
    // id holds the last value assigned before the break, and getResourceName turns it into the
    // resource name shown in the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
