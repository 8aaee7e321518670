/*
 * Gives typed access to the item_medical_record layout: a LinearLayout root with an image button,
 * a circular avatar, four LinearLayout sections, a rating bar, a RecyclerView and seven TextViews.
 * Both inflate overloads build the tree and hand its root to bind. bind checks all fifteen
 * children in field order and stops at the first one that findViewById cannot locate. A successful
 * bind yields an immutable holder whose public fields are all non-null, and a failed bind throws a
 * NullPointerException naming the missing id. Several lookups use ids from other modules' R
 * classes.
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
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemMedicalRecordBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its concrete LinearLayout type, so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonMore;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llAttachments;

  @NonNull
  public final LinearLayout llDoctorRank;

  @NonNull
  public final LinearLayout llSituation;

  @NonNull
  public final LinearLayout llSuggestion;

  @NonNull
  public final AppCompatRatingBar rbDoctorRating;

  @NonNull
  public final RecyclerView recyclerViewAttachments;

  @NonNull
  public final TextView tvDoctorDisease;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvDoctorRank;

  @NonNull
  public final TextView tvPatientSituation;

  @NonNull
  public final TextView tvPatientSuggestion;

  @NonNull
  public final TextView tvTimeAndLocation;

  @NonNull
  public final TextView tvTwoVertialLine;

  /**
   * Private, so every instance passes through bind's checks first; it only stores the references
   * it is given.
   */
  private ItemMedicalRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonMore,
      @NonNull CircleImageView ivAvatar, @NonNull LinearLayout llAttachments,
      @NonNull LinearLayout llDoctorRank, @NonNull LinearLayout llSituation,
      @NonNull LinearLayout llSuggestion, @NonNull AppCompatRatingBar rbDoctorRating,
      @NonNull RecyclerView recyclerViewAttachments, @NonNull TextView tvDoctorDisease,
      @NonNull TextView tvDoctorName, @NonNull TextView tvDoctorRank,
      @NonNull TextView tvPatientSituation, @NonNull TextView tvPatientSuggestion,
      @NonNull TextView tvTimeAndLocation, @NonNull TextView tvTwoVertialLine) {
    this.rootView = rootView;
    this.buttonMore = buttonMore;
    this.ivAvatar = ivAvatar;
    this.llAttachments = llAttachments;
    this.llDoctorRank = llDoctorRank;
    this.llSituation = llSituation;
    this.llSuggestion = llSuggestion;
    this.rbDoctorRating = rbDoctorRating;
    this.recyclerViewAttachments = recyclerViewAttachments;
    this.tvDoctorDisease = tvDoctorDisease;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorRank = tvDoctorRank;
    this.tvPatientSituation = tvPatientSituation;
    this.tvPatientSuggestion = tvPatientSuggestion;
    this.tvTimeAndLocation = tvTimeAndLocation;
    this.tvTwoVertialLine = tvTwoVertialLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicalRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater with attachToRoot false, which lets the parent supply
    // layout params while attachment is left to the explicit step below.
    View root = inflater.inflate(R.layout.item_medical_record, parent, false);
    // attachToParent true with a null parent throws from addView, so callers that attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicalRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because the checks run top to bottom, if both buttonMore and tv_doctor_name are missing,
    // only buttonMore's id ends up in the message.
    missingId: {
      // This id and the three tv_doctor_* ids come from com.renbeno.wireless.doctor.R. Each lookup
      // only finds its view if that constant equals the id used in item_medical_record.
      id = com.renbeno.wireless.doctor.R.id.buttonMore;
      ImageView buttonMore = rootView.findViewById(id);
      if (buttonMore == null) {
        break missingId;
      }

      // From here to ll_suggestion the ids come from this module's R, like most lookups below
      // apart from the three tv_doctor_* ones.
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_attachments;
      LinearLayout llAttachments = rootView.findViewById(id);
      if (llAttachments == null) {
        break missingId;
      }

      id = R.id.ll_doctor_rank;
      LinearLayout llDoctorRank = rootView.findViewById(id);
      if (llDoctorRank == null) {
        break missingId;
      }

      id = R.id.ll_situation;
      LinearLayout llSituation = rootView.findViewById(id);
      if (llSituation == null) {
        break missingId;
      }

      id = R.id.ll_suggestion;
      LinearLayout llSuggestion = rootView.findViewById(id);
      if (llSuggestion == null) {
        break missingId;
      }

      id = R.id.rb_doctor_rating;
      AppCompatRatingBar rbDoctorRating = rootView.findViewById(id);
      if (rbDoctorRating == null) {
        break missingId;
      }

      // The RecyclerView is only located here; this binding sets no adapter or layout manager on
      // it.
      id = R.id.recycler_view_attachments;
      RecyclerView recyclerViewAttachments = rootView.findViewById(id);
      if (recyclerViewAttachments == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_doctor_disease;
      TextView tvDoctorDisease = rootView.findViewById(id);
      if (tvDoctorDisease == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_doctor_name;
      TextView tvDoctorName = rootView.findViewById(id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_doctor_rank;
      TextView tvDoctorRank = rootView.findViewById(id);
      if (tvDoctorRank == null) {
        break missingId;
      }

      id = R.id.tv_patient_situation;
      TextView tvPatientSituation = rootView.findViewById(id);
      if (tvPatientSituation == null) {
        break missingId;
      }

      id = R.id.tv_patient_suggestion;
      TextView tvPatientSuggestion = rootView.findViewById(id);
      if (tvPatientSuggestion == null) {
        break missingId;
      }

      id = R.id.tv_time_and_location;
      TextView tvTimeAndLocation = rootView.findViewById(id);
      if (tvTimeAndLocation == null) {
        break missingId;
      }

      id = R.id.tv_two_vertial_line;
      TextView tvTwoVertialLine = rootView.findViewById(id);
      if (tvTwoVertialLine == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a different root type throws
      // ClassCastException even after all fifteen lookups succeed.
      return new ItemMedicalRecordBinding((LinearLayout) rootView, buttonMore, ivAvatar,
          llAttachments, llDoctorRank, llSituation, llSuggestion, rbDoctorRating,
          recyclerViewAttachments, tvDoctorDisease, tvDoctorName, tvDoctorRank, tvPatientSituation,
          tvPatientSuggestion, tvTimeAndLocation, tvTwoVertialLine);
    }
    // getResourceName returns a name of the form package:type/entry, so the exception message
    // identifies the exact missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
