/*
 * Holds typed references to the eight child views of the goods-manager layout under a LinearLayout
 * root. These are a toolbar with an image and a title, a RecyclerView, and text views for money,
 * withdrawal and goods actions. Inflation through either inflate method ends in bind, which
 * resolves each child by id and throws on the first one absent. Otherwise bind builds the holder
 * through the private constructor, and since the fields are final, a holder never changes after
 * that.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityGoodsManagerBinding implements ViewBinding {
  /**
   * Private; getRoot hands it out as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivToolbarTack;

  /**
   * Stored as found; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textAddGoods;

  @NonNull
  public final TextView textGoodsManager;

  @NonNull
  public final TextView textMoney;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * Only bind creates instances, after checking each view; the arguments are stored unchecked.
   */
  private ActivityGoodsManagerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivToolbarTack, @NonNull RecyclerView recyclerView,
      @NonNull TextView textAddGoods, @NonNull TextView textGoodsManager,
      @NonNull TextView textMoney, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvToolbarTitle, @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.ivToolbarTack = ivToolbarTack;
    this.recyclerView = recyclerView;
    this.textAddGoods = textAddGoods;
    this.textGoodsManager = textGoodsManager;
    this.textMoney = textMoney;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ActivityGoodsManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and done below instead, so bind always sees the layout root, not the
    // parent, while a given parent still sets layout params. A true attachToParent with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_goods_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsManagerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, keeping its id.
    int id;
    // missingId is both this label and the String below, which Java allows. Order matters: if
    // toolbar and tvWithdraw were both absent, the toolbar id is reported, since the break skips
    // the later checks.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.ivToolbarTack;
      AppCompatImageView ivToolbarTack = rootView.findViewById(id);
      if (ivToolbarTack == null) {
        break missingId;
      }

      id = com.renbeno.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textAddGoods;
      TextView textAddGoods = rootView.findViewById(id);
      if (textAddGoods == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textGoodsManager;
      TextView textGoodsManager = rootView.findViewById(id);
      if (textGoodsManager == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textMoney;
      TextView textMoney = rootView.findViewById(id);
      if (textMoney == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_toolbar_title;
      AppCompatTextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tvWithdraw;
      TextView tvWithdraw = rootView.findViewById(id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ActivityGoodsManagerBinding((LinearLayout) rootView, ivToolbarTack, recyclerView,
          textAddGoods, textGoodsManager, textMoney, toolbar, tvToolbarTitle, tvWithdraw);
    }
    // Looks up the full resource name of the failed id so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
