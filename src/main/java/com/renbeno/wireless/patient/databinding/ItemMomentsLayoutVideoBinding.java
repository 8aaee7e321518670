/*
 * Holds typed references into the item_moments_layout_video layout: the root ConstraintLayout,
 * which also serves as layoutVideoContainer, and the ExoCustomPlayerView child. Both inflate
 * overloads route through bind. bind looks up the player by id and throws with its resource name
 * if it is absent.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;
import com.renbeno.wireless.patient.app.exoplayer.ExoCustomPlayerView;

public final class ItemMomentsLayoutVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExoCustomPlayerView exoPlayer;

  @NonNull
  public final ConstraintLayout layoutVideoContainer;

  private ItemMomentsLayoutVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExoCustomPlayerView exoPlayer,
      @NonNull ConstraintLayout layoutVideoContainer) {
    this.rootView = rootView;
    this.exoPlayer = exoPlayer;
    this.layoutVideoContainer = layoutVideoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentsLayoutVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentsLayoutVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a given parent only supplies layout params, and it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_moments_layout_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentsLayoutVideoBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the error path and skips construction.
    // There is only one lookup, so when the error path runs, id always names exoPlayer.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.exoPlayer;
      ExoCustomPlayerView exoPlayer = rootView.findViewById(id);
      if (exoPlayer == null) {
        break missingId;
      }

      // The container is the root view, cast rather than found by id; a root of another type
      // throws ClassCastException.
      ConstraintLayout layoutVideoContainer = (ConstraintLayout) rootView;

      return new ItemMomentsLayoutVideoBinding((ConstraintLayout) rootView, exoPlayer,
          layoutVideoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
