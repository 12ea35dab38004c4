/*
 * Holds typed references to the layout_empty views: a NestedScrollView root holding an ImageView,
 * a LinearLayout, a ConstraintLayout and two TextViews. inflate builds the hierarchy without
 * attaching it, optionally adds it to the parent, then hands it to bind. bind looks up each view
 * by id and constructs the holder only once all five are found; otherwise it throws for the first
 * absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;

public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ConstraintLayout rlErrorView;

  @NonNull
  public final TextView tvBottomBtn;

  @NonNull
  public final TextView tvError;

  private LayoutEmptyBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivError,
      @NonNull LinearLayout llContent, @NonNull ConstraintLayout rlErrorView,
      @NonNull TextView tvBottomBtn, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.ivError = ivError;
    this.llContent = llContent;
    this.rlErrorView = rlErrorView;
    this.tvBottomBtn = tvBottomBtn;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply layout params, and it
    // returns the layout root itself rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the reported id is the
      // earliest one; for example, with ll_content and tv_error both missing, the message names
      // ll_content.
      id = R.id.iv_error;
      ImageView ivError = rootView.findViewById(id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_error_view;
      ConstraintLayout rlErrorView = rootView.findViewById(id);
      if (rlErrorView == null) {
        break missingId;
      }

      id = R.id.tv_bottom_btn;
      TextView tvBottomBtn = rootView.findViewById(id);
      if (tvBottomBtn == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a NestedScrollView; any other type
      // throws ClassCastException even after every child was found.
      return new LayoutEmptyBinding((NestedScrollView) rootView, ivError, llContent, rlErrorView,
          tvBottomBtn, tvError);
    }
    // Reached only through a break, with id still holding the lookup that failed; getResourceName
    // turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
