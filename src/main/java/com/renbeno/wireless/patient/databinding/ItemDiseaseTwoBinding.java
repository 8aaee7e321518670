/*
 * Wraps the item_disease_two layout, whose root is a single CheckedTextView that is also exposed
 * as cbDiseaseName. Both inflate overloads finish in bind, which rejects null and casts the root
 * instead of searching by id. As a result, getRoot and cbDiseaseName always return the same
 * instance.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemDiseaseTwoBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView cbDiseaseName;

  private ItemDiseaseTwoBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView cbDiseaseName) {
    this.rootView = rootView;
    this.cbDiseaseName = cbDiseaseName;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiseaseTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiseaseTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_disease_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiseaseTwoBinding bind(@NonNull View rootView) {
    // Since bind looks up no children, a null root is caught here explicitly and reported as
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The bound view is the root itself, so a root that is not a CheckedTextView throws
    // ClassCastException at this cast.
    CheckedTextView cbDiseaseName = (CheckedTextView) rootView;

    return new ItemDiseaseTwoBinding((CheckedTextView) rootView, cbDiseaseName);
  }
}
