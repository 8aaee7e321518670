/*
 * Resolves the views of the activity_order_detail layout, under a ConstraintLayout root, into
 * public final fields, and wraps the top bar in its own LayoutToolBarBinding. Either inflate
 * overload passes the new tree to bind; bind looks up twenty-one ids in a fixed order, builds the
 * nested toolbar binding from the view found at the top bar's id, and throws on the first missing
 * view. Only when every lookup succeeds does it call the private constructor, so each instance
 * holds a full, unchanging set of views.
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

public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * bind casts the incoming view to ConstraintLayout, so any other root type fails with
   * ClassCastException rather than the missing-view message.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDoctorAvatar;

  /**
   * Not a view but the binding object LayoutToolBarBinding.bind returned for the view found at
   * R.id.layout_top_bar.
   */
  @NonNull
  public final LayoutToolBarBinding layoutTopBar;

  @NonNull
  public final AppCompatRatingBar ratingBarDoctor;

  /**
   * The remaining fields are all TextViews named after snake-case ids in camel case, for example
   * tv_confirm_pay becomes tvConfirmPay.
   */
  @NonNull
  public final TextView tvConfirmPay;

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
  public final TextView tvPayCreateTime;

  @NonNull
  public final TextView tvPayCreateTimeTitle;

  @NonNull
  public final TextView tvPayOrderTime;

  @NonNull
  public final TextView tvPayOrderTimeTitle;

  /**
   * Only bind calls this, after every lookup succeeded; eighteen arguments share the TextView
   * type, so swapping two would compile but wire the wrong views.
   */
  private ActivityOrderDetailBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView ivDoctorAvatar, @NonNull final LayoutToolBarBinding layoutTopBar,
      @NonNull final AppCompatRatingBar ratingBarDoctor, @NonNull final TextView tvConfirmPay,
      @NonNull final TextView tvConsultingMethod,
      @NonNull final TextView tvConsultingMethodTitle,
      @NonNull final TextView tvCreationTime, @NonNull final TextView tvCreationTimeTitle,
      @NonNull final TextView tvDoctorIntegrity, @NonNull final TextView tvDoctorName,
      @NonNull final TextView tvOrderCreateTimeTitle,
      @NonNull final TextView tvOrderCreationTime, @NonNull final TextView tvOrderInfo,
      @NonNull final TextView tvOrderLine, @NonNull final TextView tvOrderNum,
      @NonNull final TextView tvOrderNumTitle, @NonNull final TextView tvOrderPrice,
      @NonNull final TextView tvPayCreateTime,
      @NonNull final TextView tvPayCreateTimeTitle, @NonNull final TextView tvPayOrderTime,
      @NonNull final TextView tvPayOrderTimeTitle) {
    this.rootView = rootView;
    this.ivDoctorAvatar = ivDoctorAvatar;
    this.layoutTopBar = layoutTopBar;
    this.ratingBarDoctor = ratingBarDoctor;
    this.tvConfirmPay = tvConfirmPay;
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
    this.tvPayCreateTime = tvPayCreateTime;
    this.tvPayCreateTimeTitle = tvPayCreateTimeTitle;
    this.tvPayOrderTime = tvPayOrderTime;
    this.tvPayOrderTimeTitle = tvPayOrderTimeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching is done by the branch below so it happens at
    // most once and bind always gets the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called directly on an already inflated view, as long as its top element is a
   * ConstraintLayout containing all twenty-one ids.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each null result breaks out of this block with id naming the view just searched, so the code
    // after the block runs only on failure.
    missingId: {
      id = R.id.iv_doctor_avatar;
      ImageView ivDoctorAvatar = rootView.findViewById(R.id.iv_doctor_avatar);
      if (ivDoctorAvatar == null) {
        break missingId;
      }

      // Looked up as a plain View because it is handed whole to LayoutToolBarBinding.bind rather
      // than used directly.
      id = R.id.layout_top_bar;
      View layoutTopBar = rootView.findViewById(R.id.layout_top_bar);
      if (layoutTopBar == null) {
        break missingId;
      }
      // The nested binding is built before the later lookups; if one of those is missing it is
      // discarded, and an exception thrown inside LayoutToolBarBinding.bind leaves this method
      // directly, bypassing the missing-id message below.
      LayoutToolBarBinding binding_layoutTopBar = LayoutToolBarBinding.bind(layoutTopBar);

      // Example of the ordering: if both rating_bar_doctor and tv_order_price are absent, id stops
      // at R.id.rating_bar_doctor and only that name appears in the exception.
      id = R.id.rating_bar_doctor;
      AppCompatRatingBar ratingBarDoctor = rootView.findViewById(R.id.rating_bar_doctor);
      if (ratingBarDoctor == null) {
        break missingId;
      }

      id = R.id.tv_confirm_pay;
      TextView tvConfirmPay = rootView.findViewById(R.id.tv_confirm_pay);
      if (tvConfirmPay == null) {
        break missingId;
      }

      id = R.id.tv_consulting_method;
      TextView tvConsultingMethod = rootView.findViewById(R.id.tv_consulting_method);
      if (tvConsultingMethod == null) {
        break missingId;
      }

      id = R.id.tv_consulting_method_title;
      TextView tvConsultingMethodTitle = rootView.findViewById(R.id.tv_consulting_method_title);
      if (tvConsultingMethodTitle == null) {
        break missingId;
      }

      id = R.id.tv_creation_time;
      TextView tvCreationTime = rootView.findViewById(R.id.tv_creation_time);
      if (tvCreationTime == null) {
        break missingId;
      }

      id = R.id.tv_creation_time_title;
      TextView tvCreationTimeTitle = rootView.findViewById(R.id.tv_creation_time_title);
      if (tvCreationTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_doctor_integrity;
      TextView tvDoctorIntegrity = rootView.findViewById(R.id.tv_doctor_integrity);
      if (tvDoctorIntegrity == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextView tvDoctorName = rootView.findViewById(R.id.tv_doctor_name);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_order_create_time_title;
      TextView tvOrderCreateTimeTitle = rootView.findViewById(R.id.tv_order_create_time_title);
      if (tvOrderCreateTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_creation_time;
      TextView tvOrderCreationTime = rootView.findViewById(R.id.tv_order_creation_time);
      if (tvOrderCreationTime == null) {
        break missingId;
      }

      id = R.id.tv_order_info;
      TextView tvOrderInfo = rootView.findViewById(R.id.tv_order_info);
      if (tvOrderInfo == null) {
        break missingId;
      }

      id = R.id.tv_order_line;
      TextView tvOrderLine = rootView.findViewById(R.id.tv_order_line);
      if (tvOrderLine == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = rootView.findViewById(R.id.tv_order_num);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_order_num_title;
      TextView tvOrderNumTitle = rootView.findViewById(R.id.tv_order_num_title);
      if (tvOrderNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      TextView tvOrderPrice = rootView.findViewById(R.id.tv_order_price);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_create_time;
      TextView tvPayCreateTime = rootView.findViewById(R.id.tv_pay_create_time);
      if (tvPayCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_create_time_title;
      TextView tvPayCreateTimeTitle = rootView.findViewById(R.id.tv_pay_create_time_title);
      if (tvPayCreateTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_pay_order_time;
      TextView tvPayOrderTime = rootView.findViewById(R.id.tv_pay_order_time);
      if (tvPayOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_order_time_title;
      TextView tvPayOrderTimeTitle = rootView.findViewById(R.id.tv_pay_order_time_title);
      if (tvPayOrderTimeTitle == null) {
        break missingId;
      }

      // Argument order follows the constructor exactly, with the nested binding passed in place of
      // the raw top-bar view.
      return new ActivityOrderDetailBinding((ConstraintLayout) rootView, ivDoctorAvatar,
          binding_layoutTopBar, ratingBarDoctor, tvConfirmPay, tvConsultingMethod,
          tvConsultingMethodTitle, tvCreationTime, tvCreationTimeTitle, tvDoctorIntegrity,
          tvDoctorName, tvOrderCreateTimeTitle, tvOrderCreationTime, tvOrderInfo, tvOrderLine,
          tvOrderNum, tvOrderNumTitle, tvOrderPrice, tvPayCreateTime, tvPayCreateTimeTitle,
          tvPayOrderTime, tvPayOrderTimeTitle);
    }
    // Turns the failing numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with NullPointerException, so callers never receive a binding with
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
