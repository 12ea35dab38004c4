/*
 * Binds the fragment_operate_vehicle_record layout to typed fields. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up each required child by id and fails fast
 * on the first one that is absent. The root is itself the refresh layout, so getRoot() and
 * refreshLayout hold the same SmartRefreshLayout instance.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;
import com.milaria.smartlogistics.ui.widget.EmptyLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentOperateVehicleRecordBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final RecyclerView rcvOperateRecord;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentOperateVehicleRecordBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull EmptyLayout emptyLayout, @NonNull RecyclerView rcvOperateRecord,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.rcvOperateRecord = rcvOperateRecord;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOperateVehicleRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOperateVehicleRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attach set to false, so it only supplies layout params; attaching
    // happens below through addView, which means a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_operate_vehicle_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOperateVehicleRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each lookup overwrites id before it runs, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.empty_layout;
      // A view that has this id but is not an EmptyLayout fails the cast with ClassCastException
      // instead of reaching the null check.
      EmptyLayout emptyLayout = (EmptyLayout) rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.rcv_operate_record;
      RecyclerView rcvOperateRecord = (RecyclerView) rootView.findViewById(id);
      if (rcvOperateRecord == null) {
        break missingId;
      }

      // No id lookup happens here: the root view is the refresh layout, so a root of any other
      // type fails this cast.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentOperateVehicleRecordBinding((SmartRefreshLayout) rootView, emptyLayout,
          rcvOperateRecord, refreshLayout);
    }
    // Only reached by a break, for example when rcv_operate_record is absent, so the message
    // carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
