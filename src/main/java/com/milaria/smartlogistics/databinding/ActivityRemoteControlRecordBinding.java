/*
 * Binds the activity_remote_control_record layout, which holds a MagicIndicator, a title view and
 * a ViewPager. inflate creates the tree and defers to bind. bind looks the three views up in order
 * and either returns a binding holding all of them plus the root or throws naming the first
 * missing ID. Pairing the indicator with the pager is left to callers; nothing here connects them.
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

public final class ActivityRemoteControlRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final ViewPager vpContainer;

  private ActivityRemoteControlRecordBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityRemoteControlRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoteControlRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root from it, while false
    // defers attachment to the addView call.
    View root = inflater.inflate(R.layout.activity_remote_control_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoteControlRecordBinding bind(@NonNull View rootView) {
    int id;
    // If both magic_indicator and vp_container are missing, the message names magic_indicator,
    // since the block breaks at the first null.
    missingId: {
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

      return new ActivityRemoteControlRecordBinding((ConstraintLayout) rootView, magicIndicator,
          titleView, vpContainer);
    }
    // Runs only after a break; getResourceName resolves the stored id through the root view's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
