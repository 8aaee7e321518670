/*
 * Wraps layout_micro_program_popup in a holder with a LinearLayout root and two ImageViews.
 * inflate builds the tree and forwards its root to bind. bind finds both images by id, reports the
 * first missing one by resource name, and otherwise returns a binding whose fields never change.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutMicroProgramPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final ImageView imageAvatar;

  private LayoutMicroProgramPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonClose, @NonNull ImageView imageAvatar) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.imageAvatar = imageAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMicroProgramPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMicroProgramPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so parent only supplies layout params; when attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_micro_program_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMicroProgramPopupBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Both image ids here come from the com.renbeno.wireless.doctor R class, while the layout
      // itself comes from this package's R class.
      id = com.renbeno.wireless.doctor.R.id.buttonClose;
      ImageView buttonClose = rootView.findViewById(id);
      if (buttonClose == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.imageAvatar;
      ImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        // Reaching this break means buttonClose was found, so the exception will name
        // imageAvatar's resource.
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException before a binding
      // is made.
      return new LayoutMicroProgramPopupBinding((LinearLayout) rootView, buttonClose, imageAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
