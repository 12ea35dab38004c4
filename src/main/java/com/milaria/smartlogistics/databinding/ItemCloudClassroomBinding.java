/*
 * Binds the cloud classroom list item: a CardView root holding a cover image and three text views
 * for info, name and time. Both inflate overloads end in bind, which requires all four children by
 * ID. On the first missing child, bind throws a NullPointerException naming it. Otherwise it
 * returns a binding whose fields are fixed to those views.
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

public final class ItemCloudClassroomBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivClassCover;

  @NonNull
  public final TextView tvClassInfo;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvClassTime;

  private ItemCloudClassroomBinding(@NonNull CardView rootView, @NonNull ImageView ivClassCover,
      @NonNull TextView tvClassInfo, @NonNull TextView tvClassName, @NonNull TextView tvClassTime) {
    this.rootView = rootView;
    this.ivClassCover = ivClassCover;
    this.tvClassInfo = tvClassInfo;
    this.tvClassName = tvClassName;
    this.tvClassTime = tvClassTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloudClassroomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is inflated without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudClassroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cloud_classroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudClassroomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go cover, info, name, then time. The block is exited at the first null with id still
    // on that view, so later views are not searched for.
    missingId: {
      id = R.id.iv_class_cover;
      ImageView ivClassCover = rootView.findViewById(id);
      if (ivClassCover == null) {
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

      id = R.id.tv_class_time;
      TextView tvClassTime = rootView.findViewById(id);
      if (tvClassTime == null) {
        break missingId;
      }

      // Every lookup has succeeded. The cast requires the root to be a CardView, so another root
      // class throws ClassCastException.
      return new ItemCloudClassroomBinding((CardView) rootView, ivClassCover, tvClassInfo,
          tvClassName, tvClassTime);
    }
    // Builds the error message from the resource name of id, which after a break is the missing
    // view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
