/*
 * Binds the fragment_ota_upgrade_result layout, a LinearLayoutCompat with a result image and three
 * text views, to typed fields. inflate builds the view tree and passes it to bind. bind checks
 * each required child by id, and the first absent one ends binding with a NullPointerException
 * naming that id. A binding is constructed only when all four children are present.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;

public final class FragmentOtaUpgradeResultBinding implements ViewBinding {
  /**
   * The root here is typed as androidx LinearLayoutCompat, not LinearLayout, and bind's cast
   * requires the layout root to be exactly that class or a subclass.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivUpgradeResult;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvUpgradeResult;

  private FragmentOtaUpgradeResultBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivUpgradeResult, @NonNull TextView tvConfirm,
      @NonNull TextView tvConnect, @NonNull TextView tvUpgradeResult) {
    this.rootView = rootView;
    this.ivUpgradeResult = ivUpgradeResult;
    this.tvConfirm = tvConfirm;
    this.tvConnect = tvConnect;
    this.tvUpgradeResult = tvUpgradeResult;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtaUpgradeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtaUpgradeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_ota_upgrade_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtaUpgradeResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The labelled block acts as an early exit: a break skips the constructor and falls through to
    // the error path after the block.
    missingId: {
      id = R.id.iv_upgrade_result;
      ImageView ivUpgradeResult = (ImageView) rootView.findViewById(id);
      if (ivUpgradeResult == null) {
        break missingId;
      }

      // The search covers the root and all its descendants, and a non-TextView with this id fails
      // the cast before the null check.
      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      TextView tvConnect = (TextView) rootView.findViewById(id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_result;
      TextView tvUpgradeResult = (TextView) rootView.findViewById(id);
      if (tvUpgradeResult == null) {
        break missingId;
      }

      // Reached only after all four lookups have returned non-null, so the binding's @NonNull
      // fields are all set.
      return new FragmentOtaUpgradeResultBinding((LinearLayoutCompat) rootView, ivUpgradeResult,
          tvConfirm, tvConnect, tvUpgradeResult);
    }
    // If tv_connect is absent, for example, id is R.id.tv_connect and getResourceName supplies its
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
