/*
 * Binds a ConstraintLayout item that holds a checked text view, an image, a rating bar and three
 * text views, one final field per child. Both inflate methods inflate the item layout and then
 * call bind, and callers holding an existing view call bind directly. bind looks the six children
 * up one after another in a fixed order. The first lookup that returns null stops the sequence and
 * leads to a NullPointerException naming that view. A returned binding therefore always has all
 * six fields set.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemMainRegistrationGuideDoctorsRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckedTextView checkFollow;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView textScore;

  @NonNull
  public final TextView textUserEntity;

  @NonNull
  public final TextView textUserName;

  private ItemMainRegistrationGuideDoctorsRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckedTextView checkFollow, @NonNull ImageView imageAvatar,
      @NonNull AppCompatRatingBar ratingBar, @NonNull TextView textScore,
      @NonNull TextView textUserEntity, @NonNull TextView textUserName) {
    this.rootView = rootView;
    this.checkFollow = checkFollow;
    this.imageAvatar = imageAvatar;
    this.ratingBar = ratingBar;
    this.textScore = textScore;
    this.textUserEntity = textUserEntity;
    this.textUserName = textUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainRegistrationGuideDoctorsRecommendBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainRegistrationGuideDoctorsRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attaching, so the only way the item joins parent is the addView
    // below, and it is added at most once.
    View root = inflater.inflate(R.layout.item_main_registration_guide_doctors_recommend, parent, false);
    // Passing true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainRegistrationGuideDoctorsRecommendBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so after any break it identifies exactly the view that
    // was not found.
    int id;
    // Each of the six checks can break out of this block, and the return at its end is reached
    // only if none did. Lookups after the first failure are never attempted.
    missingId: {
      // All six IDs here come from com.renbeno.wireless.doctor.R.
      id = com.renbeno.wireless.doctor.R.id.checkFollow;
      AppCompatCheckedTextView checkFollow = (AppCompatCheckedTextView) rootView.findViewById(id);
      if (checkFollow == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.imageAvatar;
      ImageView imageAvatar = (ImageView) rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ratingBar;
      // Each cast throws ClassCastException if the view found under an ID has a different type,
      // for example if this ID maps to something other than an AppCompatRatingBar.
      AppCompatRatingBar ratingBar = (AppCompatRatingBar) rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textScore;
      TextView textScore = (TextView) rootView.findViewById(id);
      if (textScore == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textUserEntity;
      TextView textUserEntity = (TextView) rootView.findViewById(id);
      if (textUserEntity == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textUserName;
      TextView textUserName = (TextView) rootView.findViewById(id);
      if (textUserName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemMainRegistrationGuideDoctorsRecommendBinding((ConstraintLayout) rootView,
          checkFollow, imageAvatar, ratingBar, textScore, textUserEntity, textUserName);
    }
    // For example, if checkFollow and imageAvatar resolve but ratingBar does not, id is the
    // ratingBar ID here. Its package:type/entry name then completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
