/*
 * Holds typed references to the views of the popup_main_activity layout: a LinearLayout root, a
 * close button and an image, both ImageViews. Both inflate overloads inflate the layout and pass
 * its root to bind. bind looks up each child by ID and builds the holder only when all are found;
 * otherwise it throws with the name of the first absent ID.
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

public final class PopupMainActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final ImageView image;

  private PopupMainActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonClose,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout root itself, which bind
    // needs; the parent, if given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.popup_main_activity, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMainActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.buttonClose;
      ImageView buttonClose = (ImageView) rootView.findViewById(id);
      if (buttonClose == null) {
        break missingId;
      }

      id = com.renbeno.R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      return new PopupMainActivityBinding((LinearLayout) rootView, buttonClose, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
