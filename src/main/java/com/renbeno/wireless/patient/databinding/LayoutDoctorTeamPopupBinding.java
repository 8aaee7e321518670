/*
 * Wraps the layout_doctor_team_popup layout, whose FrameLayout root holds a single RecyclerView;
 * inflate builds the tree and hands it to bind, which finds the list by id or throws with the
 * missing id's resource name.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutDoctorTeamPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewDoctorTeam;

  private LayoutDoctorTeamPopupBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerViewDoctorTeam) {
    this.rootView = rootView;
    this.recyclerViewDoctorTeam = recyclerViewDoctorTeam;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDoctorTeamPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with layout params taken only from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDoctorTeamPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_doctor_team_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDoctorTeamPopupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // This id is taken from com.renbeno.wireless.doctor.R, not from this package's R.
      id = com.renbeno.wireless.doctor.R.id.recycler_view_doctor_team;
      RecyclerView recyclerViewDoctorTeam = rootView.findViewById(id);
      if (recyclerViewDoctorTeam == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new LayoutDoctorTeamPopupBinding((FrameLayout) rootView, recyclerViewDoctorTeam);
    }
    // Only reached when the RecyclerView lookup returned null, so the message names
    // recycler_view_doctor_team.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
