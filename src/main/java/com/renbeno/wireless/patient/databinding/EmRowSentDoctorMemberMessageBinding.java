/*
 * Gives typed access to the fourteen required children of the em_row_sent_doctor_member_message
 * row, whose root must be a LinearLayout. inflate creates the tree and hands its root to bind, and
 * bind can also wrap a tree inflated elsewhere. bind finds each child by id in field order and
 * builds an instance only when none is missing, so no field of an instance is null. Otherwise it
 * throws, naming the first absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.widget.EaseImageView;
import com.renbeno.wireless.patient.R;

public final class EmRowSentDoctorMemberMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed here as a ConstraintLayout, so any view added to it at runtime needs ConstraintLayout
   * params and constraints to be positioned.
   */
  @NonNull
  public final ConstraintLayout bubble;

  @NonNull
  public final TextView buttonMore;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final EaseImageView ivUserhead;

  @NonNull
  public final ImageView msgStatus;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A RelativeLayout in this row, unlike the LinearLayout behind the same field in the doctor
   * board row, so code shared across rows should treat it as a ViewGroup.
   */
  @NonNull
  public final RelativeLayout rlChatContainer;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvAck;

  @NonNull
  public final TextView tvDelivered;

  /**
   * Private; reached only from bind once all fourteen lookups have returned non-null views.
   */
  private EmRowSentDoctorMemberMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bubble, @NonNull TextView buttonMore,
      @NonNull ImageView imageAvatar, @NonNull ImageView imageCover,
      @NonNull EaseImageView ivUserhead, @NonNull ImageView msgStatus,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlChatContainer,
      @NonNull TextView textContent, @NonNull TextView textDescription, @NonNull TextView textTitle,
      @NonNull TextView timestamp, @NonNull TextView tvAck, @NonNull TextView tvDelivered) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.buttonMore = buttonMore;
    this.imageAvatar = imageAvatar;
    this.imageCover = imageCover;
    this.ivUserhead = ivUserhead;
    this.msgStatus = msgStatus;
    this.progressBar = progressBar;
    this.rlChatContainer = rlChatContainer;
    this.textContent = textContent;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
    this.timestamp = timestamp;
    this.tvAck = tvAck;
    this.tvDelivered = tvDelivered;
  }

  /**
   * Returns the root as a LinearLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root has no layout params yet.
   */
  @NonNull
  public static EmRowSentDoctorMemberMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmRowSentDoctorMemberMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; parent only supplies layout params here, and
    // attaching happens below.
    View root = inflater.inflate(R.layout.em_row_sent_doctor_member_message, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmRowSentDoctorMemberMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block to the throw below; only a full set of children
    // reaches the constructor call.
    missingId: {
      id = R.id.bubble;
      ConstraintLayout bubble = rootView.findViewById(id);
      if (bubble == null) {
        break missingId;
      }

      // This id and five others below, through textTitle, are read from
      // com.renbeno.wireless.doctor.R; each must match a view id present in this layout, or bind
      // throws.
      id = com.renbeno.wireless.doctor.R.id.buttonMore;
      TextView buttonMore = rootView.findViewById(id);
      if (buttonMore == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.imageAvatar;
      ImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.imageCover;
      ImageView imageCover = rootView.findViewById(id);
      if (imageCover == null) {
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

      id = com.renbeno.wireless.doctor.R.id.textContent;
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textDescription;
      TextView textDescription = rootView.findViewById(id);
      if (textDescription == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textTitle;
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

      // Casting requires the layout root to be a LinearLayout, or it throws ClassCastException
      // even with every child present.
      return new EmRowSentDoctorMemberMessageBinding((LinearLayout) rootView, bubble, buttonMore,
          imageAvatar, imageCover, ivUserhead, msgStatus, progressBar, rlChatContainer, textContent,
          textDescription, textTitle, timestamp, tvAck, tvDelivered);
    }
    // Example: with textTitle absent, the lookups up to textDescription succeed, id keeps the
    // textTitle value, and its resource name is what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
