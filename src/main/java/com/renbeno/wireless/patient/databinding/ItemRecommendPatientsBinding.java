/*
 * Inflates or wraps item_recommend_patients, whose root is a MaterialCardView, and exposes six
 * child views: an avatar image, a container, a background image and three text views. Both inflate
 * overloads call bind, which looks up each child by a patient-R id in a fixed order. It then
 * either builds the binding or throws naming the first missing id.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.renbeno.wireless.patient.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemRecommendPatientsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * CircleImageView comes from the de.hdodenhof library. The layout element must be that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView circleViewAvatar;

  /**
   * Looked up by id rather than taken from the root, so this ConstraintLayout is a separate view
   * inside the MaterialCardView root.
   */
  @NonNull
  public final ConstraintLayout flPatientContainer;

  @NonNull
  public final AppCompatImageView ivAvatarBg;

  @NonNull
  public final TextView tvFollowPatients;

  @NonNull
  public final TextView tvPatientsName;

  @NonNull
  public final TextView tvPatientsStatus;

  private ItemRecommendPatientsBinding(@NonNull MaterialCardView rootView,
      @NonNull CircleImageView circleViewAvatar,
      @NonNull ConstraintLayout flPatientContainer, @NonNull AppCompatImageView ivAvatarBg,
      @NonNull TextView tvFollowPatients, @NonNull TextView tvPatientsName,
      @NonNull TextView tvPatientsStatus) {
    this.rootView = rootView;
    this.circleViewAvatar = circleViewAvatar;
    this.flPatientContainer = flPatientContainer;
    this.ivAvatarBg = ivAvatarBg;
    this.tvFollowPatients = tvFollowPatients;
    this.tvPatientsName = tvPatientsName;
    this.tvPatientsStatus = tvPatientsStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendPatientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendPatientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation. Attaching is done separately below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recommend_patients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendPatientsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the six lookups, so a break leaves it at the failing view.
    // For example, if the first three resolve but tv_follow_patients does not, the exception names
    // tv_follow_patients and the last two are never searched.
    missingId: {
      id = R.id.circle_view_avatar;
      CircleImageView circleViewAvatar = rootView.findViewById(R.id.circle_view_avatar);
      if (circleViewAvatar == null) {
        break missingId;
      }

      id = R.id.fl_patient_container;
      ConstraintLayout flPatientContainer = rootView.findViewById(R.id.fl_patient_container);
      if (flPatientContainer == null) {
        break missingId;
      }

      id = R.id.iv_avatar_bg;
      AppCompatImageView ivAvatarBg = rootView.findViewById(R.id.iv_avatar_bg);
      if (ivAvatarBg == null) {
        break missingId;
      }

      id = R.id.tv_follow_patients;
      TextView tvFollowPatients = rootView.findViewById(R.id.tv_follow_patients);
      if (tvFollowPatients == null) {
        break missingId;
      }

      id = R.id.tv_patients_name;
      TextView tvPatientsName = rootView.findViewById(R.id.tv_patients_name);
      if (tvPatientsName == null) {
        break missingId;
      }

      id = R.id.tv_patients_status;
      TextView tvPatientsStatus = rootView.findViewById(R.id.tv_patients_status);
      if (tvPatientsStatus == null) {
        break missingId;
      }

      // The MaterialCardView cast runs only after all six children resolve, so a missing child is
      // reported ahead of a wrong root type.
      return new ItemRecommendPatientsBinding((MaterialCardView) rootView, circleViewAvatar,
          flPatientContainer, ivAvatarBg, tvFollowPatients, tvPatientsName, tvPatientsStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
