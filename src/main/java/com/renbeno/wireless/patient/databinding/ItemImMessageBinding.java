/*
 * Binds the item_im_message row, whose root is a SwipeMenuLayout, to twelve required child views.
 * These include three ImageViews, seven TextViews (among them tvCancelMessage and
 * tvDeleteMessage), the layoutAvatar frame and the layoutMsgContainer ConstraintLayout. The
 * inflate overloads create the tree and pass it to bind, which checks the twelve IDs in a fixed
 * order and throws NullPointerException naming the first one absent. On success every field is
 * final and non-null, so callers need no null checks.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.renbeno.wireless.patient.R;

public final class ItemImMessageBinding implements ViewBinding {
  /**
   * Typed as SwipeMenuLayout from the swipemenulib library, and returned as that type by getRoot.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView ivTeamChatLogo;

  @NonNull
  public final FrameLayout layoutAvatar;

  @NonNull
  public final ConstraintLayout layoutMsgContainer;

  @NonNull
  public final TextView mentioned;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView msgState;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvCancelMessage;

  @NonNull
  public final TextView tvDeleteMessage;

  @NonNull
  public final TextView unreadMsgNumber;

  private ItemImMessageBinding(@NonNull SwipeMenuLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView ivTeamChatLogo, @NonNull FrameLayout layoutAvatar,
      @NonNull ConstraintLayout layoutMsgContainer, @NonNull TextView mentioned,
      @NonNull TextView message, @NonNull ImageView msgState, @NonNull TextView name,
      @NonNull TextView time, @NonNull TextView tvCancelMessage, @NonNull TextView tvDeleteMessage,
      @NonNull TextView unreadMsgNumber) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.ivTeamChatLogo = ivTeamChatLogo;
    this.layoutAvatar = layoutAvatar;
    this.layoutMsgContainer = layoutMsgContainer;
    this.mentioned = mentioned;
    this.message = message;
    this.msgState = msgState;
    this.name = name;
    this.time = time;
    this.tvCancelMessage = tvCancelMessage;
    this.tvDeleteMessage = tvDeleteMessage;
    this.unreadMsgNumber = unreadMsgNumber;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false applies parent-based layout params, while
    // the returned view stays the swipe row itself.
    View root = inflater.inflate(R.layout.item_im_message, parent, false);
    // An attachToParent of true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImMessageBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, and the order of the twelve checks below decides which ID
    // an error reports. For example, if both name and time are absent, name is checked first and
    // is the one reported.
    int id;
    missingId: {
      id = com.renbeno.R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.iv_team_chat_logo;
      ImageView ivTeamChatLogo = rootView.findViewById(id);
      if (ivTeamChatLogo == null) {
        break missingId;
      }

      id = R.id.layoutAvatar;
      FrameLayout layoutAvatar = rootView.findViewById(id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.layout_msg_container;
      ConstraintLayout layoutMsgContainer = rootView.findViewById(id);
      if (layoutMsgContainer == null) {
        break missingId;
      }

      id = com.renbeno.R.id.mentioned;
      TextView mentioned = rootView.findViewById(id);
      if (mentioned == null) {
        break missingId;
      }

      id = com.renbeno.R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = com.renbeno.R.id.msg_state;
      ImageView msgState = rootView.findViewById(id);
      if (msgState == null) {
        break missingId;
      }

      id = com.renbeno.R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = com.renbeno.R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_cancel_message;
      TextView tvCancelMessage = rootView.findViewById(id);
      if (tvCancelMessage == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_delete_message;
      TextView tvDeleteMessage = rootView.findViewById(id);
      if (tvDeleteMessage == null) {
        break missingId;
      }

      id = com.renbeno.R.id.unread_msg_number;
      TextView unreadMsgNumber = rootView.findViewById(id);
      if (unreadMsgNumber == null) {
        break missingId;
      }

      // Arguments must match the constructor's order. Seven of them are TextView, so swapping any
      // two would still compile and bind the wrong views. The cast needs the root to be a
      // SwipeMenuLayout.
      return new ItemImMessageBinding((SwipeMenuLayout) rootView, avatar, ivTeamChatLogo,
          layoutAvatar, layoutMsgContainer, mentioned, message, msgState, name, time,
          tvCancelMessage, tvDeleteMessage, unreadMsgNumber);
    }
    // getResourceName expands the failing int ID to its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
