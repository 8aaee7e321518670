/*
 * Binds the layout_center_doctor_team view tree to an object holding its LinearLayout root, a
 * RecyclerView, a RelativeLayout and a count TextView. The inflate overloads inflate the layout
 * and pass the root to bind. bind finds the three children by id in order and throws a
 * NullPointerException naming the first one that is missing, so a binding it returns has every
 * field set.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutCenterDoctorTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind only stores this reference. It does not attach an adapter or a layout manager.
   */
  @NonNull
  public final RecyclerView recyclerViewTeam;

  @NonNull
  public final RelativeLayout rlDoctorTeam;

  @NonNull
  public final TextView tvTeamCount;

  /**
   * Private, so every instance comes from bind with all three children already found to be
   * non-null.
   */
  private LayoutCenterDoctorTeamBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewTeam, @NonNull RelativeLayout rlDoctorTeam,
      @NonNull TextView tvTeamCount) {
    this.rootView = rootView;
    this.recyclerViewTeam = recyclerViewTeam;
    this.rlDoctorTeam = rlDoctorTeam;
    this.tvTeamCount = tvTeamCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCenterDoctorTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCenterDoctorTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The inflater does not attach the root; addView does
    // that below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_center_doctor_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCenterDoctorTeamBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing id is reported below.
    int id;
    missingId: {
      // These ids resolve through com.renbeno.wireless.doctor.R and must match the ids in the
      // layout.
      id = com.renbeno.wireless.doctor.R.id.recycler_view_team;
      RecyclerView recyclerViewTeam = rootView.findViewById(id);
      if (recyclerViewTeam == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.rl_doctor_team;
      RelativeLayout rlDoctorTeam = rootView.findViewById(id);
      if (rlDoctorTeam == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_team_count;
      TextView tvTeamCount = rootView.findViewById(id);
      if (tvTeamCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new LayoutCenterDoctorTeamBinding((LinearLayout) rootView, recyclerViewTeam,
          rlDoctorTeam, tvTeamCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
