/*
 * Binds the service station row, whose root is a LinearLayout: a call ImageView and two TextViews
 * for the station's address and name become final public fields. inflate reads
 * item_service_station, adds the view to parent when asked, and then passes it to bind. bind
 * resolves the three children in order (iv_call_phone, tv_station_address, tv_station_name) and
 * either returns a full binding or throws, naming the first absent id. A returned instance never
 * has a null field.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;

public final class ItemServiceStationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCallPhone;

  @NonNull
  public final TextView tvStationAddress;

  @NonNull
  public final TextView tvStationName;

  private ItemServiceStationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCallPhone, @NonNull TextView tvStationAddress,
      @NonNull TextView tvStationName) {
    this.rootView = rootView;
    this.ivCallPhone = ivCallPhone;
    this.tvStationAddress = tvStationAddress;
    this.tvStationName = tvStationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, for callers that add the row
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is always the station row, whatever attachToParent
    // is.
    View root = inflater.inflate(R.layout.item_service_station, parent, false);
    if (attachToParent) {
      // parent must be non-null in this branch, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceStationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by id.
    int id;
    // If both text views are absent, only tv_station_address is reported, because it is checked
    // before tv_station_name.
    missingId: {
      id = R.id.iv_call_phone;
      ImageView ivCallPhone = rootView.findViewById(id);
      if (ivCallPhone == null) {
        break missingId;
      }

      id = R.id.tv_station_address;
      TextView tvStationAddress = rootView.findViewById(id);
      if (tvStationAddress == null) {
        break missingId;
      }

      id = R.id.tv_station_name;
      TextView tvStationName = rootView.findViewById(id);
      if (tvStationName == null) {
        break missingId;
      }

      // All three locals are non-null here; the cast throws ClassCastException when the given view
      // is not a LinearLayout.
      return new ItemServiceStationBinding((LinearLayout) rootView, ivCallPhone, tvStationAddress,
          tvStationName);
    }
    // Turns the id that broke out into its package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
