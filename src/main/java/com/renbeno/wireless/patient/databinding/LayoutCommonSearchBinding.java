/*
 * Binds layout_common_search by inflating its views directly into a parent the caller supplies and
 * then binding that parent, so getRoot returns the parent, not a view from the layout. The only
 * child it holds is the FrameLayout under fl_common_search.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutCommonSearchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flCommonSearch;

  private LayoutCommonSearchBinding(@NonNull View rootView,
      @NonNull FrameLayout flCommonSearch) {
    this.rootView = rootView;
    this.flCommonSearch = flCommonSearch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonSearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // When given a non-null root and no attach flag, LayoutInflater.inflate attaches the inflated
    // views to that root, which is why parent must not be null.
    inflater.inflate(R.layout.layout_common_search, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCommonSearchBinding bind(@NonNull View rootView) {
    // A missing view is reported by its resource name below.
    int id;
    missingId: {
      id = R.id.fl_common_search;
      FrameLayout flCommonSearch = rootView.findViewById(id);
      if (flCommonSearch == null) {
        break missingId;
      }

      // rootView is kept uncast as a plain View, so any parent type that contains the FrameLayout
      // can be bound.
      return new LayoutCommonSearchBinding(rootView, flCommonSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
