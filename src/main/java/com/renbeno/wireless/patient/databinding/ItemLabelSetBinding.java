/*
 * Holds typed references to two images and a text view inside one inflated layout whose root is a
 * ConstraintLayout. The inflate overloads inflate the layout and pass the root to bind. bind looks
 * up the three children by id in order and throws a NullPointerException naming the first id that
 * is not found.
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

public final class ItemLabelSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLabelClose;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvLabelContent;

  private ItemLabelSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLabelClose, @NonNull ImageView ivSelect,
      @NonNull TextView tvLabelContent) {
    this.rootView = rootView;
    this.ivLabelClose = ivLabelClose;
    this.ivSelect = ivSelect;
    this.tvLabelContent = tvLabelContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the layout root rather than the parent.
    // Attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_label_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelSetBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in `id`.
    int id;
    missingId: {
      // The lookups are ordered close image, select image, then text. With several views missing,
      // only the earliest in that order is reported.
      id = R.id.iv_label_close;
      ImageView ivLabelClose = rootView.findViewById(id);
      if (ivLabelClose == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_label_content;
      TextView tvLabelContent = rootView.findViewById(id);
      if (tvLabelContent == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, and the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemLabelSetBinding((ConstraintLayout) rootView, ivLabelClose, ivSelect,
          tvLabelContent);
    }
    // Resolves the failed id to package:type/entry form, for example ending in
    // id/tv_label_content, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
