/*
 * Binds the layout_center_avatar view tree, exposing its ConstraintLayout root, three image views,
 * two LinearLayouts, two counter TextViews and a nested LayoutToolBarBinding for a sub-layout. The
 * inflate overloads inflate the layout and pass the root to bind. bind looks up each child by id,
 * builds the nested binding from the sub-layout's root view, and only then calls the private
 * constructor. The result is either a fully populated binding or a NullPointerException naming the
 * first id that is absent.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gcssloop.widget.RCImageView;
import com.renbeno.wireless.patient.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutCenterAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonQrCode;

  @NonNull
  public final CircleImageView ivDoctorAvatar;

  @NonNull
  public final RCImageView ivDoctorBg;

  /**
   * Held as a binding rather than a raw View, so callers reach the toolbar's own children through
   * it. bind builds it from the view found under layout_top_bar.
   */
  @NonNull
  public final LayoutToolBarBinding layoutTopBar;

  @NonNull
  public final LinearLayout llPatientFans;

  @NonNull
  public final LinearLayout llPatientFollower;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvFollowerCount;

  /**
   * Private, so bind is the only route in, and every argument has already passed a null check
   * there.
   */
  private LayoutCenterAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonQrCode, @NonNull CircleImageView ivDoctorAvatar,
      @NonNull RCImageView ivDoctorBg, @NonNull LayoutToolBarBinding layoutTopBar,
      @NonNull LinearLayout llPatientFans, @NonNull LinearLayout llPatientFollower,
      @NonNull TextView tvFansCount, @NonNull TextView tvFollowerCount) {
    this.rootView = rootView;
    this.buttonQrCode = buttonQrCode;
    this.ivDoctorAvatar = ivDoctorAvatar;
    this.ivDoctorBg = ivDoctorBg;
    this.layoutTopBar = layoutTopBar;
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
  public static LayoutCenterAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCenterAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attachment is left to addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_center_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCenterAvatarBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing id is reported below.
    int id;
    missingId: {
      // Most ids here resolve through com.renbeno.wireless.doctor.R. They must equal the ids in the
      // inflated layout, or findViewById returns null and binding fails.
      id = com.renbeno.wireless.doctor.R.id.buttonQrCode;
      ImageView buttonQrCode = rootView.findViewById(id);
      if (buttonQrCode == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.iv_doctor_avatar;
      CircleImageView ivDoctorAvatar = rootView.findViewById(id);
      if (ivDoctorAvatar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.iv_doctor_bg;
      RCImageView ivDoctorBg = rootView.findViewById(id);
      if (ivDoctorBg == null) {
        break missingId;
      }

      id = R.id.layout_top_bar;
      // Looked up as a plain View because only its presence is checked here. Its own children are
      // resolved by LayoutToolBarBinding.bind on the next step.
      View layoutTopBar = rootView.findViewById(id);
      if (layoutTopBar == null) {
        break missingId;
      }
      // Runs before the remaining lookups and has no surrounding try. Any exception from the
      // nested bind leaves this method before the views that follow are checked.
      LayoutToolBarBinding binding_layoutTopBar = LayoutToolBarBinding.bind(layoutTopBar);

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

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, so only a root
      // of that type can be bound.
      return new LayoutCenterAvatarBinding((ConstraintLayout) rootView, buttonQrCode, ivDoctorAvatar,
          ivDoctorBg, binding_layoutTopBar, llPatientFans, llPatientFollower, tvFansCount,
          tvFollowerCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
