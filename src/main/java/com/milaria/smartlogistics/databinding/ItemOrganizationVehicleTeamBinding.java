/*
 * Binds a vehicle team row whose layout is a single TextView, so the root and the only exposed
 * field are the same view. inflate reads item_organization_vehicle_team and passes the result to
 * bind, which only checks for null and casts, because there are no children to look up.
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

public final class ItemOrganizationVehicleTeamBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvItem;

  private ItemOrganizationVehicleTeamBinding(@NonNull TextView rootView, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrganizationVehicleTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrganizationVehicleTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, the row is added to parent, which
    // then must be non-null.
    View root = inflater.inflate(R.layout.item_organization_vehicle_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrganizationVehicleTeamBinding bind(@NonNull View rootView) {
    // With no child ids to resolve, this explicit null check takes the place of the missing-id
    // error; a null view fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvItem and the root are the same object; a root that is not a TextView fails this cast with
    // ClassCastException.
    TextView tvItem = (TextView) rootView;

    return new ItemOrganizationVehicleTeamBinding((TextView) rootView, tvItem);
  }
}
