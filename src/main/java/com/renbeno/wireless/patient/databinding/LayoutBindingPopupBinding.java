/*
 * Wraps the layout_binding_popup view tree in an object holding typed references to its root
 * ConstraintLayout, one ImageView and two TextViews. Callers can inflate the layout through either
 * inflate overload, both of which end in bind, or pass an already inflated view straight to bind.
 * bind resolves every child once, up front, so callers can use the public fields without more
 * lookups or null checks.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutBindingPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBindingWay;

  @NonNull
  public final TextView tvBindingWay;

  @NonNull
  public final TextView tvGoBinding;

  /**
   * Private, so bind is the only way to build an instance, and each field is set once from a view
   * that bind has already found to be non-null.
   */
  private LayoutBindingPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBindingWay, @NonNull TextView tvBindingWay,
      @NonNull TextView tvGoBinding) {
    this.rootView = rootView;
    this.ivBindingWay = ivBindingWay;
    this.tvBindingWay = tvBindingWay;
    this.tvGoBinding = tvGoBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBindingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBindingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so that the root's layout params are built for it.
    // Attaching happens separately below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_binding_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBindingPopupBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.iv_binding_way;
      ImageView ivBindingWay = rootView.findViewById(id);
      if (ivBindingWay == null) {
        break missingId;
      }

      id = R.id.tv_binding_way;
      TextView tvBindingWay = rootView.findViewById(id);
      if (tvBindingWay == null) {
        break missingId;
      }

      id = R.id.tv_go_binding;
      TextView tvGoBinding = rootView.findViewById(id);
      if (tvGoBinding == null) {
        break missingId;
      }

      return new LayoutBindingPopupBinding((ConstraintLayout) rootView, ivBindingWay, tvBindingWay,
          tvGoBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
