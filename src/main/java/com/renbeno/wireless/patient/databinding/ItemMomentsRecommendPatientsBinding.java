/*
 * Gives typed access to the item_moments_recommend_patients layout, whose root is a
 * MaterialCardView holding five looked-up children. Inflating and binding form one path: inflate
 * builds the tree, attaches it to parent if asked, and passes it to bind. bind finds each child by
 * id in field order. The first missing child stops it with a NullPointerException carrying that
 * view's resource name.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.renbeno.wireless.patient.R;

public final class ItemMomentsRecommendPatientsBinding implements ViewBinding {
  /**
   * Root card returned by getRoot; it is not also exposed as a public field.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatCheckedTextView buttonFollow;

  @NonNull
  public final AppCompatImageView imageAvatar;

  @NonNull
  public final AppCompatImageView imageCover;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textUserName;

  private ItemMomentsRecommendPatientsBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatCheckedTextView buttonFollow, @NonNull AppCompatImageView imageAvatar,
      @NonNull AppCompatImageView imageCover, @NonNull TextView textStatus,
      @NonNull TextView textUserName) {
    this.rootView = rootView;
    this.buttonFollow = buttonFollow;
    this.imageAvatar = imageAvatar;
    this.imageCover = imageCover;
    this.textStatus = textStatus;
    this.textUserName = textUserName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentsRecommendPatientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentsRecommendPatientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; a given parent only supplies layout params, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_moments_recommend_patients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentsRecommendPatientsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping construction, while id keeps
    // the value that was just tried.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.buttonFollow;
      AppCompatCheckedTextView buttonFollow = rootView.findViewById(id);
      if (buttonFollow == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.imageAvatar;
      AppCompatImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.imageCover;
      AppCompatImageView imageCover = rootView.findViewById(id);
      if (imageCover == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textStatus;
      TextView textStatus = rootView.findViewById(id);
      if (textStatus == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textUserName;
      TextView textUserName = rootView.findViewById(id);
      if (textUserName == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a MaterialCardView.
      return new ItemMomentsRecommendPatientsBinding((MaterialCardView) rootView, buttonFollow,
          imageAvatar, imageCover, textStatus, textUserName);
    }
    // For example, a layout lacking textStatus passes the buttonFollow, imageAvatar and imageCover
    // lookups, then the message names textStatus, and textUserName is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
