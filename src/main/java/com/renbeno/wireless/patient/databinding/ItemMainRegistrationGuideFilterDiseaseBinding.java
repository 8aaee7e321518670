/*
 * Binds an item whose root view is itself an AppCompatCheckedTextView, so bind does no child
 * lookups. The rootView and text fields end up holding the same object. The inflate methods create
 * the view and pass it to bind.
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

public final class ItemMainRegistrationGuideFilterDiseaseBinding implements ViewBinding {
  @NonNull
  private final AppCompatCheckedTextView rootView;

  @NonNull
  public final AppCompatCheckedTextView text;

  private ItemMainRegistrationGuideFilterDiseaseBinding(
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
  public static ItemMainRegistrationGuideFilterDiseaseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainRegistrationGuideFilterDiseaseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the addView below adds the view to parent at most once.
    View root = inflater.inflate(R.layout.item_main_registration_guide_filter_disease, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainRegistrationGuideFilterDiseaseBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time. This test makes a null argument fail at
    // once with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text is the root view itself, cast rather than searched for. A root of any other type throws
    // ClassCastException here.
    AppCompatCheckedTextView text = (AppCompatCheckedTextView) rootView;

    // Both constructor arguments are the same object, so getRoot() and text always return one
    // view.
    return new ItemMainRegistrationGuideFilterDiseaseBinding((AppCompatCheckedTextView) rootView,
         text);
  }
}
