/*
 * Binds the activity_advertising layout to typed fields. inflate builds the view tree and hands
 * its root to bind. bind looks up the three child views by id and, on the first one it cannot
 * find, throws a NullPointerException naming it. The RelativeLayout root and the three views sit
 * in final fields, so one binding always refers to the single tree it was built from.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;

public final class ActivityAdvertisingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdvertising;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final TextView tvCounterDownTime;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ActivityAdvertisingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAdvertising, @NonNull Space spaceStatusBar,
      @NonNull TextView tvCounterDownTime) {
    this.rootView = rootView;
    this.ivAdvertising = ivAdvertising;
    this.spaceStatusBar = spaceStatusBar;
    this.tvCounterDownTime = tvCounterDownTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvertisingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout params are generated for the root, so layout_ attributes on the
    // layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvertisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // the parent. Attaching is done by hand below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_advertising, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvertisingBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_advertising;
      ImageView ivAdvertising = rootView.findViewById(id);
      if (ivAdvertising == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = rootView.findViewById(id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_counter_down_time;
      TextView tvCounterDownTime = rootView.findViewById(id);
      if (tvCounterDownTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityAdvertisingBinding((RelativeLayout) rootView, ivAdvertising,
          spaceStatusBar, tvCounterDownTime);
    }
    // Reached only through a break, so id holds the first lookup that failed. If iv_advertising is
    // found but space_status_bar is not, the message ends with a name of the form
    // package:id/space_status_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
