/*
 * Wraps the after-sales fragment layout so callers get typed references to its seven child views
 * and its ConstraintLayout root without repeated lookups. Both inflate overloads end in bind,
 * which resolves every required ID once and hands the results to the private constructor. The
 * fields then stay fixed for the life of the binding. A layout lacking any of these IDs fails
 * inside bind with a NullPointerException that names the resource, rather than later when the view
 * is first used.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;
import com.milaria.smartlogistics.ui.widget.EmptyLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentAfterSalesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final ImageView ivHeaderBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivVehicleImage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvAfterSales;

  @NonNull
  public final Space spaceTitle;

  private FragmentAfterSalesBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyLayout emptyLayout, @NonNull ImageView ivHeaderBg, @NonNull ImageView ivLogo,
      @NonNull ImageView ivVehicleImage, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvAfterSales, @NonNull Space spaceTitle) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.ivHeaderBg = ivHeaderBg;
    this.ivLogo = ivLogo;
    this.ivVehicleImage = ivVehicleImage;
    this.refreshLayout = refreshLayout;
    this.rvAfterSales = rvAfterSales;
    this.spaceTitle = spaceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAfterSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAfterSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // left to the explicit addView below, so bind always receives the inflated root itself, and
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_after_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAfterSalesBinding bind(@NonNull View rootView) {
    // Holds the ID being searched, so after an early exit it still identifies the view that was
    // not found.
    int id;
    // A null lookup breaks out of this labeled block, and only the return at its end skips the
    // throw below. Lookups run in a fixed order, so if both empty_layout and space_title are
    // absent, the message names empty_layout.
    missingId: {
      id = R.id.empty_layout;
      EmptyLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.iv_header_bg;
      ImageView ivHeaderBg = rootView.findViewById(id);
      if (ivHeaderBg == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_vehicle_image;
      ImageView ivVehicleImage = rootView.findViewById(id);
      if (ivVehicleImage == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_after_sales;
      RecyclerView rvAfterSales = rootView.findViewById(id);
      if (rvAfterSales == null) {
        break missingId;
      }

      id = R.id.space_title;
      Space spaceTitle = rootView.findViewById(id);
      if (spaceTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new FragmentAfterSalesBinding((ConstraintLayout) rootView, emptyLayout, ivHeaderBg,
          ivLogo, ivVehicleImage, refreshLayout, rvAfterSales, spaceTitle);
    }
    // getResourceName returns the full package:type/entry form, so the message pins down exactly
    // which ID is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
