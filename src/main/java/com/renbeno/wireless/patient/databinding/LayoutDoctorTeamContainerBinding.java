/*
 * Binds layout_doctor_team_container, whose views are inflated straight into a caller-supplied
 * parent. The parent itself becomes the binding root. inflate requires a non-null parent, adds the
 * layout's views to it and then binds against the parent. bind finds a NestedScrollView, a
 * RecyclerView and two TextViews, or throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

import java.util.Objects;

public final class LayoutDoctorTeamContainerBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; after inflate this is the parent, not a view from the
   * layout itself.
   */
  @NonNull
  private final View rootView;

  /**
   * Despite its ll prefix this field is a NestedScrollView.
   */
  @NonNull
  public final NestedScrollView llDoctorTeamContainer;

  @NonNull
  public final RecyclerView recyclerViewJoinTeam;

  @NonNull
  public final TextView tvJoinTeamTitle;

  @NonNull
  public final TextView tvMineTeamTitle;

  private LayoutDoctorTeamContainerBinding(@NonNull View rootView,
      @NonNull NestedScrollView llDoctorTeamContainer,
      @NonNull RecyclerView recyclerViewJoinTeam, @NonNull TextView tvJoinTeamTitle,
      @NonNull TextView tvMineTeamTitle) {
    this.rootView = rootView;
    this.llDoctorTeamContainer = llDoctorTeamContainer;
    this.recyclerViewJoinTeam = recyclerViewJoinTeam;
    this.tvJoinTeamTitle = tvJoinTeamTitle;
    this.tvMineTeamTitle = tvMineTeamTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDoctorTeamContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", before anything is
    // inflated.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, the inflater adds the inflated content to parent.
    inflater.inflate(R.layout.layout_doctor_team_container, parent);
    // Binding on parent makes the lookups search all of parent. If parent already holds a view
    // with one of these ids, that earlier view may be the one bound.
    return bind(parent);
  }

  @NonNull
  public static LayoutDoctorTeamContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its search, so a break leaves id on the first view not found, in
    // field order.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.ll_doctor_team_container;
      NestedScrollView llDoctorTeamContainer = rootView.findViewById(id);
      if (llDoctorTeamContainer == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.recycler_view_join_team;
      RecyclerView recyclerViewJoinTeam = rootView.findViewById(id);
      if (recyclerViewJoinTeam == null) {
        break missingId;
      }

      id = R.id.tv_join_team_title;
      TextView tvJoinTeamTitle = rootView.findViewById(id);
      if (tvJoinTeamTitle == null) {
        break missingId;
      }

      id = R.id.tv_mine_team_title;
      TextView tvMineTeamTitle = rootView.findViewById(id);
      if (tvMineTeamTitle == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any View, including a plain parent ViewGroup, can serve
      // as the root.
      return new LayoutDoctorTeamContainerBinding(rootView, llDoctorTeamContainer,
          recyclerViewJoinTeam, tvJoinTeamTitle, tvMineTeamTitle);
    }
    // Converts the int id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
