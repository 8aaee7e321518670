/*
 * Wraps the activity_base_web layout, whose root is itself the web container. bind performs no
 * child lookups and exposes the same FrameLayout both through getRoot and as flWebContainer.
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

public final class ActivityBaseWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, since the layout's top-level FrameLayout serves as the container.
   */
  @NonNull
  public final FrameLayout flWebContainer;

  private ActivityBaseWebBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flWebContainer) {
    this.rootView = rootView;
    this.flWebContainer = flWebContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_base_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseWebBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, a null root would otherwise pass the cast and be stored, so
    // this check rejects it up front.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    FrameLayout flWebContainer = (FrameLayout) rootView;

    return new ActivityBaseWebBinding((FrameLayout) rootView, flWebContainer);
  }
}
