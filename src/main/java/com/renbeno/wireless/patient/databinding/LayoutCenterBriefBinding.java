/*
 * Binds the layout_center_brief view tree to an object holding its LinearLayout root and ten typed
 * children: a rating bar, three layouts, an ImageView and five TextViews. inflate creates the tree
 * and defers to bind. bind resolves all ten ids in a fixed order, stops at the first one that is
 * absent and reports it in a NullPointerException. A binding therefore never carries a null field,
 * and callers can read the public fields directly.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutCenterBriefBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRateContainer;

  /**
   * The result of findViewById is assigned to this type, so the view under rating_doctor must be
   * an AppCompatRatingBar or a subclass of it, or the lookup throws ClassCastException.
   */
  @NonNull
  public final AppCompatRatingBar ratingDoctor;

  @NonNull
  public final RelativeLayout rlBuyMember;

  @NonNull
  public final RelativeLayout rlDoctorFollow;

  /**
   * The lookup for this field assigns to an ImageView, so the view under rl_doctor_more must be an
   * ImageView or a subclass of one, or the assignment throws ClassCastException.
   */
  @NonNull
  public final ImageView rlDoctorMore;

  @NonNull
  public final TextView tvBuyMember;

  @NonNull
  public final TextView tvDoctorFollow;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvDoctorRank;

  @NonNull
  public final TextView tvDoctorTreatment;

  /**
   * Private, so instances come only from bind, after all ten lookups have returned non-null views.
   */
  private LayoutCenterBriefBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRateContainer, @NonNull AppCompatRatingBar ratingDoctor,
      @NonNull RelativeLayout rlBuyMember, @NonNull RelativeLayout rlDoctorFollow,
      @NonNull ImageView rlDoctorMore, @NonNull TextView tvBuyMember,
      @NonNull TextView tvDoctorFollow, @NonNull TextView tvDoctorName,
      @NonNull TextView tvDoctorRank, @NonNull TextView tvDoctorTreatment) {
    this.rootView = rootView;
    this.llRateContainer = llRateContainer;
    this.ratingDoctor = ratingDoctor;
    this.rlBuyMember = rlBuyMember;
    this.rlDoctorFollow = rlDoctorFollow;
    this.rlDoctorMore = rlDoctorMore;
    this.tvBuyMember = tvBuyMember;
    this.tvDoctorFollow = tvDoctorFollow;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorRank = tvDoctorRank;
    this.tvDoctorTreatment = tvDoctorTreatment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCenterBriefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCenterBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is done by addView below,
    // which throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.layout_center_brief, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCenterBriefBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing id is reported below.
    int id;
    missingId: {
      // All ids here come from com.renbeno.wireless.doctor.R and must match those in
      // layout_center_brief.
      id = com.renbeno.wireless.doctor.R.id.ll_rate_container;
      LinearLayout llRateContainer = rootView.findViewById(id);
      if (llRateContainer == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.rating_doctor;
      AppCompatRatingBar ratingDoctor = rootView.findViewById(id);
      if (ratingDoctor == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.rl_buy_member;
      RelativeLayout rlBuyMember = rootView.findViewById(id);
      if (rlBuyMember == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.rl_doctor_follow;
      RelativeLayout rlDoctorFollow = rootView.findViewById(id);
      if (rlDoctorFollow == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.rl_doctor_more;
      ImageView rlDoctorMore = rootView.findViewById(id);
      if (rlDoctorMore == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_buy_member;
      TextView tvBuyMember = rootView.findViewById(id);
      if (tvBuyMember == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_doctor_follow;
      TextView tvDoctorFollow = rootView.findViewById(id);
      if (tvDoctorFollow == null) {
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

      id = com.renbeno.wireless.doctor.R.id.tv_doctor_treatment;
      TextView tvDoctorTreatment = rootView.findViewById(id);
      if (tvDoctorTreatment == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, so bind accepts only
      // a root of that type.
      return new LayoutCenterBriefBinding((LinearLayout) rootView, llRateContainer, ratingDoctor,
          rlBuyMember, rlDoctorFollow, rlDoctorMore, tvBuyMember, tvDoctorFollow, tvDoctorName,
          tvDoctorRank, tvDoctorTreatment);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so a missing
    // tv_doctor_rank, for example, is reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
