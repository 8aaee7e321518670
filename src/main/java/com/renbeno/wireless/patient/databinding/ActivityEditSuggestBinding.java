/*
 * Gives typed access to the activity_edit_suggest layout: a LinearLayout root holding six
 * TextViews, one of them a save view. inflate builds the tree and hands it to bind. bind checks
 * each child by id in turn and either wraps them all in a new instance or throws naming the first
 * that is missing.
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

public final class ActivityEditSuggestBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot. It is the same view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDrugUsage;

  @NonNull
  public final TextView tvPrecautions;

  @NonNull
  public final TextView tvRegularDiet;

  @NonNull
  public final TextView tvRehabilitationGuidance;

  @NonNull
  public final TextView tvSaveSuggest;

  @NonNull
  public final TextView tvSpecialNotice;

  private ActivityEditSuggestBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDrugUsage,
      @NonNull TextView tvPrecautions, @NonNull TextView tvRegularDiet,
      @NonNull TextView tvRehabilitationGuidance, @NonNull TextView tvSaveSuggest,
      @NonNull TextView tvSpecialNotice) {
    this.rootView = rootView;
    this.tvDrugUsage = tvDrugUsage;
    this.tvPrecautions = tvPrecautions;
    this.tvRegularDiet = tvRegularDiet;
    this.tvRehabilitationGuidance = tvRehabilitationGuidance;
    this.tvSaveSuggest = tvSaveSuggest;
    this.tvSpecialNotice = tvSpecialNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so the returned view is this layout's root.
    // attachToParent with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditSuggestBinding bind(@NonNull View rootView) {
    // Keeping id outside the block lets the code after it know which lookup broke out. The search
    // order decides which missing view is reported when several are absent.
    int id;
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.tv_drug_usage;
      TextView tvDrugUsage = rootView.findViewById(id);
      if (tvDrugUsage == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_precautions;
      TextView tvPrecautions = rootView.findViewById(id);
      if (tvPrecautions == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_regular_diet;
      TextView tvRegularDiet = rootView.findViewById(id);
      if (tvRegularDiet == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_rehabilitation_guidance;
      TextView tvRehabilitationGuidance = rootView.findViewById(id);
      if (tvRehabilitationGuidance == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_save_suggest;
      TextView tvSaveSuggest = rootView.findViewById(id);
      if (tvSaveSuggest == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_special_notice;
      TextView tvSpecialNotice = rootView.findViewById(id);
      if (tvSpecialNotice == null) {
        break missingId;
      }

      // Casting the root requires it to be a LinearLayout. Any other root type throws
      // ClassCastException here after all six children were found.
      return new ActivityEditSuggestBinding((LinearLayout) rootView, tvDrugUsage, tvPrecautions,
          tvRegularDiet, tvRehabilitationGuidance, tvSaveSuggest, tvSpecialNotice);
    }
    // Converts the failed integer id to its package:id/name form for the message, for example
    // ending in id/tv_special_notice when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
