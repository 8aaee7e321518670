/*
 * Inflates or wraps the item_team_detail layout and holds typed references to six children under a
 * LinearLayout root: avatar, rating container, rating bar and three text views. Both inflate
 * overloads end in bind, which looks the children up in a fixed order and either builds the holder
 * or throws with the first missing id. The private constructor means instances come only from
 * bind, after each lookup has succeeded.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemTeamDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivDoctorAvatar;

  /**
   * A child LinearLayout found by id, distinct from the root LinearLayout held in rootView.
   */
  @NonNull
  public final LinearLayout layoutRating;

  @NonNull
  public final AppCompatRatingBar ratingBarDoctor;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvDoctorRank;

  @NonNull
  public final TextView tvDoctorSpecial;

  private ItemTeamDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivDoctorAvatar, @NonNull LinearLayout layoutRating,
      @NonNull AppCompatRatingBar ratingBarDoctor, @NonNull TextView tvDoctorName,
      @NonNull TextView tvDoctorRank, @NonNull TextView tvDoctorSpecial) {
    this.rootView = rootView;
    this.ivDoctorAvatar = ivDoctorAvatar;
    this.layoutRating = layoutRating;
    this.ratingBarDoctor = ratingBarDoctor;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorRank = tvDoctorRank;
    this.tvDoctorSpecial = tvDoctorSpecial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_team_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamDetailBinding bind(@NonNull View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    // id is set before every lookup, so breaking out leaves it naming the missing view; if the
    // avatar and rating container are found but the rating bar is not, the message names
    // rating_bar_doctor.
    missingId: {
      // The first five ids come from the doctor package's R class and only tv_doctor_special from
      // the patient R imported above; bind searches the same tree either way.
      id = com.renbeno.wireless.doctor.R.id.iv_doctor_avatar;
      CircleImageView ivDoctorAvatar = rootView.findViewById(id);
      if (ivDoctorAvatar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.layoutRating;
      LinearLayout layoutRating = rootView.findViewById(id);
      if (layoutRating == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.rating_bar_doctor;
      AppCompatRatingBar ratingBarDoctor = rootView.findViewById(id);
      if (ratingBarDoctor == null) {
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

      id = R.id.tv_doctor_special;
      TextView tvDoctorSpecial = rootView.findViewById(id);
      if (tvDoctorSpecial == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type fails here with
      // ClassCastException.
      return new ItemTeamDetailBinding((LinearLayout) rootView, ivDoctorAvatar, layoutRating,
          ratingBarDoctor, tvDoctorName, tvDoctorRank, tvDoctorSpecial);
    }
    // Only reached through a break, so id is the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
