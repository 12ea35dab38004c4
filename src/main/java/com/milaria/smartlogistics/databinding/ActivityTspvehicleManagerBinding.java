/*
 * Binds the activity_tspvehicle_manager layout: a MagicIndicator, a title view and a ViewPager
 * under a ConstraintLayout root. The inflate overloads create the view tree and pass it to bind.
 * bind looks up the three ids in order and returns an instance only when all of them are found;
 * otherwise it throws, naming the first missing id.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.milaria.smartlogistics.R;
import com.fenritec.common.view.widget.TitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityTspvehicleManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final ViewPager vpContainer;

  /**
   * Only bind calls this, so each public field refers to a view found inside rootView.
   */
  private ActivityTspvehicleManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull TitleView titleView,
      @NonNull ViewPager vpContainer) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.titleView = titleView;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTspvehicleManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTspvehicleManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater; the root is added with addView instead, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tspvehicle_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTspvehicleManagerBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with the id of the first view not found.
    int id;
    missingId: {
      // Lookups run magic_indicator, title_view, vp_container. When both magic_indicator and
      // vp_container are missing, the exception names only magic_indicator, since it is checked
      // first.
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.vp_container;
      ViewPager vpContainer = rootView.findViewById(id);
      if (vpContainer == null) {
        break missingId;
      }

      return new ActivityTspvehicleManagerBinding((ConstraintLayout) rootView, magicIndicator,
          titleView, vpContainer);
    }
    // getResourceName turns the int id back into its full resource name so the message is
    // readable; it throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
