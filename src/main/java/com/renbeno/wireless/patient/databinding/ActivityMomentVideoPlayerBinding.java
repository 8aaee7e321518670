/*
 * Keeps typed references to the video player screen's views for one inflated layout, including an
 * ExoPlayer control view and a custom player view. inflate builds the layout and passes it to
 * bind. bind looks up five children by id and throws, naming the first one it cannot find. The
 * root view is used twice: as the binding's root and as layoutVideoContainer.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.renbeno.wireless.patient.R;
import com.renbeno.wireless.patient.app.exoplayer.ExoCustomPlayerView;

public final class ActivityMomentVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonMore;

  @NonNull
  public final PlayerControlView exoControllerView;

  @NonNull
  public final AppCompatImageView exoCover;

  @NonNull
  public final ExoCustomPlayerView exoPlayerView;

  /**
   * This is the same object as the root view, because bind assigns the cast root here instead of
   * finding a child.
   */
  @NonNull
  public final ConstraintLayout layoutVideoContainer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMomentVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonMore, @NonNull PlayerControlView exoControllerView,
      @NonNull AppCompatImageView exoCover, @NonNull ExoCustomPlayerView exoPlayerView,
      @NonNull ConstraintLayout layoutVideoContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonMore = buttonMore;
    this.exoControllerView = exoControllerView;
    this.exoCover = exoCover;
    this.exoPlayerView = exoPlayerView;
    this.layoutVideoContainer = layoutVideoContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, and the parent only supplies layout params. addView attaches the
    // view when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_moment_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentVideoPlayerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup first records its id, so the code after the block can report it. break leaves
    // the block at the first null, and later views are never looked up.
    missingId: {
      id = R.id.buttonMore;
      ImageView buttonMore = rootView.findViewById(R.id.buttonMore);
      if (buttonMore == null) {
        break missingId;
      }

      id = R.id.exoControllerView;
      PlayerControlView exoControllerView = rootView.findViewById(R.id.exoControllerView);
      if (exoControllerView == null) {
        break missingId;
      }

      id = R.id.exo_cover;
      AppCompatImageView exoCover = rootView.findViewById(R.id.exo_cover);
      if (exoCover == null) {
        break missingId;
      }

      id = R.id.exoPlayerView;
      ExoCustomPlayerView exoPlayerView = rootView.findViewById(R.id.exoPlayerView);
      if (exoPlayerView == null) {
        break missingId;
      }

      // No lookup and no id update happen here, so id still holds exoPlayerView's id. That value
      // is read only if a later lookup fails, and the toolbar step overwrites it first.
      ConstraintLayout layoutVideoContainer = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Both this cast and the one for layoutVideoContainer need the layout's root to be a
      // ConstraintLayout; any other type throws ClassCastException.
      return new ActivityMomentVideoPlayerBinding((ConstraintLayout) rootView, buttonMore,
          exoControllerView, exoCover, exoPlayerView, layoutVideoContainer, toolbar);
    }
    // Converts the recorded id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
