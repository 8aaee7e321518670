/*
 * Binds the layout_medical_record_head tree to an object holding its root LinearLayout, a
 * FlowLayout from the app's widget package, three LinearLayouts and thirteen TextViews. The
 * inflate methods create the view and pass it to bind. Bind looks up all 17 children by id in a
 * fixed order and calls the private constructor only when every one is found. The ids are read
 * from two R classes, com.renbeno.wireless.patient.R for some views and
 * com.renbeno.wireless.doctor.R for others, and each lookup uses whichever one it names.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;
import com.renbeno.wireless.patient.widget.FlowLayout;

public final class LayoutMedicalRecordHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's FlowLayout, so the view at avatar_layout must be that class or a subclass
   * of it for the cast in bind to pass.
   */
  @NonNull
  public final FlowLayout avatarLayout;

  @NonNull
  public final TextView buttonMore;

  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final TextView textNameLabel;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAllergy;

  @NonNull
  public final TextView tvDragStatus;

  @NonNull
  public final TextView tvEditBasicInfo;

  @NonNull
  public final TextView tvInitialDiagnosis;

  @NonNull
  public final TextView tvMedicalHistory;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneLabel;

  @NonNull
  public final TextView tvSex;

  /**
   * Argument order must match the field order used at the call in bind; several neighbours share
   * the TextView type, so swapping two of them would still compile but would wire the wrong views.
   */
  private LayoutMedicalRecordHeadBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout avatarLayout, @NonNull TextView buttonMore,
      @NonNull LinearLayout layoutAddress, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutPhone, @NonNull TextView textNameLabel,
      @NonNull TextView tvAddress, @NonNull TextView tvAge, @NonNull TextView tvAllergy,
      @NonNull TextView tvDragStatus, @NonNull TextView tvEditBasicInfo,
      @NonNull TextView tvInitialDiagnosis, @NonNull TextView tvMedicalHistory,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvPhoneLabel,
      @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.buttonMore = buttonMore;
    this.layoutAddress = layoutAddress;
    this.layoutContent = layoutContent;
    this.layoutPhone = layoutPhone;
    this.textNameLabel = textNameLabel;
    this.tvAddress = tvAddress;
    this.tvAge = tvAge;
    this.tvAllergy = tvAllergy;
    this.tvDragStatus = tvDragStatus;
    this.tvEditBasicInfo = tvEditBasicInfo;
    this.tvInitialDiagnosis = tvInitialDiagnosis;
    this.tvMedicalHistory = tvMedicalHistory;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvPhoneLabel = tvPhoneLabel;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMedicalRecordHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMedicalRecordHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is the separate step below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_medical_record_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout and each child must match its cast; a missing child ends the
   * walk with a NullPointerException, while a child of the wrong type throws a ClassCastException.
   */
  @NonNull
  public static LayoutMedicalRecordHeadBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding its resource id.
    int id;
    missingId: {
      // The first lookup uses this file's own R, and the next six use
      // com.renbeno.wireless.doctor.R, so when adding a view the maintainer must pick the R class
      // that actually declares its id.
      id = R.id.avatar_layout;
      FlowLayout avatarLayout = (FlowLayout) rootView.findViewById(id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonMore;
      TextView buttonMore = (TextView) rootView.findViewById(id);
      if (buttonMore == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.layoutAddress;
      LinearLayout layoutAddress = (LinearLayout) rootView.findViewById(id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.layoutContent;
      LinearLayout layoutContent = (LinearLayout) rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.layoutPhone;
      LinearLayout layoutPhone = (LinearLayout) rootView.findViewById(id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textNameLabel;
      TextView textNameLabel = (TextView) rootView.findViewById(id);
      if (textNameLabel == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      // From here to the end the ids come from this file's own R again.
      id = R.id.tv_age;
      TextView tvAge = (TextView) rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_allergy;
      TextView tvAllergy = (TextView) rootView.findViewById(id);
      if (tvAllergy == null) {
        break missingId;
      }

      id = R.id.tv_drag_status;
      TextView tvDragStatus = (TextView) rootView.findViewById(id);
      if (tvDragStatus == null) {
        break missingId;
      }

      id = R.id.tv_edit_basic_info;
      TextView tvEditBasicInfo = (TextView) rootView.findViewById(id);
      if (tvEditBasicInfo == null) {
        break missingId;
      }

      id = R.id.tv_initial_diagnosis;
      TextView tvInitialDiagnosis = (TextView) rootView.findViewById(id);
      if (tvInitialDiagnosis == null) {
        break missingId;
      }

      id = R.id.tv_medical_history;
      TextView tvMedicalHistory = (TextView) rootView.findViewById(id);
      if (tvMedicalHistory == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_label;
      TextView tvPhoneLabel = (TextView) rootView.findViewById(id);
      if (tvPhoneLabel == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = (TextView) rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      // Reached only after all 17 lookups succeed, so every field of the new object is non-null.
      return new LayoutMedicalRecordHeadBinding((LinearLayout) rootView, avatarLayout, buttonMore,
          layoutAddress, layoutContent, layoutPhone, textNameLabel, tvAddress, tvAge, tvAllergy,
          tvDragStatus, tvEditBasicInfo, tvInitialDiagnosis, tvMedicalHistory, tvName, tvPhone,
          tvPhoneLabel, tvSex);
    }
    // For example, if tv_phone is missing, id still holds tv_phone's id, because later lookups
    // never ran, and the message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
