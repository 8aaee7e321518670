/*
 * Binds the item_groups_main_my_more layout, exposing an image and a text view under a
 * MaterialCardView root: inflate builds the card, bind checks both ids, and only then does the
 * private constructor run.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.renbeno.wireless.patient.R;

public final class ItemGroupsMainMyMoreBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final TextView textSize;

  private ItemGroupsMainMyMoreBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imageCover, @NonNull TextView textSize) {
    this.rootView = rootView;
    this.imageCover = imageCover;
    this.textSize = textSize;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupsMainMyMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupsMainMyMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by addView after inflating, which throws NullPointerException when
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_groups_main_my_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupsMainMyMoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // imageCover is looked up first, so if both views are missing the message names imageCover.
    missingId: {
      id = R.id.imageCover;
      // Typed as ImageView, so any ImageView subclass under this id passes the cast, while any
      // other class throws ClassCastException.
      ImageView imageCover = rootView.findViewById(id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.textSize;
      TextView textSize = rootView.findViewById(id);
      if (textSize == null) {
        break missingId;
      }

      // The root must be a MaterialCardView for this cast to pass.
      return new ItemGroupsMainMyMoreBinding((MaterialCardView) rootView, imageCover, textSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
