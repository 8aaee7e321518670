/*
 * Binds a CardView item layout holding two image views and a text view. inflate builds the tree
 * and passes it to bind, which finds each child by ID in a fixed order. bind returns an immutable
 * holder only when all three exist; otherwise it throws a NullPointerException naming the first
 * absent ID.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutPersonImgBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivDeleteThumb;

  @NonNull
  public final ImageView ivPersonThumb;

  @NonNull
  public final TextView tvImgSize;

  private LayoutPersonImgBinding(@NonNull CardView rootView, @NonNull ImageView ivDeleteThumb,
      @NonNull ImageView ivPersonThumb, @NonNull TextView tvImgSize) {
    this.rootView = rootView;
    this.ivDeleteThumb = ivDeleteThumb;
    this.ivPersonThumb = ivPersonThumb;
    this.tvImgSize = tvImgSize;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPersonImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's layout_* attributes have no
    // container to generate params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPersonImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params for the root; attachment is a separate addView
    // step, so the root can also be returned unattached.
    View root = inflater.inflate(R.layout.layout_person_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersonImgBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // iv_delete_thumb and tv_img_size use this module's R. iv_person_thumb below uses
      // com.renbeno.wireless.doctor.R, so the layout must use the matching IDs.
      id = R.id.iv_delete_thumb;
      ImageView ivDeleteThumb = rootView.findViewById(id);
      if (ivDeleteThumb == null) {
        break missingId;
      }

      // If iv_delete_thumb is present but this view is not, the break happens here and the message
      // names iv_person_thumb, leaving tv_img_size unchecked.
      id = com.renbeno.wireless.doctor.R.id.iv_person_thumb;
      ImageView ivPersonThumb = rootView.findViewById(id);
      if (ivPersonThumb == null) {
        break missingId;
      }

      id = R.id.tv_img_size;
      TextView tvImgSize = rootView.findViewById(id);
      if (tvImgSize == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a CardView; otherwise it throws
      // ClassCastException.
      return new LayoutPersonImgBinding((CardView) rootView, ivDeleteThumb, ivPersonThumb,
          tvImgSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
