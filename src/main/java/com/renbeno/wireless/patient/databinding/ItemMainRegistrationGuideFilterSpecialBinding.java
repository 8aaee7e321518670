/*
 * Binds an item whose root view is itself an AppCompatCheckedTextView, so bind does no child
 * lookups. The rootView and text fields hold that one object. The inflate methods inflate the item
 * layout and then call bind.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemMainRegistrationGuideFilterSpecialBinding implements ViewBinding {
  @NonNull
  private final AppCompatCheckedTextView rootView;

  @NonNull
  public final AppCompatCheckedTextView text;

  private ItemMainRegistrationGuideFilterSpecialBinding(
      @NonNull AppCompatCheckedTextView rootView, @NonNull AppCompatCheckedTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public AppCompatCheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainRegistrationGuideFilterSpecialBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainRegistrationGuideFilterSpecialBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the view is added to parent only by the
    // addView below.
    View root = inflater.inflate(R.layout.item_main_registration_guide_filter_special, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainRegistrationGuideFilterSpecialBinding bind(@NonNull View rootView) {
    // Annotations do not stop a null argument at run time, so this check makes a null view fail at
    // once with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast, not searched, to get text. A root that is not an AppCompatCheckedTextView
    // throws ClassCastException.
    AppCompatCheckedTextView text = (AppCompatCheckedTextView) rootView;

    // Both arguments refer to the same view, so the text field and getRoot() always return the
    // same object.
    return new ItemMainRegistrationGuideFilterSpecialBinding((AppCompatCheckedTextView) rootView,
         text);
  }
}
