/*
 * Gives typed access to the item_vehicle_team_owner layout, whose root is a single TextView. Both
 * inflate overloads end in bind, which casts that root and stores it twice, once as the root and
 * once as tvVehicleTeam. getRoot and tvVehicleTeam therefore return the same object.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;

public final class ItemVehicleTeamOwnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvVehicleTeam;

  private ItemVehicleTeamOwnerBinding(@NonNull TextView rootView, @NonNull TextView tvVehicleTeam) {
    this.rootView = rootView;
    this.tvVehicleTeam = tvVehicleTeam;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleTeamOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleTeamOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets a non-null parent supply layout params. Inflate
    // then returns the layout's own root rather than the parent, and that root is what bind
    // expects.
    View root = inflater.inflate(R.layout.item_vehicle_team_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleTeamOwnerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;

    return new ItemVehicleTeamOwnerBinding((TextView) rootView, textView);
  }
}
