/*
 * Inflates or wraps the location-area layout and keeps typed references to its LinearLayout root
 * and its two RecyclerViews, recyclerViewChild and recyclerViewParent. Both inflate overloads end
 * in bind. The private constructor is reached only through bind, which returns a binding only
 * after both lookups succeed, so no reference is ever null.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutLocationAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewChild;

  @NonNull
  public final RecyclerView recyclerViewParent;

  private LayoutLocationAreaBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewChild, @NonNull RecyclerView recyclerViewParent) {
    this.rootView = rootView;
    this.recyclerViewChild = recyclerViewChild;
    this.recyclerViewParent = recyclerViewParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocationAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocationAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is false, so the inflater can build the root's layout
    // parameters from the parent without adding it. Adding happens below only on request, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_location_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocationAreaBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. If both are
    // missing, recycler_view_child is reported because it is checked first.
    missingId: {
      id = R.id.recycler_view_child;
      RecyclerView recyclerViewChild = rootView.findViewById(R.id.recycler_view_child);
      if (recyclerViewChild == null) {
        break missingId;
      }

      id = R.id.recycler_view_parent;
      RecyclerView recyclerViewParent = rootView.findViewById(R.id.recycler_view_parent);
      if (recyclerViewParent == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view handed to bind is not a LinearLayout.
      return new LayoutLocationAreaBinding((LinearLayout) rootView, recyclerViewChild,
          recyclerViewParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
