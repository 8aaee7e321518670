/*
 * Wraps the item_groups_main_recommend card layout and keeps direct references to its six child
 * views, so callers use fields instead of repeated lookups. Either inflate overload creates the
 * view tree and passes it to bind. bind finds each child by ID, stops at the first one it cannot
 * find and throws with that ID's resource name. When all six are found, bind builds the binding
 * through the private constructor, and every field of the binding is final and non-null.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.renbeno.wireless.patient.R;

public final class ItemGroupsMainRecommendBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, typed as MaterialCardView so callers get the
   * card without a cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A CheckedTextView, so besides its label it carries a checked state that can be set or toggled.
   */
  @NonNull
  public final CheckedTextView buttonRequestJoin;

  @NonNull
  public final AppCompatImageView imageAvatar;

  @NonNull
  public final AppCompatImageView imageCover;

  @NonNull
  public final AppCompatTextView textGroupDescription;

  @NonNull
  public final AppCompatTextView textGroupName;

  @NonNull
  public final AppCompatTextView textGroupTotal;

  private ItemGroupsMainRecommendBinding(@NonNull MaterialCardView rootView,
      @NonNull CheckedTextView buttonRequestJoin, @NonNull AppCompatImageView imageAvatar,
      @NonNull AppCompatImageView imageCover, @NonNull AppCompatTextView textGroupDescription,
      @NonNull AppCompatTextView textGroupName, @NonNull AppCompatTextView textGroupTotal) {
    this.rootView = rootView;
    this.buttonRequestJoin = buttonRequestJoin;
    this.imageAvatar = imageAvatar;
    this.imageCover = imageCover;
    this.textGroupDescription = textGroupDescription;
    this.textGroupName = textGroupName;
    this.textGroupTotal = textGroupTotal;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupsMainRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupsMainRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build the root's layout params
    // from that parent. Attaching is done separately, so the returned root is the item itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_groups_main_recommend, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupsMainRecommendBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.buttonRequestJoin;
      CheckedTextView buttonRequestJoin = rootView.findViewById(id);
      if (buttonRequestJoin == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.imageAvatar;
      AppCompatImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.imageCover;
      AppCompatImageView imageCover = rootView.findViewById(id);
      if (imageCover == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textGroupDescription;
      AppCompatTextView textGroupDescription = rootView.findViewById(id);
      if (textGroupDescription == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textGroupName;
      AppCompatTextView textGroupName = rootView.findViewById(id);
      if (textGroupName == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textGroupTotal;
      AppCompatTextView textGroupTotal = rootView.findViewById(id);
      if (textGroupTotal == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order, and the three AppCompatTextView values
      // share a type, so a swap would still compile. The cast needs the root to be a
      // MaterialCardView, or it throws ClassCastException.
      return new ItemGroupsMainRecommendBinding((MaterialCardView) rootView, buttonRequestJoin,
          imageAvatar, imageCover, textGroupDescription, textGroupName, textGroupTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
