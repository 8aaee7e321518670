/*
 * Binds a layout made of a single ImageView, which is both the root and the ivLayerThumb field.
 * The inflate overloads load it and pass the root to bind. bind rejects a null root and casts it
 * to ImageView.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

/**
 * This class contains references to the views in the layout file, allowing for type-safe access
 * instead of using {@link View#findViewById}.
 */
public final class LayoutLayerAvatarBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Same instance as rootView; there is no child view to look up.
   */
  @NonNull
  public final ImageView ivLayerThumb;

  private LayoutLayerAvatarBinding(@NonNull ImageView rootView, @NonNull ImageView ivLayerThumb) {
    this.rootView = rootView;
    this.ivLayerThumb = ivLayerThumb;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLayerAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLayerAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the ImageView itself, as bind needs.
    View root = inflater.inflate(R.layout.layout_layer_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLayerAvatarBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not an ImageView.
    ImageView ivLayerThumb = (ImageView) rootView;

    return new LayoutLayerAvatarBinding((ImageView) rootView, ivLayerThumb);
  }
}
