/*
 * Binds the thirteen required children of the em_row_sent_goods_message row, under a LinearLayout
 * root, to typed final fields. Both inflate overloads inflate that layout and forward its root to
 * bind, which may also be used on an existing tree. bind checks each child by id in field order.
 * It constructs the binding only when all are present, and otherwise throws with the first missing
 * id's resource name.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.widget.EaseImageView;
import com.renbeno.wireless.patient.R;

public final class EmRowSentGoodsMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bubble is a CardView in this row, but a LinearLayout in the fields card row and a
   * ConstraintLayout in the member row, so shared code must treat it as a ViewGroup.
   */
  @NonNull
  public final CardView bubble;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final EaseImageView ivUserhead;

  @NonNull
  public final ImageView msgStatus;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlChatContainer;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvAck;

  @NonNull
  public final TextView tvDelivered;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvMemberPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private constructor; only bind calls it, after each lookup has returned a view.
   */
  private EmRowSentGoodsMessageBinding(@NonNull LinearLayout rootView, @NonNull CardView bubble,
      @NonNull ImageView iv, @NonNull EaseImageView ivUserhead, @NonNull ImageView msgStatus,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlChatContainer,
      @NonNull TextView timestamp, @NonNull TextView tvAck, @NonNull TextView tvDelivered,
      @NonNull TextView tvMember, @NonNull TextView tvMemberPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.iv = iv;
    this.ivUserhead = ivUserhead;
    this.msgStatus = msgStatus;
    this.progressBar = progressBar;
    this.rlChatContainer = rlChatContainer;
    this.timestamp = timestamp;
    this.tvAck = tvAck;
    this.tvDelivered = tvDelivered;
    this.tvMember = tvMember;
    this.tvMemberPrice = tvMemberPrice;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root is built without layout params from any container.
   */
  @NonNull
  public static EmRowSentGoodsMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmRowSentGoodsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false gives the root layout params of the parent's type,
    // while leaving the add to the next step.
    View root = inflater.inflate(R.layout.em_row_sent_goods_message, parent, false);
    // parent is dereferenced when this is true, so a null parent is only allowed with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmRowSentGoodsMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A null result breaks to the throw after this labeled block, keeping id at the failed lookup;
    // the return inside is reached only when all thirteen children exist.
    missingId: {
      id = R.id.bubble;
      CardView bubble = rootView.findViewById(id);
      if (bubble == null) {
        break missingId;
      }

      // This id and tv_member_price's are read from com.renbeno.wireless.doctor.R, and the rest
      // from this package's R; every one must be present in the inflated layout.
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

      id = R.id.msg_status;
      ImageView msgStatus = rootView.findViewById(id);
      if (msgStatus == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_chat_container;
      RelativeLayout rlChatContainer = rootView.findViewById(id);
      if (rlChatContainer == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_ack;
      TextView tvAck = rootView.findViewById(id);
      if (tvAck == null) {
        break missingId;
      }

      id = R.id.tv_delivered;
      TextView tvDelivered = rootView.findViewById(id);
      if (tvDelivered == null) {
        break missingId;
      }

      id = R.id.tv_member;
      TextView tvMember = rootView.findViewById(id);
      if (tvMember == null) {
        break missingId;
      }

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

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout, even
      // when all children were found.
      return new EmRowSentGoodsMessageBinding((LinearLayout) rootView, bubble, iv, ivUserhead,
          msgStatus, progressBar, rlChatContainer, timestamp, tvAck, tvDelivered, tvMember,
          tvMemberPrice, tvPrice, tvTitle);
    }
    // Example: if tv_price is missing, the eleven lookups before it pass, id keeps R.id.tv_price,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
