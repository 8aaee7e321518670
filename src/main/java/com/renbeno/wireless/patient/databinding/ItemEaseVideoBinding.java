/*
 * Binds the video item, a ConstraintLayout with a thumbnail image and duration and size texts, to
 * typed fields. inflate inflates the item layout, optionally adds it to a parent, and passes the
 * root to bind. bind finds the three children by id and throws with the name of the first one that
 * is absent.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemEaseVideoBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout without a check, so the layout's top element must be
   * one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVideoThumb;

  @NonNull
  public final TextView tvVideoDuration;

  @NonNull
  public final TextView tvVideoSize;

  private ItemEaseVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVideoThumb, @NonNull TextView tvVideoDuration,
      @NonNull TextView tvVideoSize) {
    this.rootView = rootView;
    this.ivVideoThumb = ivVideoThumb;
    this.tvVideoDuration = tvVideoDuration;
    this.tvVideoSize = tvVideoSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEaseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEaseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned value as the item root; attaching happens on the next
    // lines instead.
    View root = inflater.inflate(R.layout.item_ease_video, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEaseVideoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    // Lookups run thumbnail, duration, size, all with ids from this package's R.
    missingId: {
      id = R.id.iv_video_thumb;
      ImageView ivVideoThumb = rootView.findViewById(id);
      if (ivVideoThumb == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      TextView tvVideoDuration = rootView.findViewById(id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = R.id.tv_video_size;
      TextView tvVideoSize = rootView.findViewById(id);
      if (tvVideoSize == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new ItemEaseVideoBinding((ConstraintLayout) rootView, ivVideoThumb, tvVideoDuration,
          tvVideoSize);
    }
    // id holds the failed lookup, for example tv_video_size when the first two were found;
    // getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
