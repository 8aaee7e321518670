/*
 * Wraps the item_member_price_add layout, which exposes no child views, so the binding holds only
 * its MaterialCardView root. inflate creates the tree and bind validates and casts the root.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.renbeno.wireless.patient.R;

import java.util.Objects;

public final class ItemMemberPriceAddBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  private ItemMemberPriceAddBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberPriceAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberPriceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here, and attachment happens separately below.
    View root = inflater.inflate(R.layout.item_member_price_add, parent, false);
    // A true attachToParent with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberPriceAddBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation; a null argument throws
    // NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // The root must be a MaterialCardView, otherwise ClassCastException is thrown.
    return new ItemMemberPriceAddBinding((MaterialCardView) rootView);
  }
}
