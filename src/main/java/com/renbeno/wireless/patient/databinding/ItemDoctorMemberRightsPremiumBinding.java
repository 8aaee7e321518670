/*
 * Wraps the item_doctor_member_rights_premium layout, a MaterialCardView with an
 * AppCompatImageView and two TextViews, and keeps final references to them. inflate creates the
 * tree and passes it to bind. bind resolves all three by id before calling the private
 * constructor, so a returned binding never holds a null view.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.renbeno.wireless.patient.R;

public final class ItemDoctorMemberRightsPremiumBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView imageCover;

  @NonNull
  public final TextView textTimes;

  @NonNull
  public final TextView textTitle;

  private ItemDoctorMemberRightsPremiumBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView imageCover, @NonNull TextView textTimes,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageCover = imageCover;
    this.textTimes = textTimes;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorMemberRightsPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorMemberRightsPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied afterwards through addView rather than by the inflater, so bind
    // receives the layout's own root; attaching with a null parent throws at that call.
    View root = inflater.inflate(R.layout.item_doctor_member_rights_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorMemberRightsPremiumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so the exception reports the view that failed; with textTimes
    // missing, id equals R.id.textTimes and textTitle is never searched.
    missingId: {
      id = R.id.imageCover;
      AppCompatImageView imageCover = rootView.findViewById(R.id.imageCover);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.textTimes;
      TextView textTimes = rootView.findViewById(R.id.textTimes);
      if (textTimes == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(R.id.textTitle);
      if (textTitle == null) {
        break missingId;
      }

      // Casting to MaterialCardView assumes the root matches the layout; a different root type
      // throws ClassCastException.
      return new ItemDoctorMemberRightsPremiumBinding((MaterialCardView) rootView, imageCover,
          textTimes, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
