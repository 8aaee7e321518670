/*
 * Holds typed references to the seventeen child views of the layout_avatar_popup layout under its
 * LinearLayout root: seven image views, one nested ConstraintLayout and nine text views. Both
 * inflate methods inflate the layout and pass it to bind, which looks up each child by id in field
 * order. The first lookup that returns null ends the search and raises a NullPointerException
 * naming that id, so a binding is created only when every field can be filled. Once built, the
 * binding only hands back the same view objects; it keeps no other state.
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

import com.renbeno.wireless.patient.R;

public final class LayoutAvatarPopupBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; every public field is a view found under this root in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The seven ImageView fields from here to ivRightCheck are filled from ids in this package's R
   * class.
   */
  @NonNull
  public final ImageView ivDemoAvatar;

  @NonNull
  public final ImageView ivImproperClothing;

  @NonNull
  public final ImageView ivNonPersonalPhoto;

  @NonNull
  public final ImageView ivPicUnclear;

  @NonNull
  public final ImageView ivPoorDemonstration;

  @NonNull
  public final ImageView ivQuaternaryOcclusion;

  @NonNull
  public final ImageView ivRightCheck;

  /**
   * The only field looked up through com.renbeno.wireless.doctor.R; it is a ConstraintLayout
   * nested inside the LinearLayout root.
   */
  @NonNull
  public final ConstraintLayout layoutAvatarSample;

  /**
   * The nine TextView fields from here to tvUploadDes all use ids from this package's R class.
   */
  @NonNull
  public final TextView tvNonPersonalPhoto;

  @NonNull
  public final TextView tvPicUnclear;

  @NonNull
  public final TextView tvPoorDemonstration;

  @NonNull
  public final TextView tvQuaternaryOcclusion;

  @NonNull
  public final TextView tvRightDemo;

  @NonNull
  public final TextView tvSelectAvatar;

  @NonNull
  public final TextView tvSelectCancel;

  @NonNull
  public final TextView tvSelectView;

  @NonNull
  public final TextView tvUploadDes;

  /**
   * Arguments are positional and many share a type, seven ImageViews and nine TextViews, so
   * swapping two in the call from bind would still compile but wire a field to the wrong view.
   */
  private LayoutAvatarPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDemoAvatar,
      @NonNull ImageView ivImproperClothing, @NonNull ImageView ivNonPersonalPhoto,
      @NonNull ImageView ivPicUnclear, @NonNull ImageView ivPoorDemonstration,
      @NonNull ImageView ivQuaternaryOcclusion, @NonNull ImageView ivRightCheck,
      @NonNull ConstraintLayout layoutAvatarSample, @NonNull TextView tvNonPersonalPhoto,
      @NonNull TextView tvPicUnclear, @NonNull TextView tvPoorDemonstration,
      @NonNull TextView tvQuaternaryOcclusion, @NonNull TextView tvRightDemo,
      @NonNull TextView tvSelectAvatar, @NonNull TextView tvSelectCancel,
      @NonNull TextView tvSelectView, @NonNull TextView tvUploadDes) {
    this.rootView = rootView;
    this.ivDemoAvatar = ivDemoAvatar;
    this.ivImproperClothing = ivImproperClothing;
    this.ivNonPersonalPhoto = ivNonPersonalPhoto;
    this.ivPicUnclear = ivPicUnclear;
    this.ivPoorDemonstration = ivPoorDemonstration;
    this.ivQuaternaryOcclusion = ivQuaternaryOcclusion;
    this.ivRightCheck = ivRightCheck;
    this.layoutAvatarSample = layoutAvatarSample;
    this.tvNonPersonalPhoto = tvNonPersonalPhoto;
    this.tvPicUnclear = tvPicUnclear;
    this.tvPoorDemonstration = tvPoorDemonstration;
    this.tvQuaternaryOcclusion = tvQuaternaryOcclusion;
    this.tvRightDemo = tvRightDemo;
    this.tvSelectAvatar = tvSelectAvatar;
    this.tvSelectCancel = tvSelectCancel;
    this.tvSelectView = tvSelectView;
    this.tvUploadDes = tvUploadDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAvatarPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAvatarPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent can supply layout params from the root's layout_
    // attributes; attachToParent true then calls addView, which throws NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.layout_avatar_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAvatarPopupBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the seventeen lookups, so after a break it names the first missing
    // view; if all seven image views are found but layoutAvatarSample is not, the exception names
    // layoutAvatarSample and no text view is looked up.
    missingId: {
      id = R.id.iv_demo_avatar;
      ImageView ivDemoAvatar = rootView.findViewById(R.id.iv_demo_avatar);
      if (ivDemoAvatar == null) {
        break missingId;
      }

      id = R.id.iv_improper_clothing;
      ImageView ivImproperClothing = rootView.findViewById(R.id.iv_improper_clothing);
      if (ivImproperClothing == null) {
        break missingId;
      }

      id = R.id.iv_non_personal_photo;
      ImageView ivNonPersonalPhoto = rootView.findViewById(R.id.iv_non_personal_photo);
      if (ivNonPersonalPhoto == null) {
        break missingId;
      }

      id = R.id.iv_pic_unclear;
      ImageView ivPicUnclear = rootView.findViewById(R.id.iv_pic_unclear);
      if (ivPicUnclear == null) {
        break missingId;
      }

      id = R.id.iv_poor_demonstration;
      ImageView ivPoorDemonstration = rootView.findViewById(R.id.iv_poor_demonstration);
      if (ivPoorDemonstration == null) {
        break missingId;
      }

      id = R.id.iv_quaternary_occlusion;
      ImageView ivQuaternaryOcclusion = rootView.findViewById(R.id.iv_quaternary_occlusion);
      if (ivQuaternaryOcclusion == null) {
        break missingId;
      }

      id = R.id.iv_right_check;
      ImageView ivRightCheck = rootView.findViewById(R.id.iv_right_check);
      if (ivRightCheck == null) {
        break missingId;
      }

      // This one lookup uses the com.renbeno.wireless.doctor.R class; the lookups before and after
      // it use this package's R.
      id = com.renbeno.wireless.doctor.R.id.layoutAvatarSample;
      ConstraintLayout layoutAvatarSample = rootView.findViewById(com.renbeno.wireless.doctor.R.id.layoutAvatarSample);
      if (layoutAvatarSample == null) {
        break missingId;
      }

      id = R.id.tv_non_personal_photo;
      TextView tvNonPersonalPhoto = rootView.findViewById(R.id.tv_non_personal_photo);
      if (tvNonPersonalPhoto == null) {
        break missingId;
      }

      id = R.id.tv_pic_unclear;
      TextView tvPicUnclear = rootView.findViewById(R.id.tv_pic_unclear);
      if (tvPicUnclear == null) {
        break missingId;
      }

      id = R.id.tv_poor_demonstration;
      TextView tvPoorDemonstration = rootView.findViewById(R.id.tv_poor_demonstration);
      if (tvPoorDemonstration == null) {
        break missingId;
      }

      id = R.id.tv_quaternary_occlusion;
      TextView tvQuaternaryOcclusion = rootView.findViewById(R.id.tv_quaternary_occlusion);
      if (tvQuaternaryOcclusion == null) {
        break missingId;
      }

      id = R.id.tv_right_demo;
      TextView tvRightDemo = rootView.findViewById(R.id.tv_right_demo);
      if (tvRightDemo == null) {
        break missingId;
      }

      id = R.id.tv_select_avatar;
      TextView tvSelectAvatar = rootView.findViewById(R.id.tv_select_avatar);
      if (tvSelectAvatar == null) {
        break missingId;
      }

      id = R.id.tv_select_cancel;
      TextView tvSelectCancel = rootView.findViewById(R.id.tv_select_cancel);
      if (tvSelectCancel == null) {
        break missingId;
      }

      id = R.id.tv_select_view;
      TextView tvSelectView = rootView.findViewById(R.id.tv_select_view);
      if (tvSelectView == null) {
        break missingId;
      }

      id = R.id.tv_upload_des;
      TextView tvUploadDes = rootView.findViewById(R.id.tv_upload_des);
      if (tvUploadDes == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a LinearLayout, even
      // when all seventeen children were found.
      return new LayoutAvatarPopupBinding((LinearLayout) rootView, ivDemoAvatar,
          ivImproperClothing, ivNonPersonalPhoto, ivPicUnclear, ivPoorDemonstration,
          ivQuaternaryOcclusion, ivRightCheck, layoutAvatarSample, tvNonPersonalPhoto,
          tvPicUnclear, tvPoorDemonstration, tvQuaternaryOcclusion, tvRightDemo, tvSelectAvatar,
          tvSelectCancel, tvSelectView, tvUploadDes);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
