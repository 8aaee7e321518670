/*
 * Binds the em_row_received_doctor_member_message layout, a LinearLayout root with a
 * ConstraintLayout bubble, a RelativeLayout container, two ImageViews, an EaseImageView and six
 * TextViews. inflate creates the layout and passes its root to bind. bind finds the eleven
 * children by ID, stopping at the first missing one and throwing with its resource name; otherwise
 * it returns an instance with every field set. IDs are split between the patient R class and
 * com.renbeno.wireless.doctor.R, as written on each lookup.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.widget.EaseImageView;
import com.renbeno.wireless.patient.R;

public final class EmRowReceivedDoctorMemberMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final TextView tvUserid;

  /**
   * Called only by bind, so every argument has already been found and checked for null.
   */
  private EmRowReceivedDoctorMemberMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bubble, @NonNull TextView buttonMore,
      @NonNull ImageView imageAvatar, @NonNull ImageView imageCover, @NonNull EaseImageView ivUserhead,
      @NonNull RelativeLayout rlChatContainer, @NonNull TextView textContent,
      @NonNull TextView textDescription, @NonNull TextView textTitle, @NonNull TextView timestamp,
      @NonNull TextView tvUserid) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.buttonMore = buttonMore;
    this.imageAvatar = imageAvatar;
    this.imageCover = imageCover;
    this.ivUserhead = ivUserhead;
    this.rlChatContainer = rlChatContainer;
    this.textContent = textContent;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
    this.timestamp = timestamp;
    this.tvUserid = tvUserid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching; the caller places getRoot in a container.
   */
  @NonNull
  public static EmRowReceivedDoctorMemberMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmRowReceivedDoctorMemberMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; the view is added by hand below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.em_row_received_doctor_member_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmRowReceivedDoctorMemberMessageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // Order runs bubble, buttonMore, imageAvatar and on to tv_userid; if imageCover and textTitle
    // are both missing, imageCover is reported.
    missingId: {
      id = R.id.bubble;
      ConstraintLayout bubble = rootView.findViewById(id);
      if (bubble == null) {
        break missingId;
      }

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

      // The view under iv_userhead must be an EaseImageView; another view class throws
      // ClassCastException on this assignment rather than leading to a break.
      id = R.id.iv_userhead;
      EaseImageView ivUserhead = rootView.findViewById(id);
      if (ivUserhead == null) {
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

      id = R.id.tv_userid;
      TextView tvUserid = rootView.findViewById(id);
      if (tvUserid == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other class fails here with
      // ClassCastException.
      return new EmRowReceivedDoctorMemberMessageBinding((LinearLayout) rootView, bubble,
          buttonMore, imageAvatar, imageCover, ivUserhead, rlChatContainer, textContent,
          textDescription, textTitle, timestamp, tvUserid);
    }
    // Reached only by a break, so id names the missing view, and the message carries its
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
