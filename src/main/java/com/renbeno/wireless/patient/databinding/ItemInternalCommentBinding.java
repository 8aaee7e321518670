/*
 * Holds typed references to the views of one inflated layout whose root is a LinearLayout: an
 * avatar image, a container and four text views. Both inflate overloads inflate the layout and
 * pass its root to bind, and bind can also be called directly on a view inflated elsewhere. bind
 * looks up each child by id in a fixed order and, at the first lookup that returns null, throws a
 * NullPointerException naming that id, so a partly filled instance is never built.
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
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemInternalCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivReplayUserAvatar;

  /**
   * This is the root view itself, not a child found by id, so it and getRoot() return the same
   * object.
   */
  @NonNull
  public final LinearLayout llInternalContainer;

  @NonNull
  public final TextView tvReplayContent;

  @NonNull
  public final TextView tvReplayName;

  @NonNull
  public final TextView tvReplayTime;

  @NonNull
  public final TextView tvReplyDelete;

  private ItemInternalCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivReplayUserAvatar, @NonNull LinearLayout llInternalContainer,
      @NonNull TextView tvReplayContent, @NonNull TextView tvReplayName,
      @NonNull TextView tvReplayTime, @NonNull TextView tvReplyDelete) {
    this.rootView = rootView;
    this.ivReplayUserAvatar = ivReplayUserAvatar;
    this.llInternalContainer = llInternalContainer;
    this.tvReplayContent = tvReplayContent;
    this.tvReplayName = tvReplayName;
    this.tvReplayTime = tvReplayTime;
    this.tvReplyDelete = tvReplyDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInternalCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the inflated root stays detached and the attach flag has to be
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInternalCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so inflate returns the layout's own root rather than
    // the parent, which is the view bind expects. A given parent is still used to build the root's
    // layout params.
    View root = inflater.inflate(R.layout.item_internal_comment, parent, false);
    // Attaching needs a non-null parent: passing true with a null parent fails with a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInternalCommentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in `id`.
    int id;
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.iv_replay_user_avatar;
      ImageView ivReplayUserAvatar = rootView.findViewById(id);
      if (ivReplayUserAvatar == null) {
        break missingId;
      }

      // The cast needs no lookup, but it throws ClassCastException if the layout root is not a
      // LinearLayout.
      LinearLayout llInternalContainer = (LinearLayout) rootView;

      id = com.renbeno.wireless.doctor.R.id.tv_replay_content;
      TextView tvReplayContent = rootView.findViewById(id);
      if (tvReplayContent == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_replay_name;
      TextView tvReplayName = rootView.findViewById(id);
      if (tvReplayName == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_replay_time;
      TextView tvReplayTime = rootView.findViewById(id);
      if (tvReplayTime == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_reply_delete;
      TextView tvReplyDelete = rootView.findViewById(id);
      if (tvReplyDelete == null) {
        break missingId;
      }

      return new ItemInternalCommentBinding((LinearLayout) rootView, ivReplayUserAvatar,
          llInternalContainer, tvReplayContent, tvReplayName, tvReplayTime, tvReplyDelete);
    }
    // getResourceName turns the id left by the failed lookup into package:type/entry form. If the
    // tv_replay_time lookup fails, for example, the message ends in id/tv_replay_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
