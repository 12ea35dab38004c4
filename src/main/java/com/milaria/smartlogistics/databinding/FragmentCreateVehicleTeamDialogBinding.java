/*
 * Binds the create-team dialog layout: an EditText for the team name and three text views inside a
 * RelativeLayout root. The inflate overloads create the view tree and delegate to bind. bind
 * resolves the four IDs in order and throws a NullPointerException naming the first one that is
 * missing. Only when every lookup succeeds does it build the binding through the private
 * constructor, whose fields then never change.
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

public final class FragmentCreateVehicleTeamDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * findViewById returns a generic type, so assigning its result to EditText in bind throws
   * ClassCastException if the view with this ID is a plain TextView.
   */
  @NonNull
  public final EditText etVehicleTeamName;

  @NonNull
  public final TextView tvAddVehicleTeam;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private FragmentCreateVehicleTeamDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etVehicleTeamName, @NonNull TextView tvAddVehicleTeam,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etVehicleTeamName = etVehicleTeamName;
    this.tvAddVehicleTeam = tvAddVehicleTeam;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateVehicleTeamDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateVehicleTeamDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means bind always receives the inflated root; attaching
    // afterwards through addView requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_create_vehicle_team_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateVehicleTeamDialogBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup exits this block with id still holding that lookup's ID; if
    // et_vehicle_team_name is absent, the three later IDs are not searched.
    missingId: {
      id = R.id.et_vehicle_team_name;
      EditText etVehicleTeamName = rootView.findViewById(id);
      if (etVehicleTeamName == null) {
        break missingId;
      }

      id = R.id.tv_add_vehicle_team;
      TextView tvAddVehicleTeam = rootView.findViewById(id);
      if (tvAddVehicleTeam == null) {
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

      // Requires a RelativeLayout as the layout's top element; another type fails this cast with
      // ClassCastException.
      return new FragmentCreateVehicleTeamDialogBinding((RelativeLayout) rootView, etVehicleTeamName,
          tvAddVehicleTeam, tvCancel, tvConfirm);
    }
    // Turns the stored numeric ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
