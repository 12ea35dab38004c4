/*
 * Builds one object that holds typed references to the root and twenty child views of the
 * activity_vb_enterprise_upload_info layout, so callers reach each view through a field instead of
 * repeated lookups. Callers either use inflate, which builds the view tree and hands its root to
 * bind, or call bind on a tree that already exists. bind looks each id up once, in a fixed order,
 * and either returns a fully populated instance or throws, naming the first id it could not find.
 * After construction the instance only exposes final fields and holds no other state.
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
 * Every public field is final and has passed a null check in bind, so code holding an instance can
 * use any of them without testing for null.
 */
public final class ActivityVbEnterpriseUploadInfoBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat because bind casts the root to that class. A layout whose top
   * element is another class fails there with ClassCastException, not at a later use.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final Button btUploadBusinessLicense;

  @NonNull
  public final Button btUploadDrivingLicense;

  @NonNull
  public final Button btUploadIdCard;

  @NonNull
  public final Button btUploadInvoice;

  @NonNull
  public final ImageView ivBusinessLicense;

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
  public final TextView tvBusinessLicense;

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
   * Private, so instances come only from bind, where the null checks happen; the constructor just
   * stores what it is given.
   */
  private ActivityVbEnterpriseUploadInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btSubmit, @NonNull Button btUploadBusinessLicense,
      @NonNull Button btUploadDrivingLicense, @NonNull Button btUploadIdCard,
      @NonNull Button btUploadInvoice, @NonNull ImageView ivBusinessLicense,
      @NonNull ImageView ivDrivingLicense, @NonNull ImageView ivIdCard,
      @NonNull ImageView ivInvoice, @NonNull NestedScrollView nestedScrollView,
      @NonNull TitleView titleView, @NonNull TextView tvAddHint, @NonNull TextView tvBlIcHint,
      @NonNull TextView tvBusinessLicense, @NonNull TextView tvDrivingLicense,
      @NonNull TextView tvIdCard, @NonNull TextView tvInvoice, @NonNull TextView tvInvoiceDlHint,
      @NonNull TextView tvUploadIdentityInfo, @NonNull TextView tvUploadVehicleInfo) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.btUploadBusinessLicense = btUploadBusinessLicense;
    this.btUploadDrivingLicense = btUploadDrivingLicense;
    this.btUploadIdCard = btUploadIdCard;
    this.btUploadInvoice = btUploadInvoice;
    this.ivBusinessLicense = ivBusinessLicense;
    this.ivDrivingLicense = ivDrivingLicense;
    this.ivIdCard = ivIdCard;
    this.ivInvoice = ivInvoice;
    this.nestedScrollView = nestedScrollView;
    this.titleView = titleView;
    this.tvAddHint = tvAddHint;
    this.tvBlIcHint = tvBlIcHint;
    this.tvBusinessLicense = tvBusinessLicense;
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
   * Passes no parent and false, so the root gets no layout parameters from a container and the
   * caller must add it somewhere itself.
   */
  @NonNull
  public static ActivityVbEnterpriseUploadInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVbEnterpriseUploadInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. A non-null parent still
    // supplies the root's layout parameters, and this call returns the layout's own top view
    // rather than the parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.activity_vb_enterprise_upload_info, parent, false);
    // Precondition: attachToParent true requires a non-null parent, because parent is dereferenced
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids, not only one from inflate. findViewById
   * searches the root and all its descendants, so a match does not prove the view is a direct
   * child.
   */
  @NonNull
  public static ActivityVbEnterpriseUploadInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set for the error message.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are absent. For
      // example, if both bt_upload_invoice and tv_add_hint are absent, the block exits at
      // bt_upload_invoice and only that name appears in the message.
      id = R.id.bt_submit;
      Button btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.bt_upload_business_license;
      Button btUploadBusinessLicense = rootView.findViewById(id);
      if (btUploadBusinessLicense == null) {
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

      id = R.id.iv_business_license;
      ImageView ivBusinessLicense = rootView.findViewById(id);
      if (ivBusinessLicense == null) {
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

      id = R.id.tv_business_license;
      TextView tvBusinessLicense = rootView.findViewById(id);
      if (tvBusinessLicense == null) {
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

      // Reached only when all twenty lookups returned non-null, so the cast of rootView is the
      // only step that can still fail.
      return new ActivityVbEnterpriseUploadInfoBinding((LinearLayoutCompat) rootView, btSubmit,
          btUploadBusinessLicense, btUploadDrivingLicense, btUploadIdCard, btUploadInvoice,
          ivBusinessLicense, ivDrivingLicense, ivIdCard, ivInvoice, nestedScrollView, titleView,
          tvAddHint, tvBlIcHint, tvBusinessLicense, tvDrivingLicense, tvIdCard, tvInvoice,
          tvInvoiceDlHint, tvUploadIdentityInfo, tvUploadVehicleInfo);
    }
    // getResourceName turns the integer id into its full resource name, so a missing iv_invoice
    // yields a message ending in "id/iv_invoice" instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
