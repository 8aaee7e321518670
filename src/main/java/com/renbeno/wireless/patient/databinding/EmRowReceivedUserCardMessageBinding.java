/*
 * Binds the received user card row: a card bubble holding an avatar image, a name and content
 * text, next to the sender's avatar, user id and timestamp. Inflation builds the row from its
 * layout and hands it to bind. bind resolves seven children in order and returns them in a new
 * binding, or throws a NullPointerException naming the first missing id. imageAvatar, textContent
 * and textName are found by doctor-package ids and the others by patient ones, the same split the
 * moment card binding uses for these views.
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

public final class EmRowReceivedUserCardMessageBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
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
  public final TextView textContent;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvUserid;

  private EmRowReceivedUserCardMessageBinding(@NonNull LinearLayout rootView,
      @NonNull CardView bubble, @NonNull ImageView imageAvatar,
      @NonNull EaseImageView ivUserhead, @NonNull TextView textContent,
      @NonNull TextView textName, @NonNull TextView timestamp, @NonNull TextView tvUserid) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.imageAvatar = imageAvatar;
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
  public static EmRowReceivedUserCardMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller decides where the row goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmRowReceivedUserCardMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.em_row_received_user_card_message, parent, false);
    // A null parent with attachToParent set to true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmRowReceivedUserCardMessageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Breaking out leaves id at the failing lookup. The return inside is reached only when all
    // seven views are found.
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

      // A root of any type other than LinearLayout makes this cast throw ClassCastException, after
      // the children were already found.
      return new EmRowReceivedUserCardMessageBinding((LinearLayout) rootView, bubble, imageAvatar,
          ivUserhead, textContent, textName, timestamp, tvUserid);
    }
    // For example, if bubble, imageAvatar, ivUserhead and textContent are found and textName is
    // absent, id is the doctor-package textName value. The message ends with the resource name
    // that value resolves to.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
