/*
 * Inflates or wraps the item_sys_message layout and holds typed references to its avatar, four
 * text views and its ConstraintLayout root. Both inflate overloads end in bind, which checks each
 * required child by id in order, throws with the first missing id, and otherwise builds the
 * holder. layoutSysContainer is not looked up: bind assigns the root view itself to it, so that
 * field and getRoot return the same object.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSysMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivSysAvatar;

  /**
   * Holds the same object as rootView, set in bind, so layout changes made through either
   * reference affect the one root view.
   */
  @NonNull
  public final ConstraintLayout layoutSysContainer;

  @NonNull
  public final TextView tvSysMsgContent;

  @NonNull
  public final TextView tvSysMsgTime;

  @NonNull
  public final TextView tvSysMsgTitle;

  @NonNull
  public final TextView tvUnreadMsgNumber;

  private ItemSysMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivSysAvatar, @NonNull ConstraintLayout layoutSysContainer,
      @NonNull TextView tvSysMsgContent, @NonNull TextView tvSysMsgTime,
      @NonNull TextView tvSysMsgTitle, @NonNull TextView tvUnreadMsgNumber) {
    this.rootView = rootView;
    this.ivSysAvatar = ivSysAvatar;
    this.layoutSysContainer = layoutSysContainer;
    this.tvSysMsgContent = tvSysMsgContent;
    this.tvSysMsgTime = tvSysMsgTime;
    this.tvSysMsgTitle = tvSysMsgTitle;
    this.tvUnreadMsgNumber = tvUnreadMsgNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSysMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSysMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the layout's own root, not the parent, is returned and
    // passed to bind.
    View root = inflater.inflate(R.layout.item_sys_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSysMessageBinding bind(@NonNull View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view; if the avatar is
    // found but tv_sys_msg_content is not, the message names tv_sys_msg_content.
    missingId: {
      id = R.id.iv_sys_avatar;
      CircleImageView ivSysAvatar = rootView.findViewById(id);
      if (ivSysAvatar == null) {
        break missingId;
      }

      // No lookup or null check happens here because the root itself is reused, so id is not
      // reassigned at this step and the container can never be the view reported missing.
      ConstraintLayout layoutSysContainer = (ConstraintLayout) rootView;

      id = R.id.tv_sys_msg_content;
      TextView tvSysMsgContent = rootView.findViewById(id);
      if (tvSysMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_sys_msg_time;
      TextView tvSysMsgTime = rootView.findViewById(id);
      if (tvSysMsgTime == null) {
        break missingId;
      }

      id = R.id.tv_sys_msg_title;
      TextView tvSysMsgTitle = rootView.findViewById(id);
      if (tvSysMsgTitle == null) {
        break missingId;
      }

      id = R.id.tv_unread_msg_number;
      TextView tvUnreadMsgNumber = rootView.findViewById(id);
      if (tvUnreadMsgNumber == null) {
        break missingId;
      }

      // The same root is cast twice, once for rootView and once above for layoutSysContainer; a
      // non-ConstraintLayout root fails with ClassCastException.
      return new ItemSysMessageBinding((ConstraintLayout) rootView, ivSysAvatar,
          layoutSysContainer, tvSysMsgContent, tvSysMsgTime, tvSysMsgTitle, tvUnreadMsgNumber);
    }
    // Only reached through a break, with id still holding the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
