/*
 * Wraps the item_moments_layout_image layout, whose root is itself the RecyclerView exposed as
 * listImages, so bind does no child lookups and only checks and casts the root.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemMomentsLayoutImageBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView listImages;

  private ItemMomentsLayoutImageBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView listImages) {
    this.rootView = rootView;
    this.listImages = listImages;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentsLayoutImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentsLayoutImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent, when given, only supplies layout params,
    // and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_moments_layout_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentsLayoutImageBinding bind(@NonNull View rootView) {
    // A null view fails here with a message naming the argument, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // listImages and rootView end up as the same object; the cast throws ClassCastException if the
    // layout root is not a RecyclerView.
    RecyclerView listImages = (RecyclerView) rootView;

    return new ItemMomentsLayoutImageBinding((RecyclerView) rootView, listImages);
  }
}
