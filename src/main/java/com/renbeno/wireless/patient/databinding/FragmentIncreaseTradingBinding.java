/*
 * Wraps the inflated fragment_increase_trading layout, whose root is a LinearLayout, and exposes
 * fourteen of its child views as final fields so callers reach them without their own lookups.
 * Either inflate overload builds the view tree and hands it to bind. Bind looks up every child by
 * id, throws if any is absent, and only then constructs the holder. The constructor is private, so
 * bind is the only way to get an instance. Once built, the fields never change and all point into
 * the same tree that getRoot returns.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;
import com.renbeno.wireless.patient.widget.AmountView2;

public final class FragmentIncreaseTradingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AmountView2 amountView;

  @NonNull
  public final LinearLayout llSettlement;

  @NonNull
  public final RadioButton radioAnt;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioWx;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewTalent;

  @NonNull
  public final RecyclerView recyclerViewUser;

  @NonNull
  public final TextView texFansNum;

  @NonNull
  public final TextView textAddGoods;

  @NonNull
  public final TextView textAllPrice;

  @NonNull
  public final TextView textMoney;

  @NonNull
  public final TextView textOrderNumber;

  @NonNull
  public final TextView tvNextStep;

  /**
   * Private so that instances come only from bind, after each view has been confirmed non-null.
   */
  private FragmentIncreaseTradingBinding(@NonNull LinearLayout rootView,
      @NonNull AmountView2 amountView, @NonNull LinearLayout llSettlement,
      @NonNull RadioButton radioAnt, @NonNull RadioGroup radioGroup, @NonNull RadioButton radioWx,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewTalent,
      @NonNull RecyclerView recyclerViewUser, @NonNull TextView texFansNum,
      @NonNull TextView textAddGoods, @NonNull TextView textAllPrice, @NonNull TextView textMoney,
      @NonNull TextView textOrderNumber, @NonNull TextView tvNextStep) {
    this.rootView = rootView;
    this.amountView = amountView;
    this.llSettlement = llSettlement;
    this.radioAnt = radioAnt;
    this.radioGroup = radioGroup;
    this.radioWx = radioWx;
    this.recyclerView = recyclerView;
    this.recyclerViewTalent = recyclerViewTalent;
    this.recyclerViewUser = recyclerViewUser;
    this.texFansNum = texFansNum;
    this.textAddGoods = textAddGoods;
    this.textAllPrice = textAllPrice;
    this.textMoney = textMoney;
    this.textOrderNumber = textOrderNumber;
    this.tvNextStep = tvNextStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncreaseTradingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncreaseTradingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when the caller asks to attach, so the parent only resolves the
    // root's layout params. Attaching is done separately below, which keeps the returned root the
    // inflated view itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_increase_trading, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncreaseTradingBinding bind(@NonNull View rootView) {
    // Any missing required view leaves the block with its id set for the error message.
    int id;
    // Each lookup sets id before searching, so a break reports the first missing view in this
    // order. For example, if textMoney and tvNextStep are both absent, the message names textMoney
    // only and tvNextStep is never searched.
    missingId: {
      id = R.id.amountView;
      // findViewById also checks the root itself, and the assignment casts the found view to the
      // declared type, so a view of another class under this id fails with ClassCastException
      // rather than the missing-view exception.
      AmountView2 amountView = rootView.findViewById(id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.ll_settlement;
      LinearLayout llSettlement = rootView.findViewById(id);
      if (llSettlement == null) {
        break missingId;
      }

      id = R.id.radio_ant;
      RadioButton radioAnt = rootView.findViewById(id);
      if (radioAnt == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_wx;
      RadioButton radioWx = rootView.findViewById(id);
      if (radioWx == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewTalent;
      RecyclerView recyclerViewTalent = rootView.findViewById(id);
      if (recyclerViewTalent == null) {
        break missingId;
      }

      id = R.id.recyclerViewUser;
      RecyclerView recyclerViewUser = rootView.findViewById(id);
      if (recyclerViewUser == null) {
        break missingId;
      }

      id = R.id.texFansNum;
      TextView texFansNum = rootView.findViewById(id);
      if (texFansNum == null) {
        break missingId;
      }

      id = R.id.textAddGoods;
      TextView textAddGoods = rootView.findViewById(id);
      if (textAddGoods == null) {
        break missingId;
      }

      id = R.id.textAllPrice;
      TextView textAllPrice = rootView.findViewById(id);
      if (textAllPrice == null) {
        break missingId;
      }

      id = R.id.textMoney;
      TextView textMoney = rootView.findViewById(id);
      if (textMoney == null) {
        break missingId;
      }

      id = R.id.textOrderNumber;
      TextView textOrderNumber = rootView.findViewById(id);
      if (textOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvNextStep;
      TextView tvNextStep = rootView.findViewById(id);
      if (tvNextStep == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the given root is not a LinearLayout.
      return new FragmentIncreaseTradingBinding((LinearLayout) rootView, amountView, llSettlement,
          radioAnt, radioGroup, radioWx, recyclerView, recyclerViewTalent, recyclerViewUser,
          texFansNum, textAddGoods, textAllPrice, textMoney, textOrderNumber, tvNextStep);
    }
    // Turns the numeric id into its full resource name, package, type and entry, so the message
    // names the view in a readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
