/*
 * Holds typed references to the views of one inflated layout whose root is a ConstraintLayout: an
 * avatar image, an AppCompatRatingBar and four text views. Both inflate overloads inflate the
 * layout and hand its root to bind, which can also be called directly on a view inflated
 * elsewhere. bind looks up the six children in a fixed order, stops at the first null result and
 * throws a NullPointerException naming that id. An instance only exists when every child was
 * found.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemInviteDoctorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDoctorAvatar;

  @NonNull
  public final AppCompatRatingBar ratingBarDoctor;

  @NonNull
  public final TextView tvDoctorDisease;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvDoctorRank;

  @NonNull
  public final TextView tvInviteAdd;

  private ItemInviteDoctorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDoctorAvatar, @NonNull AppCompatRatingBar ratingBarDoctor,
      @NonNull TextView tvDoctorDisease, @NonNull TextView tvDoctorName,
      @NonNull TextView tvDoctorRank, @NonNull TextView tvInviteAdd) {
    this.rootView = rootView;
    this.ivDoctorAvatar = ivDoctorAvatar;
    this.ratingBarDoctor = ratingBarDoctor;
    this.tvDoctorDisease = tvDoctorDisease;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorRank = tvDoctorRank;
    this.tvInviteAdd = tvInviteAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is returned detached, and attachToParent must stay false because
    // there is nothing to add it to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout root itself instead of the
    // parent, and bind needs that root. The parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.item_invite_doctor, parent, false);
    // A true flag with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteDoctorBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in `id`.
    int id;
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.iv_doctor_avatar;
      ImageView ivDoctorAvatar = rootView.findViewById(id);
      if (ivDoctorAvatar == null) {
        break missingId;
      }

      // The generic findViewById result is cast on assignment, so a view with this id that is not
      // an AppCompatRatingBar throws ClassCastException instead of reaching the missing-view
      // error.
      id = com.renbeno.wireless.doctor.R.id.rating_bar_doctor;
      AppCompatRatingBar ratingBarDoctor = rootView.findViewById(id);
      if (ratingBarDoctor == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_doctor_disease;
      TextView tvDoctorDisease = rootView.findViewById(id);
      if (tvDoctorDisease == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_doctor_name;
      TextView tvDoctorName = rootView.findViewById(id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_doctor_rank;
      TextView tvDoctorRank = rootView.findViewById(id);
      if (tvDoctorRank == null) {
        break missingId;
      }

      id = R.id.tv_invite_add;
      TextView tvInviteAdd = rootView.findViewById(id);
      if (tvInviteAdd == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new ItemInviteDoctorBinding((ConstraintLayout) rootView, ivDoctorAvatar,
          ratingBarDoctor, tvDoctorDisease, tvDoctorName, tvDoctorRank, tvInviteAdd);
    }
    // The id of the first missing view becomes a package:type/entry name, for example one ending
    // in id/tv_doctor_rank, which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
