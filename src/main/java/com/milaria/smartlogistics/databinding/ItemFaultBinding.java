/*
 * Binds the item_fault layout, a ConstraintLayout with two text views, to typed fields. inflate
 * builds the tree, and bind looks up tvFaultCode and tvFaultContent by ID, then either constructs
 * the binding or throws, naming the first one absent.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;

public final class ItemFaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFaultCode;

  @NonNull
  public final TextView tvFaultContent;

  private ItemFaultBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvFaultCode,
      @NonNull TextView tvFaultContent) {
    this.rootView = rootView;
    this.tvFaultCode = tvFaultCode;
    this.tvFaultContent = tvFaultContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the layout root is returned for bind. addView below attaches it when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fault, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaultBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and its ID is reported.
    int id;
    // These IDs are written in camelCase, so the layout XML must declare exactly tvFaultCode and
    // tvFaultContent for these lookups to succeed.
    missingId: {
      id = R.id.tvFaultCode;
      TextView tvFaultCode = rootView.findViewById(id);
      if (tvFaultCode == null) {
        break missingId;
      }

      id = R.id.tvFaultContent;
      TextView tvFaultContent = rootView.findViewById(id);
      if (tvFaultContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another class fails this cast.
      return new ItemFaultBinding((ConstraintLayout) rootView, tvFaultCode, tvFaultContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
