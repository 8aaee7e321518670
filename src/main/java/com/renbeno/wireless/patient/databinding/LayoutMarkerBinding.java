/*
 * Inflates or wraps the marker layout, whose root is itself the TextView. tvCurrentLocation and
 * getRoot() are the same object. bind performs no id lookups, so it never throws a missing-view
 * exception. It fails only on a null or non-TextView root.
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

import java.util.Objects;

public final class LayoutMarkerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCurrentLocation;

  private LayoutMarkerBinding(@NonNull TextView rootView, @NonNull TextView tvCurrentLocation) {
    this.rootView = rootView;
    this.tvCurrentLocation = tvCurrentLocation;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarkerBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView, before the cast is
    // attempted.
    Objects.requireNonNull(rootView, "rootView");

    // No lookup is done. The root is the only view, so any view passed in that is not a TextView
    // throws ClassCastException here.
    TextView tvCurrentLocation = (TextView) rootView;

    return new LayoutMarkerBinding((TextView) rootView, tvCurrentLocation);
  }
}
