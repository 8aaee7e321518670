/*
 * Binds the activity_doctor_suggest layout, whose LinearLayout root holds six TextViews, to typed
 * public fields. The one-argument inflate delegates to the three-argument one. That one inflates
 * without attaching, optionally adds the root to a parent, and passes it to bind. bind finds each
 * TextView by id in a fixed order. It either builds the binding with all six present or throws
 * naming the first id it could not find.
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

public final class ActivityDoctorSuggestBinding implements ViewBinding {
  /**
   * Private so that callers reach the root only through getRoot, which returns it as a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDrugUse;

  @NonNull
  public final TextView tvPrecautions;

  @NonNull
  public final TextView tvRegularDiet;

  @NonNull
  public final TextView tvRehabilitationGuidance;

  @NonNull
  public final TextView tvSpecialNotice;

  @NonNull
  public final TextView tvSuggestDay;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private ActivityDoctorSuggestBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDrugUse,
      @NonNull TextView tvPrecautions, @NonNull TextView tvRegularDiet,
      @NonNull TextView tvRehabilitationGuidance, @NonNull TextView tvSpecialNotice,
      @NonNull TextView tvSuggestDay) {
    this.rootView = rootView;
    this.tvDrugUse = tvDrugUse;
    this.tvPrecautions = tvPrecautions;
    this.tvRegularDiet = tvRegularDiet;
    this.tvRehabilitationGuidance = tvRehabilitationGuidance;
    this.tvSpecialNotice = tvSpecialNotice;
    this.tvSuggestDay = tvSuggestDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach. The root then has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflated root, not the parent, is what bind
    // receives. The attachToParent flag is honoured by the explicit addView that follows.
    View root = inflater.inflate(R.layout.activity_doctor_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorSuggestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookups run in field order, from tv_drug_use through tv_suggest_day. If several are
    // missing, only the earliest is reported.
    missingId: {
      id = R.id.tv_drug_use;
      TextView tvDrugUse = rootView.findViewById(R.id.tv_drug_use);
      if (tvDrugUse == null) {
        break missingId;
      }

      id = R.id.tv_precautions;
      TextView tvPrecautions = rootView.findViewById(R.id.tv_precautions);
      if (tvPrecautions == null) {
        break missingId;
      }

      id = R.id.tv_regular_diet;
      TextView tvRegularDiet = rootView.findViewById(R.id.tv_regular_diet);
      if (tvRegularDiet == null) {
        break missingId;
      }

      id = R.id.tv_rehabilitation_guidance;
      TextView tvRehabilitationGuidance = rootView.findViewById(R.id.tv_rehabilitation_guidance);
      if (tvRehabilitationGuidance == null) {
        break missingId;
      }

      id = R.id.tv_special_notice;
      TextView tvSpecialNotice = rootView.findViewById(R.id.tv_special_notice);
      if (tvSpecialNotice == null) {
        break missingId;
      }

      id = R.id.tv_suggest_day;
      TextView tvSuggestDay = rootView.findViewById(R.id.tv_suggest_day);
      if (tvSuggestDay == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after the six lookups. A layout whose root is another
      // type fails with ClassCastException, not the missing-view error.
      return new ActivityDoctorSuggestBinding((LinearLayout) rootView, tvDrugUse, tvPrecautions,
          tvRegularDiet, tvRehabilitationGuidance, tvSpecialNotice, tvSuggestDay);
    }
    // Reached only through a break, so id holds the resource id of the TextView that findViewById
    // did not return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
