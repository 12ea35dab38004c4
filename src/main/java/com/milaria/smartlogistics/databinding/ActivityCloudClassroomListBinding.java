/*
 * Wraps the cloud-classroom list layout in typed fields, including a nested binding for the search
 * area. inflate builds the tree and calls bind. bind finds each required view by id, in order. The
 * view with id cd_search is handed to ViewSearchBinding.bind and stored as that binding rather
 * than as a raw view. Any missing id ends the lookups with a NullPointerException naming it.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;
import com.milaria.smartlogistics.ui.widget.EmptyLayout;
import com.fenritec.common.view.widget.TitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCloudClassroomListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field holds a nested binding object, not a view, so the search views are reached through
   * this field's own members.
   */
  @NonNull
  public final ViewSearchBinding cdSearch;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCloudClassroomList;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvFiltrate;

  /**
   * The constructor is private; bind is the only caller, and it passes only non-null references.
   */
  private ActivityCloudClassroomListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewSearchBinding cdSearch, @NonNull EmptyLayout emptyLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvCloudClassroomList,
      @NonNull TitleView titleView, @NonNull TextView tvFiltrate) {
    this.rootView = rootView;
    this.cdSearch = cdSearch;
    this.emptyLayout = emptyLayout;
    this.refreshLayout = refreshLayout;
    this.rvCloudClassroomList = rvCloudClassroomList;
    this.titleView = titleView;
    this.tvFiltrate = tvFiltrate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudClassroomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudClassroomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root itself comes back for bind. Attaching
    // happens on the next lines.
    View root = inflater.inflate(R.layout.activity_cloud_classroom_list, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudClassroomListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.cd_search;
      // The lookup is typed as a plain View because the result is passed to ViewSearchBinding.bind
      // rather than stored directly.
      View cdSearch = rootView.findViewById(id);
      if (cdSearch == null) {
        break missingId;
      }
      // This call runs before the remaining lookups, so it happens even when a later view turns
      // out to be missing and the whole bind then throws.
      ViewSearchBinding binding_cdSearch = ViewSearchBinding.bind(cdSearch);

      id = R.id.empty_layout;
      // findViewById's generic return is cast to the declared local type. A view with this id that
      // is not an EmptyLayout throws ClassCastException instead of taking the break.
      EmptyLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_cloud_classroom_list;
      RecyclerView rvCloudClassroomList = rootView.findViewById(id);
      if (rvCloudClassroomList == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_filtrate;
      TextView tvFiltrate = rootView.findViewById(id);
      if (tvFiltrate == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityCloudClassroomListBinding((ConstraintLayout) rootView, binding_cdSearch,
          emptyLayout, refreshLayout, rvCloudClassroomList, titleView, tvFiltrate);
    }
    // id holds the last id tried. For example, if refresh_layout is missing, the message ends with
    // "id/refresh_layout" and the three later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
