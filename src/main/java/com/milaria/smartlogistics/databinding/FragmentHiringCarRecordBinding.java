/*
 * Binds the hiring-car record list, whose root is a SmartRefreshLayout, to an EmptyLayout, a
 * RecyclerView and the refresh layout. bind looks up only the two children by ID. The refresh
 * layout field is the root itself, so refreshLayout and getRoot return the same object.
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

public final class FragmentHiringCarRecordBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final RecyclerView rcvCallRecord;

  /**
   * Same instance as rootView, so calls through refreshLayout and through getRoot act on one view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentHiringCarRecordBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull EmptyLayout emptyLayout, @NonNull RecyclerView rcvCallRecord,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.rcvCallRecord = rcvCallRecord;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHiringCarRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHiringCarRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hiring_car_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHiringCarRecordBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    // Only two lookups can fail. For example, with rcv_call_record absent, the empty layout is
    // found first, id is left at R.id.rcv_call_record, and that name goes into the message.
    missingId: {
      id = R.id.empty_layout;
      EmptyLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.rcv_call_record;
      RecyclerView rcvCallRecord = rootView.findViewById(id);
      if (rcvCallRecord == null) {
        break missingId;
      }

      // The refresh layout needs no lookup or null check because it is the root. The only
      // requirement is that the root is a SmartRefreshLayout, or this cast throws
      // ClassCastException.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentHiringCarRecordBinding((SmartRefreshLayout) rootView, emptyLayout,
          rcvCallRecord, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
