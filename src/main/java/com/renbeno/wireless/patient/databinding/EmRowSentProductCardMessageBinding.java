/*
 * Inflates or wraps the em_row_sent_product_card_message layout and exposes fourteen of its child
 * views as public final fields, one of them a MaterialCardView and one, divider, typed only as
 * View. The inflate overloads build the tree and pass it to bind, which resolves every ID in a
 * fixed order. It constructs the object only when all fourteen are present; otherwise it throws
 * with the resource name of the first missing ID. The fields are assigned once in the constructor
 * and never change afterwards.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.hyphenate.easeui.widget.EaseImageView;
import com.renbeno.wireless.patient.R;

public final class EmRowSentProductCardMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object passed to bind, cast to LinearLayout, so the
   * layout's top element must be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView bubble;

  /**
   * Declared as plain View, so any view class carrying this ID passes the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final EaseImageView ivUserhead;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final ImageView msgStatus;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textOrderNumber;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textProductName;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvAck;

  @NonNull
  public final TextView tvDelivered;

  /**
   * Reachable only from bind, which guarantees that none of its arguments is null.
   */
  private EmRowSentProductCardMessageBinding(@NonNull LinearLayout rootView,
      @NonNull CardView bubble, @NonNull View divider, @NonNull ImageView imageCover,
      @NonNull EaseImageView ivUserhead, @NonNull MaterialCardView materialCardView,
      @NonNull ImageView msgStatus, @NonNull ProgressBar progressBar,
      @NonNull TextView textOrderNumber, @NonNull TextView textPrice,
      @NonNull TextView textProductName, @NonNull TextView textTitle, @NonNull TextView timestamp,
      @NonNull TextView tvAck, @NonNull TextView tvDelivered) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.divider = divider;
    this.imageCover = imageCover;
    this.ivUserhead = ivUserhead;
    this.materialCardView = materialCardView;
    this.msgStatus = msgStatus;
    this.progressBar = progressBar;
    this.textOrderNumber = textOrderNumber;
    this.textPrice = textPrice;
    this.textProductName = textProductName;
    this.textTitle = textTitle;
    this.timestamp = timestamp;
    this.tvAck = tvAck;
    this.tvDelivered = tvDelivered;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate with a null parent and attachToParent false; the result is detached and
   * its root gets no LayoutParams from a parent.
   */
  @NonNull
  public static EmRowSentProductCardMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to LayoutInflater with attach set to false so it can supply LayoutParams,
   * and attaching is done afterwards by addView only when asked; attachToParent true with a null
   * parent throws NullPointerException.
   */
  @NonNull
  public static EmRowSentProductCardMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.em_row_sent_product_card_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmRowSentProductCardMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks out on null, so control reaches the return only when
    // every view was found, and reaches the throw with id naming the view that was absent.
    missingId: {
      id = R.id.bubble;
      CardView bubble = rootView.findViewById(id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageCover;
      ImageView imageCover = rootView.findViewById(id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.iv_userhead;
      EaseImageView ivUserhead = rootView.findViewById(id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      // findViewById returns the type of the local it is assigned to, so a view with this ID that
      // is not a MaterialCardView throws ClassCastException here rather than taking the missing-ID
      // path.
      MaterialCardView materialCardView = rootView.findViewById(id);
      if (materialCardView == null) {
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

      id = R.id.textOrderNumber;
      TextView textOrderNumber = rootView.findViewById(id);
      if (textOrderNumber == null) {
        break missingId;
      }

      id = R.id.textPrice;
      TextView textPrice = rootView.findViewById(id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.textProductName;
      TextView textProductName = rootView.findViewById(id);
      if (textProductName == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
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

      return new EmRowSentProductCardMessageBinding((LinearLayout) rootView, bubble, divider,
          imageCover, ivUserhead, materialCardView, msgStatus, progressBar, textOrderNumber,
          textPrice, textProductName, textTitle, timestamp, tvAck, tvDelivered);
    }
    // Only the first missing ID in lookup order is reported; e.g. with divider and textPrice both
    // absent, the message names divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
