/*
 * Gives typed access to the two card views and the title of the activity_vehicle_binding_type
 * layout, whose root is a ConstraintLayout. inflate builds the tree and passes it to bind, which
 * looks up three ids in order and either returns the binding or throws naming the first missing
 * id.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;
import com.fenritec.common.view.widget.TitleView;

public final class ActivityVehicleBindingTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cdEnterprise;

  @NonNull
  public final CardView cdPerson;

  @NonNull
  public final TitleView titleView;

  private ActivityVehicleBindingTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cdEnterprise, @NonNull CardView cdPerson, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.cdEnterprise = cdEnterprise;
    this.cdPerson = cdPerson;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleBindingTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleBindingTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching under this method's control; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_vehicle_binding_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleBindingTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cd_enterprise;
      CardView cdEnterprise = rootView.findViewById(id);
      if (cdEnterprise == null) {
        break missingId;
      }

      id = R.id.cd_person;
      CardView cdPerson = rootView.findViewById(id);
      if (cdPerson == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed; a root of another type throws
      // ClassCastException.
      return new ActivityVehicleBindingTypeBinding((ConstraintLayout) rootView, cdEnterprise,
          cdPerson, titleView);
    }
    // id is whichever lookup broke out; for a missing cd_person the message ends in
    // ":id/cd_person".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
