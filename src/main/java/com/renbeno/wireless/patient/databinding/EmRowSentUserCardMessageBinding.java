/*
 * Inflates or wraps the em_row_sent_user_card_message layout and holds eleven of its child views
 * in public final fields. Control runs from either inflate overload into bind, which resolves the
 * IDs one by one. It builds the object through the private constructor only when all of them
 * exist, and otherwise throws with the first missing ID's resource name.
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

public final class EmRowSentUserCardMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so the layout must have a
   * LinearLayout at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView bubble;

  @NonNull
  public final ImageView imageAvatar;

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
   * Private: instances come only from bind, after every argument has been checked for null.
   */
  private EmRowSentUserCardMessageBinding(@NonNull LinearLayout rootView,
      @NonNull CardView bubble, @NonNull ImageView imageAvatar, @NonNull EaseImageView ivUserhead,
      @NonNull ImageView msgStatus, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlChatContainer, @NonNull TextView textContent,
      @NonNull TextView textName, @NonNull TextView timestamp, @NonNull TextView tvAck,
      @NonNull TextView tvDelivered) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.imageAvatar = imageAvatar;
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
   * Delegates with a null parent and no attaching, so the root gets no parent LayoutParams and the
   * caller must add it to a hierarchy itself.
   */
  @NonNull
  public static EmRowSentUserCardMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; parent only provides LayoutParams, and addView runs afterwards only
   * when attachToParent is true, which therefore requires a non-null parent.
   */
  @NonNull
  public static EmRowSentUserCardMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.em_row_sent_user_card_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmRowSentUserCardMessageBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress so the throw below can name it after a break.
    int id;
    // Breaking from this block on the first null skips the constructor call; the eleven lookups
    // run in a fixed order and stop at the first miss.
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

      return new EmRowSentUserCardMessageBinding((LinearLayout) rootView, bubble, imageAvatar,
          ivUserhead, msgStatus, progressBar, rlChatContainer, textContent, textName, timestamp,
          tvAck, tvDelivered);
    }
    // getResourceName turns the ID into a readable name for the message; e.g. if only tv_delivered
    // is absent, the ten earlier lookups succeed and the message names that last ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
