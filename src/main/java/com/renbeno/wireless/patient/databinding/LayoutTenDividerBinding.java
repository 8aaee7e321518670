/*
 * Wraps the layout_ten_divider layout with no child fields. Its root is the parent the layout is
 * inflated into, not a view of its own.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutTenDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutTenDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTenDividerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so parent, not the inflated view, is
    // what bind receives.
    inflater.inflate(R.layout.layout_ten_divider, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutTenDividerBinding bind(@NonNull View rootView) {
    // Guards against null, since @NonNull is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutTenDividerBinding(rootView);
  }
}
