/*
 * Binds the item_photo_data layout, a MaterialCardView root holding three ImageView children, to
 * final fields. inflate inflates the tree and hands the root to bind. bind resolves the children
 * one at a time and builds the binding only after all three lookups succeed. The first null lookup
 * ends the search and throws a NullPointerException carrying that id's resource name.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.renbeno.wireless.patient.R;

public final class ItemPhotoDataBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivDelPhoto;

  @NonNull
  public final ImageView ivMomentsPhoto;

  @NonNull
  public final ImageView videoPlayButton;

  private ItemPhotoDataBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivDelPhoto,
      @NonNull ImageView ivMomentsPhoto, @NonNull ImageView videoPlayButton) {
    this.rootView = rootView;
    this.ivDelPhoto = ivDelPhoto;
    this.ivMomentsPhoto = ivMomentsPhoto;
    this.videoPlayButton = videoPlayButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photo_data, parent, false);
    // parent must be non-null when attachToParent is true. The inflater was given parent only for
    // layout params, so attaching happens here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // All three ids come from com.renbeno.wireless.doctor.R. Each lookup succeeds only if the
      // inflated tree carries that id value.
      id = com.renbeno.wireless.doctor.R.id.iv_del_photo;
      ImageView ivDelPhoto = rootView.findViewById(id);
      if (ivDelPhoto == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.iv_moments_photo;
      ImageView ivMomentsPhoto = rootView.findViewById(id);
      if (ivMomentsPhoto == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.video_play_button;
      ImageView videoPlayButton = rootView.findViewById(id);
      if (videoPlayButton == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, and the binding keeps that root plus the three found
      // children.
      return new ItemPhotoDataBinding((MaterialCardView) rootView, ivDelPhoto, ivMomentsPhoto,
          videoPlayButton);
    }
    // id holds the failed lookup's value, for example the video_play_button id when only the third
    // lookup returned null. getResourceName throws Resources.NotFoundException instead if no
    // resource has that value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
