/*
 * Maps the item_moments_message layout onto typed fields: the ConstraintLayout root plus seven
 * children, one of them an RCImageView. The static inflate overloads and bind form one path.
 * inflate creates the view tree, attaches it to parent if asked, and hands it to bind. bind
 * resolves every child by id and builds the instance only when all of them are present.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gcssloop.widget.RCImageView;
import com.renbeno.wireless.patient.R;

public final class ItemMomentsMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMomentLike;

  @NonNull
  public final RCImageView ivMomentPhoto;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final TextView tvMomentsContent;

  @NonNull
  public final TextView tvUserContent;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserTime;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ItemMomentsMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMomentLike, @NonNull RCImageView ivMomentPhoto,
      @NonNull ImageView ivUserAvatar, @NonNull TextView tvMomentsContent,
      @NonNull TextView tvUserContent, @NonNull TextView tvUserName, @NonNull TextView tvUserTime) {
    this.rootView = rootView;
    this.ivMomentLike = ivMomentLike;
    this.ivMomentPhoto = ivMomentPhoto;
    this.ivUserAvatar = ivUserAvatar;
    this.tvMomentsContent = tvMomentsContent;
    this.tvUserContent = tvUserContent;
    this.tvUserName = tvUserName;
    this.tvUserTime = tvUserTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentsMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; a given parent only supplies layout params, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_moments_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentsMessageBinding bind(@NonNull View rootView) {
    int id;
    // The lookups here use snake_case resource names while the fields are camelCase. Renaming an
    // id in the layout means changing the matching lookup, or bind throws at that point.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.iv_moment_like;
      ImageView ivMomentLike = rootView.findViewById(id);
      if (ivMomentLike == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.iv_moment_photo;
      RCImageView ivMomentPhoto = rootView.findViewById(id);
      if (ivMomentPhoto == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.iv_user_avatar;
      ImageView ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_moments_content;
      TextView tvMomentsContent = rootView.findViewById(id);
      if (tvMomentsContent == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_user_content;
      TextView tvUserContent = rootView.findViewById(id);
      if (tvUserContent == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_user_time;
      TextView tvUserTime = rootView.findViewById(id);
      if (tvUserTime == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; another root type throws ClassCastException.
      return new ItemMomentsMessageBinding((ConstraintLayout) rootView, ivMomentLike, ivMomentPhoto,
          ivUserAvatar, tvMomentsContent, tvUserContent, tvUserName, tvUserTime);
    }
    // Reports the first missing view. For example, a layout without tv_user_name fails after the
    // five earlier lookups succeed, and tv_user_time is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
