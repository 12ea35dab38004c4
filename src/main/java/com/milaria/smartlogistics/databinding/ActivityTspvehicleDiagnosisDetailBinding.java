/*
 * Binds the activity_tspvehicle_diagnosis_detail layout, a LinearLayoutCompat root holding one
 * RecyclerView under rcv_diagnosis. inflate passes the inflated root to bind, which returns a
 * binding only if that RecyclerView is found.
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

public final class ActivityTspvehicleDiagnosisDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rcvDiagnosis;

  private ActivityTspvehicleDiagnosisDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rcvDiagnosis) {
    this.rootView = rootView;
    this.rcvDiagnosis = rcvDiagnosis;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTspvehicleDiagnosisDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTspvehicleDiagnosisDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not parent, for bind to
    // search.
    View root = inflater.inflate(R.layout.activity_tspvehicle_diagnosis_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTspvehicleDiagnosisDetailBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the code after the block can name it when the lookup fails.
    int id;
    missingId: {
      id = R.id.rcv_diagnosis;
      RecyclerView rcvDiagnosis = rootView.findViewById(id);
      if (rcvDiagnosis == null) {
        break missingId;
      }

      return new ActivityTspvehicleDiagnosisDetailBinding((LinearLayoutCompat) rootView,
          rcvDiagnosis);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only one lookup exists, so the message always names rcv_diagnosis.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
