/*
 * Binds the item_index_search_doctor layout under a ConstraintLayout root, exposing an avatar, a
 * rating bar and three text views. The avatar is an RCImageView from the com.gcssloop.widget
 * library. The inflate overloads inflate the layout and pass its root to bind. bind resolves the
 * five children by ID in a fixed order, and a binding exists only when all five are found;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gcssloop.widget.RCImageView;
import com.renbeno.wireless.patient.R;

public final class ItemIndexSearchDoctorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RCImageView, so the layout must declare that exact class (or a subclass) under this
   * ID, or bind throws ClassCastException.
   */
  @NonNull
  public final RCImageView ivDoctorAvatar;

  /**
   * The cast in bind needs an AppCompatRatingBar here, not just any RatingBar.
   */
  @NonNull
  public final AppCompatRatingBar ratingBarDoctor;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvDoctorRank;

  @NonNull
  public final TextView tvDoctorTreatment;

  private ItemIndexSearchDoctorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RCImageView ivDoctorAvatar, @NonNull AppCompatRatingBar ratingBarDoctor,
      @NonNull TextView tvDoctorName, @NonNull TextView tvDoctorRank,
      @NonNull TextView tvDoctorTreatment) {
    this.rootView = rootView;
    this.ivDoctorAvatar = ivDoctorAvatar;
    this.ratingBarDoctor = ratingBarDoctor;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorRank = tvDoctorRank;
    this.tvDoctorTreatment = tvDoctorTreatment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexSearchDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexSearchDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the ConstraintLayout root instead of the parent; with attachToParent true the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_index_search_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexSearchDoctorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so a break carries the failing ID out of
    // the block. If the avatar and rating bar are found but tv_doctor_name is not, the message
    // names tv_doctor_name and the last two views are never looked up.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.iv_doctor_avatar;
      RCImageView ivDoctorAvatar = (RCImageView) rootView.findViewById(id);
      if (ivDoctorAvatar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.rating_bar_doctor;
      AppCompatRatingBar ratingBarDoctor = (AppCompatRatingBar) rootView.findViewById(id);
      if (ratingBarDoctor == null) {
        break missingId;
      }

      // All five IDs here come from com.renbeno.wireless.doctor.R, while the layout itself comes
      // from this package's R.
      id = com.renbeno.wireless.doctor.R.id.tv_doctor_name;
      TextView tvDoctorName = (TextView) rootView.findViewById(id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_doctor_rank;
      TextView tvDoctorRank = (TextView) rootView.findViewById(id);
      if (tvDoctorRank == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_doctor_treatment;
      TextView tvDoctorTreatment = (TextView) rootView.findViewById(id);
      if (tvDoctorTreatment == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; the root must be a ConstraintLayout or this cast
      // throws.
      return new ItemIndexSearchDoctorBinding((ConstraintLayout) rootView, ivDoctorAvatar,
          ratingBarDoctor, tvDoctorName, tvDoctorRank, tvDoctorTreatment);
    }
    // The resource name in the message is resolved from rootView's own Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
