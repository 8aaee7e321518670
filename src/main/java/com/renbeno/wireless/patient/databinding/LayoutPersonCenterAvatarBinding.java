/*
 * Binds the person center avatar layout, a ConstraintLayout with a CircleImageView, an
 * RCImageView, three LinearLayouts and two TextViews. inflate creates the tree and defers to bind,
 * which resolves all seven views and builds the holder only when every one is found. Unlike the
 * layout resource, which comes from this module's R, every ID used in bind comes from another
 * module's R class.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gcssloop.widget.RCImageView;
import com.renbeno.wireless.patient.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutPersonCenterAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CircleImageView, so the view found under iv_person_avatar must be that class or a
   * subclass.
   */
  @NonNull
  public final CircleImageView ivPersonAvatar;

  @NonNull
  public final RCImageView ivPersonThumb;

  @NonNull
  public final LinearLayout llEmptyThumb;

  @NonNull
  public final LinearLayout llPatientFans;

  @NonNull
  public final LinearLayout llPatientFollower;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvFollowerCount;

  private LayoutPersonCenterAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivPersonAvatar, @NonNull RCImageView ivPersonThumb,
      @NonNull LinearLayout llEmptyThumb, @NonNull LinearLayout llPatientFans,
      @NonNull LinearLayout llPatientFollower, @NonNull TextView tvFansCount,
      @NonNull TextView tvFollowerCount) {
    this.rootView = rootView;
    this.ivPersonAvatar = ivPersonAvatar;
    this.ivPersonThumb = ivPersonThumb;
    this.llEmptyThumb = llEmptyThumb;
    this.llPatientFans = llPatientFans;
    this.llPatientFollower = llPatientFollower;
    this.tvFansCount = tvFansCount;
    this.tvFollowerCount = tvFollowerCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPersonCenterAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPersonCenterAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_person_center_avatar, parent, false);
    // When attachToParent is true the root is added to parent only after inflation finishes, and
    // parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersonCenterAvatarBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Every ID in this binding is taken from com.renbeno.wireless.doctor.R. findViewById matches
      // by numeric ID, so the views in this layout must be declared with those same IDs.
      id = com.renbeno.wireless.doctor.R.id.iv_person_avatar;
      CircleImageView ivPersonAvatar = rootView.findViewById(id);
      if (ivPersonAvatar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.iv_person_thumb;
      // The result is assigned to RCImageView, so a differently typed view under this ID throws
      // ClassCastException instead of breaking out.
      RCImageView ivPersonThumb = rootView.findViewById(id);
      if (ivPersonThumb == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ll_empty_thumb;
      LinearLayout llEmptyThumb = rootView.findViewById(id);
      if (llEmptyThumb == null) {
        break missingId;
      }

      // The seven lookups run in order; with ll_patient_fans and tv_follower_count both missing,
      // the chain stops at ll_patient_fans and only that ID is reported.
      id = com.renbeno.wireless.doctor.R.id.ll_patient_fans;
      LinearLayout llPatientFans = rootView.findViewById(id);
      if (llPatientFans == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ll_patient_follower;
      LinearLayout llPatientFollower = rootView.findViewById(id);
      if (llPatientFollower == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_fans_count;
      TextView tvFansCount = rootView.findViewById(id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_follower_count;
      TextView tvFollowerCount = rootView.findViewById(id);
      if (tvFollowerCount == null) {
        break missingId;
      }

      // Reached only after all seven checks pass, so every field of the new holder is non-null;
      // the root cast requires a ConstraintLayout.
      return new LayoutPersonCenterAvatarBinding((ConstraintLayout) rootView, ivPersonAvatar,
          ivPersonThumb, llEmptyThumb, llPatientFans, llPatientFollower, tvFansCount,
          tvFollowerCount);
    }
    // On failure, id holds the doctor-module ID that failed, so the message gives that resource's
    // name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
