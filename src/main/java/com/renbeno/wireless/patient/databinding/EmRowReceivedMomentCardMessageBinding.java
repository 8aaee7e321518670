/*
 * Binds the received moment card row: a card bubble with cover, play and avatar images, a name and
 * content text, next to the sender's avatar, user id and timestamp. The inflate overloads build
 * the row from its layout and call bind. bind looks up the nine required children one by one and
 * wraps them in a new binding. If one is missing, it throws a NullPointerException naming the
 * first id it could not find. Four of those ids (imageAvatar, imageCover, textContent and
 * textName) come from the doctor package's R class; the rest come from the patient one.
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

public final class EmRowReceivedMomentCardMessageBinding implements ViewBinding {
  /**
   * The row's outer LinearLayout is reached only through getRoot; bind casts this same object
   * before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView bubble;

  /**
   * imageAvatar and ivUserhead are separate views: the first is looked up with a doctor-package
   * id, the second with a patient one.
   */
  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final ImageView imagePlay;

  @NonNull
  public final EaseImageView ivUserhead;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvUserid;

  private EmRowReceivedMomentCardMessageBinding(@NonNull LinearLayout rootView,
      @NonNull CardView bubble, @NonNull ImageView imageAvatar, @NonNull ImageView imageCover,
      @NonNull ImageView imagePlay, @NonNull EaseImageView ivUserhead,
      @NonNull TextView textContent, @NonNull TextView textName, @NonNull TextView timestamp,
      @NonNull TextView tvUserid) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.imageAvatar = imageAvatar;
    this.imageCover = imageCover;
    this.imagePlay = imagePlay;
    this.ivUserhead = ivUserhead;
    this.textContent = textContent;
    this.textName = textName;
    this.timestamp = timestamp;
    this.tvUserid = tvUserid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmRowReceivedMomentCardMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row detached; a caller that adds it to a container later must supply layout
    // parameters or accept that container's defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmRowReceivedMomentCardMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.em_row_received_moment_card_message, parent, false);
    // parent must be non-null here, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmRowReceivedMomentCardMessageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in field order. The first null breaks out with id naming that view, and the
    // views after it are not searched.
    missingId: {
      id = R.id.bubble;
      CardView bubble = rootView.findViewById(id);
      if (bubble == null) {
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

      // imagePlay uses the patient R, while its neighbours imageAvatar and imageCover use the
      // doctor R. Each of these lookups depends on a different R class matching the layout.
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

      id = com.renbeno.wireless.doctor.R.id.textContent;
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textName;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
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

      // Reached only when all nine views were found. The cast makes a root that is not a
      // LinearLayout fail with ClassCastException instead of the missing-view error.
      return new EmRowReceivedMomentCardMessageBinding((LinearLayout) rootView, bubble, imageAvatar,
          imageCover, imagePlay, ivUserhead, textContent, textName, timestamp, tvUserid);
    }
    // For example, if textContent is absent, id holds the doctor-package textContent value. The
    // message then shows the resource name that value maps to in the running app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
