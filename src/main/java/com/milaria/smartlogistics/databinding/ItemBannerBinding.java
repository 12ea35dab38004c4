/*
 * Binds the banner item layout, whose root is a single ImageView with no children. Since there is
 * nothing to look up, bind only checks the root for null and casts it. ivBanner and getRoot()
 * therefore return the same view.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;

import java.util.Objects;

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivBanner;

  private ItemBannerBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
    // The banner field is the root itself, not a separate child found by ID.
    this.ivBanner = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // This is the only check. With no child IDs there is no missing-view exception, just a null
    // check with the message "rootView".
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not an ImageView fails here with ClassCastException.
    return new ItemBannerBinding((ImageView) rootView);
  }
}
