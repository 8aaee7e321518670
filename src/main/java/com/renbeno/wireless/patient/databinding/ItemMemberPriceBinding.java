/*
 * Gives typed access to the item_member_price layout: a RelativeLayout root with two
 * AppCompatImageViews, a LinearLayout container and three AppCompatTextViews. Both inflate
 * overloads build the tree and hand its root to bind. bind checks the six children in field order
 * and stops at the first absent one. The result is either a holder with every public field
 * non-null, or a NullPointerException that names the missing id. One lookup uses an id from
 * another module's R class.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemMemberPriceBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivMemberPriceRecommend;

  @NonNull
  public final AppCompatImageView ivPriceClose;

  @NonNull
  public final LinearLayout llPriceContainer;

  @NonNull
  public final AppCompatTextView tvActualPrice;

  @NonNull
  public final AppCompatTextView tvMemberPrice;

  @NonNull
  public final AppCompatTextView tvPriceDate;

  /**
   * Private, so only bind creates instances, after all six lookups have succeeded.
   */
  private ItemMemberPriceBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivMemberPriceRecommend,
      @NonNull AppCompatImageView ivPriceClose, @NonNull LinearLayout llPriceContainer,
      @NonNull AppCompatTextView tvActualPrice, @NonNull AppCompatTextView tvMemberPrice,
      @NonNull AppCompatTextView tvPriceDate) {
    this.rootView = rootView;
    this.ivMemberPriceRecommend = ivMemberPriceRecommend;
    this.ivPriceClose = ivPriceClose;
    this.llPriceContainer = llPriceContainer;
    this.tvActualPrice = tvActualPrice;
    this.tvMemberPrice = tvMemberPrice;
    this.tvPriceDate = tvPriceDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent: the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can create matching layout params, and attachment is
    // left to the step below.
    View root = inflater.inflate(R.layout.item_member_price, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberPriceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run top to bottom, so if tv_actual_price and tv_price_date are both missing, the
    // message names tv_actual_price.
    missingId: {
      id = R.id.iv_member_price_recommend;
      AppCompatImageView ivMemberPriceRecommend = rootView.findViewById(id);
      if (ivMemberPriceRecommend == null) {
        break missingId;
      }

      id = R.id.iv_price_close;
      AppCompatImageView ivPriceClose = rootView.findViewById(id);
      if (ivPriceClose == null) {
        break missingId;
      }

      id = R.id.ll_price_container;
      LinearLayout llPriceContainer = rootView.findViewById(id);
      if (llPriceContainer == null) {
        break missingId;
      }

      id = R.id.tv_actual_price;
      AppCompatTextView tvActualPrice = rootView.findViewById(id);
      if (tvActualPrice == null) {
        break missingId;
      }

      // This id comes from com.renbeno.wireless.doctor.R. The view is found only if that constant
      // equals the id assigned in item_member_price.
      id = com.renbeno.wireless.doctor.R.id.tv_member_price;
      AppCompatTextView tvMemberPrice = rootView.findViewById(id);
      if (tvMemberPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_date;
      AppCompatTextView tvPriceDate = rootView.findViewById(id);
      if (tvPriceDate == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException here.
      return new ItemMemberPriceBinding((RelativeLayout) rootView, ivMemberPriceRecommend,
          ivPriceClose, llPriceContainer, tvActualPrice, tvMemberPrice, tvPriceDate);
    }
    // getResourceName converts the id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
