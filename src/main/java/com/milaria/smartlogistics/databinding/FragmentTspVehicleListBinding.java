/*
 * Gives typed access to the views of the fragment_tsp_vehicle_list layout, whose root is a
 * SmartRefreshLayout. inflate inflates the layout and hands its root to bind. bind finds the add
 * button, the empty layout and the recycler view by id and throws if any is missing. It then
 * reuses the root itself as the refresh layout.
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
import com.milaria.smartlogistics.ui.widget.DrawableHorizontalButton;
import com.milaria.smartlogistics.ui.widget.EmptyLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTspVehicleListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final DrawableHorizontalButton btnAddVehicle;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final RecyclerView rcvVehicleList;

  /**
   * Always the same object as rootView, because bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentTspVehicleListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull DrawableHorizontalButton btnAddVehicle, @NonNull EmptyLayout emptyLayout,
      @NonNull RecyclerView rcvVehicleList, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.btnAddVehicle = btnAddVehicle;
    this.emptyLayout = emptyLayout;
    this.rcvVehicleList = rcvVehicleList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTspVehicleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTspVehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is returned and given to
    // bind. Attaching is done below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tsp_vehicle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTspVehicleListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.btn_add_vehicle;
      DrawableHorizontalButton btnAddVehicle = rootView.findViewById(id);
      if (btnAddVehicle == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      EmptyLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.rcv_vehicle_list;
      RecyclerView rcvVehicleList = rootView.findViewById(id);
      if (rcvVehicleList == null) {
        break missingId;
      }

      // No lookup happens here: the root is the refresh layout. If the layout's top element is any
      // other type, this cast throws ClassCastException.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentTspVehicleListBinding((SmartRefreshLayout) rootView, btnAddVehicle,
          emptyLayout, rcvVehicleList, refreshLayout);
    }
    // Reached only after a break. id names the first view that was not found; for example, it is
    // R.id.rcv_vehicle_list when the button and empty layout were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
