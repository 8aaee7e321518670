/*
 * Binds layout_empty_mine_team differently from the other bindings here. inflate adds the layout's
 * views straight into a required parent and then binds against that parent, so rootView is the
 * caller's container rather than a root built from the layout. The two children are then found by
 * id under that parent.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

/**
 * 空状态的布局 -- 我的团队
 */
public final class LayoutEmptyMineTeamBinding implements ViewBinding {
  /**
   * Typed as View because it holds whatever container was passed to inflate, not a root from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout layoutEmptyMineTeam;

  @NonNull
  public final TextView tvCreateTeam;

  private LayoutEmptyMineTeamBinding(@NonNull View rootView,
      @NonNull ConstraintLayout layoutEmptyMineTeam, @NonNull TextView tvCreateTeam) {
    this.rootView = rootView;
    this.layoutEmptyMineTeam = layoutEmptyMineTeam;
    this.tvCreateTeam = tvCreateTeam;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyMineTeamBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check, since inflating with attachment needs a parent and a null is reported
    // here by name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent at once, so there is no
    // detached stage and no attachToParent choice.
    inflater.inflate(R.layout.layout_empty_mine_team, parent);
    // findViewById on parent returns the first match in its whole subtree, so these ids need to be
    // unique within that container.
    return bind(parent);
  }

  @NonNull
  public static LayoutEmptyMineTeamBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.layout_empty_mine_team;
      ConstraintLayout layoutEmptyMineTeam = rootView.findViewById(id);
      if (layoutEmptyMineTeam == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_create_team;
      TextView tvCreateTeam = rootView.findViewById(id);
      if (tvCreateTeam == null) {
        break missingId;
      }

      // No cast here: any View may serve as the root.
      return new LayoutEmptyMineTeamBinding(rootView, layoutEmptyMineTeam, tvCreateTeam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
