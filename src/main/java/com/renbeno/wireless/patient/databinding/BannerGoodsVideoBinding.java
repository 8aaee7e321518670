/*
 * Binds the goods video banner layout, whose root RelativeLayout holds an ExoCustomPlayerView. The
 * inflate methods build the root and pass it to bind. bind treats the root itself as the container
 * and looks up only the player, throwing when it is absent.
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

public final class BannerGoodsVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind fills both fields from the one root reference.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ExoCustomPlayerView exoPlayer;

  private BannerGoodsVideoBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull ExoCustomPlayerView exoPlayer) {
    this.rootView = rootView;
    this.container = container;
    this.exoPlayer = exoPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerGoodsVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerGoodsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the banner root rather than the parent. A true
    // attachToParent requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.banner_goods_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerGoodsVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    RelativeLayout container = (RelativeLayout) rootView;

    int id;
    // The root has already been cast above, so a non-RelativeLayout root fails with
    // ClassCastException before any lookup.
    missingId: {
      // The id comes from com.renbeno.wireless.doctor.R rather than this package's R.
      id = com.renbeno.wireless.doctor.R.id.exoPlayer;
      ExoCustomPlayerView exoPlayer = rootView.findViewById(id);
      if (exoPlayer == null) {
        break missingId;
      }

      return new BannerGoodsVideoBinding((RelativeLayout) rootView, container, exoPlayer);
    }
    // Reached only when the player is missing; the id's resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
