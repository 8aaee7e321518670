/*
 * Binds the received goods message row: a card bubble with an image, title, price and member
 * fields, next to the sender's avatar, user id and timestamp. Inflation builds the view from its
 * layout and hands the root to bind. bind resolves nine children by id in a fixed order and
 * returns a binding that holds all of them, or throws an exception naming the first one absent.
 * Most ids come from the patient package's R class, but iv and tv_member_price come from the
 * doctor package's R. Each lookup succeeds only when the layout's view carries that id value.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.widget.EaseImageView;
import com.renbeno.wireless.patient.R;

/**
 * IM 商品消息体（接收）。
 */
public final class EmRowReceivedGoodsMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CardView here, while the fields-card row binds a LinearLayout under the same bubble
   * id. Code shared between these row types cannot treat bubble as one type.
   */
  @NonNull
  public final CardView bubble;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final EaseImageView ivUserhead;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvMemberPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserid;

  private EmRowReceivedGoodsMessageBinding(@NonNull LinearLayout rootView,
      @NonNull CardView bubble, @NonNull ImageView iv, @NonNull EaseImageView ivUserhead,
      @NonNull TextView timestamp, @NonNull TextView tvMember, @NonNull TextView tvMemberPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle, @NonNull TextView tvUserid) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.iv = iv;
    this.ivUserhead = ivUserhead;
    this.timestamp = timestamp;
    this.tvMember = tvMember;
    this.tvMemberPrice = tvMemberPrice;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvUserid = tvUserid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmRowReceivedGoodsMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent and returns the row detached, so its root layout parameters are
    // not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmRowReceivedGoodsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.em_row_received_goods_message, parent, false);
    if (attachToParent) {
      // Attaches only on request, and throws a NullPointerException if attachToParent is true
      // while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmRowReceivedGoodsMessageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup leaves this block early with id set to the failing value. The return inside
    // runs only when all nine views were found.
    missingId: {
      id = R.id.bubble;
      CardView bubble = rootView.findViewById(id);
      if (bubble == null) {
        break missingId;
      }

      // This id is read from the doctor package's R class, not the imported patient R. The view in
      // the layout must carry that class's id value for the lookup to succeed.
      id = com.renbeno.wireless.doctor.R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_userhead;
      EaseImageView ivUserhead = rootView.findViewById(id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_member;
      TextView tvMember = rootView.findViewById(id);
      if (tvMember == null) {
        break missingId;
      }

      // This is another doctor-package id, while tv_member just above comes from the patient R.
      // The two member fields are therefore resolved through different R classes.
      id = com.renbeno.wireless.doctor.R.id.tv_member_price;
      TextView tvMemberPrice = rootView.findViewById(id);
      if (tvMemberPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_userid;
      TextView tvUserid = rootView.findViewById(id);
      if (tvUserid == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException, even after every child was found.
      return new EmRowReceivedGoodsMessageBinding((LinearLayout) rootView, bubble, iv, ivUserhead,
          timestamp, tvMember, tvMemberPrice, tvPrice, tvTitle, tvUserid);
    }
    // For example, if every view before tv_price is present and tv_price is absent, id equals
    // R.id.tv_price. The exception text reads "Missing required view with ID:" followed by that
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
