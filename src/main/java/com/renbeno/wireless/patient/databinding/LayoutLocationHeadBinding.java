/*
 * Inflates or wraps the current-location header layout and keeps typed references to its
 * LinearLayout root, the FrameLayout flCurrentLocation and the TextView tvCurrentLocation. Both
 * inflate overloads route through bind, which either returns a fully populated binding or throws.
 * A header that lacks either id therefore fails at bind time rather than later at first use.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutLocationHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCurrentLocation;

  @NonNull
  public final TextView tvCurrentLocation;

  private LayoutLocationHeadBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCurrentLocation, @NonNull TextView tvCurrentLocation) {
    this.rootView = rootView;
    this.flCurrentLocation = flCurrentLocation;
    this.tvCurrentLocation = tvCurrentLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocationHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocationHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here, even when a parent is given. The explicit addView below
    // handles attaching, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_location_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocationHeadBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id tracks the one in progress. A missing fl_current_location
    // is reported even if tv_current_location is also absent.
    missingId: {
      id = R.id.fl_current_location;
      FrameLayout flCurrentLocation = rootView.findViewById(R.id.fl_current_location);
      if (flCurrentLocation == null) {
        break missingId;
      }

      id = R.id.tv_current_location;
      TextView tvCurrentLocation = rootView.findViewById(R.id.tv_current_location);
      if (tvCurrentLocation == null) {
        break missingId;
      }

      return new LayoutLocationHeadBinding((LinearLayout) rootView, flCurrentLocation,
          tvCurrentLocation);
    }
    // getResourceName turns the int id into its full package:id/name form for the exception
    // message, for example one ending in id/tv_current_location.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
