/*
 * Holds typed references to the three views of the activity_splash layout: a button, a loading
 * progress bar and a text view. inflate creates the ConstraintLayout root, and bind looks up the
 * three children by ID. The binding is built only if all three are found; otherwise bind throws
 * with the missing view's resource name.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.renbeno.wireless.patient.R;

/**
 * The private constructor leaves bind as the only source of instances.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonConfig;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final TextView textCopyRight;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonConfig, @NonNull ContentLoadingProgressBar progressBar,
      @NonNull TextView textCopyRight) {
    this.rootView = rootView;
    this.buttonConfig = buttonConfig;
    this.progressBar = progressBar;
    this.textCopyRight = textCopyRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container-based layout parameters
    // are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching inside inflate keeps the returned view as the layout's root, which bind needs.
    // addView then attaches it when asked, and this needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // Only breaks reach the code after this block, and each leaves id holding the ID of the view
    // that was not found.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.buttonConfig;
      MaterialButton buttonConfig = rootView.findViewById(id);
      if (buttonConfig == null) {
        break missingId;
      }

      // This ID comes from com.renbeno.R, while the other two come from com.renbeno.wireless.doctor.R.
      // Each must match the ID used in the layout.
      id = com.renbeno.R.id.progressBar;
      ContentLoadingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textCopyRight;
      TextView textCopyRight = rootView.findViewById(id);
      if (textCopyRight == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all three
      // lookups pass.
      return new ActivitySplashBinding((ConstraintLayout) rootView, buttonConfig, progressBar,
          textCopyRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
