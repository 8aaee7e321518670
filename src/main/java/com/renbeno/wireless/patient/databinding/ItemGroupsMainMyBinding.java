/*
 * Binds the item_groups_main_my layout, whose MaterialCardView root holds a circular avatar, two
 * images, two AppCompatTextView fields and a plain view named view2. inflate builds the card and
 * hands it to bind, which checks the six ids in order. bind creates the object only when all six
 * are present, so no field is ever null.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.renbeno.wireless.patient.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemGroupsMainMyBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final CircleImageView imageAvatar;

  @NonNull
  public final AppCompatImageView imageCover;

  @NonNull
  public final AppCompatImageView imageSpecialBadge;

  @NonNull
  public final AppCompatTextView textGroupName;

  @NonNull
  public final AppCompatTextView textPendingAuditCount;

  @NonNull
  public final View view2;

  private ItemGroupsMainMyBinding(@NonNull MaterialCardView rootView,
      @NonNull CircleImageView imageAvatar, @NonNull AppCompatImageView imageCover,
      @NonNull AppCompatImageView imageSpecialBadge, @NonNull AppCompatTextView textGroupName,
      @NonNull AppCompatTextView textPendingAuditCount, @NonNull View view2) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.imageCover = imageCover;
    this.imageSpecialBadge = imageSpecialBadge;
    this.textGroupName = textGroupName;
    this.textPendingAuditCount = textPendingAuditCount;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the card is inflated detached, without layout params taken from a
   * container.
   */
  @NonNull
  public static ItemGroupsMainMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupsMainMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is attached by hand below; asking for that with a null parent throws
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.item_groups_main_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupsMainMyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Only the first absent id is reported; if imageCover and view2 are both missing, id is left
    // at R.id.imageCover.
    missingId: {
      id = R.id.imageAvatar;
      CircleImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.imageCover;
      AppCompatImageView imageCover = rootView.findViewById(id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.imageSpecialBadge;
      AppCompatImageView imageSpecialBadge = rootView.findViewById(id);
      if (imageSpecialBadge == null) {
        break missingId;
      }

      id = R.id.textGroupName;
      AppCompatTextView textGroupName = rootView.findViewById(id);
      if (textGroupName == null) {
        break missingId;
      }

      id = R.id.textPendingAuditCount;
      AppCompatTextView textPendingAuditCount = rootView.findViewById(id);
      if (textPendingAuditCount == null) {
        break missingId;
      }

      id = R.id.view2;
      // view2 is typed as plain View, so any widget with this id satisfies the lookup and only its
      // absence can fail.
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws ClassCastException.
      return new ItemGroupsMainMyBinding((MaterialCardView) rootView, imageAvatar, imageCover,
          imageSpecialBadge, textGroupName, textPendingAuditCount, view2);
    }
    // The message carries the fully qualified resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
