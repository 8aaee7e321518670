/*
 * Binds a FrameLayout item that holds an image view, exposed as buttonRemove, and a text view. The
 * inflate methods create the item and call bind, and bind also accepts an item inflated elsewhere.
 * bind checks both children in order and returns a binding only when both are present. Otherwise
 * it throws a NullPointerException naming the absent one.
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
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemMainRegistrationGuideDiseaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView buttonRemove;

  @NonNull
  public final AppCompatTextView text;

  private ItemMainRegistrationGuideDiseaseBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView buttonRemove, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.buttonRemove = buttonRemove;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainRegistrationGuideDiseaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainRegistrationGuideDiseaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. Attaching is left to the explicit addView so the view is never added
    // twice.
    View root = inflater.inflate(R.layout.item_main_registration_guide_disease, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainRegistrationGuideDiseaseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns any failed lookup into a jump to the throw, and id keeps the ID of
    // that lookup.
    missingId: {
      // buttonRemove is looked up through this app's R class, while text is looked up through
      // com.renbeno.R.
      id = R.id.buttonRemove;
      ImageView buttonRemove = (ImageView) rootView.findViewById(id);
      if (buttonRemove == null) {
        break missingId;
      }

      id = com.renbeno.R.id.text;
      AppCompatTextView text = (AppCompatTextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Reached only when both children were found. The root cast throws ClassCastException if the
      // item's root is not a FrameLayout.
      return new ItemMainRegistrationGuideDiseaseBinding((FrameLayout) rootView, buttonRemove, text);
    }
    // For example, if buttonRemove is found but text is not, id holds the text ID, and its
    // package:type/entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
