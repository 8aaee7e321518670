/*
 * Holds direct references to the views of the R.layout.activity_outpatient_order_detail layout, so
 * callers use fields instead of repeated lookups. inflate builds the layout and hands its root to
 * bind. bind finds each of the 26 required views by id in a fixed order, wraps the layout_top_bar
 * view in a LayoutToolBarBinding, and passes everything to the private constructor. It either
 * returns a binding whose fields are all non-null, or stops at the first missing id and throws
 * NullPointerException naming it, so no partly filled instance exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

/**
 * Instances come only from bind, directly or through either inflate overload, because the
 * constructor is private.
 */
public final class ActivityOutpatientOrderDetailBinding implements ViewBinding {
  /**
   * The view bind received, kept private and exposed by getRoot. bind casts it to
   * ConstraintLayout, so a layout with another root type fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDoctorAvatar;

  /**
   * Holds the binding that LayoutToolBarBinding.bind built from the layout_top_bar view, not that
   * view itself.
   */
  @NonNull
  public final LayoutToolBarBinding layoutTopBar;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final AppCompatRatingBar ratingBarDoctor;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvCancelConsultation;

  @NonNull
  public final TextView tvConsultationTime;

  @NonNull
  public final TextView tvConsultationTimeTitle;

  @NonNull
  public final TextView tvConsultingMethod;

  @NonNull
  public final TextView tvConsultingMethodTitle;

  @NonNull
  public final TextView tvCreationTime;

  @NonNull
  public final TextView tvCreationTimeTitle;

  @NonNull
  public final TextView tvDoctorIntegrity;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvOrderCreateTimeTitle;

  @NonNull
  public final TextView tvOrderCreationTime;

  @NonNull
  public final TextView tvOrderInfo;

  @NonNull
  public final TextView tvOrderLine;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderNumTitle;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvOutpatientType;

  @NonNull
  public final TextView tvOutpatientTypeLabel;

  @NonNull
  public final TextView tvPayCreateTime;

  @NonNull
  public final TextView tvPayCreateTimeTitle;

  @NonNull
  public final TextView tvReject;

  /**
   * Called only from bind after every lookup has succeeded, so each argument is non-null. All
   * fields are final and are never reassigned.
   */
  private ActivityOutpatientOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDoctorAvatar, @NonNull LayoutToolBarBinding layoutTopBar,
      @NonNull LinearLayout llBottomContainer, @NonNull AppCompatRatingBar ratingBarDoctor,
      @NonNull TextView tvAgree, @NonNull TextView tvCancelConsultation,
      @NonNull TextView tvConsultationTime, @NonNull TextView tvConsultationTimeTitle,
      @NonNull TextView tvConsultingMethod, @NonNull TextView tvConsultingMethodTitle,
      @NonNull TextView tvCreationTime, @NonNull TextView tvCreationTimeTitle,
      @NonNull TextView tvDoctorIntegrity, @NonNull TextView tvDoctorName,
      @NonNull TextView tvOrderCreateTimeTitle, @NonNull TextView tvOrderCreationTime,
      @NonNull TextView tvOrderInfo, @NonNull TextView tvOrderLine, @NonNull TextView tvOrderNum,
      @NonNull TextView tvOrderNumTitle, @NonNull TextView tvOrderPrice,
      @NonNull TextView tvOutpatientType, @NonNull TextView tvOutpatientTypeLabel,
      @NonNull TextView tvPayCreateTime, @NonNull TextView tvPayCreateTimeTitle,
      @NonNull TextView tvReject) {
    this.rootView = rootView;
    this.ivDoctorAvatar = ivDoctorAvatar;
    this.layoutTopBar = layoutTopBar;
    this.llBottomContainer = llBottomContainer;
    this.ratingBarDoctor = ratingBarDoctor;
    this.tvAgree = tvAgree;
    this.tvCancelConsultation = tvCancelConsultation;
    this.tvConsultationTime = tvConsultationTime;
    this.tvConsultationTimeTitle = tvConsultationTimeTitle;
    this.tvConsultingMethod = tvConsultingMethod;
    this.tvConsultingMethodTitle = tvConsultingMethodTitle;
    this.tvCreationTime = tvCreationTime;
    this.tvCreationTimeTitle = tvCreationTimeTitle;
    this.tvDoctorIntegrity = tvDoctorIntegrity;
    this.tvDoctorName = tvDoctorName;
    this.tvOrderCreateTimeTitle = tvOrderCreateTimeTitle;
    this.tvOrderCreationTime = tvOrderCreationTime;
    this.tvOrderInfo = tvOrderInfo;
    this.tvOrderLine = tvOrderLine;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderNumTitle = tvOrderNumTitle;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOutpatientType = tvOutpatientType;
    this.tvOutpatientTypeLabel = tvOutpatientTypeLabel;
    this.tvPayCreateTime = tvPayCreateTime;
    this.tvPayCreateTimeTitle = tvPayCreateTimeTitle;
    this.tvReject = tvReject;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers get
   * the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root is not added anywhere and the caller
   * decides where it goes.
   */
  @NonNull
  public static ActivityOutpatientOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutpatientOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root. With true
    // it would return parent, and bind would search the wrong view, so the root is added by hand
    // below instead.
    View root = inflater.inflate(R.layout.activity_outpatient_order_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so a view is found at any depth; if
   * two views share an id, only one of them is returned.
   */
  @NonNull
  public static ActivityOutpatientOrderDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // 17 ids come from com.renbeno.wireless.doctor.R and 9 from this package's R. findViewById
      // compares only the integer, so each must equal the id the inflated layout gave that view.
      id = com.renbeno.wireless.doctor.R.id.iv_doctor_avatar;
      ImageView ivDoctorAvatar = rootView.findViewById(id);
      if (ivDoctorAvatar == null) {
        break missingId;
      }

      id = R.id.layout_top_bar;
      View layoutTopBar = rootView.findViewById(id);
      if (layoutTopBar == null) {
        break missingId;
      }
      // The top bar is bound only after its view was found, so a missing layout_top_bar is
      // reported by this method's message, not from inside LayoutToolBarBinding.
      LayoutToolBarBinding binding_layoutTopBar = LayoutToolBarBinding.bind(layoutTopBar);

      // Example: if iv_doctor_avatar and layout_top_bar exist but ll_bottom_container does not,
      // this check breaks out with id holding ll_bottom_container's value, and the 23 lookups
      // after it never run.
      id = com.renbeno.wireless.doctor.R.id.ll_bottom_container;
      LinearLayout llBottomContainer = rootView.findViewById(id);
      if (llBottomContainer == null) {
        break missingId;
      }

      // Looked up as AppCompatRatingBar. The generic findViewById result is cast to this local
      // type, so a different view class at rating_bar_doctor throws ClassCastException instead of
      // breaking out.
      id = com.renbeno.wireless.doctor.R.id.rating_bar_doctor;
      AppCompatRatingBar ratingBarDoctor = rootView.findViewById(id);
      if (ratingBarDoctor == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_cancel_consultation;
      TextView tvCancelConsultation = rootView.findViewById(id);
      if (tvCancelConsultation == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_consultation_time;
      TextView tvConsultationTime = rootView.findViewById(id);
      if (tvConsultationTime == null) {
        break missingId;
      }

      id = R.id.tv_consultation_time_title;
      TextView tvConsultationTimeTitle = rootView.findViewById(id);
      if (tvConsultationTimeTitle == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_consulting_method;
      TextView tvConsultingMethod = rootView.findViewById(id);
      if (tvConsultingMethod == null) {
        break missingId;
      }

      id = R.id.tv_consulting_method_title;
      TextView tvConsultingMethodTitle = rootView.findViewById(id);
      if (tvConsultingMethodTitle == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_creation_time;
      TextView tvCreationTime = rootView.findViewById(id);
      if (tvCreationTime == null) {
        break missingId;
      }

      id = R.id.tv_creation_time_title;
      TextView tvCreationTimeTitle = rootView.findViewById(id);
      if (tvCreationTimeTitle == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_doctor_integrity;
      TextView tvDoctorIntegrity = rootView.findViewById(id);
      if (tvDoctorIntegrity == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_doctor_name;
      TextView tvDoctorName = rootView.findViewById(id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_order_create_time_title;
      TextView tvOrderCreateTimeTitle = rootView.findViewById(id);
      if (tvOrderCreateTimeTitle == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_order_creation_time;
      TextView tvOrderCreationTime = rootView.findViewById(id);
      if (tvOrderCreationTime == null) {
        break missingId;
      }

      id = R.id.tv_order_info;
      TextView tvOrderInfo = rootView.findViewById(id);
      if (tvOrderInfo == null) {
        break missingId;
      }

      id = R.id.tv_order_line;
      TextView tvOrderLine = rootView.findViewById(id);
      if (tvOrderLine == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_order_num;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_order_num_title;
      TextView tvOrderNumTitle = rootView.findViewById(id);
      if (tvOrderNumTitle == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_order_price;
      TextView tvOrderPrice = rootView.findViewById(id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_outpatient_type;
      TextView tvOutpatientType = rootView.findViewById(id);
      if (tvOutpatientType == null) {
        break missingId;
      }

      id = R.id.tv_outpatient_type_label;
      TextView tvOutpatientTypeLabel = rootView.findViewById(id);
      if (tvOutpatientTypeLabel == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_pay_create_time;
      TextView tvPayCreateTime = rootView.findViewById(id);
      if (tvPayCreateTime == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_pay_create_time_title;
      TextView tvPayCreateTimeTitle = rootView.findViewById(id);
      if (tvPayCreateTimeTitle == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_reject;
      TextView tvReject = rootView.findViewById(id);
      if (tvReject == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeed. The arguments must stay in the constructor's
      // parameter order: most are TextViews, so swapping two would still compile but bind each
      // field to the wrong view.
      return new ActivityOutpatientOrderDetailBinding((ConstraintLayout) rootView, ivDoctorAvatar,
          binding_layoutTopBar, llBottomContainer, ratingBarDoctor, tvAgree, tvCancelConsultation,
          tvConsultationTime, tvConsultationTimeTitle, tvConsultingMethod, tvConsultingMethodTitle,
          tvCreationTime, tvCreationTimeTitle, tvDoctorIntegrity, tvDoctorName,
          tvOrderCreateTimeTitle, tvOrderCreationTime, tvOrderInfo, tvOrderLine, tvOrderNum,
          tvOrderNumTitle, tvOrderPrice, tvOutpatientType, tvOutpatientTypeLabel, tvPayCreateTime,
          tvPayCreateTimeTitle, tvReject);
    }
    // Reached only through a break, with id set to the first view not found. getResourceName turns
    // it into a package-qualified name ending in the entry, such as id/tv_reject, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers handling a layout that lacks a view must catch NullPointerException. Later ids are
    // not checked, so fixing one missing view can reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
