/*
 * Binds a special-item layout: a FrameLayout root holding a card, an icon, and three text views,
 * one of them named button. inflate builds the tree and bind resolves each of the five children in
 * a fixed order, failing on the first it cannot find. The resulting object only holds these
 * references and keeps no other state.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemMainRegistrationGuideSpecialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView button;

  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatTextView text2;

  private ItemMainRegistrationGuideSpecialBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView button, @NonNull CardView container, @NonNull ImageView icon,
      @NonNull AppCompatTextView text, @NonNull AppCompatTextView text2) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.icon = icon;
    this.text = text;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainRegistrationGuideSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainRegistrationGuideSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here. The optional addView below attaches instead, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.item_main_registration_guide_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainRegistrationGuideSpecialBinding bind(@NonNull View rootView) {
    // Ids come from two R classes. button and text2 use the patient R; container, icon and text
    // use com.renbeno.R. Each must match an id in the inflated layout.
    int id;
    // Each failed lookup breaks out of this block with id set to that child's id, so the lookup
    // order decides which id is reported. A layout missing both icon and text2 reports icon.
    missingId: {
      id = R.id.button;
      AppCompatTextView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = com.renbeno.R.id.container;
      CardView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = com.renbeno.R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = com.renbeno.R.id.text;
      AppCompatTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text2;
      AppCompatTextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new ItemMainRegistrationGuideSpecialBinding((FrameLayout) rootView, button, container,
          icon, text, text2);
    }
    // getResourceName resolves the id that failed into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
