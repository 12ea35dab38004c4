/*
 * Binds the layout activity_fault_code_details to typed references for a back button, a back
 * image, an EmptyLayout and eight text views. inflate creates the tree from that layout,
 * optionally adds it to a parent, and delegates to bind. bind resolves all eleven children by id
 * in a fixed order. Only when every lookup succeeds does bind call the private constructor, so
 * each public field of an instance refers to a view under getRoot(). The first absent id instead
 * ends in a NullPointerException that names it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;
import com.milaria.smartlogistics.ui.widget.EmptyLayout;

public final class ActivityFaultCodeDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btBack;

  /**
   * Typed as the project's EmptyLayout widget, so a view of another class under empty_layout makes
   * bind fail with ClassCastException.
   */
  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvFaultClassify;

  @NonNull
  public final TextView tvFaultDesc;

  @NonNull
  public final TextView tvFaultDispose;

  @NonNull
  public final TextView tvFaultName;

  @NonNull
  public final TextView tvFc;

  @NonNull
  public final TextView tvFmi;

  @NonNull
  public final TextView tvSpn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after all eleven references have been checked for
   * null.
   */
  private ActivityFaultCodeDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btBack,
      @NonNull EmptyLayout emptyLayout, @NonNull ImageView ivBack,
      @NonNull TextView tvFaultClassify, @NonNull TextView tvFaultDesc,
      @NonNull TextView tvFaultDispose, @NonNull TextView tvFaultName, @NonNull TextView tvFc,
      @NonNull TextView tvFmi, @NonNull TextView tvSpn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.emptyLayout = emptyLayout;
    this.ivBack = ivBack;
    this.tvFaultClassify = tvFaultClassify;
    this.tvFaultDesc = tvFaultDesc;
    this.tvFaultDispose = tvFaultDispose;
    this.tvFaultName = tvFaultName;
    this.tvFc = tvFc;
    this.tvFmi = tvFmi;
    this.tvSpn = tvSpn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout parameters are not generated against a container, and
   * the returned tree is not attached anywhere.
   */
  @NonNull
  public static ActivityFaultCodeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaultCodeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. The addView below then
    // attaches it when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_fault_code_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaultCodeDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Example: if bt_back through tv_fault_dispose are present but tv_fault_name is absent, id
    // equals R.id.tv_fault_name at the break. The lookups from tv_fc onward are never run, and
    // tv_fault_name is the name in the message.
    missingId: {
      id = R.id.bt_back;
      Button btBack = rootView.findViewById(id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      EmptyLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_fault_classify;
      TextView tvFaultClassify = rootView.findViewById(id);
      if (tvFaultClassify == null) {
        break missingId;
      }

      id = R.id.tv_fault_desc;
      TextView tvFaultDesc = rootView.findViewById(id);
      if (tvFaultDesc == null) {
        break missingId;
      }

      id = R.id.tv_fault_dispose;
      TextView tvFaultDispose = rootView.findViewById(id);
      if (tvFaultDispose == null) {
        break missingId;
      }

      id = R.id.tv_fault_name;
      TextView tvFaultName = rootView.findViewById(id);
      if (tvFaultName == null) {
        break missingId;
      }

      id = R.id.tv_fc;
      TextView tvFc = rootView.findViewById(id);
      if (tvFc == null) {
        break missingId;
      }

      id = R.id.tv_fmi;
      TextView tvFmi = rootView.findViewById(id);
      if (tvFmi == null) {
        break missingId;
      }

      id = R.id.tv_spn;
      TextView tvSpn = rootView.findViewById(id);
      if (tvSpn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast requires a ConstraintLayout root.
      return new ActivityFaultCodeDetailsBinding((ConstraintLayout) rootView, btBack, emptyLayout,
          ivBack, tvFaultClassify, tvFaultDesc, tvFaultDispose, tvFaultName, tvFc, tvFmi, tvSpn,
          tvTitle);
    }
    // Only reached through a break, so id still holds the identifier of the first view that could
    // not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
