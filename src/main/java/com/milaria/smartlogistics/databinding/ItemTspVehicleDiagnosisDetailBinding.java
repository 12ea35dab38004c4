/*
 * Holds typed references to the CardView root and eleven text views of the vehicle diagnosis
 * detail item layout, so callers can fill them without repeated lookups. Either inflate overload
 * builds the view tree from the layout resource and passes its root to bind. bind looks each child
 * up by id and returns a binding only when all eleven are found. A caller that already holds an
 * inflated root can call bind directly.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;

public final class ItemTspVehicleDiagnosisDetailBinding implements ViewBinding {
  /**
   * This is the layout's outermost view. bind casts the inflated root to CardView, so a layout
   * with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvFaultCode;

  @NonNull
  public final TextView tvFaultDesc;

  @NonNull
  public final TextView tvFaultReason;

  @NonNull
  public final TextView tvHandlingAdvice;

  @NonNull
  public final TextView tvLastReportTime;

  @NonNull
  public final TextView tvLevelDesc;

  @NonNull
  public final TextView tvMilLight;

  @NonNull
  public final TextView tvOccurTime;

  @NonNull
  public final TextView tvProblemParts;

  @NonNull
  public final TextView tvVehicleModel;

  @NonNull
  public final TextView tvVin;

  /**
   * Private, so only bind can build an instance, and every reference passed here has already been
   * checked as non-null.
   */
  private ItemTspVehicleDiagnosisDetailBinding(@NonNull CardView rootView,
      @NonNull TextView tvFaultCode, @NonNull TextView tvFaultDesc, @NonNull TextView tvFaultReason,
      @NonNull TextView tvHandlingAdvice, @NonNull TextView tvLastReportTime,
      @NonNull TextView tvLevelDesc, @NonNull TextView tvMilLight, @NonNull TextView tvOccurTime,
      @NonNull TextView tvProblemParts, @NonNull TextView tvVehicleModel,
      @NonNull TextView tvVin) {
    this.rootView = rootView;
    this.tvFaultCode = tvFaultCode;
    this.tvFaultDesc = tvFaultDesc;
    this.tvFaultReason = tvFaultReason;
    this.tvHandlingAdvice = tvHandlingAdvice;
    this.tvLastReportTime = tvLastReportTime;
    this.tvLevelDesc = tvLevelDesc;
    this.tvMilLight = tvMilLight;
    this.tvOccurTime = tvOccurTime;
    this.tvProblemParts = tvProblemParts;
    this.tvVehicleModel = tvVehicleModel;
    this.tvVin = tvVin;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTspVehicleDiagnosisDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until one adds
    // it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTspVehicleDiagnosisDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from the root's layout attributes,
    // while false stops it attaching. With true the inflater would return the parent rather than
    // the item root that bind needs.
    View root = inflater.inflate(R.layout.item_tsp_vehicle_diagnosis_detail, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTspVehicleDiagnosisDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    // Views are looked up in this fixed order, so when several are absent the error names the
    // first one. For example, with tv_fault_Code present and tv_fault_desc absent, the id reported
    // is tv_fault_desc.
    missingId: {
      id = R.id.tv_fault_Code;
      // findViewById searches the root and its descendants and returns null when nothing in the
      // tree carries the id.
      TextView tvFaultCode = rootView.findViewById(id);
      if (tvFaultCode == null) {
        break missingId;
      }

      id = R.id.tv_fault_desc;
      TextView tvFaultDesc = rootView.findViewById(id);
      if (tvFaultDesc == null) {
        break missingId;
      }

      id = R.id.tv_fault_reason;
      TextView tvFaultReason = rootView.findViewById(id);
      if (tvFaultReason == null) {
        break missingId;
      }

      id = R.id.tv_handling_advice;
      TextView tvHandlingAdvice = rootView.findViewById(id);
      if (tvHandlingAdvice == null) {
        break missingId;
      }

      id = R.id.tv_last_report_time;
      TextView tvLastReportTime = rootView.findViewById(id);
      if (tvLastReportTime == null) {
        break missingId;
      }

      id = R.id.tv_level_desc;
      TextView tvLevelDesc = rootView.findViewById(id);
      if (tvLevelDesc == null) {
        break missingId;
      }

      id = R.id.tv_mil_light;
      TextView tvMilLight = rootView.findViewById(id);
      if (tvMilLight == null) {
        break missingId;
      }

      id = R.id.tv_occur_time;
      TextView tvOccurTime = rootView.findViewById(id);
      if (tvOccurTime == null) {
        break missingId;
      }

      id = R.id.tv_problem_parts;
      TextView tvProblemParts = rootView.findViewById(id);
      if (tvProblemParts == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_model;
      TextView tvVehicleModel = rootView.findViewById(id);
      if (tvVehicleModel == null) {
        break missingId;
      }

      id = R.id.tv_vin;
      TextView tvVin = rootView.findViewById(id);
      if (tvVin == null) {
        break missingId;
      }

      return new ItemTspVehicleDiagnosisDetailBinding((CardView) rootView, tvFaultCode, tvFaultDesc,
          tvFaultReason, tvHandlingAdvice, tvLastReportTime, tvLevelDesc, tvMilLight, tvOccurTime,
          tvProblemParts, tvVehicleModel, tvVin);
    }
    // Reached only through a break. id then holds the lookup that failed and is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
