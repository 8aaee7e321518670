/*
 * Gives typed access to the views of one inflated row layout whose root is a LinearLayout. Either
 * inflate method builds the tree from em_row_sent_doctor_board_message and passes its root to
 * bind. bind can also be called directly on a tree inflated elsewhere. It looks up each required
 * child by id in field order and calls the private constructor only once all eighteen are found,
 * so every public field of an instance is non-null. The first missing child stops the search and
 * is reported by resource name in a thrown exception.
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
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.hyphenate.easeui.widget.EaseImageView;
import com.renbeno.wireless.patient.R;

public final class EmRowSentDoctorBoardMessageBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; every field below was found inside this view by bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView bubble;

  @NonNull
  public final MaterialCardView buttonFollow;

  @NonNull
  public final AppCompatCheckedTextView buttonLike;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final EaseImageView ivUserhead;

  /**
   * Found empty in the row; as a RecyclerView it lays out nothing until a caller gives it a layout
   * manager and an adapter.
   */
  @NonNull
  public final RecyclerView listDoctors;

  @NonNull
  public final ImageView msgStatus;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rlChatContainer;

  @NonNull
  public final TextView textDisease;

  @NonNull
  public final TextView textProvinceName;

  @NonNull
  public final TextView textSpecial;

  @NonNull
  public final AppCompatTextView textTotalVoters;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvAck;

  @NonNull
  public final TextView tvDelivered;

  /**
   * Private, so an instance only comes from bind after every lookup succeeded; it stores the
   * references and checks nothing itself.
   */
  private EmRowSentDoctorBoardMessageBinding(@NonNull LinearLayout rootView,
      @NonNull CardView bubble, @NonNull MaterialCardView buttonFollow,
      @NonNull AppCompatCheckedTextView buttonLike, @NonNull CardView cardView2,
      @NonNull CardView cardView3, @NonNull ImageView imageCover, @NonNull EaseImageView ivUserhead,
      @NonNull RecyclerView listDoctors, @NonNull ImageView msgStatus,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout rlChatContainer,
      @NonNull TextView textDisease, @NonNull TextView textProvinceName,
      @NonNull TextView textSpecial, @NonNull AppCompatTextView textTotalVoters,
      @NonNull TextView timestamp, @NonNull TextView tvAck, @NonNull TextView tvDelivered) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.buttonFollow = buttonFollow;
    this.buttonLike = buttonLike;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.imageCover = imageCover;
    this.ivUserhead = ivUserhead;
    this.listDoctors = listDoctors;
    this.msgStatus = msgStatus;
    this.progressBar = progressBar;
    this.rlChatContainer = rlChatContainer;
    this.textDisease = textDisease;
    this.textProvinceName = textProvinceName;
    this.textSpecial = textSpecial;
    this.textTotalVoters = textTotalVoters;
    this.timestamp = timestamp;
    this.tvAck = tvAck;
    this.tvDelivered = tvDelivered;
  }

  /**
   * Returns the narrower LinearLayout type that ViewBinding allows, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflater has no container to build layout params for, so the root's own
   * layout_ attributes are not applied at inflation.
   */
  @NonNull
  public static EmRowSentDoctorBoardMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmRowSentDoctorBoardMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater create layout params of the parent's type from
    // the root's attributes, while leaving attachment to the next step.
    View root = inflater.inflate(R.layout.em_row_sent_doctor_board_message, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding here means a layout that lacks any required id fails at inflation, not at first use
    // of a field.
    return bind(root);
  }

  @NonNull
  public static EmRowSentDoctorBoardMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break jumps past the return to the throw with id still naming the failed lookup, so
    // reaching the return proves all eighteen children exist.
    missingId: {
      id = R.id.bubble;
      CardView bubble = rootView.findViewById(id);
      if (bubble == null) {
        break missingId;
      }

      // This id and several below come from com.renbeno.wireless.doctor.R, and buttonLike's comes
      // from com.renbeno.R; each lookup succeeds only if the inflated layout has a view carrying
      // that same numeric id.
      id = com.renbeno.wireless.doctor.R.id.buttonFollow;
      MaterialCardView buttonFollow = rootView.findViewById(id);
      if (buttonFollow == null) {
        break missingId;
      }

      id = com.renbeno.R.id.buttonLike;
      AppCompatCheckedTextView buttonLike = rootView.findViewById(id);
      if (buttonLike == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = rootView.findViewById(id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = rootView.findViewById(id);
      if (cardView3 == null) {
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

      id = com.renbeno.wireless.doctor.R.id.listDoctors;
      RecyclerView listDoctors = rootView.findViewById(id);
      if (listDoctors == null) {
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
      LinearLayout rlChatContainer = rootView.findViewById(id);
      if (rlChatContainer == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textDisease;
      TextView textDisease = rootView.findViewById(id);
      if (textDisease == null) {
        break missingId;
      }

      id = R.id.textProvinceName;
      TextView textProvinceName = rootView.findViewById(id);
      if (textProvinceName == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textSpecial;
      TextView textSpecial = rootView.findViewById(id);
      if (textSpecial == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textTotalVoters;
      AppCompatTextView textTotalVoters = rootView.findViewById(id);
      if (textTotalVoters == null) {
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

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException even after every child was found.
      return new EmRowSentDoctorBoardMessageBinding((LinearLayout) rootView, bubble, buttonFollow,
          buttonLike, cardView2, cardView3, imageCover, ivUserhead, listDoctors, msgStatus,
          progressBar, rlChatContainer, textDisease, textProvinceName, textSpecial,
          textTotalVoters, timestamp, tvAck, tvDelivered);
    }
    // Example: if tv_ack is absent, the lookups from bubble through timestamp pass, id is left at
    // R.id.tv_ack, and the message ends with the resource name's id/tv_ack part.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
