/*
 * Binds layout_common_popup, whose root LinearLayout is also exposed as llCommonContainer, so both
 * fields point to the same object. inflate creates the tree and hands it to bind, which needs no
 * child lookups.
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

public final class LayoutCommonPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCommonContainer;

  private LayoutCommonPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCommonContainer) {
    this.rootView = rootView;
    this.llCommonContainer = llCommonContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonPopupBinding bind(@NonNull View rootView) {
    // No findViewById call runs here that would fail first, so without this check a null rootView
    // would pass the cast and be stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root view itself, not a child of it. A root that is not a LinearLayout
    // throws ClassCastException here.
    LinearLayout llCommonContainer = (LinearLayout) rootView;

    return new LayoutCommonPopupBinding((LinearLayout) rootView, llCommonContainer);
  }
}
