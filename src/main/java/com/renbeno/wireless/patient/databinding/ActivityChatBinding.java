/*
 * Wraps the chat layout, whose FrameLayout root is itself the conversation container, so both
 * references this binding holds point at one view. bind does no child lookup; it only rejects a
 * null root and casts it.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flConversationContainer;

  private ActivityChatBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flConversationContainer) {
    this.rootView = rootView;
    this.flConversationContainer = flConversationContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; the branch below attaches it
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // No findViewById call runs here, so this explicit check is what rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the root itself, not a child; a root that is not a FrameLayout throws
    // ClassCastException here.
    FrameLayout flConversationContainer = (FrameLayout) rootView;

    return new ActivityChatBinding((FrameLayout) rootView, flConversationContainer);
  }
}
