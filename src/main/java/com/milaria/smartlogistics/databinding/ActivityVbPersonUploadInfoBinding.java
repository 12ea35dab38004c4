/*
 * Holds typed references to the root and seventeen child views of the
 * activity_vb_person_upload_info layout: four buttons, three image views, a NestedScrollView, the
 * title widget and eight TextViews. There is no business-licence button or image here, and no
 * tv_business_license TextView. Construction goes through inflate, which creates the tree, or
 * through bind on an existing tree. bind checks each id in a fixed order and throws, naming the
 * first absent one. All fields are final and set once, so an instance never changes after bind
 * returns.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;
import com.fenritec.common.view.widget.TitleView;

/**
 * Any field can be dereferenced without a null test, because bind refuses to construct the object
 * if a lookup fails.
 */
public final class ActivityVbPersonUploadInfoBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so that view must be a LinearLayoutCompat or bind throws
   * ClassCastException before construction.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final Button btUploadDrivingLicense;

  @NonNull
  public final Button btUploadIdCard;

  @NonNull
  public final Button btUploadInvoice;

  @NonNull
  public final ImageView ivDrivingLicense;

  @NonNull
  public final ImageView ivIdCard;

  @NonNull
  public final ImageView ivInvoice;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvAddHint;

  @NonNull
  public final TextView tvBlIcHint;

  @NonNull
  public final TextView tvDrivingLicense;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvInvoice;

  @NonNull
  public final TextView tvInvoiceDlHint;

  @NonNull
  public final TextView tvUploadIdentityInfo;

  @NonNull
  public final TextView tvUploadVehicleInfo;

  /**
   * Only bind calls this, passing its checked locals in this exact parameter order.
   */
  private ActivityVbPersonUploadInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btSubmit, @NonNull Button btUploadDrivingLicense,
      @NonNull Button btUploadIdCard, @NonNull Button btUploadInvoice,
      @NonNull ImageView ivDrivingLicense, @NonNull ImageView ivIdCard,
      @NonNull ImageView ivInvoice, @NonNull NestedScrollView nestedScrollView,
      @NonNull TitleView titleView, @NonNull TextView tvAddHint, @NonNull TextView tvBlIcHint,
      @NonNull TextView tvDrivingLicense, @NonNull TextView tvIdCard, @NonNull TextView tvInvoice,
      @NonNull TextView tvInvoiceDlHint, @NonNull TextView tvUploadIdentityInfo,
      @NonNull TextView tvUploadVehicleInfo) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.btUploadDrivingLicense = btUploadDrivingLicense;
    this.btUploadIdCard = btUploadIdCard;
    this.btUploadInvoice = btUploadInvoice;
    this.ivDrivingLicense = ivDrivingLicense;
    this.ivIdCard = ivIdCard;
    this.ivInvoice = ivInvoice;
    this.nestedScrollView = nestedScrollView;
    this.titleView = titleView;
    this.tvAddHint = tvAddHint;
    this.tvBlIcHint = tvBlIcHint;
    this.tvDrivingLicense = tvDrivingLicense;
    this.tvIdCard = tvIdCard;
    this.tvInvoice = tvInvoice;
    this.tvInvoiceDlHint = tvInvoiceDlHint;
    this.tvUploadIdentityInfo = tvUploadIdentityInfo;
    this.tvUploadVehicleInfo = tvUploadVehicleInfo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Leaves the new root detached and without parent-supplied layout parameters.
   */
  @NonNull
  public static ActivityVbPersonUploadInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVbPersonUploadInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent size the root's layout parameters
    // while keeping the return value as the layout's own top view.
    View root = inflater.inflate(R.layout.activity_vb_person_upload_info, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which then requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is looked up once, searching the root and its descendants, and a single null lookup
   * ends the search.
   */
  @NonNull
  public static ActivityVbPersonUploadInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set for the error message.
    int id;
    missingId: {
      // When several views are absent, the first in this sequence is the one reported. For
      // example, with both iv_id_card and tv_invoice missing, the message names iv_id_card.
      id = R.id.bt_submit;
      Button btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.bt_upload_driving_license;
      Button btUploadDrivingLicense = rootView.findViewById(id);
      if (btUploadDrivingLicense == null) {
        break missingId;
      }

      id = R.id.bt_upload_id_card;
      Button btUploadIdCard = rootView.findViewById(id);
      if (btUploadIdCard == null) {
        break missingId;
      }

      id = R.id.bt_upload_invoice;
      Button btUploadInvoice = rootView.findViewById(id);
      if (btUploadInvoice == null) {
        break missingId;
      }

      id = R.id.iv_driving_license;
      ImageView ivDrivingLicense = rootView.findViewById(id);
      if (ivDrivingLicense == null) {
        break missingId;
      }

      id = R.id.iv_id_card;
      ImageView ivIdCard = rootView.findViewById(id);
      if (ivIdCard == null) {
        break missingId;
      }

      id = R.id.iv_invoice;
      ImageView ivInvoice = rootView.findViewById(id);
      if (ivInvoice == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_add_hint;
      TextView tvAddHint = rootView.findViewById(id);
      if (tvAddHint == null) {
        break missingId;
      }

      id = R.id.tv_bl_ic_hint;
      TextView tvBlIcHint = rootView.findViewById(id);
      if (tvBlIcHint == null) {
        break missingId;
      }

      id = R.id.tv_driving_license;
      TextView tvDrivingLicense = rootView.findViewById(id);
      if (tvDrivingLicense == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = rootView.findViewById(id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_invoice;
      TextView tvInvoice = rootView.findViewById(id);
      if (tvInvoice == null) {
        break missingId;
      }

      id = R.id.tv_invoice_dl_hint;
      TextView tvInvoiceDlHint = rootView.findViewById(id);
      if (tvInvoiceDlHint == null) {
        break missingId;
      }

      id = R.id.tv_upload_identity_info;
      TextView tvUploadIdentityInfo = rootView.findViewById(id);
      if (tvUploadIdentityInfo == null) {
        break missingId;
      }

      id = R.id.tv_upload_vehicle_info;
      TextView tvUploadVehicleInfo = rootView.findViewById(id);
      if (tvUploadVehicleInfo == null) {
        break missingId;
      }

      // All seventeen lookups succeeded by this point, so every constructor argument is non-null.
      return new ActivityVbPersonUploadInfoBinding((LinearLayoutCompat) rootView, btSubmit,
          btUploadDrivingLicense, btUploadIdCard, btUploadInvoice, ivDrivingLicense, ivIdCard,
          ivInvoice, nestedScrollView, titleView, tvAddHint, tvBlIcHint, tvDrivingLicense, tvIdCard,
          tvInvoice, tvInvoiceDlHint, tvUploadIdentityInfo, tvUploadVehicleInfo);
    }
    // Turns the id saved before the exit into its full resource name, so the error identifies the
    // view by name rather than by integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces a layout that lacks a required id as a NullPointerException at binding time instead
    // of as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
