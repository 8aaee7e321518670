/*
 * Wraps the layout_complete_cover view tree. inflate loads the layout and hands its root to bind,
 * which looks up the one required ImageView and stores it beside the RelativeLayout root. Callers
 * then reach the play icon through ivVideoPlay and the whole tree through getRoot.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutCompleteCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivVideoPlay;

  private LayoutCompleteCoverBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivVideoPlay) {
    this.rootView = rootView;
    this.ivVideoPlay = ivVideoPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompleteCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompleteCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params.
    // Attaching is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_complete_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompleteCoverBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the exception below, with id still naming the
    // view that was missing.
    missingId: {
      id = R.id.iv_video_play;
      ImageView ivVideoPlay = rootView.findViewById(id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      return new LayoutCompleteCoverBinding((RelativeLayout) rootView, ivVideoPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
