/*
 * Binds layout_common_solid_line, which exposes no child views. inflate adds the layout's views
 * into the given parent and binds that parent, so the binding carries only the parent as its root.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutCommonSolidLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutCommonSolidLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonSolidLineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_common_solid_line, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCommonSolidLineBinding bind(@NonNull View rootView) {
    // This is the only check bind makes, since there is nothing to look up; it keeps getRoot from
    // returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutCommonSolidLineBinding(rootView);
  }
}
