/*
 * Inflates or wraps the em_row_sent_moment_card_message layout and returns one object whose public
 * final fields hold thirteen of its child views, each found once by ID. Both inflate overloads end
 * in bind, which looks the IDs up in a fixed order. It either builds the object through the
 * private constructor or throws, naming the first ID it could not find. Because every view is
 * resolved once in bind, reading a field later involves no further search of the tree.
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

public final class EmRowSentMomentCardMessageBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; bind casts whatever root it is given to LinearLayout, so a
   * root of any other type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView bubble;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final ImageView imagePlay;

  @NonNull
  public final EaseImageView ivUserhead;

  @NonNull
  public final ImageView msgStatus;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlChatContainer;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvAck;

  @NonNull
  public final TextView tvDelivered;

  /**
   * Private, so bind is the only path in; it only stores views that bind has already checked for
   * null.
   */
  private EmRowSentMomentCardMessageBinding(@NonNull LinearLayout rootView,
      @NonNull CardView bubble, @NonNull ImageView imageAvatar, @NonNull ImageView imageCover,
      @NonNull ImageView imagePlay, @NonNull EaseImageView ivUserhead, @NonNull ImageView msgStatus,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlChatContainer,
      @NonNull TextView textContent, @NonNull TextView textName, @NonNull TextView timestamp,
      @NonNull TextView tvAck, @NonNull TextView tvDelivered) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.imageAvatar = imageAvatar;
    this.imageCover = imageCover;
    this.imagePlay = imagePlay;
    this.ivUserhead = ivUserhead;
    this.msgStatus = msgStatus;
    this.progressBar = progressBar;
    this.rlChatContainer = rlChatContainer;
    this.textContent = textContent;
    this.textName = textName;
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
   * Uses a null parent and false, so the root receives no LayoutParams from a parent and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static EmRowSentMomentCardMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is always told not to attach, so parent only supplies LayoutParams; the root is
   * added with addView only when attachToParent is true, and in that case a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static EmRowSentMomentCardMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.em_row_sent_moment_card_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmRowSentMomentCardMessageBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the ID of the view that
    // was missing.
    int id;
    // A null from any lookup breaks out of this block and skips the return, so the constructor
    // only ever sees all thirteen views.
    missingId: {
      id = R.id.bubble;
      CardView bubble = rootView.findViewById(id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.imageAvatar;
      ImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.imageCover;
      ImageView imageCover = rootView.findViewById(id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.imagePlay;
      ImageView imagePlay = rootView.findViewById(id);
      if (imagePlay == null) {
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

      id = R.id.textContent;
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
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

      return new EmRowSentMomentCardMessageBinding((LinearLayout) rootView, bubble, imageAvatar,
          imageCover, imagePlay, ivUserhead, msgStatus, progressBar, rlChatContainer, textContent,
          textName, timestamp, tvAck, tvDelivered);
    }
    // Converts the numeric ID to its resource name for the message; if several views are absent,
    // say imageCover and tvAck, only imageCover is reported because lookups stop at the first
    // miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
