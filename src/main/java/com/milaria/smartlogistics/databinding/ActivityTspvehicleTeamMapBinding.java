/*
 * Binds the activity_tspvehicle_team_map layout under a RelativeLayout root: a frame container,
 * two image views, a title view and two text views. The inflate overloads produce the tree and
 * pass it to bind. bind checks the six ids one by one and builds the binding only if every lookup
 * succeeds. Since the fields are final and set in the sole constructor, a binding stays tied to
 * the one view tree it was built from.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;
import com.fenritec.common.view.widget.TitleView;

public final class ActivityTspvehicleTeamMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBriefing;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvDownLevel;

  @NonNull
  public final TextView tvUpLevel;

  /**
   * Argument order matches the lookup order in bind. The two ImageView and the two TextView
   * parameters share a type, so swapping them would still compile but bind the wrong widget.
   */
  private ActivityTspvehicleTeamMapBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivBriefing,
      @NonNull ImageView ivRefresh, @NonNull TitleView titleView, @NonNull TextView tvDownLevel,
      @NonNull TextView tvUpLevel) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivBriefing = ivBriefing;
    this.ivRefresh = ivRefresh;
    this.titleView = titleView;
    this.tvDownLevel = tvDownLevel;
    this.tvUpLevel = tvUpLevel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTspvehicleTeamMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTspvehicleTeamMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout root rather than the
    // parent, which bind needs in order to cast it to RelativeLayout. The parent is still used for
    // layout params.
    View root = inflater.inflate(R.layout.activity_tspvehicle_team_map, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTspvehicleTeamMapBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with the id of the first view not found.
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      // iv_briefing and iv_refresh are told apart only by id, so the field each image lands in
      // depends solely on which id it carries in the layout.
      id = R.id.iv_briefing;
      ImageView ivBriefing = rootView.findViewById(id);
      if (ivBriefing == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The same holds for tv_down_level and tv_up_level, both TextView.
      id = R.id.tv_down_level;
      TextView tvDownLevel = rootView.findViewById(id);
      if (tvDownLevel == null) {
        break missingId;
      }

      id = R.id.tv_up_level;
      TextView tvUpLevel = rootView.findViewById(id);
      if (tvUpLevel == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's top element is not a RelativeLayout.
      return new ActivityTspvehicleTeamMapBinding((RelativeLayout) rootView, flContainer,
          ivBriefing, ivRefresh, titleView, tvDownLevel, tvUpLevel);
    }
    // Reached only through a break; the successful path has already returned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
