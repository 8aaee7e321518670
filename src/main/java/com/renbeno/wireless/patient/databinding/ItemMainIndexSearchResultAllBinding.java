/*
 * Binds an item made of a LinearLayout root that holds one AppCompatTextView. inflate builds the
 * layout and passes its root to bind. bind returns a binding only if that text view is found, and
 * otherwise throws with the id's resource name.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemMainIndexSearchResultAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView textAll;

  private ItemMainIndexSearchResultAllBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView textAll) {
    this.rootView = rootView;
    this.textAll = textAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainIndexSearchResultAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, returning an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainIndexSearchResultAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this item's root even when a parent is
    // supplied.
    View root = inflater.inflate(R.layout.item_main_index_search_result_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainIndexSearchResultAllBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Unlike most lookups in this package, this id is from this package's own R.
      id = R.id.textAll;
      AppCompatTextView textAll = rootView.findViewById(id);
      if (textAll == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw a ClassCastException, even though
      // textAll was found.
      return new ItemMainIndexSearchResultAllBinding((LinearLayout) rootView, textAll);
    }
    // id still holds the textAll id here, since that is the only lookup that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
