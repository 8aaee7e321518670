/*
 * Binds item_message_index_categories, whose top view is itself a RecyclerView. No child lookup is
 * made, and rootView and listCategories hold the same object.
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

import java.util.Objects;

public final class ItemMessageIndexCategoriesBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * The same instance getRoot returns, exposed under a named field for code that fills the
   * category list.
   */
  @NonNull
  public final RecyclerView listCategories;

  private ItemMessageIndexCategoriesBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView listCategories) {
    this.rootView = rootView;
    this.listCategories = listCategories;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageIndexCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageIndexCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_index_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageIndexCategoriesBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView. There is no id lookup
    // here to fail on.
    Objects.requireNonNull(rootView, "rootView");

    // Casts the root directly. A layout whose root is not a RecyclerView fails here with
    // ClassCastException.
    RecyclerView listCategories = (RecyclerView) rootView;

    return new ItemMessageIndexCategoriesBinding((RecyclerView) rootView, listCategories);
  }
}
