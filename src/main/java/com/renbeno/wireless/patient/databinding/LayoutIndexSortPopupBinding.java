/*
 * Wraps the sort popup layout, whose root view is itself a RecyclerView, so callers get the list
 * straight after inflating or binding. Both inflate overloads load the layout and hand its root to
 * bind, which casts that root once and stores it as both rootView and recyclerViewSort.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

/**
 * This class contains references to the views in the layout file, allowing for type-safe access
 * instead of using {@link View#findViewById}.
 */
public final class LayoutIndexSortPopupBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView, since the layout has no separate child list; this field and getRoot()
   * return one instance.
   */
  @NonNull
  public final RecyclerView recyclerViewSort;

  private LayoutIndexSortPopupBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerViewSort) {
    this.rootView = rootView;
    this.recyclerViewSort = recyclerViewSort;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIndexSortPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndexSortPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent, which bind
    // relies on; attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_index_sort_popup, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIndexSortPopupBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a RecyclerView.
    RecyclerView recyclerViewSort = (RecyclerView) rootView;

    return new LayoutIndexSortPopupBinding((RecyclerView) rootView, recyclerViewSort);
  }
}
