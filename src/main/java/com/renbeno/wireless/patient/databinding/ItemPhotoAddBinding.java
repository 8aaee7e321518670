/*
 * Wraps the item_photo_add layout, whose root is a MaterialCardView with no separately looked-up
 * children. inflate builds the tree and passes the root to bind, which only checks it for null and
 * casts it.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.renbeno.wireless.patient.R;

public final class ItemPhotoAddBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView flPhotoAdd;

  private ItemPhotoAddBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView flPhotoAdd) {
    this.rootView = rootView;
    this.flPhotoAdd = flPhotoAdd;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photo_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoAddBinding bind(@NonNull View rootView) {
    // A null rootView fails here with a message naming the parameter, rather than at the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flPhotoAdd is the root itself, so both fields refer to the same card; a root of another type
    // fails with ClassCastException here.
    MaterialCardView flPhotoAdd = (MaterialCardView) rootView;

    return new ItemPhotoAddBinding((MaterialCardView) rootView, flPhotoAdd);
  }
}
