/*
 * Gives typed access to the views of the form that edits special benefit details: four EditText
 * inputs, title and value TextViews, six separator lines and a commit control. inflate builds
 * R.layout.activity_update_special_benefit and passes the tree to bind. bind looks up twenty-two
 * required children in alphabetical order of their ids and builds the instance from them. Two of
 * the separators are wrapped in nested LayoutUnderlineBinding objects, and the other four stay
 * plain Views. The first missing view stops binding with a NullPointerException that names its id.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityUpdateSpecialBenefitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edHospitalizationInstructions;

  @NonNull
  public final EditText edMemberDiagnosis;

  @NonNull
  public final EditText edMemberIdcard;

  @NonNull
  public final EditText edMemberName;

  @NonNull
  public final View layoutLineFive;

  @NonNull
  public final View layoutLineFour;

  @NonNull
  public final LayoutUnderlineBinding layoutLineOne;

  @NonNull
  public final View layoutLineThree;

  @NonNull
  public final LayoutUnderlineBinding layoutLineTwo;

  @NonNull
  public final View layoutLineZero;

  @NonNull
  public final TextView tvAddBasicInfo;

  @NonNull
  public final TextView tvAdmissionTimeTitle;

  @NonNull
  public final TextView tvAgeTitle;

  @NonNull
  public final TextView tvCommitUpdate;

  @NonNull
  public final TextView tvDiagnosisTitle;

  @NonNull
  public final TextView tvHospitalizationInstructions;

  @NonNull
  public final TextView tvIdcardTitle;

  @NonNull
  public final TextView tvMemberAdmissionTime;

  @NonNull
  public final TextView tvMemberAge;

  @NonNull
  public final TextView tvMemberReservation;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvReservationTitle;

  /**
   * Receives the nested bindings for lines one and two and raw views for everything else. Its
   * parameter order is alphabetical by field, as in bind.
   */
  private ActivityUpdateSpecialBenefitBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edHospitalizationInstructions, @NonNull EditText edMemberDiagnosis,
      @NonNull EditText edMemberIdcard, @NonNull EditText edMemberName,
      @NonNull View layoutLineFive, @NonNull View layoutLineFour,
      @NonNull LayoutUnderlineBinding layoutLineOne, @NonNull View layoutLineThree,
      @NonNull LayoutUnderlineBinding layoutLineTwo, @NonNull View layoutLineZero,
      @NonNull TextView tvAddBasicInfo, @NonNull TextView tvAdmissionTimeTitle,
      @NonNull TextView tvAgeTitle, @NonNull TextView tvCommitUpdate,
      @NonNull TextView tvDiagnosisTitle, @NonNull TextView tvHospitalizationInstructions,
      @NonNull TextView tvIdcardTitle, @NonNull TextView tvMemberAdmissionTime,
      @NonNull TextView tvMemberAge, @NonNull TextView tvMemberReservation,
      @NonNull TextView tvNameTitle, @NonNull TextView tvReservationTitle) {
    this.rootView = rootView;
    this.edHospitalizationInstructions = edHospitalizationInstructions;
    this.edMemberDiagnosis = edMemberDiagnosis;
    this.edMemberIdcard = edMemberIdcard;
    this.edMemberName = edMemberName;
    this.layoutLineFive = layoutLineFive;
    this.layoutLineFour = layoutLineFour;
    this.layoutLineOne = layoutLineOne;
    this.layoutLineThree = layoutLineThree;
    this.layoutLineTwo = layoutLineTwo;
    this.layoutLineZero = layoutLineZero;
    this.tvAddBasicInfo = tvAddBasicInfo;
    this.tvAdmissionTimeTitle = tvAdmissionTimeTitle;
    this.tvAgeTitle = tvAgeTitle;
    this.tvCommitUpdate = tvCommitUpdate;
    this.tvDiagnosisTitle = tvDiagnosisTitle;
    this.tvHospitalizationInstructions = tvHospitalizationInstructions;
    this.tvIdcardTitle = tvIdcardTitle;
    this.tvMemberAdmissionTime = tvMemberAdmissionTime;
    this.tvMemberAge = tvMemberAge;
    this.tvMemberReservation = tvMemberReservation;
    this.tvNameTitle = tvNameTitle;
    this.tvReservationTitle = tvReservationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateSpecialBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the root is neither given container layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateSpecialBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params because attachToParent is passed as false;
    // the manual addView below needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.activity_update_special_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateSpecialBenefitBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name. For example, if both ed_member_name and
      // tv_age_title are absent, the exception names ed_member_name, because the block stops at
      // the first failure.
      id = R.id.ed_hospitalization_instructions;
      EditText edHospitalizationInstructions = rootView.findViewById(R.id.ed_hospitalization_instructions);
      if (edHospitalizationInstructions == null) {
        break missingId;
      }

      id = R.id.ed_member_diagnosis;
      EditText edMemberDiagnosis = rootView.findViewById(R.id.ed_member_diagnosis);
      if (edMemberDiagnosis == null) {
        break missingId;
      }

      id = R.id.ed_member_idcard;
      EditText edMemberIdcard = rootView.findViewById(R.id.ed_member_idcard);
      if (edMemberIdcard == null) {
        break missingId;
      }

      id = R.id.ed_member_name;
      EditText edMemberName = rootView.findViewById(R.id.ed_member_name);
      if (edMemberName == null) {
        break missingId;
      }

      id = R.id.layout_line_five;
      View layoutLineFive = rootView.findViewById(R.id.layout_line_five);
      if (layoutLineFive == null) {
        break missingId;
      }

      id = R.id.layout_line_four;
      View layoutLineFour = rootView.findViewById(R.id.layout_line_four);
      if (layoutLineFour == null) {
        break missingId;
      }

      id = R.id.layout_line_one;
      View layoutLineOne = rootView.findViewById(R.id.layout_line_one);
      if (layoutLineOne == null) {
        break missingId;
      }
      // Bound right after its child is found and before the next lookup. Anything
      // LayoutUnderlineBinding.bind throws surfaces before later views are checked.
      LayoutUnderlineBinding binding_layoutLineOne = LayoutUnderlineBinding.bind(layoutLineOne);

      id = R.id.layout_line_three;
      View layoutLineThree = rootView.findViewById(R.id.layout_line_three);
      if (layoutLineThree == null) {
        break missingId;
      }

      id = R.id.layout_line_two;
      View layoutLineTwo = rootView.findViewById(R.id.layout_line_two);
      if (layoutLineTwo == null) {
        break missingId;
      }
      // Second nested binding, made the same way from layout_line_two; layoutLineThree was already
      // checked between the two.
      LayoutUnderlineBinding binding_layoutLineTwo = LayoutUnderlineBinding.bind(layoutLineTwo);

      id = R.id.layout_line_zero;
      View layoutLineZero = rootView.findViewById(R.id.layout_line_zero);
      if (layoutLineZero == null) {
        break missingId;
      }

      id = R.id.tv_add_basic_info;
      TextView tvAddBasicInfo = rootView.findViewById(R.id.tv_add_basic_info);
      if (tvAddBasicInfo == null) {
        break missingId;
      }

      id = R.id.tv_admission_time_title;
      TextView tvAdmissionTimeTitle = rootView.findViewById(R.id.tv_admission_time_title);
      if (tvAdmissionTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_age_title;
      TextView tvAgeTitle = rootView.findViewById(R.id.tv_age_title);
      if (tvAgeTitle == null) {
        break missingId;
      }

      // tv_commit_update, tv_member_admission_time, tv_member_age and tv_member_reservation use
      // com.renbeno.wireless.doctor.R ids. Each is found only if the layout uses that exact id
      // value.
      id = com.renbeno.wireless.doctor.R.id.tv_commit_update;
      // The first of four lookups by doctor R id in this method. If the layout sets the patient id
      // value on this view, this lookup returns null and binding stops here.
      TextView tvCommitUpdate = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_commit_update);
      if (tvCommitUpdate == null) {
        break missingId;
      }

      id = R.id.tv_diagnosis_title;
      TextView tvDiagnosisTitle = rootView.findViewById(R.id.tv_diagnosis_title);
      if (tvDiagnosisTitle == null) {
        break missingId;
      }

      id = R.id.tv_hospitalization_instructions;
      TextView tvHospitalizationInstructions = rootView.findViewById(R.id.tv_hospitalization_instructions);
      if (tvHospitalizationInstructions == null) {
        break missingId;
      }

      id = R.id.tv_idcard_title;
      TextView tvIdcardTitle = rootView.findViewById(R.id.tv_idcard_title);
      if (tvIdcardTitle == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_member_admission_time;
      TextView tvMemberAdmissionTime = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_member_admission_time);
      if (tvMemberAdmissionTime == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_member_age;
      TextView tvMemberAge = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_member_age);
      if (tvMemberAge == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_member_reservation;
      TextView tvMemberReservation = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_member_reservation);
      if (tvMemberReservation == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = rootView.findViewById(R.id.tv_name_title);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_reservation_title;
      TextView tvReservationTitle = rootView.findViewById(R.id.tv_reservation_title);
      if (tvReservationTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups and both nested binds have completed.
      return new ActivityUpdateSpecialBenefitBinding((LinearLayout) rootView,
          edHospitalizationInstructions, edMemberDiagnosis, edMemberIdcard, edMemberName,
          layoutLineFive, layoutLineFour, binding_layoutLineOne, layoutLineThree,
          binding_layoutLineTwo, layoutLineZero, tvAddBasicInfo, tvAdmissionTimeTitle, tvAgeTitle,
          tvCommitUpdate, tvDiagnosisTitle, tvHospitalizationInstructions, tvIdcardTitle,
          tvMemberAdmissionTime, tvMemberAge, tvMemberReservation, tvNameTitle, tvReservationTitle);
    }
    // id holds the value from the last assignment before the failing lookup, so the named view is
    // the one that was null. An id unknown to these resources makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
