/*
 * Wraps layout item_moments, whose root is a LinearLayout with no child views bound by ID, so the
 * binding carries only the root.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemMomentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemMomentsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_moments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentsBinding bind(@NonNull View rootView) {
    // A null root is rejected here because the cast below would let null through and getRoot would
    // then return null. A non-null root that is not a LinearLayout throws ClassCastException at
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemMomentsBinding((LinearLayout) rootView);
  }
}
