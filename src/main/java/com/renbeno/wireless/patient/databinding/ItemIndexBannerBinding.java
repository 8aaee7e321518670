/*
 * Wraps the item_index_banner layout, exposing its banner image and its FrameLayout root. The
 * inflate overloads feed the inflated root into bind, which finds the banner by ID and throws a
 * NullPointerException naming the ID when it is missing. It uses the same child ID as the
 * item_index_activity binding, but it inflates a different layout and expects a different root
 * type.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemIndexBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivIndexBanner;

  private ItemIndexBannerBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivIndexBanner) {
    this.rootView = rootView;
    this.ivIndexBanner = ivIndexBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; when attachToParent is true the parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_index_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this lookup returns null, id still holds this ID, and the message built after the block
      // names it.
      id = com.renbeno.wireless.doctor.R.id.iv_index_banner;
      AppCompatImageView ivIndexBanner = (AppCompatImageView) rootView.findViewById(id);
      if (ivIndexBanner == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemIndexBannerBinding((FrameLayout) rootView, ivIndexBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
