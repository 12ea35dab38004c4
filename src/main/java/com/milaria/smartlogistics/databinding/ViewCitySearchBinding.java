/*
 * Gives typed access to the view_city_search layout: a CardView root with an EditText
 * et_search_key and a TextView tv_city. inflate creates the tree, adds it to a parent only when
 * asked, and passes the root to bind. bind resolves both views in order and throws a
 * NullPointerException naming the first missing id rather than returning a partial holder.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;

public final class ViewCitySearchBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText etSearchKey;

  @NonNull
  public final TextView tvCity;

  private ViewCitySearchBinding(@NonNull CardView rootView, @NonNull EditText etSearchKey,
      @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.etSearchKey = etSearchKey;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the CardView root instead of the parent, which bind
    // needs, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_city_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // et_search_key is checked before tv_city, so when both are missing the message names
      // et_search_key.
      id = R.id.et_search_key;
      EditText etSearchKey = rootView.findViewById(id);
      if (etSearchKey == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      // Casting the root to CardView throws ClassCastException if the layout's top element is
      // another type.
      return new ViewCitySearchBinding((CardView) rootView, etSearchKey, tvCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
