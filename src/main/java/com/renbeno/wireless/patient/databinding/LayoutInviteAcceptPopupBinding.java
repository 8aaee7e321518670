/*
 * Binds the invite-accept popup: a LinearLayout root holding one required TextView, tvMsgTitle.
 * Inflating passes the new root to bind. bind looks the title up and either builds the binding or
 * throws a NullPointerException naming the missing id.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

/**
 * This class contains references to the views in the layout file, allowing for type-safe access
 * instead of using {@link View#findViewById}.
 */
public final class LayoutInviteAcceptPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMsgTitle;

  private LayoutInviteAcceptPopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMsgTitle) {
    this.rootView = rootView;
    this.tvMsgTitle = tvMsgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInviteAcceptPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInviteAcceptPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root, which bind casts, instead of the parent.
    View root = inflater.inflate(R.layout.layout_invite_accept_popup, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInviteAcceptPopupBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Even with a single lookup, a null result breaks to the shared error path below with id set
    // for the message.
    missingId: {
      id = R.id.tv_msg_title;
      TextView tvMsgTitle = rootView.findViewById(id);
      if (tvMsgTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new LayoutInviteAcceptPopupBinding((LinearLayout) rootView, tvMsgTitle);
    }
    // getResourceName gives the package:type/name string; an id unknown to these resources raises
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
