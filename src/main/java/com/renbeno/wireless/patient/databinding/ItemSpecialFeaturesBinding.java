/*
 * Binds the item_special_features layout, whose root is a MaterialCardView holding a cover image,
 * a content text and a title text. inflate creates the tree and passes it to bind. bind resolves
 * the three children in order and either builds the binding or throws NullPointerException naming
 * the first absent view. getRoot returns the card itself, typed as MaterialCardView.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.renbeno.wireless.patient.R;

/**
 * <p>科室简介特色子项</p>
 *
 */
public final class ItemSpecialFeaturesBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView imageCover;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textTitle;

  /**
   * Reached only from bind, once all three children have been found.
   */
  private ItemSpecialFeaturesBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView imageCover, @NonNull TextView textContent,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageCover = imageCover;
    this.textContent = textContent;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached and the root gets no parent-generated
   * LayoutParams.
   */
  @NonNull
  public static ItemSpecialFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView rather than the inflater, which means parent must not be null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_special_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialFeaturesBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message
    int id;
    // The id variable tracks the lookup in progress. For example, if imageCover is found but
    // textContent is null, the break leaves the textContent id in place for the error message.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.imageCover;
      AppCompatImageView imageCover = (AppCompatImageView) rootView.findViewById(id);
      if (imageCover == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textContent;
      TextView textContent = (TextView) rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textTitle;
      TextView textTitle = (TextView) rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout's root is not a MaterialCardView.
      return new ItemSpecialFeaturesBinding((MaterialCardView) rootView, imageCover, textContent,
          textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
