/*
 * Binds the views of the item_addres layout: a ConstraintLayout root with an address icon, a right
 * arrow, and address, empty-state and title texts. inflate creates the tree and delegates to bind.
 * bind checks the five child ids in order and throws on the first one not found. The root is
 * exposed both through getRoot and through the layoutRoot field.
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

public final class ItemAddresBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  private ItemAddresBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAddress,
      @NonNull ImageView ivRight, @NonNull ConstraintLayout layoutRoot,
      @NonNull TextView tvAddress, @NonNull TextView tvEmpty, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAddress = ivAddress;
    this.ivRight = ivRight;
    this.layoutRoot = layoutRoot;
    this.tvAddress = tvAddress;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddresBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is returned detached and the root's declared layout
    // params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; adding to it happens afterwards
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_addres, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddresBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its id.
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id naming the
    // first view not found, e.g. tvEmpty if the first three lookups succeed.
    missingId: {
      id = R.id.iv_address;
      ImageView ivAddress = rootView.findViewById(id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      // layoutRoot is not a child lookup but the root view itself cast to ConstraintLayout, so it
      // is the same object getRoot returns and no missing-id check applies to it.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Passes the root cast twice, once as rootView and once as layoutRoot.
      return new ItemAddresBinding((ConstraintLayout) rootView, ivAddress, ivRight, layoutRoot,
          tvAddress, tvEmpty, tvTitle);
    }
    // Resolves the failing id to its resource name so the exception message names the missing view
    // rather than printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
