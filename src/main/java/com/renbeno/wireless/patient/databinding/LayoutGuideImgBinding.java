/*
 * Binds the guide image layout, whose ConstraintLayout root holds a skip image and a thumb image.
 * inflate creates the layout without attaching it, adds it to parent if asked, and passes it to
 * bind. bind looks up both images by id and throws with the resource name of the first one it
 * cannot find.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutGuideImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGuideSkip;

  @NonNull
  public final ImageView ivGuideThumb;

  /**
   * Private; bind is the only caller, and it has already checked both images for null.
   */
  private LayoutGuideImgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGuideSkip,
      @NonNull ImageView ivGuideThumb) {
    this.rootView = rootView;
    this.ivGuideSkip = ivGuideSkip;
    this.ivGuideThumb = ivGuideThumb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no layout params from a parent and
    // the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the root itself, not the parent, is returned and
    // bound; if attachToParent is true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_guide_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_guide_skip;
      ImageView ivGuideSkip = rootView.findViewById(R.id.iv_guide_skip);
      if (ivGuideSkip == null) {
        break missingId;
      }

      id = R.id.iv_guide_thumb;
      ImageView ivGuideThumb = rootView.findViewById(R.id.iv_guide_thumb);
      if (ivGuideThumb == null) {
        break missingId;
      }

      // The cast assumes the bound view is the layout's ConstraintLayout root; any other view type
      // throws ClassCastException.
      return new LayoutGuideImgBinding((ConstraintLayout) rootView, ivGuideSkip, ivGuideThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
