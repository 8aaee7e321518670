/*
 * Inflates or wraps the item_special_group_title layout and exposes its root FrameLayout together
 * with an edit-button image view and a text view as final fields. Both inflate overloads funnel
 * into bind. bind looks up each required child by id and either builds the binding or throws when
 * one is absent. Because the constructor is private and only bind calls it, every instance holds
 * non-null views.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemSpecialGroupTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView buttonEditGroup;

  @NonNull
  public final TextView text;

  private ItemSpecialGroupTitleBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView buttonEditGroup, @NonNull TextView text) {
    this.rootView = rootView;
    this.buttonEditGroup = buttonEditGroup;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialGroupTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout params; attaching is
    // done by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_special_group_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialGroupTitleBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the id that was not found,
    // and the code after the block turns that id into its resource name for the exception message.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.buttonEditGroup;
      AppCompatImageView buttonEditGroup = rootView.findViewById(id);
      if (buttonEditGroup == null) {
        break missingId;
      }

      id = com.renbeno.R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; a root of another type fails here with
      // ClassCastException.
      return new ItemSpecialGroupTitleBinding((FrameLayout) rootView, buttonEditGroup, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
