/*
 * Gives typed access to the views of the activity_vehicle_auth layout, whose root is a
 * LinearLayoutCompat and whose refresh layout is a child found by id. inflate creates the view
 * tree and hands it to bind, and bind can also wrap a tree inflated elsewhere. bind checks five
 * ids in a fixed order and throws on the first one absent, so a binding is never built with a null
 * field.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;
import com.milaria.smartlogistics.ui.widget.EmptyLayout;
import com.fenritec.common.view.widget.TitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityVehicleAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnAddAuth;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final RecyclerView rcvAuthList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleView titleView;

  private ActivityVehicleAuthBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnAddAuth, @NonNull EmptyLayout emptyLayout,
      @NonNull RecyclerView rcvAuthList, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.btnAddAuth = btnAddAuth;
    this.emptyLayout = emptyLayout;
    this.rcvAuthList = rcvAuthList;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true; the parent then only supplies layout
    // params, and the explicit addView attaches, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vehicle_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleAuthBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are absent only the first, btn_add_auth
      // ahead of the rest, is named in the exception.
      id = R.id.btn_add_auth;
      Button btnAddAuth = rootView.findViewById(id);
      if (btnAddAuth == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      EmptyLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.rcv_auth_list;
      RecyclerView rcvAuthList = rootView.findViewById(id);
      if (rcvAuthList == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat; any other root type throws
      // ClassCastException here, after all five lookups succeeded.
      return new ActivityVehicleAuthBinding((LinearLayoutCompat) rootView, btnAddAuth, emptyLayout,
          rcvAuthList, refreshLayout, titleView);
    }
    // id still holds the failed lookup, which getResourceName turns into a full resource name,
    // such as one ending in ":id/rcv_auth_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
