/*
 * Binds the activity_account_balance layout, whose root is a LinearLayout, into ten typed fields.
 * The fields cover a withdraw FrameLayout, two ImageViews, a container LinearLayout and six
 * TextViews. Both inflate overloads finish in bind, and bind can also wrap a tree the caller
 * inflated elsewhere. bind runs the ten lookups one after another and returns a binding only if
 * none of them is null. Otherwise it throws with the resource name of the first view that is
 * absent.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityAccountBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTvWithdraw;

  @NonNull
  public final ImageView ivCanWithdraw;

  @NonNull
  public final ImageView ivWaitWithdraw;

  @NonNull
  public final LinearLayout llDoctorContainer;

  @NonNull
  public final TextView tvCanWithdrawAmount;

  @NonNull
  public final TextView tvCommonProblem;

  @NonNull
  public final TextView tvFreezeAmount;

  @NonNull
  public final TextView tvIncomeBreakdown;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvWithdraw;

  private ActivityAccountBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTvWithdraw, @NonNull ImageView ivCanWithdraw,
      @NonNull ImageView ivWaitWithdraw, @NonNull LinearLayout llDoctorContainer,
      @NonNull TextView tvCanWithdrawAmount, @NonNull TextView tvCommonProblem,
      @NonNull TextView tvFreezeAmount, @NonNull TextView tvIncomeBreakdown,
      @NonNull TextView tvTotalAmount, @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.flTvWithdraw = flTvWithdraw;
    this.ivCanWithdraw = ivCanWithdraw;
    this.ivWaitWithdraw = ivWaitWithdraw;
    this.llDoctorContainer = llDoctorContainer;
    this.tvCanWithdrawAmount = tvCanWithdrawAmount;
    this.tvCommonProblem = tvCommonProblem;
    this.tvFreezeAmount = tvFreezeAmount;
    this.tvIncomeBreakdown = tvIncomeBreakdown;
    this.tvTotalAmount = tvTotalAmount;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is a detached root with no parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to shape the root's layout params; the addView
    // below does the attaching, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBalanceBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the same order as the constructor's parameters, from fl_tv_withdraw to
    // tv_withdraw. When several views are missing, only the earliest is reported: if both
    // iv_wait_withdraw and tv_withdraw are absent, the break happens at iv_wait_withdraw. The id
    // variable then holds that id for the message.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.fl_tv_withdraw;
      FrameLayout flTvWithdraw = (FrameLayout) rootView.findViewById(id);
      if (flTvWithdraw == null) {
        break missingId;
      }

      id = R.id.iv_can_withdraw;
      ImageView ivCanWithdraw = (ImageView) rootView.findViewById(id);
      if (ivCanWithdraw == null) {
        break missingId;
      }

      id = R.id.iv_wait_withdraw;
      ImageView ivWaitWithdraw = (ImageView) rootView.findViewById(id);
      if (ivWaitWithdraw == null) {
        break missingId;
      }

      id = R.id.ll_doctor_container;
      LinearLayout llDoctorContainer = (LinearLayout) rootView.findViewById(id);
      if (llDoctorContainer == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_can_withdraw_amount;
      TextView tvCanWithdrawAmount = (TextView) rootView.findViewById(id);
      if (tvCanWithdrawAmount == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_common_problem;
      TextView tvCommonProblem = (TextView) rootView.findViewById(id);
      if (tvCommonProblem == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_freeze_amount;
      TextView tvFreezeAmount = (TextView) rootView.findViewById(id);
      if (tvFreezeAmount == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_income_breakdown;
      TextView tvIncomeBreakdown = (TextView) rootView.findViewById(id);
      if (tvIncomeBreakdown == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_total_amount;
      TextView tvTotalAmount = (TextView) rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_withdraw;
      TextView tvWithdraw = (TextView) rootView.findViewById(id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // Reached only when all ten views exist; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ActivityAccountBalanceBinding((LinearLayout) rootView, flTvWithdraw, ivCanWithdraw,
          ivWaitWithdraw, llDoctorContainer, tvCanWithdrawAmount, tvCommonProblem, tvFreezeAmount,
          tvIncomeBreakdown, tvTotalAmount, tvWithdraw);
    }
    // Turns the numeric id of the failed lookup into its resource name so the exception says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
