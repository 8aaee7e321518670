/*
 * Binds the views of the withdrawal success layout to typed final fields for the screen shown
 * after a withdrawal is submitted. The inflate methods inflate the layout and pass its root to
 * bind; bind can also be called directly on an existing root. bind checks the ten required views
 * in a fixed order and stops at the first one that is missing. Nothing else is stored, and every
 * field is assigned once in the private constructor.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

/**
 成功提现页
 */
public final class ActivityWithdrawSuccessBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a ConstraintLayout because bind casts to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWithdrawSuccess;

  /**
   * Wraps the included toolbar layout through LayoutToolBarBinding rather than storing the bare
   * view.
   */
  @NonNull
  public final LayoutToolBarBinding layoutSuccessBar;

  /**
   * Declared as a plain View, so any widget type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tvAccountAmountTitle;

  @NonNull
  public final TextView tvAccountWay;

  @NonNull
  public final TextView tvApplySubmit;

  @NonNull
  public final TextView tvExpectedArriveWithin48Hours;

  @NonNull
  public final TextView tvWithdrawAccount;

  @NonNull
  public final TextView tvWithdrawAmount;

  @NonNull
  public final TextView tvWithdrawComplete;

  private ActivityWithdrawSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWithdrawSuccess, @NonNull LayoutToolBarBinding layoutSuccessBar,
      @NonNull View lineView, @NonNull TextView tvAccountAmountTitle,
      @NonNull TextView tvAccountWay, @NonNull TextView tvApplySubmit,
      @NonNull TextView tvExpectedArriveWithin48Hours, @NonNull TextView tvWithdrawAccount,
      @NonNull TextView tvWithdrawAmount, @NonNull TextView tvWithdrawComplete) {
    this.rootView = rootView;
    this.ivWithdrawSuccess = ivWithdrawSuccess;
    this.layoutSuccessBar = layoutSuccessBar;
    this.lineView = lineView;
    this.tvAccountAmountTitle = tvAccountAmountTitle;
    this.tvAccountWay = tvAccountWay;
    this.tvApplySubmit = tvApplySubmit;
    this.tvExpectedArriveWithin48Hours = tvExpectedArriveWithin48Hours;
    this.tvWithdrawAccount = tvWithdrawAccount;
    this.tvWithdrawAmount = tvWithdrawAmount;
    this.tvWithdrawComplete = tvWithdrawComplete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent, so the root is neither attached nor given container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout root rather than the
    // parent. Attaching happens afterwards through addView, and only when requested.
    View root = inflater.inflate(R.layout.activity_withdraw_success, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a failed lookup the break skips straight to the error path below, with id still holding
    // the constant that failed.
    missingId: {
      id = R.id.iv_withdraw_success;
      ImageView ivWithdrawSuccess = rootView.findViewById(id);
      if (ivWithdrawSuccess == null) {
        break missingId;
      }

      id = R.id.layout_success_bar;
      View layoutSuccessBar = rootView.findViewById(id);
      if (layoutSuccessBar == null) {
        break missingId;
      }
      // The toolbar wrapper is built before the remaining lookups, so its own binding runs even
      // when a later view turns out to be missing.
      LayoutToolBarBinding binding_layoutSuccessBar = LayoutToolBarBinding.bind(layoutSuccessBar);

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_account_amount_title;
      TextView tvAccountAmountTitle = rootView.findViewById(id);
      if (tvAccountAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_account_way;
      TextView tvAccountWay = rootView.findViewById(id);
      if (tvAccountWay == null) {
        break missingId;
      }

      id = R.id.tv_apply_submit;
      TextView tvApplySubmit = rootView.findViewById(id);
      if (tvApplySubmit == null) {
        break missingId;
      }

      id = R.id.tv_expected_arrive_within_48_hours;
      TextView tvExpectedArriveWithin48Hours = rootView.findViewById(id);
      if (tvExpectedArriveWithin48Hours == null) {
        break missingId;
      }

      // The last three ids come from com.renbeno.wireless.doctor.R, not this package's R, so the
      // inflated layout must contain views with those values.
      id = com.renbeno.wireless.doctor.R.id.tv_withdraw_account;
      TextView tvWithdrawAccount = rootView.findViewById(id);
      if (tvWithdrawAccount == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_withdraw_amount;
      TextView tvWithdrawAmount = rootView.findViewById(id);
      if (tvWithdrawAmount == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_withdraw_complete;
      TextView tvWithdrawComplete = rootView.findViewById(id);
      if (tvWithdrawComplete == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityWithdrawSuccessBinding((ConstraintLayout) rootView, ivWithdrawSuccess,
          binding_layoutSuccessBar, lineView, tvAccountAmountTitle, tvAccountWay, tvApplySubmit,
          tvExpectedArriveWithin48Hours, tvWithdrawAccount, tvWithdrawAmount, tvWithdrawComplete);
    }
    // getResourceName yields the full name of the failed id, for example
    // package:id/tv_apply_submit, which becomes part of the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
