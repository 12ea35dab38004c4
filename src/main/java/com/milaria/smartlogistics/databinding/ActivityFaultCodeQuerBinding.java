/*
 * Binds activity_fault_code_quer to a nested ViewSearchBinding, an EmptyLayout, a RecyclerView and
 * a TitleView. bind locates each by id in a fixed order. The view under cd_search is not stored
 * directly but wrapped by ViewSearchBinding.bind, so callers reach its inner views through
 * cdSearch. Any absent id ends in a NullPointerException naming it.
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
import com.fenritec.common.view.widget.TitleView;

public final class ActivityFaultCodeQuerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding object rather than a View; it wraps the view found under cd_search.
   */
  @NonNull
  public final ViewSearchBinding cdSearch;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final RecyclerView rcvFault;

  @NonNull
  public final TitleView titleView;

  private ActivityFaultCodeQuerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewSearchBinding cdSearch, @NonNull EmptyLayout emptyLayout,
      @NonNull RecyclerView rcvFault, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.cdSearch = cdSearch;
    this.emptyLayout = emptyLayout;
    this.rcvFault = rcvFault;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaultCodeQuerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaultCodeQuerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which is what bind expects. A
    // true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_fault_code_quer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaultCodeQuerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cd_search;
      // Fetched as a plain View because only the nested binding keeps a reference to it.
      View cdSearch = rootView.findViewById(id);
      if (cdSearch == null) {
        break missingId;
      }
      // Runs before empty_layout is looked up, so anything ViewSearchBinding.bind throws surfaces
      // ahead of a missing-view error for any later id.
      ViewSearchBinding binding_cdSearch = ViewSearchBinding.bind(cdSearch);

      id = R.id.empty_layout;
      EmptyLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.rcv_fault;
      RecyclerView rcvFault = rootView.findViewById(id);
      if (rcvFault == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root must be a ConstraintLayout, or the cast
      // throws.
      return new ActivityFaultCodeQuerBinding((ConstraintLayout) rootView, binding_cdSearch,
          emptyLayout, rcvFault, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
