/*
 * Gives typed access to the seven required child views of the driving-behaviour journey layout.
 * Its root is a LinearLayoutCompat rather than a ConstraintLayout. inflate creates the tree and
 * calls bind. bind looks up each id in a fixed order and throws NullPointerException naming the
 * first one missing. Otherwise it builds an instance whose final fields stay fixed for its
 * lifetime.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;
import com.milaria.smartlogistics.ui.widget.EmptyLayout;
import com.fenritec.common.view.widget.TitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityDrivingBehaviorAnalysisJourneyBinding implements ViewBinding {
  /**
   * The root type here is LinearLayoutCompat, so both the cast in bind and the return type of
   * getRoot use it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RecyclerView rcvJourneyList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  /**
   * The constructor is private and only stores its arguments; bind performs every null check
   * first.
   */
  private ActivityDrivingBehaviorAnalysisJourneyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EmptyLayout emptyLayout, @NonNull LinearLayout llHeader,
      @NonNull RecyclerView rcvJourneyList, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TitleView titleView, @NonNull TextView tvEndTime, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.llHeader = llHeader;
    this.rcvJourneyList = rcvJourneyList;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrivingBehaviorAnalysisJourneyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrivingBehaviorAnalysisJourneyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the inflated root, not the parent, so bind
    // receives the LinearLayoutCompat it casts.
    View root = inflater.inflate(R.layout.activity_driving_behavior_analysis_journey, parent, false);
    // attachToParent true needs a non-null parent; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrivingBehaviorAnalysisJourneyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // Storing each id before its lookup lets the failure path name the view. For example, if
      // ll_header is missing, the message ends with "id/ll_header".
      id = R.id.empty_layout;
      EmptyLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rcv_journey_list;
      RecyclerView rcvJourneyList = rootView.findViewById(id);
      if (rcvJourneyList == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The declared type casts the generic result of findViewById. A view with id refresh_layout
      // of another class throws ClassCastException instead of taking the break.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      // All seven children are non-null here; the root cast throws ClassCastException if the root
      // is not a LinearLayoutCompat.
      return new ActivityDrivingBehaviorAnalysisJourneyBinding((LinearLayoutCompat) rootView,
          emptyLayout, llHeader, rcvJourneyList, refreshLayout, titleView, tvEndTime, tvStartTime);
    }
    // id holds the last id tried, and the lookups after it never run. The message carries the full
    // resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
