/*
 * Holds typed references to the CardView root of the vehicle authorization list item and its eight
 * text views. The views come in four pairs whose ids differ by a _tag suffix. inflate builds the
 * tree and passes the root to bind, which resolves all eight by id in a fixed order and fails on
 * the first missing one. Each reference is final and set once, so a binding stays tied to one
 * inflated tree.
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

public final class ItemVehicleAuthListBinding implements ViewBinding {
  /**
   * Assigned from a cast of the inflated root, so a layout whose root is not a CardView fails in
   * bind with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvAuthStatus;

  @NonNull
  public final TextView tvAuthStatusTag;

  @NonNull
  public final TextView tvAuthorizedPerson;

  @NonNull
  public final TextView tvAuthorizedPersonTag;

  @NonNull
  public final TextView tvPlateNum;

  @NonNull
  public final TextView tvPlateNumTag;

  @NonNull
  public final TextView tvVin;

  @NonNull
  public final TextView tvVinTag;

  /**
   * Private, and bind is the only caller, passing views it has already checked as non-null.
   */
  private ItemVehicleAuthListBinding(@NonNull CardView rootView,
      @NonNull TextView tvAuthStatus, @NonNull TextView tvAuthStatusTag,
      @NonNull TextView tvAuthorizedPerson, @NonNull TextView tvAuthorizedPersonTag,
      @NonNull TextView tvPlateNum, @NonNull TextView tvPlateNumTag, @NonNull TextView tvVin,
      @NonNull TextView tvVinTag) {
    this.rootView = rootView;
    this.tvAuthStatus = tvAuthStatus;
    this.tvAuthStatusTag = tvAuthStatusTag;
    this.tvAuthorizedPerson = tvAuthorizedPerson;
    this.tvAuthorizedPersonTag = tvAuthorizedPersonTag;
    this.tvPlateNum = tvPlateNum;
    this.tvPlateNumTag = tvPlateNumTag;
    this.tvVin = tvVin;
    this.tvVinTag = tvVinTag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleAuthListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleAuthListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the item root that bind needs, rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_vehicle_auth_list, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleAuthListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    // Each lookup overwrites id before calling findViewById, so after a break id is exactly the
    // one that failed. For example, with tv_auth_status present but tv_auth_status_tag absent, the
    // message names tv_auth_status_tag.
    missingId: {
      id = R.id.tv_auth_status;
      // findViewById also checks the root itself and returns the first view in the tree with the
      // id, or null if none has it.
      TextView tvAuthStatus = rootView.findViewById(id);
      if (tvAuthStatus == null) {
        break missingId;
      }

      id = R.id.tv_auth_status_tag;
      TextView tvAuthStatusTag = rootView.findViewById(id);
      if (tvAuthStatusTag == null) {
        break missingId;
      }

      id = R.id.tv_authorized_person;
      TextView tvAuthorizedPerson = rootView.findViewById(id);
      if (tvAuthorizedPerson == null) {
        break missingId;
      }

      id = R.id.tv_authorized_person_tag;
      TextView tvAuthorizedPersonTag = rootView.findViewById(id);
      if (tvAuthorizedPersonTag == null) {
        break missingId;
      }

      id = R.id.tv_plate_num;
      TextView tvPlateNum = rootView.findViewById(id);
      if (tvPlateNum == null) {
        break missingId;
      }

      id = R.id.tv_plate_num_tag;
      TextView tvPlateNumTag = rootView.findViewById(id);
      if (tvPlateNumTag == null) {
        break missingId;
      }

      id = R.id.tv_vin;
      TextView tvVin = rootView.findViewById(id);
      if (tvVin == null) {
        break missingId;
      }

      id = R.id.tv_vin_tag;
      TextView tvVinTag = rootView.findViewById(id);
      if (tvVinTag == null) {
        break missingId;
      }

      return new ItemVehicleAuthListBinding((CardView) rootView, tvAuthStatus, tvAuthStatusTag,
          tvAuthorizedPerson, tvAuthorizedPersonTag, tvPlateNum, tvPlateNumTag, tvVin, tvVinTag);
    }
    // Reached only after a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
