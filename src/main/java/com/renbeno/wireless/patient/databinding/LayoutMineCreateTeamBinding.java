/*
 * Binds six views that layout_mine_create_team inflates straight into a caller-given parent,
 * rather than a self-contained root. inflate attaches the layout content to parent and then binds
 * parent itself. As a result, getRoot returns the parent container and every lookup searches the
 * parent's whole tree. bind resolves the six ids in a fixed order and reports the first missing
 * one by resource name.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gcssloop.widget.RCImageView;
import com.renbeno.wireless.patient.R;

import java.util.Objects;

public final class LayoutMineCreateTeamBinding implements ViewBinding {
  /**
   * Held as a plain View because the root is whatever container the caller supplied, not a view
   * from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flTeamAvatars;

  @NonNull
  public final RCImageView ivTeamThumb;

  @NonNull
  public final ConstraintLayout layoutMineCreateTeam;

  @NonNull
  public final LinearLayout llAddTeamThumb;

  @NonNull
  public final TextView tvInviteTeam;

  @NonNull
  public final TextView tvTeamNumber;

  private LayoutMineCreateTeamBinding(@NonNull View rootView, @NonNull FrameLayout flTeamAvatars,
      @NonNull RCImageView ivTeamThumb, @NonNull ConstraintLayout layoutMineCreateTeam,
      @NonNull LinearLayout llAddTeamThumb, @NonNull TextView tvInviteTeam,
      @NonNull TextView tvTeamNumber) {
    this.rootView = rootView;
    this.flTeamAvatars = flTeamAvatars;
    this.ivTeamThumb = ivTeamThumb;
    this.layoutMineCreateTeam = layoutMineCreateTeam;
    this.llAddTeamThumb = llAddTeamThumb;
    this.tvInviteTeam = tvInviteTeam;
    this.tvTeamNumber = tvTeamNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this two-argument form exists, because the content must always be added into an existing
   * container.
   */
  @NonNull
  public static LayoutMineCreateTeamBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", before any inflating
    // happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument LayoutInflater.inflate attaches the content to parent when parent is
    // non-null, so no separate addView step is needed.
    inflater.inflate(R.layout.layout_mine_create_team, parent);
    // parent is bound rather than the inflated content, so the lookups span everything in parent.
    // findViewById returns the first match, so an id already present in parent can shadow this
    // layout's view.
    return bind(parent);
  }

  @NonNull
  public static LayoutMineCreateTeamBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      // All six ids come from the com.renbeno.wireless.doctor R class, while the layout id in
      // inflate comes from this package's R class.
      id = com.renbeno.wireless.doctor.R.id.fl_team_avatars;
      FrameLayout flTeamAvatars = rootView.findViewById(id);
      if (flTeamAvatars == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.iv_team_thumb;
      RCImageView ivTeamThumb = rootView.findViewById(id);
      if (ivTeamThumb == null) {
        break missingId;
      }

      // layoutMineCreateTeam is a ConstraintLayout found by id inside the tree, separate from
      // rootView, which is the caller's container.
      id = com.renbeno.wireless.doctor.R.id.layout_mine_create_team;
      ConstraintLayout layoutMineCreateTeam = rootView.findViewById(id);
      if (layoutMineCreateTeam == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ll_add_team_thumb;
      LinearLayout llAddTeamThumb = rootView.findViewById(id);
      if (llAddTeamThumb == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_invite_team;
      TextView tvInviteTeam = rootView.findViewById(id);
      if (tvInviteTeam == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_team_number;
      TextView tvTeamNumber = rootView.findViewById(id);
      if (tvTeamNumber == null) {
        break missingId;
      }

      // No cast is done: rootView is stored as a View, so any container type works as a root.
      return new LayoutMineCreateTeamBinding(rootView, flTeamAvatars, ivTeamThumb,
          layoutMineCreateTeam, llAddTeamThumb, tvInviteTeam, tvTeamNumber);
    }
    // id holds the first failed lookup; if the first five views are found but tv_team_number is
    // not, the message names tv_team_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
