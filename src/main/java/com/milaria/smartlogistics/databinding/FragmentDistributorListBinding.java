/*
 * Binds the distributor list layout: an included city-search block, an EmptyLayout, a
 * SmartRefreshLayout and a RecyclerView under a ConstraintLayout root. bind looks up the included
 * block first and wraps it in its own ViewCitySearchBinding before resolving the remaining three
 * IDs. The first ID that is absent ends the labeled block and produces a NullPointerException
 * naming it. The nested binding is stored like any other field, so callers reach the search views
 * through cdDistributorSearch.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;
import com.milaria.smartlogistics.ui.widget.EmptyLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDistributorListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a view; the included block's root and children are reached
   * through this object.
   */
  @NonNull
  public final ViewCitySearchBinding cdDistributorSearch;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDistributorList;

  private FragmentDistributorListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewCitySearchBinding cdDistributorSearch, @NonNull EmptyLayout emptyLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvDistributorList) {
    this.rootView = rootView;
    this.cdDistributorSearch = cdDistributorSearch;
    this.emptyLayout = emptyLayout;
    this.refreshLayout = refreshLayout;
    this.rvDistributorList = rvDistributorList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDistributorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDistributorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size the root's layout params; attachToParent true needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_distributor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDistributorListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cd_distributor_search;
      // Looked up as a plain View because it is only handed to the nested bind and never stored
      // directly.
      View cdDistributorSearch = rootView.findViewById(id);
      if (cdDistributorSearch == null) {
        break missingId;
      }
      // The nested bind runs before empty_layout is searched, so anything it checks about the
      // included block happens first.
      ViewCitySearchBinding binding_cdDistributorSearch = ViewCitySearchBinding.bind(cdDistributorSearch);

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

      id = R.id.rv_distributor_list;
      RecyclerView rvDistributorList = rootView.findViewById(id);
      if (rvDistributorList == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, otherwise ClassCastException; the nested binding
      // is passed in place of the raw included view.
      return new FragmentDistributorListBinding((ConstraintLayout) rootView,
          binding_cdDistributorSearch, emptyLayout, refreshLayout, rvDistributorList);
    }
    // id still holds the last ID searched, so the message names the first missing view in lookup
    // order, starting with cd_distributor_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
