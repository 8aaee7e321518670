/*
 * Wraps a layout that exposes only its LinearLayout root, with no child view fields. Both inflate
 * overloads load the layout and pass the root to bind, which null-checks and casts it.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

/**
 * This class contains references to the views in the layout file, allowing for type-safe access
 * instead of using {@link View#findViewById}.
 */
public final class LayoutLayerLottieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutLayerLottieBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLayerLottieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLayerLottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the LinearLayout root instead of the parent, so the cast in bind
    // applies to it.
    View root = inflater.inflate(R.layout.layout_layer_lottie, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLayerLottieBinding bind(@NonNull View rootView) {
    // Reports a null root by argument name before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a LinearLayout.
    return new LayoutLayerLottieBinding((LinearLayout) rootView);
  }
}
