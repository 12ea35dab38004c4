/*
 * Gives typed access to the views of the activity_knowledge layout, including a search bar wrapped
 * in its own ViewSearchBinding. Both inflate methods end in bind, which also accepts an already
 * built view tree. bind looks up each required view under the root in a fixed order, and it
 * creates an instance only when every lookup succeeds. The final fields are set once in the
 * private constructor, so every view they hold belongs to the one tree.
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

public final class ActivityKnowledgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field holds a nested binding rather than a view, so the search bar's children are reached
   * through it.
   */
  @NonNull
  public final ViewSearchBinding cdSearch;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvFaqList;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvFaq;

  private ActivityKnowledgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewSearchBinding cdSearch, @NonNull EmptyLayout emptyLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvFaqList,
      @NonNull TitleView titleView, @NonNull TextView tvFaq) {
    this.rootView = rootView;
    this.cdSearch = cdSearch;
    this.emptyLayout = emptyLayout;
    this.refreshLayout = refreshLayout;
    this.rvFaqList = rvFaqList;
    this.titleView = titleView;
    this.tvFaq = tvFaq;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root suitable layout params.
    // Attaching is done by hand below, so when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.activity_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKnowledgeBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The first null lookup leaves this block with id still set to that view. Reaching the return
    // means all six lookups succeeded.
    missingId: {
      id = R.id.cd_search;
      View cdSearch = rootView.findViewById(id);
      if (cdSearch == null) {
        break missingId;
      }
      // Binding of the search bar is handed to ViewSearchBinding.bind at this point, so anything
      // that call raises comes before the lookups below.
      ViewSearchBinding binding_cdSearch = ViewSearchBinding.bind(cdSearch);

      id = R.id.empty_layout;
      EmptyLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_faq_list;
      RecyclerView rvFaqList = rootView.findViewById(id);
      if (rvFaqList == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_faq;
      TextView tvFaq = rootView.findViewById(id);
      if (tvFaq == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. A root of any other type makes
      // this throw ClassCastException.
      return new ActivityKnowledgeBinding((ConstraintLayout) rootView, binding_cdSearch,
          emptyLayout, refreshLayout, rvFaqList, titleView, tvFaq);
    }
    // getResourceName turns the numeric id into its package:id/name form, so a missing tv_faq is
    // reported by that name and not by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
