/*
 * Binds the about-us layout to typed fields, so callers reach its logo image, title view, app
 * name, check-update text, version name and divider line without repeated lookups. inflate creates
 * the layout and hands the root to bind. bind finds each required child by id and either returns a
 * binding holding all six or throws, naming the first id it could not find.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;
import com.fenritec.common.view.widget.TitleView;

public final class ActivityAboutUsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivLogo;

  public final TitleView titleView;

  public final TextView tvAppName;

  public final TextView tvCheckUpdate;

  public final TextView tvVersionName;

  public final View viewLine;

  private ActivityAboutUsBinding(ConstraintLayout rootView, ImageView ivLogo,
      TitleView titleView, TextView tvAppName, TextView tvCheckUpdate,
      TextView tvVersionName, View viewLine) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.titleView = titleView;
    this.tvAppName = tvAppName;
    this.tvCheckUpdate = tvCheckUpdate;
    this.tvVersionName = tvVersionName;
    this.viewLine = viewLine;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityAboutUsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAboutUsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout root
    // rather than the parent, while the parent still supplies layout params; when attachToParent
    // is true, parent must be non-null because it receives addView.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAboutUsBinding bind(View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first null breaks out of this labeled block with id
    // still holding that view's id; reaching the return means all six views were found.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_check_update;
      TextView tvCheckUpdate = rootView.findViewById(id);
      if (tvCheckUpdate == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = rootView.findViewById(id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails after every lookup has already
      // succeeded.
      return new ActivityAboutUsBinding((ConstraintLayout) rootView, ivLogo, titleView, tvAppName,
          tvCheckUpdate, tvVersionName, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
