/*
 * Binds the views of the item_moments_layout_header layout to typed fields so callers can reach
 * them without repeated lookups. There are two ways in: use one of the inflate overloads, which
 * both end in bind, or pass an already inflated view straight to bind. bind resolves each required
 * child by id in a fixed order. It throws a NullPointerException naming the first id it cannot
 * find, so a binding object exists only when all its views are present.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemMomentsLayoutHeaderBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind also stores this same object in
   * layoutHeader.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView buttonMore;

  @NonNull
  public final ImageView imageAvatar;

  /**
   * Not found by id: bind fills it with the root view itself, so it is the same object as
   * getRoot().
   */
  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutRating;

  @NonNull
  public final AppCompatRatingBar ratingUserRank;

  @NonNull
  public final AppCompatTextView textGroupName;

  @NonNull
  public final AppCompatTextView textUserEntity;

  @NonNull
  public final AppCompatTextView textUserName;

  @NonNull
  public final AppCompatTextView textUserRank;

  private ItemMomentsLayoutHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView buttonMore, @NonNull ImageView imageAvatar,
      @NonNull LinearLayout layoutHeader, @NonNull LinearLayout layoutRating,
      @NonNull AppCompatRatingBar ratingUserRank, @NonNull AppCompatTextView textGroupName,
      @NonNull AppCompatTextView textUserEntity, @NonNull AppCompatTextView textUserName,
      @NonNull AppCompatTextView textUserRank) {
    this.rootView = rootView;
    this.buttonMore = buttonMore;
    this.imageAvatar = imageAvatar;
    this.layoutHeader = layoutHeader;
    this.layoutRating = layoutRating;
    this.ratingUserRank = ratingUserRank;
    this.textGroupName = textGroupName;
    this.textUserEntity = textUserEntity;
    this.textUserName = textUserName;
    this.textUserRank = textUserRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentsLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentsLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches the view itself; a non-null parent is
    // still used to build the root's layout params. Attaching is done by hand below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_moments_layout_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentsLayoutHeaderBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after any break it still holds the id whose
    // lookup returned null, which the error message then reports.
    int id;
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.buttonMore;
      AppCompatImageView buttonMore = rootView.findViewById(id);
      if (buttonMore == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.imageAvatar;
      ImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      // The header container is the root, so it is cast rather than looked up; the cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout layoutHeader = (LinearLayout) rootView;

      id = com.renbeno.wireless.doctor.R.id.layoutRating;
      LinearLayout layoutRating = rootView.findViewById(id);
      if (layoutRating == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ratingUserRank;
      AppCompatRatingBar ratingUserRank = rootView.findViewById(id);
      if (ratingUserRank == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textGroupName;
      AppCompatTextView textGroupName = rootView.findViewById(id);
      if (textGroupName == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textUserEntity;
      AppCompatTextView textUserEntity = rootView.findViewById(id);
      if (textUserEntity == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textUserName;
      AppCompatTextView textUserName = rootView.findViewById(id);
      if (textUserName == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textUserRank;
      AppCompatTextView textUserRank = rootView.findViewById(id);
      if (textUserRank == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root is cast once more for the
      // rootView field.
      return new ItemMomentsLayoutHeaderBinding((LinearLayout) rootView, buttonMore, imageAvatar,
          layoutHeader, layoutRating, ratingUserRank, textGroupName, textUserEntity, textUserName,
          textUserRank);
    }
    // Turns the numeric id into its resource name in package:type/entry form. For example, if
    // textUserRank is absent, every earlier lookup passed and the message ends with that view's
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
