/*
 * Binds layout_doctor_team_empty by inflating its views directly into a required parent, which
 * then serves as the binding root. bind finds one LinearLayout and one TextView by id and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

import java.util.Objects;

public final class LayoutDoctorTeamEmptyBinding implements ViewBinding {
  /**
   * After inflate this is the parent passed in, so getRoot returns that parent rather than a view
   * defined by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llEmptyDoctorTeam;

  @NonNull
  public final TextView tvCreateDoctorTeam;

  private LayoutDoctorTeamEmptyBinding(@NonNull View rootView,
      @NonNull LinearLayout llEmptyDoctorTeam, @NonNull TextView tvCreateDoctorTeam) {
    this.rootView = rootView;
    this.llEmptyDoctorTeam = llEmptyDoctorTeam;
    this.tvCreateDoctorTeam = tvCreateDoctorTeam;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDoctorTeamEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before any inflation.
    Objects.requireNonNull(parent, "parent");
    // A non-null root with no attach flag makes the inflater add the content to parent.
    inflater.inflate(R.layout.layout_doctor_team_empty, parent);
    // bind searches the whole parent, so a view with the same id already inside parent may be
    // bound in place of the new one.
    return bind(parent);
  }

  @NonNull
  public static LayoutDoctorTeamEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after a break it names the missing view;
    // ll_empty_doctor_team is checked first.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.ll_empty_doctor_team;
      LinearLayout llEmptyDoctorTeam = rootView.findViewById(id);
      if (llEmptyDoctorTeam == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_create_doctor_team;
      TextView tvCreateDoctorTeam = rootView.findViewById(id);
      if (tvCreateDoctorTeam == null) {
        break missingId;
      }

      // No cast on rootView, so the root may be any View.
      return new LayoutDoctorTeamEmptyBinding(rootView, llEmptyDoctorTeam, tvCreateDoctorTeam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
