/*
 * Wraps the sort-option item, whose layout root is itself a CheckedTextView. Bind does no child
 * lookup: it checks for null and exposes that same root as both the root and cbSortName.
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

public final class ItemSortBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView cbSortName;

  private ItemSortBinding(@NonNull CheckedTextView rootView, @NonNull CheckedTextView cbSortName) {
    this.rootView = rootView;
    this.cbSortName = cbSortName;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; a true attachToParent adds the view by hand and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortBinding bind(@NonNull View rootView) {
    // Without a child lookup there is no missing-id path, so null is the only input this method
    // turns into its own exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is the root itself, so any view other than a CheckedTextView fails here with
    // ClassCastException.
    CheckedTextView cbSortName = (CheckedTextView) rootView;

    return new ItemSortBinding((CheckedTextView) rootView, cbSortName);
  }
}
