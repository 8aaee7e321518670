/*
 * Gives typed access to the activity_video_play layout, whose root is itself a BaseVideoView. bind
 * therefore does no lookups: it casts the given view and stores it as both rootView and
 * mVideoView.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.renbeno.wireless.patient.R;

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  private final BaseVideoView rootView;

  @NonNull
  public final BaseVideoView mVideoView;

  private ActivityVideoPlayBinding(@NonNull BaseVideoView rootView,
      @NonNull BaseVideoView mVideoView) {
    this.rootView = rootView;
    this.mVideoView = mVideoView;
  }

  @Override
  @NonNull
  public BaseVideoView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that bind gets the BaseVideoView root, not the parent.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    // With no lookups to run, this check is the only validation: a null root throws here, and a
    // root that is not a BaseVideoView throws ClassCastException on the next line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityVideoPlayBinding((BaseVideoView) rootView, (BaseVideoView) rootView);
  }
}
