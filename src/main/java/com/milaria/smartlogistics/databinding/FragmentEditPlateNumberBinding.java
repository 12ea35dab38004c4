/*
 * Binds the plate-number editing layout, rooted in a RelativeLayout, to typed fields for one
 * EditText and three TextViews. The inflate overloads build R.layout.fragment_edit_plate_number
 * and pass the root to bind, which finds each child by ID and throws, naming the first one that is
 * missing.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;

public final class FragmentEditPlateNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etPlateNumber;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvInputPlateNumber;

  private FragmentEditPlateNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etPlateNumber, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvInputPlateNumber) {
    this.rootView = rootView;
    this.etPlateNumber = etPlateNumber;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvInputPlateNumber = tvInputPlateNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditPlateNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPlateNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so a non-null parent only supplies layout params. parent must be non-null
    // when attachToParent is true, because the root is then added to it directly.
    View root = inflater.inflate(R.layout.fragment_edit_plate_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPlateNumberBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    // Lookups follow field order, so if several views are absent the message names only the first,
    // for example et_plate_number before tv_cancel.
    missingId: {
      id = R.id.et_plate_number;
      EditText etPlateNumber = rootView.findViewById(id);
      if (etPlateNumber == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_input_plate_number;
      TextView tvInputPlateNumber = rootView.findViewById(id);
      if (tvInputPlateNumber == null) {
        break missingId;
      }

      // Reached only after all four children are found. The root must be a RelativeLayout or this
      // cast throws ClassCastException.
      return new FragmentEditPlateNumberBinding((RelativeLayout) rootView, etPlateNumber, tvCancel,
          tvConfirm, tvInputPlateNumber);
    }
    // id still holds the ID of the failed lookup here, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
