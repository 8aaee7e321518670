/*
 * Gives typed references to the activity_withdraw layout, whose root is a ConstraintLayout. The
 * toolbar is an included layout, held as a nested LayoutToolBarBinding and not as a plain view.
 * The inflate overloads create the tree and pass it to bind, which looks up each view by id in
 * order, binds the toolbar as soon as its view is found, and throws naming the first missing view.
 * All references are final and set once in the private constructor.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityWithdrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edWithdrawAmount;

  /**
   * A nested binding object, not a view; reach the toolbar's own views through its fields.
   */
  @NonNull
  public final LayoutToolBarBinding layoutWithdrawBar;

  /**
   * The two withdraw-way buttons and their group rgWithdrawWay are separate fields, so a caller
   * can test one button or read the group's checked id.
   */
  @NonNull
  public final RadioButton rbWithdrawAlipay;

  @NonNull
  public final RadioButton rbWithdrawWechat;

  @NonNull
  public final RadioGroup rgWithdrawWay;

  @NonNull
  public final TextView tvAmountSymbol;

  @NonNull
  public final TextView tvErrorAmount;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvWithdrawAmount;

  @NonNull
  public final TextView tvWithdrawNext;

  @NonNull
  public final TextView tvWithdrawRule;

  /**
   * Private, so instances come only from bind once every lookup, including the nested toolbar
   * binding, has succeeded.
   */
  private ActivityWithdrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edWithdrawAmount, @NonNull LayoutToolBarBinding layoutWithdrawBar,
      @NonNull RadioButton rbWithdrawAlipay, @NonNull RadioButton rbWithdrawWechat,
      @NonNull RadioGroup rgWithdrawWay, @NonNull TextView tvAmountSymbol,
      @NonNull TextView tvErrorAmount, @NonNull TextView tvPayWay,
      @NonNull TextView tvWithdrawAmount, @NonNull TextView tvWithdrawNext,
      @NonNull TextView tvWithdrawRule) {
    this.rootView = rootView;
    this.edWithdrawAmount = edWithdrawAmount;
    this.layoutWithdrawBar = layoutWithdrawBar;
    this.rbWithdrawAlipay = rbWithdrawAlipay;
    this.rbWithdrawWechat = rbWithdrawWechat;
    this.rgWithdrawWay = rgWithdrawWay;
    this.tvAmountSymbol = tvAmountSymbol;
    this.tvErrorAmount = tvErrorAmount;
    this.tvPayWay = tvPayWay;
    this.tvWithdrawAmount = tvWithdrawAmount;
    this.tvWithdrawNext = tvWithdrawNext;
    this.tvWithdrawRule = tvWithdrawRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned root is the layout's own root that bind
    // expects; attaching is done below.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    // attachToParent set to true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break skips the return and reaches the throw with id naming the view just tried; for
    // example, if rb_withdraw_wechat is missing, id is R.id.rb_withdraw_wechat and the later views
    // are not looked up.
    missingId: {
      id = R.id.ed_withdraw_amount;
      EditText edWithdrawAmount = rootView.findViewById(R.id.ed_withdraw_amount);
      if (edWithdrawAmount == null) {
        break missingId;
      }

      id = R.id.layout_withdraw_bar;
      // Fetched as a plain View because it is the root of the included layout; its own child views
      // are resolved by the nested bind below.
      View layoutWithdrawBar = rootView.findViewById(R.id.layout_withdraw_bar);
      if (layoutWithdrawBar == null) {
        break missingId;
      }
      // id still holds R.id.layout_withdraw_bar here, but any exception thrown inside the nested
      // bind passes straight out of this method and bypasses the missing-view message below.
      LayoutToolBarBinding binding_layoutWithdrawBar = LayoutToolBarBinding.bind(layoutWithdrawBar);

      id = R.id.rb_withdraw_alipay;
      RadioButton rbWithdrawAlipay = rootView.findViewById(R.id.rb_withdraw_alipay);
      if (rbWithdrawAlipay == null) {
        break missingId;
      }

      id = R.id.rb_withdraw_wechat;
      RadioButton rbWithdrawWechat = rootView.findViewById(R.id.rb_withdraw_wechat);
      if (rbWithdrawWechat == null) {
        break missingId;
      }

      id = R.id.rg_withdraw_way;
      RadioGroup rgWithdrawWay = rootView.findViewById(R.id.rg_withdraw_way);
      if (rgWithdrawWay == null) {
        break missingId;
      }

      id = R.id.tv_amount_symbol;
      TextView tvAmountSymbol = rootView.findViewById(R.id.tv_amount_symbol);
      if (tvAmountSymbol == null) {
        break missingId;
      }

      id = R.id.tv_error_amount;
      TextView tvErrorAmount = rootView.findViewById(R.id.tv_error_amount);
      if (tvErrorAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_way;
      TextView tvPayWay = rootView.findViewById(R.id.tv_pay_way);
      if (tvPayWay == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_amount;
      TextView tvWithdrawAmount = rootView.findViewById(R.id.tv_withdraw_amount);
      if (tvWithdrawAmount == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_next;
      TextView tvWithdrawNext = rootView.findViewById(R.id.tv_withdraw_next);
      if (tvWithdrawNext == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_rule;
      TextView tvWithdrawRule = rootView.findViewById(R.id.tv_withdraw_rule);
      if (tvWithdrawRule == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException, even after
      // every child view was found.
      return new ActivityWithdrawBinding((ConstraintLayout) rootView, edWithdrawAmount,
          binding_layoutWithdrawBar, rbWithdrawAlipay, rbWithdrawWechat, rgWithdrawWay, tvAmountSymbol,
          tvErrorAmount, tvPayWay, tvWithdrawAmount, tvWithdrawNext, tvWithdrawRule);
    }
    // Resolves the recorded id to its resource name so the exception states which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
