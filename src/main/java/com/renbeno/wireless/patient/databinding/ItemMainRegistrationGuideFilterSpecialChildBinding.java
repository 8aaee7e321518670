/*
 * Wraps a layout whose root is a single AppCompatCheckedTextView and exposes that view both as the
 * root and as the text field. Either inflate overload inflates the layout and hands its root to
 * bind, which only null-checks and casts it, since there are no children to look up.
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

public final class ItemMainRegistrationGuideFilterSpecialChildBinding implements ViewBinding {
  @NonNull
  private final AppCompatCheckedTextView rootView;

  @NonNull
  public final AppCompatCheckedTextView text;

  private ItemMainRegistrationGuideFilterSpecialChildBinding(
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
  public static ItemMainRegistrationGuideFilterSpecialChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainRegistrationGuideFilterSpecialChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only so it can build layout params, and it is told not to
    // attach. Attaching is done by addView when attachToParent is true, so that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_main_registration_guide_filter_special_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainRegistrationGuideFilterSpecialChildBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so text and rootView end up as the same object. A root of any
    // other type fails here with ClassCastException.
    AppCompatCheckedTextView text = (AppCompatCheckedTextView) rootView;

    return new ItemMainRegistrationGuideFilterSpecialChildBinding((AppCompatCheckedTextView) rootView,
        text);
  }
}
