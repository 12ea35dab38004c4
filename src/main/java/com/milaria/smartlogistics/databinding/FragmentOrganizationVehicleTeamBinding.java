/*
 * Binds the fragment_organization_vehicle_team layout, a RelativeLayout holding a container frame,
 * a title bar and several image, text and spacer views. inflate creates the tree and passes its
 * root to bind. bind looks up twelve child views by id, checks and casts each one, and builds the
 * binding only when all are present. The first absent id ends the lookup with a
 * NullPointerException that names that id.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;

public final class FragmentOrganizationVehicleTeamBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(); bind requires the root to be a RelativeLayout, so any other
   * root type throws ClassCastException when the binding is built.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBriefing;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivTeamStatus;

  @NonNull
  public final ConstraintLayout titleView;

  @NonNull
  public final TextView tvDownLevel;

  @NonNull
  public final TextView tvUpLevel;

  @NonNull
  public final TextView tvVehicleTeam;

  /**
   * Kept as a plain View with no cast, so whatever widget carries view_click_vehicle_team in the
   * layout is accepted.
   */
  @NonNull
  public final View viewClickVehicleTeam;

  /**
   * Typed as android.widget.Space, so the view with id view_status_bar must be a Space or bind
   * fails on the cast.
   */
  @NonNull
  public final Space viewStatusBar;

  private FragmentOrganizationVehicleTeamBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivBriefing, @NonNull ImageView ivLogo,
      @NonNull ImageView ivMessage, @NonNull ImageView ivRefresh, @NonNull ImageView ivTeamStatus,
      @NonNull ConstraintLayout titleView, @NonNull TextView tvDownLevel,
      @NonNull TextView tvUpLevel, @NonNull TextView tvVehicleTeam,
      @NonNull View viewClickVehicleTeam, @NonNull Space viewStatusBar) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivBriefing = ivBriefing;
    this.ivLogo = ivLogo;
    this.ivMessage = ivMessage;
    this.ivRefresh = ivRefresh;
    this.ivTeamStatus = ivTeamStatus;
    this.titleView = titleView;
    this.tvDownLevel = tvDownLevel;
    this.tvUpLevel = tvUpLevel;
    this.tvVehicleTeam = tvVehicleTeam;
    this.viewClickVehicleTeam = viewClickVehicleTeam;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrganizationVehicleTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrganizationVehicleTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true, addView below does
    // the attaching and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_organization_vehicle_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrganizationVehicleTeamBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The labelled block exits early through break as soon as a view is absent, skipping the
    // constructor call and falling through to the error code after the block.
    missingId: {
      id = R.id.fl_container;
      // The lookup covers the root's whole subtree, so a matching id nested inside fl_container or
      // title_view would also be found.
      FrameLayout flContainer = (FrameLayout) rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_briefing;
      ImageView ivBriefing = (ImageView) rootView.findViewById(id);
      if (ivBriefing == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = (ImageView) rootView.findViewById(id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = (ImageView) rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_team_status;
      ImageView ivTeamStatus = (ImageView) rootView.findViewById(id);
      if (ivTeamStatus == null) {
        break missingId;
      }

      // The title bar must be an androidx ConstraintLayout; a view with this id of any other type
      // fails the cast before the null check.
      id = R.id.title_view;
      ConstraintLayout titleView = (ConstraintLayout) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_down_level;
      TextView tvDownLevel = (TextView) rootView.findViewById(id);
      if (tvDownLevel == null) {
        break missingId;
      }

      id = R.id.tv_up_level;
      TextView tvUpLevel = (TextView) rootView.findViewById(id);
      if (tvUpLevel == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_team;
      TextView tvVehicleTeam = (TextView) rootView.findViewById(id);
      if (tvVehicleTeam == null) {
        break missingId;
      }

      id = R.id.view_click_vehicle_team;
      // Presence is checked without a cast, so only a missing id, not a wrong type, can fail at
      // this step.
      View viewClickVehicleTeam = rootView.findViewById(id);
      if (viewClickVehicleTeam == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      // The cast runs before the null check, so a non-Space view with this id throws
      // ClassCastException, not the missing-view error.
      Space viewStatusBar = (Space) rootView.findViewById(id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // All twelve children are non-null at this point, which upholds the @NonNull contract on
      // every public field.
      return new FragmentOrganizationVehicleTeamBinding((RelativeLayout) rootView, flContainer,
          ivBriefing, ivLogo, ivMessage, ivRefresh, ivTeamStatus, titleView, tvDownLevel, tvUpLevel,
          tvVehicleTeam, viewClickVehicleTeam, viewStatusBar);
    }
    // When the lookup for iv_message fails, for example, id equals R.id.iv_message and its
    // resource name becomes part of the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
