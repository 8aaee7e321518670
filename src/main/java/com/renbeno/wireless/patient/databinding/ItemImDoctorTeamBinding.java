/*
 * Binds the item_im_doctor_team layout, a ConstraintLayout holding the CircleImageView
 * ivTeamAvatar and the TextViews tvAssignStatus and tvTeamName. bind looks these up in that order
 * and throws NullPointerException with the resource name of the first one missing. When all three
 * are found it builds a binding whose fields never change.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemImDoctorTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CircleImageView from the circleimageview library, which draws its image clipped to a circle.
   */
  @NonNull
  public final CircleImageView ivTeamAvatar;

  @NonNull
  public final TextView tvAssignStatus;

  @NonNull
  public final TextView tvTeamName;

  private ItemImDoctorTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivTeamAvatar, @NonNull TextView tvAssignStatus,
      @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.ivTeamAvatar = ivTeamAvatar;
    this.tvAssignStatus = tvAssignStatus;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImDoctorTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImDoctorTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept separate from inflating, so the returned root is the item even when it is
    // added to the parent.
    View root = inflater.inflate(R.layout.item_im_doctor_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImDoctorTeamBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so on a null result the break reaches the throw with that id.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.iv_team_avatar;
      CircleImageView ivTeamAvatar = rootView.findViewById(id);
      if (ivTeamAvatar == null) {
        break missingId;
      }

      id = R.id.tv_assign_status;
      TextView tvAssignStatus = rootView.findViewById(id);
      if (tvAssignStatus == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_team_name;
      TextView tvTeamName = rootView.findViewById(id);
      if (tvTeamName == null) {
        break missingId;
      }

      // tvAssignStatus and tvTeamName are both TextView, so the compiler cannot catch them passed
      // in swapped order. The root must also be a ConstraintLayout.
      return new ItemImDoctorTeamBinding((ConstraintLayout) rootView, ivTeamAvatar, tvAssignStatus,
          tvTeamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
