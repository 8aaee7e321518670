/*
 * Inflates or wraps item_recommend_goods, a ConstraintLayout-rooted layout, and exposes nine child
 * views as typed fields. Both inflate overloads end in bind, which looks up every child by id in
 * field order. It either returns the binding or throws NullPointerException naming the first id it
 * could not find. The root is not stored as a child field and is reachable only through getRoot.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemRecommendGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView textBuy;

  /**
   * This is the only view here typed as AppCompatTextView. The layout element must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvJumpStore;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvMemberPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSaler;

  @NonNull
  public final TextView tvTitle;

  private ItemRecommendGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivBg, @NonNull TextView textBuy,
      @NonNull AppCompatTextView tvJumpStore, @NonNull TextView tvMember,
      @NonNull TextView tvMemberPrice, @NonNull TextView tvPrice, @NonNull TextView tvSaler,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivBg = ivBg;
    this.textBuy = textBuy;
    this.tvJumpStore = tvJumpStore;
    this.tvMember = tvMember;
    this.tvMemberPrice = tvMemberPrice;
    this.tvPrice = tvPrice;
    this.tvSaler = tvSaler;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent supplies only layout params. When attachToParent is true, the
    // addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.item_recommend_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendGoodsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv and tvMemberPrice use ids from com.renbeno.wireless.doctor.R; the others use the patient
      // R. Each view in the layout must carry the exact integer id searched for.
      id = com.renbeno.wireless.doctor.R.id.iv;
      ImageView iv = rootView.findViewById(com.renbeno.wireless.doctor.R.id.iv);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(R.id.iv_bg);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.textBuy;
      TextView textBuy = rootView.findViewById(R.id.textBuy);
      if (textBuy == null) {
        break missingId;
      }

      id = R.id.tv_jump_store;
      AppCompatTextView tvJumpStore = rootView.findViewById(R.id.tv_jump_store);
      if (tvJumpStore == null) {
        break missingId;
      }

      id = R.id.tv_member;
      TextView tvMember = rootView.findViewById(R.id.tv_member);
      if (tvMember == null) {
        break missingId;
      }

      // This is the second of the two doctor-R lookups. If iv, ivBg, textBuy, tvJumpStore and
      // tvMember all resolve but this one does not, id holds the doctor package's tv_member_price
      // and the message reports that name.
      id = com.renbeno.wireless.doctor.R.id.tv_member_price;
      TextView tvMemberPrice = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_member_price);
      if (tvMemberPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_saler;
      TextView tvSaler = rootView.findViewById(R.id.tv_saler);
      if (tvSaler == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root cast happens last, so a wrong root
      // type surfaces as ClassCastException only when every child is present.
      return new ItemRecommendGoodsBinding((ConstraintLayout) rootView, iv, ivBg, textBuy,
          tvJumpStore, tvMember, tvMemberPrice, tvPrice, tvSaler, tvTitle);
    }
    // id is the id of the lookup that returned null. getResourceName turns it into a
    // package-qualified name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
