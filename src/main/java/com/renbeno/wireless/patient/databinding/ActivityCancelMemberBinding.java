/*
 * Gives typed access to the eleven required views of the activity_cancel_member layout, whose root
 * is a LinearLayout. There are five CheckedTextViews, one EditText, one circular avatar image and
 * four TextViews. inflate builds the tree and delegates to bind. bind looks each view up in field
 * order and constructs the binding only when all eleven are present, else it throws with the first
 * missing id's resource name.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityCancelMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five CheckedTextView fields are independent views. The binding does not group them or
   * record which ones are checked; that state lives in each view.
   */
  @NonNull
  public final CheckedTextView checkAdvisory;

  @NonNull
  public final CheckedTextView checkCompliance;

  @NonNull
  public final CheckedTextView checkDemandTooMuch;

  @NonNull
  public final CheckedTextView checkOperationError;

  @NonNull
  public final CheckedTextView checkOtherBenefit;

  /**
   * Bound as a plain EditText, so any EditText subclass with this id also passes the cast.
   */
  @NonNull
  public final EditText edRefundInstructions;

  @NonNull
  public final CircleImageView ivMemberAvatar;

  @NonNull
  public final TextView tvConfirmCancelMember;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvRefundApplication;

  @NonNull
  public final TextView tvRefundMoney;

  /**
   * bind is the sole caller and only reaches it once all eleven views are non-null, so a built
   * binding never holds a null field.
   */
  private ActivityCancelMemberBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView checkAdvisory, @NonNull CheckedTextView checkCompliance,
      @NonNull CheckedTextView checkDemandTooMuch, @NonNull CheckedTextView checkOperationError,
      @NonNull CheckedTextView checkOtherBenefit, @NonNull EditText edRefundInstructions,
      @NonNull CircleImageView ivMemberAvatar, @NonNull TextView tvConfirmCancelMember,
      @NonNull TextView tvMemberName, @NonNull TextView tvRefundApplication,
      @NonNull TextView tvRefundMoney) {
    this.rootView = rootView;
    this.checkAdvisory = checkAdvisory;
    this.checkCompliance = checkCompliance;
    this.checkDemandTooMuch = checkDemandTooMuch;
    this.checkOperationError = checkOperationError;
    this.checkOtherBenefit = checkOtherBenefit;
    this.edRefundInstructions = edRefundInstructions;
    this.ivMemberAvatar = ivMemberAvatar;
    this.tvConfirmCancelMember = tvConfirmCancelMember;
    this.tvMemberName = tvMemberName;
    this.tvRefundApplication = tvRefundApplication;
    this.tvRefundMoney = tvRefundMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated root rather than parent, which bind needs;
    // parent is used only to derive layout params.
    View root = inflater.inflate(R.layout.activity_cancel_member, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.check_advisory;
      // findViewById searches the root and its descendants. A view with this id but another class
      // throws ClassCastException rather than reaching the null check.
      CheckedTextView checkAdvisory = (CheckedTextView) rootView.findViewById(id);
      if (checkAdvisory == null) {
        break missingId;
      }

      id = R.id.check_compliance;
      CheckedTextView checkCompliance = (CheckedTextView) rootView.findViewById(id);
      if (checkCompliance == null) {
        break missingId;
      }

      id = R.id.check_demand_too_much;
      CheckedTextView checkDemandTooMuch = (CheckedTextView) rootView.findViewById(id);
      if (checkDemandTooMuch == null) {
        break missingId;
      }

      id = R.id.check_operation_error;
      CheckedTextView checkOperationError = (CheckedTextView) rootView.findViewById(id);
      if (checkOperationError == null) {
        break missingId;
      }

      id = R.id.check_other_benefit;
      CheckedTextView checkOtherBenefit = (CheckedTextView) rootView.findViewById(id);
      if (checkOtherBenefit == null) {
        break missingId;
      }

      id = R.id.ed_refund_instructions;
      EditText edRefundInstructions = (EditText) rootView.findViewById(id);
      if (edRefundInstructions == null) {
        break missingId;
      }

      id = R.id.iv_member_avatar;
      CircleImageView ivMemberAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivMemberAvatar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_confirm_cancel_member;
      TextView tvConfirmCancelMember = (TextView) rootView.findViewById(id);
      if (tvConfirmCancelMember == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_member_name;
      TextView tvMemberName = (TextView) rootView.findViewById(id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_refund_application;
      TextView tvRefundApplication = (TextView) rootView.findViewById(id);
      if (tvRefundApplication == null) {
        break missingId;
      }

      id = R.id.tv_refund_money;
      TextView tvRefundMoney = (TextView) rootView.findViewById(id);
      if (tvRefundMoney == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the inflated root is another type.
      return new ActivityCancelMemberBinding((LinearLayout) rootView, checkAdvisory, checkCompliance,
          checkDemandTooMuch, checkOperationError, checkOtherBenefit, edRefundInstructions,
          ivMemberAvatar, tvConfirmCancelMember, tvMemberName, tvRefundApplication, tvRefundMoney);
    }
    // For example, if all five check views and the EditText are found but the avatar is not, id
    // still holds the iv_member_avatar value, so the message names that entry and the four text
    // views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
