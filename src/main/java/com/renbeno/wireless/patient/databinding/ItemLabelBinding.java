/*
 * Holds typed references to a close image and a text view inside one inflated layout whose root is
 * a FrameLayout. inflate hands the inflated root to bind, which finds both children by id and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemLabelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLabelClose;

  @NonNull
  public final TextView tvLabelContent;

  private ItemLabelBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLabelClose,
      @NonNull TextView tvLabelContent) {
    this.rootView = rootView;
    this.ivLabelClose = ivLabelClose;
    this.tvLabelContent = tvLabelContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the layout root that bind expects. When
    // attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.item_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in `id`.
    int id;
    missingId: {
      // The image is checked before the text view, so if both are missing the error names
      // iv_label_close.
      id = R.id.iv_label_close;
      ImageView ivLabelClose = rootView.findViewById(id);
      if (ivLabelClose == null) {
        break missingId;
      }

      id = R.id.tv_label_content;
      TextView tvLabelContent = rootView.findViewById(id);
      if (tvLabelContent == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast needs the root to be a FrameLayout.
      return new ItemLabelBinding((FrameLayout) rootView, ivLabelClose, tvLabelContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
