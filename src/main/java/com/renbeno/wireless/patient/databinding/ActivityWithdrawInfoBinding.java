/*
 * Binds the views of the withdrawal info layout to typed final fields, so an activity can use them
 * without repeated lookups. A caller can build a binding in two ways: through either inflate
 * method, or by passing an already inflated root to bind. Both paths end in bind. It resolves each
 * required view once and fails as soon as one is absent. The instance holds nothing but these
 * references, all fixed at construction.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

/**
 提现信息
 */
public final class ActivityWithdrawInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed ConstraintLayout because bind casts the
   * layout root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the wrapper for the included toolbar layout rather than the raw view, so the toolbar's
   * own children are reached through this object.
   */
  @NonNull
  public final LayoutToolBarBinding layoutTopBar;

  @NonNull
  public final LinearLayout llWithdrawInfo;

  @NonNull
  public final TextView tvActualArrivalAmount;

  @NonNull
  public final TextView tvWithdrawAccount;

  @NonNull
  public final TextView tvWithdrawAmount;

  @NonNull
  public final TextView tvWithdrawConfirm;

  @NonNull
  public final TextView tvWithdrawHandling;

  @NonNull
  public final TextView tvWithdrawMoney;

  @NonNull
  public final TextView tvWithdrawTax;

  private ActivityWithdrawInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolBarBinding layoutTopBar, @NonNull LinearLayout llWithdrawInfo,
      @NonNull TextView tvActualArrivalAmount, @NonNull TextView tvWithdrawAccount,
      @NonNull TextView tvWithdrawAmount, @NonNull TextView tvWithdrawConfirm,
      @NonNull TextView tvWithdrawHandling, @NonNull TextView tvWithdrawMoney,
      @NonNull TextView tvWithdrawTax) {
    this.rootView = rootView;
    this.layoutTopBar = layoutTopBar;
    this.llWithdrawInfo = llWithdrawInfo;
    this.tvActualArrivalAmount = tvActualArrivalAmount;
    this.tvWithdrawAccount = tvWithdrawAccount;
    this.tvWithdrawAmount = tvWithdrawAmount;
    this.tvWithdrawConfirm = tvWithdrawConfirm;
    this.tvWithdrawHandling = tvWithdrawHandling;
    this.tvWithdrawMoney = tvWithdrawMoney;
    this.tvWithdrawTax = tvWithdrawTax;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root instead of the
    // parent, which bind relies on. The parent still supplies the root's layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_withdraw_info, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its constant in id before searching. Breaking out therefore leaves id
    // naming the first view that was not found, and later views are never searched.
    missingId: {
      id = R.id.layout_top_bar;
      View layoutTopBar = rootView.findViewById(id);
      if (layoutTopBar == null) {
        break missingId;
      }
      LayoutToolBarBinding binding_layoutTopBar = LayoutToolBarBinding.bind(layoutTopBar);

      id = R.id.ll_withdraw_info;
      LinearLayout llWithdrawInfo = rootView.findViewById(id);
      if (llWithdrawInfo == null) {
        break missingId;
      }

      id = R.id.tv_actual_arrival_amount;
      TextView tvActualArrivalAmount = rootView.findViewById(id);
      if (tvActualArrivalAmount == null) {
        break missingId;
      }

      // This id and the next two are taken from com.renbeno.wireless.doctor.R rather than this
      // package's R, so the layout must hold views with those id values.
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

      id = com.renbeno.wireless.doctor.R.id.tv_withdraw_confirm;
      TextView tvWithdrawConfirm = rootView.findViewById(id);
      if (tvWithdrawConfirm == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_handling;
      TextView tvWithdrawHandling = rootView.findViewById(id);
      if (tvWithdrawHandling == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_money;
      TextView tvWithdrawMoney = rootView.findViewById(id);
      if (tvWithdrawMoney == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_tax;
      TextView tvWithdrawTax = rootView.findViewById(id);
      if (tvWithdrawTax == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityWithdrawInfoBinding((ConstraintLayout) rootView, binding_layoutTopBar,
          llWithdrawInfo, tvActualArrivalAmount, tvWithdrawAccount, tvWithdrawAmount, tvWithdrawConfirm,
          tvWithdrawHandling, tvWithdrawMoney, tvWithdrawTax);
    }
    // Converts the numeric id into its full resource name, such as package:id/tv_withdraw_tax when
    // that view is absent, so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
