/*
 * Wraps the activity_doctor_team layout: a LinearLayout root and one RecyclerView found by id.
 * Inflating or binding an existing view both go through bind. bind returns a binding or throws
 * naming the missing id.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityDoctorTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewDoctorTeam;

  private ActivityDoctorTeamBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewDoctorTeam) {
    this.rootView = rootView;
    this.recyclerViewDoctorTeam = recyclerViewDoctorTeam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attachment happens through addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_doctor_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorTeamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With a single lookup, a break can only mean recycler_view_doctor_team was not found. id is
    // already set to that value.
    missingId: {
      id = R.id.recycler_view_doctor_team;
      RecyclerView recyclerViewDoctorTeam = rootView.findViewById(R.id.recycler_view_doctor_team);
      if (recyclerViewDoctorTeam == null) {
        break missingId;
      }

      // Cast assumes the root of the layout is a LinearLayout.
      return new ActivityDoctorTeamBinding((LinearLayout) rootView, recyclerViewDoctorTeam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
