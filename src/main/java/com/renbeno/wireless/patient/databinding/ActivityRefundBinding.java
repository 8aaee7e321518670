/*
 * Turns the refund layout into one object that holds typed references to its views. Both inflate
 * overloads build R.layout.activity_refund and pass its root to bind. bind finds each required
 * child by ID and gives them all to the private constructor. Each view field is final and set
 * once, and getRoot returns the LinearLayout root. If any required child is absent, bind throws
 * instead of returning a partly filled binding, so a caller gets either a binding with every field
 * set or no binding at all.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the root and nineteen child views, found once at bind time, so callers reach them through
 * fields instead of repeating findViewById.
 */
public final class ActivityRefundBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose return type is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbRefundPolicy;

  @NonNull
  public final EditText edRefundReason;

  @NonNull
  public final CircleImageView ivDoctorAvatar;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvInputSize;

  @NonNull
  public final TextView tvMemberEnd;

  @NonNull
  public final TextView tvMemberEndTitle;

  @NonNull
  public final TextView tvMemberPrice;

  @NonNull
  public final TextView tvMemberPriceTitle;

  @NonNull
  public final TextView tvMemberPurchaseDate;

  @NonNull
  public final TextView tvMemberPurchaseTitle;

  @NonNull
  public final TextView tvMemberType;

  @NonNull
  public final TextView tvMemberTypeTitle;

  @NonNull
  public final TextView tvReasonOptional;

  @NonNull
  public final TextView tvRefundAmount;

  @NonNull
  public final TextView tvRefundAmountTitle;

  @NonNull
  public final TextView tvRefundPolicy;

  @NonNull
  public final TextView tvRefundReasonTitle;

  @NonNull
  public final TextView tvSubmitRefund;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   * The constructor itself checks nothing and only stores the values.
   */
  private ActivityRefundBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbRefundPolicy,
      @NonNull EditText edRefundReason, @NonNull CircleImageView ivDoctorAvatar,
      @NonNull TextView tvDoctorName, @NonNull TextView tvInputSize, @NonNull TextView tvMemberEnd,
      @NonNull TextView tvMemberEndTitle, @NonNull TextView tvMemberPrice,
      @NonNull TextView tvMemberPriceTitle, @NonNull TextView tvMemberPurchaseDate,
      @NonNull TextView tvMemberPurchaseTitle, @NonNull TextView tvMemberType,
      @NonNull TextView tvMemberTypeTitle, @NonNull TextView tvReasonOptional,
      @NonNull TextView tvRefundAmount, @NonNull TextView tvRefundAmountTitle,
      @NonNull TextView tvRefundPolicy, @NonNull TextView tvRefundReasonTitle,
      @NonNull TextView tvSubmitRefund) {
    this.rootView = rootView;
    this.cbRefundPolicy = cbRefundPolicy;
    this.edRefundReason = edRefundReason;
    this.ivDoctorAvatar = ivDoctorAvatar;
    this.tvDoctorName = tvDoctorName;
    this.tvInputSize = tvInputSize;
    this.tvMemberEnd = tvMemberEnd;
    this.tvMemberEndTitle = tvMemberEndTitle;
    this.tvMemberPrice = tvMemberPrice;
    this.tvMemberPriceTitle = tvMemberPriceTitle;
    this.tvMemberPurchaseDate = tvMemberPurchaseDate;
    this.tvMemberPurchaseTitle = tvMemberPurchaseTitle;
    this.tvMemberType = tvMemberType;
    this.tvMemberTypeTitle = tvMemberTypeTitle;
    this.tvReasonOptional = tvReasonOptional;
    this.tvRefundAmount = tvRefundAmount;
    this.tvRefundAmountTitle = tvRefundAmountTitle;
    this.tvRefundPolicy = tvRefundPolicy;
    this.tvRefundReasonTitle = tvRefundReasonTitle;
    this.tvSubmitRefund = tvSubmitRefund;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot create LayoutParams for the root, so layout
    // attributes on the XML root element are not applied until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent supplies only LayoutParams. If it
    // attached, inflate would return the parent rather than the layout's own root, and bind needs
    // the layout's own root.
    View root = inflater.inflate(R.layout.activity_refund, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children in a fixed order, and the first lookup that returns null ends the search. If
   * two views are absent, only the one earlier in this sequence is named in the exception.
   */
  @NonNull
  public static ActivityRefundBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so when a break leaves this labeled block it still holds
    // the ID that failed. For example, if ed_refund_reason is absent, id equals
    // R.id.ed_refund_reason and none of the later lookups run.
    missingId: {
      id = R.id.cb_refund_policy;
      // findViewById is generic, so this assignment carries an implicit cast. A view of another
      // class registered under this ID throws ClassCastException here instead of returning null.
      CheckBox cbRefundPolicy = rootView.findViewById(id);
      if (cbRefundPolicy == null) {
        break missingId;
      }

      id = R.id.ed_refund_reason;
      EditText edRefundReason = rootView.findViewById(id);
      if (edRefundReason == null) {
        break missingId;
      }

      id = R.id.iv_doctor_avatar;
      CircleImageView ivDoctorAvatar = rootView.findViewById(id);
      if (ivDoctorAvatar == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextView tvDoctorName = rootView.findViewById(id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_input_size;
      TextView tvInputSize = rootView.findViewById(id);
      if (tvInputSize == null) {
        break missingId;
      }

      id = R.id.tv_member_end;
      TextView tvMemberEnd = rootView.findViewById(id);
      if (tvMemberEnd == null) {
        break missingId;
      }

      id = R.id.tv_member_end_title;
      TextView tvMemberEndTitle = rootView.findViewById(id);
      if (tvMemberEndTitle == null) {
        break missingId;
      }

      id = R.id.tv_member_price;
      TextView tvMemberPrice = rootView.findViewById(id);
      if (tvMemberPrice == null) {
        break missingId;
      }

      id = R.id.tv_member_price_title;
      TextView tvMemberPriceTitle = rootView.findViewById(id);
      if (tvMemberPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_member_purchase_date;
      TextView tvMemberPurchaseDate = rootView.findViewById(id);
      if (tvMemberPurchaseDate == null) {
        break missingId;
      }

      id = R.id.tv_member_purchase_title;
      TextView tvMemberPurchaseTitle = rootView.findViewById(id);
      if (tvMemberPurchaseTitle == null) {
        break missingId;
      }

      id = R.id.tv_member_type;
      TextView tvMemberType = rootView.findViewById(id);
      if (tvMemberType == null) {
        break missingId;
      }

      id = R.id.tv_member_type_title;
      TextView tvMemberTypeTitle = rootView.findViewById(id);
      if (tvMemberTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_reason_optional;
      TextView tvReasonOptional = rootView.findViewById(id);
      if (tvReasonOptional == null) {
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

      id = R.id.tv_refund_policy;
      TextView tvRefundPolicy = rootView.findViewById(id);
      if (tvRefundPolicy == null) {
        break missingId;
      }

      id = R.id.tv_refund_reason_title;
      TextView tvRefundReasonTitle = rootView.findViewById(id);
      if (tvRefundReasonTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit_refund;
      TextView tvSubmitRefund = rootView.findViewById(id);
      if (tvSubmitRefund == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The cast requires the layout's root
      // element to be a LinearLayout, otherwise it throws ClassCastException.
      return new ActivityRefundBinding((LinearLayout) rootView, cbRefundPolicy, edRefundReason,
          ivDoctorAvatar, tvDoctorName, tvInputSize, tvMemberEnd, tvMemberEndTitle, tvMemberPrice,
          tvMemberPriceTitle, tvMemberPurchaseDate, tvMemberPurchaseTitle, tvMemberType,
          tvMemberTypeTitle, tvReasonOptional, tvRefundAmount, tvRefundAmountTitle, tvRefundPolicy,
          tvRefundReasonTitle, tvSubmitRefund);
    }
    // Reached only through a break, with id holding the missing view's ID. The message has the
    // form "Missing required view with ID: com.renbeno.wireless.patient:id/tv_submit_refund".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so inflate and bind declare no exception, and nothing in
    // this class catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
