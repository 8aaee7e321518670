/*
 * Binds a card layout whose root is a CardView to typed fields for a circular avatar, a rating bar
 * and name, score and treatment texts. inflate builds the view from the item layout and calls
 * bind. bind resolves five children by id in a fixed order and constructs the binding only when
 * all five are present. A view added to this holder needs a lookup in bind, a constructor
 * parameter and an assignment, kept at matching positions.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemDoctorTeamBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot as a CardView; bind casts the passed view to this
   * type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView ivDoctorAvatar;

  /**
   * Typed as AppCompatRatingBar, so the layout element with this id must be that class or a
   * subclass; otherwise the assignment from findViewById in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatRatingBar ratingBarDoctor;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvDoctorScore;

  @NonNull
  public final TextView tvDoctorTreatment;

  private ItemDoctorTeamBinding(@NonNull CardView rootView,
      @NonNull CircleImageView ivDoctorAvatar, @NonNull AppCompatRatingBar ratingBarDoctor,
      @NonNull TextView tvDoctorName, @NonNull TextView tvDoctorScore,
      @NonNull TextView tvDoctorTreatment) {
    this.rootView = rootView;
    this.ivDoctorAvatar = ivDoctorAvatar;
    this.ratingBarDoctor = ratingBarDoctor;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorScore = tvDoctorScore;
    this.tvDoctorTreatment = tvDoctorTreatment;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the card itself rather than the parent.
    View root = inflater.inflate(R.layout.item_doctor_team, parent, false);
    if (attachToParent) {
      // Attached manually after inflation; a null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorTeamBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    // Five lookups, each leaving the block on the first null; when all succeed, the return below
    // skips the error path.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.iv_doctor_avatar;
      CircleImageView ivDoctorAvatar = rootView.findViewById(id);
      if (ivDoctorAvatar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.rating_bar_doctor;
      AppCompatRatingBar ratingBarDoctor = rootView.findViewById(id);
      if (ratingBarDoctor == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_doctor_name;
      TextView tvDoctorName = rootView.findViewById(id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_doctor_score;
      TextView tvDoctorScore = rootView.findViewById(id);
      if (tvDoctorScore == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_doctor_treatment;
      TextView tvDoctorTreatment = rootView.findViewById(id);
      if (tvDoctorTreatment == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; three of them are TextViews, so a
      // swap still compiles but puts the wrong view in a field.
      return new ItemDoctorTeamBinding((CardView) rootView, ivDoctorAvatar, ratingBarDoctor,
          tvDoctorName, tvDoctorScore, tvDoctorTreatment);
    }
    // id still holds the failed lookup; for example rating_bar_doctor when only the avatar was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
