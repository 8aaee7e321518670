/*
 * Binds the item_verified_photo layout, a ConstraintLayout root holding an image view and a text
 * view. inflate creates the layout and hands it to bind, which looks up the image first and then
 * the text. A binding is returned only if both are found, and getRoot then returns the root it was
 * given.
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

import com.renbeno.wireless.patient.R;

public final class ItemVerifiedPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVerifiedPicture;

  @NonNull
  public final TextView tvVerifiedName;

  private ItemVerifiedPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVerifiedPicture, @NonNull TextView tvVerifiedName) {
    this.rootView = rootView;
    this.ivVerifiedPicture = ivVerifiedPicture;
    this.tvVerifiedName = tvVerifiedName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerifiedPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerifiedPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; a true attachToParent adds the root afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_verified_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerifiedPhotoBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress: if iv_verified_picture is found but tv_verified_name is
    // not, id holds R.id.tv_verified_name when the break leaves this block.
    missingId: {
      id = R.id.iv_verified_picture;
      ImageView ivVerifiedPicture = rootView.findViewById(R.id.iv_verified_picture);
      if (ivVerifiedPicture == null) {
        break missingId;
      }

      id = R.id.tv_verified_name;
      TextView tvVerifiedName = rootView.findViewById(R.id.tv_verified_name);
      if (tvVerifiedName == null) {
        break missingId;
      }

      // ClassCastException follows if the view passed in is not a ConstraintLayout, even when both
      // children were found.
      return new ItemVerifiedPhotoBinding((ConstraintLayout) rootView, ivVerifiedPicture,
          tvVerifiedName);
    }
    // Only reached through a break; getResourceName gives the id's package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
