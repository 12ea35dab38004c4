/*
 * Gives typed access to the ten child views of the version upgrade dialog layout, whose root is a
 * ConstraintLayout. Callers reach an instance only through the inflate overloads or bind, since
 * the constructor is private. bind resolves the children by ID in the order the fields are
 * declared. It returns only when every lookup succeeds; otherwise it throws a NullPointerException
 * naming the first absent ID. Each view reference is final and stays tied to the root it was bound
 * from.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;

public final class FragmentVersionUpgradeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUpgrade;

  @NonNull
  public final NestedScrollView nsvVersionIntro;

  @NonNull
  public final Space spaceMargin;

  @NonNull
  public final TextView tvDialogNegative;

  @NonNull
  public final TextView tvDialogPositive;

  @NonNull
  public final TextView tvFoundNewVersion;

  @NonNull
  public final TextView tvNewVersionIntro;

  @NonNull
  public final TextView tvNewVersionIntroTag;

  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public final View viewCutline;

  /**
   * Stores already verified views. Keeping it private means null checks and the root cast happen
   * only in bind.
   */
  private FragmentVersionUpgradeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivUpgrade, @NonNull NestedScrollView nsvVersionIntro,
      @NonNull Space spaceMargin, @NonNull TextView tvDialogNegative,
      @NonNull TextView tvDialogPositive, @NonNull TextView tvFoundNewVersion,
      @NonNull TextView tvNewVersionIntro, @NonNull TextView tvNewVersionIntroTag,
      @NonNull TextView tvVersionName, @NonNull View viewCutline) {
    this.rootView = rootView;
    this.ivUpgrade = ivUpgrade;
    this.nsvVersionIntro = nsvVersionIntro;
    this.spaceMargin = spaceMargin;
    this.tvDialogNegative = tvDialogNegative;
    this.tvDialogPositive = tvDialogPositive;
    this.tvFoundNewVersion = tvFoundNewVersion;
    this.tvNewVersionIntro = tvNewVersionIntro;
    this.tvNewVersionIntroTag = tvNewVersionIntroTag;
    this.tvVersionName = tvVersionName;
    this.viewCutline = viewCutline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVersionUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; equivalent to calling the three-argument overload
    // with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVersionUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false is deliberate here: the inflater returns the layout root rather than
    // the parent. The root is added to a non-null parent below only when the caller asked for it.
    View root = inflater.inflate(R.layout.fragment_version_upgrade_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVersionUpgradeDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run top to bottom and the first null stops them. With id left at the failing ID,
    // the exception after the block reports exactly that view.
    missingId: {
      id = R.id.iv_upgrade;
      ImageView ivUpgrade = rootView.findViewById(id);
      if (ivUpgrade == null) {
        break missingId;
      }

      id = R.id.nsv_version_intro;
      NestedScrollView nsvVersionIntro = rootView.findViewById(id);
      if (nsvVersionIntro == null) {
        break missingId;
      }

      // A Space is still fetched and required, so removing it from the layout makes bind throw
      // even though it draws nothing.
      id = R.id.space_margin;
      Space spaceMargin = rootView.findViewById(id);
      if (spaceMargin == null) {
        break missingId;
      }

      id = R.id.tv_dialog_negative;
      TextView tvDialogNegative = rootView.findViewById(id);
      if (tvDialogNegative == null) {
        break missingId;
      }

      id = R.id.tv_dialog_positive;
      TextView tvDialogPositive = rootView.findViewById(id);
      if (tvDialogPositive == null) {
        break missingId;
      }

      id = R.id.tv_found_new_version;
      TextView tvFoundNewVersion = rootView.findViewById(id);
      if (tvFoundNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_new_version_intro;
      TextView tvNewVersionIntro = rootView.findViewById(id);
      if (tvNewVersionIntro == null) {
        break missingId;
      }

      id = R.id.tv_new_version_intro_tag;
      TextView tvNewVersionIntroTag = rootView.findViewById(id);
      if (tvNewVersionIntroTag == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = rootView.findViewById(id);
      if (tvVersionName == null) {
        break missingId;
      }

      // This lookup is typed as a plain View, so any widget class carrying this ID satisfies it.
      id = R.id.view_cutline;
      View viewCutline = rootView.findViewById(id);
      if (viewCutline == null) {
        break missingId;
      }

      // All ten children were found; the cast requires the layout root to be a ConstraintLayout.
      return new FragmentVersionUpgradeDialogBinding((ConstraintLayout) rootView, ivUpgrade,
          nsvVersionIntro, spaceMargin, tvDialogNegative, tvDialogPositive, tvFoundNewVersion,
          tvNewVersionIntro, tvNewVersionIntroTag, tvVersionName, viewCutline);
    }
    // getResourceName resolves the integer ID to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
