/*
 * Binds the video banner layout, whose root RelativeLayout contains two player views, an
 * ExoCustomPlayerView and a VideoView. The inflate methods create the root and pass it to bind.
 * bind reuses the root as the container and then looks up both players in order, failing on the
 * first that is missing.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;
import com.renbeno.wireless.patient.app.exoplayer.ExoCustomPlayerView;

import xyz.doikki.videoplayer.player.VideoView;

public final class BannerVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; both come from the single root reference given to bind.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ExoCustomPlayerView exoPlayer;

  /**
   * Present alongside exoPlayer, so the layout must carry both player views for bind to succeed.
   */
  @NonNull
  public final VideoView player;

  private BannerVideoBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull ExoCustomPlayerView exoPlayer, @NonNull VideoView player) {
    this.rootView = rootView;
    this.container = container;
    this.exoPlayer = exoPlayer;
    this.player = player;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the banner root rather than the parent; when attachToParent is
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.banner_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    RelativeLayout container = (RelativeLayout) rootView;

    int id;
    // The root cast above has already run, so a root of the wrong type fails before either player
    // is searched.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.exoPlayer;
      ExoCustomPlayerView exoPlayer = rootView.findViewById(id);
      if (exoPlayer == null) {
        break missingId;
      }

      // Like the exoPlayer id, this one is read from com.renbeno.wireless.doctor.R. It is checked
      // only once exoPlayer has been found.
      id = com.renbeno.wireless.doctor.R.id.player;
      VideoView player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      // Reached only when both players are found.
      return new BannerVideoBinding((RelativeLayout) rootView, container, exoPlayer, player);
    }
    // Turns whichever id failed into its resource name, for example package:id/player, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
