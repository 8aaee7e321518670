/*
 * Wraps the item_index_activity layout, exposing its banner image and its ConstraintLayout root
 * through getRoot. Both inflate overloads inflate the layout and then hand the result to bind.
 * bind finds the one required child by ID and throws a NullPointerException naming that ID when
 * the child is missing.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemIndexActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIndexBanner;

  private ItemIndexActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIndexBanner) {
    this.rootView = rootView;
    this.ivIndexBanner = ivIndexBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself. A non-null parent still lets
    // the inflater build matching layout parameters, and the manual addView then needs that parent
    // to be non-null.
    View root = inflater.inflate(R.layout.item_index_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The banner ID comes from com.renbeno.wireless.doctor.R even though the layout ID comes
      // from this package's R.
      id = com.renbeno.wireless.doctor.R.id.iv_index_banner;
      AppCompatImageView ivIndexBanner = (AppCompatImageView) rootView.findViewById(id);
      if (ivIndexBanner == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ItemIndexActivityBinding((ConstraintLayout) rootView, ivIndexBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
