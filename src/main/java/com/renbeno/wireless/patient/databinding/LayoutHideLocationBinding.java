/*
 * Wraps the hide-location layout, which is a single TextView root with no child views to look up.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutHideLocationBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutHideLocationBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHideLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHideLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added only on request, in line with the parent-less
    // overload above, which passes null and false.
    View root = inflater.inflate(R.layout.layout_hide_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHideLocationBinding bind(@NonNull View rootView) {
    // With no ids to search, the only checks are this null test and the TextView cast below, which
    // throws ClassCastException for any other view type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutHideLocationBinding((TextView) rootView);
  }
}
