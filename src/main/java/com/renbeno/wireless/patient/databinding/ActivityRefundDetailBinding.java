/*
 * Turns the refund detail layout into one object that holds typed references to its views,
 * including a nested binding for an included toolbar. inflate builds
 * R.layout.activity_refund_detail and passes its root to bind. bind finds each child by ID, wraps
 * the included toolbar view with LayoutToolBarBinding.bind, and passes everything to the private
 * constructor. The fields are final, and getRoot returns the ConstraintLayout root. A missing
 * child makes bind throw rather than return a partial object.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

/**
 * Holds the root, twenty child views and one nested toolbar binding, all found when bind runs.
 */
public final class ActivityRefundDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDoctorAvatar;

  /**
   * A nested binding rather than a View, so the toolbar's children are reached through this
   * object's own fields.
   */
  @NonNull
  public final LayoutToolBarBinding layoutTopBar;

  @NonNull
  public final AppCompatRatingBar ratingBarDoctor;

  @NonNull
  public final TextView tvDoctorIntegrity;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvOrderInfo;

  @NonNull
  public final TextView tvOrderLine;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderTimeTitle;

  @NonNull
  public final TextView tvRefundAccount;

  @NonNull
  public final TextView tvRefundAccountTitle;

  @NonNull
  public final TextView tvRefundAmount;

  @NonNull
  public final TextView tvRefundAmountTitle;

  @NonNull
  public final TextView tvRefundDes;

  @NonNull
  public final TextView tvRefundNumberTitle;

  @NonNull
  public final TextView tvRefundStatus;

  @NonNull
  public final TextView tvRefundTime;

  @NonNull
  public final TextView tvRefundTimeTitle;

  @NonNull
  public final TextView tvRefundType;

  @NonNull
  public final TextView tvRefundTypeTitle;

  /**
   * Private, so the only path to an instance is bind, which has already rejected null for every
   * view argument before calling it.
   */
  private ActivityRefundDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDoctorAvatar, @NonNull LayoutToolBarBinding layoutTopBar,
      @NonNull AppCompatRatingBar ratingBarDoctor, @NonNull TextView tvDoctorIntegrity,
      @NonNull TextView tvDoctorName, @NonNull TextView tvOrderInfo, @NonNull TextView tvOrderLine,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderTime,
      @NonNull TextView tvOrderTimeTitle, @NonNull TextView tvRefundAccount,
      @NonNull TextView tvRefundAccountTitle, @NonNull TextView tvRefundAmount,
      @NonNull TextView tvRefundAmountTitle, @NonNull TextView tvRefundDes,
      @NonNull TextView tvRefundNumberTitle, @NonNull TextView tvRefundStatus,
      @NonNull TextView tvRefundTime, @NonNull TextView tvRefundTimeTitle,
      @NonNull TextView tvRefundType, @NonNull TextView tvRefundTypeTitle) {
    this.rootView = rootView;
    this.ivDoctorAvatar = ivDoctorAvatar;
    this.layoutTopBar = layoutTopBar;
    this.ratingBarDoctor = ratingBarDoctor;
    this.tvDoctorIntegrity = tvDoctorIntegrity;
    this.tvDoctorName = tvDoctorName;
    this.tvOrderInfo = tvOrderInfo;
    this.tvOrderLine = tvOrderLine;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderTimeTitle = tvOrderTimeTitle;
    this.tvRefundAccount = tvRefundAccount;
    this.tvRefundAccountTitle = tvRefundAccountTitle;
    this.tvRefundAmount = tvRefundAmount;
    this.tvRefundAmountTitle = tvRefundAmountTitle;
    this.tvRefundDes = tvRefundDes;
    this.tvRefundNumberTitle = tvRefundNumberTitle;
    this.tvRefundStatus = tvRefundStatus;
    this.tvRefundTime = tvRefundTime;
    this.tvRefundTimeTitle = tvRefundTimeTitle;
    this.tvRefundType = tvRefundType;
    this.tvRefundTypeTitle = tvRefundTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no LayoutParams from a container until it is added to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below, so that root is always the layout's own root view and
    // not the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_refund_detail, parent, false);
    // Setting attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants in a fixed order and stops at the first absent ID.
   * rootView must be the root of this layout, because the final cast expects a ConstraintLayout.
   */
  @NonNull
  public static ActivityRefundDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so a break leaves it holding the failing ID. For
    // example, if rating_bar_doctor is absent, the avatar and toolbar lookups have run, and id
    // equals R.id.rating_bar_doctor when the exception is built.
    missingId: {
      id = R.id.iv_doctor_avatar;
      ImageView ivDoctorAvatar = rootView.findViewById(id);
      if (ivDoctorAvatar == null) {
        break missingId;
      }

      id = R.id.layout_top_bar;
      // Typed as a plain View because this object does not keep it. It is handed straight to the
      // nested binding's bind method.
      View layoutTopBar = rootView.findViewById(id);
      if (layoutTopBar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from the nested bind surfaces before
      // the views after it are checked.
      LayoutToolBarBinding binding_layoutTopBar = LayoutToolBarBinding.bind(layoutTopBar);

      id = R.id.rating_bar_doctor;
      // The implicit cast from the generic findViewById requires the view under this ID to be an
      // AppCompatRatingBar or a subclass, or ClassCastException is thrown.
      AppCompatRatingBar ratingBarDoctor = rootView.findViewById(id);
      if (ratingBarDoctor == null) {
        break missingId;
      }

      id = R.id.tv_doctor_integrity;
      TextView tvDoctorIntegrity = rootView.findViewById(id);
      if (tvDoctorIntegrity == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextView tvDoctorName = rootView.findViewById(id);
      if (tvDoctorName == null) {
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

      id = R.id.tv_order_number;
      TextView tvOrderNumber = rootView.findViewById(id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = rootView.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_order_time_title;
      TextView tvOrderTimeTitle = rootView.findViewById(id);
      if (tvOrderTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_refund_account;
      TextView tvRefundAccount = rootView.findViewById(id);
      if (tvRefundAccount == null) {
        break missingId;
      }

      id = R.id.tv_refund_account_title;
      TextView tvRefundAccountTitle = rootView.findViewById(id);
      if (tvRefundAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_refund_amount;
      TextView tvRefundAmount = rootView.findViewById(id);
      if (tvRefundAmount == null) {
        break missingId;
      }

      id = R.id.tv_refund_amount_title;
      TextView tvRefundAmountTitle = rootView.findViewById(id);
      if (tvRefundAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_refund_des;
      TextView tvRefundDes = rootView.findViewById(id);
      if (tvRefundDes == null) {
        break missingId;
      }

      id = R.id.tv_refund_number_title;
      TextView tvRefundNumberTitle = rootView.findViewById(id);
      if (tvRefundNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_refund_status;
      TextView tvRefundStatus = rootView.findViewById(id);
      if (tvRefundStatus == null) {
        break missingId;
      }

      id = R.id.tv_refund_time;
      TextView tvRefundTime = rootView.findViewById(id);
      if (tvRefundTime == null) {
        break missingId;
      }

      id = R.id.tv_refund_time_title;
      TextView tvRefundTimeTitle = rootView.findViewById(id);
      if (tvRefundTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_refund_type;
      TextView tvRefundType = rootView.findViewById(id);
      if (tvRefundType == null) {
        break missingId;
      }

      id = R.id.tv_refund_type_title;
      TextView tvRefundTypeTitle = rootView.findViewById(id);
      if (tvRefundTypeTitle == null) {
        break missingId;
      }

      // Passes the nested binding in place of the raw toolbar view. The root cast throws
      // ClassCastException if the root of the layout this binding was given is not a
      // ConstraintLayout.
      return new ActivityRefundDetailBinding((ConstraintLayout) rootView, ivDoctorAvatar,
          binding_layoutTopBar, ratingBarDoctor, tvDoctorIntegrity, tvDoctorName, tvOrderInfo,
          tvOrderLine, tvOrderNumber, tvOrderTime, tvOrderTimeTitle, tvRefundAccount,
          tvRefundAccountTitle, tvRefundAmount, tvRefundAmountTitle, tvRefundDes,
          tvRefundNumberTitle, tvRefundStatus, tvRefundTime, tvRefundTimeTitle, tvRefundType,
          tvRefundTypeTitle);
    }
    // Reached only through a break, with id holding the missing view's ID. The message has the
    // form "Missing required view with ID: com.renbeno.wireless.patient:id/layout_top_bar".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so neither inflate overload needs a throws clause, and the
    // failure propagates to whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
