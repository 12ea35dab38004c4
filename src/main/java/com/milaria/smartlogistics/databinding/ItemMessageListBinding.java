/*
 * Holds direct references to the five child views of a message list row whose root is a
 * RelativeLayout, so callers read fields instead of repeating lookups. Both inflate methods build
 * the row from item_message_list and pass its root to bind. bind resolves each child by id in a
 * fixed order and either returns a new instance or throws, naming the first id it could not find.
 * All fields are set once in the private constructor and never change.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;

public final class ItemMessageListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMessageType;

  @NonNull
  public final TextView tvMessageIntro;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvMessageType;

  @NonNull
  public final View viewUnread;

  /**
   * Only bind calls this, after checking every view for null, so every public field stays non-null
   * for the life of the instance.
   */
  private ItemMessageListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMessageType,
      @NonNull TextView tvMessageIntro, @NonNull TextView tvMessageTime,
      @NonNull TextView tvMessageType, @NonNull View viewUnread) {
    this.rootView = rootView;
    this.ivMessageType = ivMessageType;
    this.tvMessageIntro = tvMessageIntro;
    this.tvMessageTime = tvMessageTime;
    this.tvMessageType = tvMessageType;
    this.viewUnread = viewUnread;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the row root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets the inflater use parent to create layout params, while
    // attaching is left to the addView below, so root is always the row itself and never the
    // parent.
    View root = inflater.inflate(R.layout.item_message_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by id.
    int id;
    // The label and the String local below share the name missingId, which Java allows because
    // labels and variables live in separate namespaces.
    missingId: {
      id = R.id.iv_message_type;
      ImageView ivMessageType = rootView.findViewById(id);
      if (ivMessageType == null) {
        break missingId;
      }

      id = R.id.tv_message_intro;
      TextView tvMessageIntro = rootView.findViewById(id);
      if (tvMessageIntro == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView tvMessageTime = rootView.findViewById(id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tv_message_type;
      TextView tvMessageType = rootView.findViewById(id);
      if (tvMessageType == null) {
        break missingId;
      }

      id = R.id.view_unread;
      View viewUnread = rootView.findViewById(id);
      if (viewUnread == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed in is not a RelativeLayout, for
      // example a child view rather than the row root.
      return new ItemMessageListBinding((RelativeLayout) rootView, ivMessageType, tvMessageIntro,
          tvMessageTime, tvMessageType, viewUnread);
    }
    // id still holds the last id tried, so getResourceName turns it into its package:type/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
