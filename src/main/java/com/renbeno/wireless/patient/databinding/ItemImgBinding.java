/*
 * Turns the item_img layout into an object holding typed references to its thumbnail image and its
 * check-more text. Both inflate overloads inflate the layout and end in bind, which can also wrap
 * a view inflated elsewhere. bind looks up each child by ID in a fixed order and throws when one
 * is absent, so a returned binding never holds a null field.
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

public final class ItemImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDynamicThumb;

  @NonNull
  public final TextView tvCheckMore;

  private ItemImgBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDynamicThumb,
      @NonNull TextView tvCheckMore) {
    this.rootView = rootView;
    this.ivDynamicThumb = ivDynamicThumb;
    this.tvCheckMore = tvCheckMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent.
    // Attaching is done by hand next, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to that lookup's ID. If the thumbnail is found
    // but the text view is not, the message below names the text view's ID.
    missingId: {
      id = R.id.iv_dynamic_thumb;
      ImageView ivDynamicThumb = (ImageView) rootView.findViewById(id);
      if (ivDynamicThumb == null) {
        break missingId;
      }

      // This ID is read from com.renbeno.wireless.doctor.R, while the thumbnail ID comes from this
      // package's R; both are searched under rootView.
      id = com.renbeno.wireless.doctor.R.id.tv_check_more;
      TextView tvCheckMore = (TextView) rootView.findViewById(id);
      if (tvCheckMore == null) {
        break missingId;
      }

      // The cast expects the layout root to be a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new ItemImgBinding((FrameLayout) rootView, ivDynamicThumb, tvCheckMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
