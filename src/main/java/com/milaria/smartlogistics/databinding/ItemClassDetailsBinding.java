/*
 * Binds the class details list item: a CardView root with two image views and two text views.
 * inflate delegates to bind, which looks up each child by ID in field order. bind returns a
 * binding only when every child exists, otherwise it throws a NullPointerException whose message
 * contains the first missing ID's resource name. All four views and the root are final once
 * constructed.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;

public final class ItemClassDetailsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivClassType;

  @NonNull
  public final ImageView tvClassCheckType;

  @NonNull
  public final TextView tvClassInfo;

  @NonNull
  public final TextView tvClassName;

  /**
   * tvClassCheckType is taken as an ImageView, matching the type its lookup in bind uses.
   */
  private ItemClassDetailsBinding(@NonNull CardView rootView, @NonNull ImageView ivClassType,
      @NonNull ImageView tvClassCheckType, @NonNull TextView tvClassInfo,
      @NonNull TextView tvClassName) {
    this.rootView = rootView;
    this.ivClassType = ivClassType;
    this.tvClassCheckType = tvClassCheckType;
    this.tvClassInfo = tvClassInfo;
    this.tvClassName = tvClassName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_class_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_class_type;
      ImageView ivClassType = rootView.findViewById(id);
      if (ivClassType == null) {
        break missingId;
      }

      // The lookup target type is ImageView, so the view with this ID must be an ImageView or a
      // subclass for the assignment to hold at runtime.
      id = R.id.tv_class_check_type;
      ImageView tvClassCheckType = rootView.findViewById(id);
      if (tvClassCheckType == null) {
        break missingId;
      }

      id = R.id.tv_class_info;
      TextView tvClassInfo = rootView.findViewById(id);
      if (tvClassInfo == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = rootView.findViewById(id);
      if (tvClassName == null) {
        break missingId;
      }

      // All four children are present at this point. The root is cast to CardView, which throws
      // ClassCastException for any other root class.
      return new ItemClassDetailsBinding((CardView) rootView, ivClassType, tvClassCheckType,
          tvClassInfo, tvClassName);
    }
    // Converts the failing integer ID to a resource name so the exception points at the layout
    // entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
