/*
 * Binds the activity_tspvehicle_diagnosis layout, a LinearLayoutCompat root with an EmptyLayout, a
 * RecyclerView and a SmartRefreshLayout. bind looks the three up by id and builds the binding only
 * when all exist; otherwise it throws with the name of the first missing one.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;
import com.milaria.smartlogistics.ui.widget.EmptyLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTspvehicleDiagnosisBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final RecyclerView rcvDiagnosis;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private, so instances come only from bind, with all three views already checked non-null.
   */
  private ActivityTspvehicleDiagnosisBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EmptyLayout emptyLayout, @NonNull RecyclerView rcvDiagnosis,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.rcvDiagnosis = rcvDiagnosis;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTspvehicleDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTspvehicleDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; the
    // optional attach happens next.
    View root = inflater.inflate(R.layout.activity_tspvehicle_diagnosis, parent, false);
    // Requires parent to be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTspvehicleDiagnosisBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.empty_layout;
      EmptyLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.rcv_diagnosis;
      RecyclerView rcvDiagnosis = rootView.findViewById(id);
      if (rcvDiagnosis == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // If bind receives a view that is not a LinearLayoutCompat, this cast throws
      // ClassCastException.
      return new ActivityTspvehicleDiagnosisBinding((LinearLayoutCompat) rootView, emptyLayout,
          rcvDiagnosis, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
