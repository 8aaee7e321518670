/*
 * Binds layout_empty_doctor_team, whose LinearLayout root doubles as the llEmptyTeam field and
 * holds one AppCompatTextView found by id. bind casts the root first and then looks up the text
 * view, so a root of the wrong type fails with ClassCastException before any missing-id error can
 * arise.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutEmptyDoctorTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final LinearLayout llEmptyTeam;

  @NonNull
  public final AppCompatTextView tvAddDoctorTeam;

  private LayoutEmptyDoctorTeamBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmptyTeam, @NonNull AppCompatTextView tvAddDoctorTeam) {
    this.rootView = rootView;
    this.llEmptyTeam = llEmptyTeam;
    this.tvAddDoctorTeam = tvAddDoctorTeam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyDoctorTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyDoctorTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is left to the addView below, which needs
    // parent non-null.
    View root = inflater.inflate(R.layout.layout_empty_doctor_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyDoctorTeamBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Cast before any lookup: the root itself is the empty-team container, and no id of its own
      // is checked.
      LinearLayout llEmptyTeam = (LinearLayout) rootView;

      // This id comes from com.renbeno.wireless.doctor.R, not from this package's R.
      id = com.renbeno.wireless.doctor.R.id.tv_add_doctor_team;
      AppCompatTextView tvAddDoctorTeam = rootView.findViewById(id);
      if (tvAddDoctorTeam == null) {
        break missingId;
      }

      return new LayoutEmptyDoctorTeamBinding((LinearLayout) rootView, llEmptyTeam, tvAddDoctorTeam);
    }
    // Only the text view lookup can lead here, so the message always names tv_add_doctor_team.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
