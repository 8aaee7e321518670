/*
 * Binds the item_poliy layout, a FrameLayout root with an AppCompatImageView and a TextView, to
 * final fields. inflate builds the tree and routes the root through bind. bind finds both children
 * by id before constructing the binding, and otherwise throws with the missing id's name.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemPoliyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivPolicyClose;

  @NonNull
  public final TextView tvPolicyLabel;

  private ItemPoliyBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivPolicyClose, @NonNull TextView tvPolicyLabel) {
    this.rootView = rootView;
    this.ivPolicyClose = ivPolicyClose;
    this.tvPolicyLabel = tvPolicyLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPoliyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPoliyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params from the parent without
    // attaching it; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.item_poliy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPoliyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_policy_close;
      AppCompatImageView ivPolicyClose = rootView.findViewById(id);
      if (ivPolicyClose == null) {
        break missingId;
      }

      id = R.id.tv_policy_label;
      TextView tvPolicyLabel = rootView.findViewById(id);
      if (tvPolicyLabel == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast requires the root to be a FrameLayout.
      return new ItemPoliyBinding((FrameLayout) rootView, ivPolicyClose, tvPolicyLabel);
    }
    // If the iv_policy_close lookup fails, the label is never looked up, so the message reports
    // iv_policy_close even when both views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
