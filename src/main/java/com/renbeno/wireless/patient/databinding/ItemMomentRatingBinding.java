/*
 * Holds the views of layout item_moment_rating, a FrameLayout root with a CheckedTextView child
 * and an AppCompatCheckedTextView child. Both inflate routes go through bind, which finds both
 * children by ID and throws with the resource name of the first one missing.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemMomentRatingBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final CheckedTextView check;

  public final AppCompatCheckedTextView text;

  private ItemMomentRatingBinding(FrameLayout rootView, CheckedTextView check,
      AppCompatCheckedTextView text) {
    this.rootView = rootView;
    this.check = check;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_moment_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentRatingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out leaves the missing ID
    // there. check is searched first, so if both views are absent the error names check.
    missingId: {
      id = R.id.check;
      CheckedTextView check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = com.renbeno.R.id.text;
      AppCompatCheckedTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ItemMomentRatingBinding((FrameLayout) rootView, check, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
