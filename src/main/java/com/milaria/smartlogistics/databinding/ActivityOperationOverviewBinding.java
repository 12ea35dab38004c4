/*
 * Binds the activity_operation_overview layout: a MagicIndicator, a TitleView and a ViewPager,
 * under a ConstraintLayout root. Either inflate method creates the tree and passes it to bind,
 * which can also be called directly on an existing root. bind returns a binding only after all
 * three ids resolve to views. Otherwise it throws, naming the first id that was not found.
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

public final class ActivityOperationOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final ViewPager vpContainer;

  private ActivityOperationOverviewBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityOperationOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperationOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; any attaching is done explicitly below. That
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_operation_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperationOverviewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The three ids are checked in the order magic_indicator, title_view, vp_container. A break
    // reports the first of these that is absent.
    missingId: {
      id = R.id.magic_indicator;
      // The view found under magic_indicator must be a MagicIndicator, or the typed assignment
      // throws ClassCastException.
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

      // Reaching here means all three views were found. The root is still cast to
      // ConstraintLayout, which fails for a root of any other type.
      return new ActivityOperationOverviewBinding((ConstraintLayout) rootView, magicIndicator,
          titleView, vpContainer);
    }
    // getResourceName gives the id's package:id/name form, which becomes the end of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
