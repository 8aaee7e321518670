/*
 * Wraps the item_disease_search layout, whose root is a FrameLayout that is also exposed as
 * flDiseaseSearch. The inflate overloads inflate the layout, attach it only on request, and then
 * call bind, which casts the root instead of looking up children. getRoot and flDiseaseSearch
 * return the same container.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemDiseaseSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDiseaseSearch;

  private ItemDiseaseSearchBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDiseaseSearch) {
    this.rootView = rootView;
    this.flDiseaseSearch = flDiseaseSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiseaseSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiseaseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_disease_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiseaseSearchBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message "rootView", because bind performs no lookups
    // that would otherwise reach it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the layout's root, so it is taken by cast; passing a view that is not a
    // FrameLayout throws ClassCastException.
    FrameLayout flDiseaseSearch = (FrameLayout) rootView;

    return new ItemDiseaseSearchBinding((FrameLayout) rootView, flDiseaseSearch);
  }
}
