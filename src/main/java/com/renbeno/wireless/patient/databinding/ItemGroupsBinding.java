/*
 * Binds the item_groups layout, exposing a checked text view, an image, a LinearLayout named
 * linearLayout4 and three AppCompatTextView fields from a ConstraintLayout root. Either inflate
 * overload ends in bind, which checks all six ids in a fixed order and only then calls the private
 * constructor. As a result each field is non-null once an instance exists, and getRoot returns the
 * bound root.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemGroupsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckedTextView checkJoined;

  @NonNull
  public final AppCompatImageView imageAvatar;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final AppCompatTextView textGroupName;

  @NonNull
  public final AppCompatTextView textGroupTotal;

  @NonNull
  public final AppCompatTextView textPendingAuditCount;

  private ItemGroupsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckedTextView checkJoined, @NonNull AppCompatImageView imageAvatar,
      @NonNull LinearLayout linearLayout4, @NonNull AppCompatTextView textGroupName,
      @NonNull AppCompatTextView textGroupTotal, @NonNull AppCompatTextView textPendingAuditCount) {
    this.rootView = rootView;
    this.checkJoined = checkJoined;
    this.imageAvatar = imageAvatar;
    this.linearLayout4 = linearLayout4;
    this.textGroupName = textGroupName;
    this.textGroupTotal = textGroupTotal;
    this.textPendingAuditCount = textPendingAuditCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attach, so the root carries no layout params from a
   * parent.
   */
  @NonNull
  public static ItemGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach off lets the inflater build layout params for it; the addView
    // below then attaches, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups follow field order; if linearLayout4 and textGroupTotal are both missing, id stops
    // at R.id.linearLayout4 and that is the name reported.
    missingId: {
      id = R.id.checkJoined;
      AppCompatCheckedTextView checkJoined = rootView.findViewById(id);
      if (checkJoined == null) {
        break missingId;
      }

      id = R.id.imageAvatar;
      AppCompatImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      // Any view found under this id must be a LinearLayout, since the generic lookup casts on
      // assignment and throws ClassCastException otherwise.
      LinearLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.textGroupName;
      AppCompatTextView textGroupName = rootView.findViewById(id);
      if (textGroupName == null) {
        break missingId;
      }

      id = R.id.textGroupTotal;
      AppCompatTextView textGroupTotal = rootView.findViewById(id);
      if (textGroupTotal == null) {
        break missingId;
      }

      id = R.id.textPendingAuditCount;
      AppCompatTextView textPendingAuditCount = rootView.findViewById(id);
      if (textPendingAuditCount == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout for this cast to succeed.
      return new ItemGroupsBinding((ConstraintLayout) rootView, checkJoined, imageAvatar,
          linearLayout4, textGroupName, textGroupTotal, textPendingAuditCount);
    }
    // getResourceName gives the qualified package:type/entry form of the id, which the message
    // appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
