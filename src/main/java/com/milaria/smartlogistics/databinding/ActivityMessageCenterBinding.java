/*
 * Binds the activity_message_center layout, whose root is a LinearLayout holding an EmptyLayout, a
 * message RecyclerView and a SwipeRefreshLayout. The inflate methods create the tree and pass it
 * to bind. bind looks up the three views in order. It returns an instance only if all of them are
 * present, and otherwise throws, naming the absent one.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;
import com.milaria.smartlogistics.ui.widget.EmptyLayout;

public final class ActivityMessageCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final RecyclerView rcvMessage;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private ActivityMessageCenterBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyLayout emptyLayout, @NonNull RecyclerView rcvMessage,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.rcvMessage = rcvMessage;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is a separate step. A null parent
    // therefore works unless attachToParent is true.
    View root = inflater.inflate(R.layout.activity_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageCenterBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break leaves this block with id pointing at the view that was not found. Falling through
    // to the return means none was missing.
    missingId: {
      id = R.id.empty_layout;
      EmptyLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.rcv_message;
      RecyclerView rcvMessage = rootView.findViewById(id);
      if (rcvMessage == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // Here refresh_layout is typed as SwipeRefreshLayout, so the view under that id must have
      // that type or a subclass of it.
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityMessageCenterBinding((LinearLayout) rootView, emptyLayout, rcvMessage,
          refreshLayout);
    }
    // If rcv_message is absent, id still holds that id at this point, so the message names it in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
