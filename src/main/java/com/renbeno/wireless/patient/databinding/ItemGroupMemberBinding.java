/*
 * Binds the item_group_member layout: a checked text view, a circular avatar, a rating bar and
 * three text views under a LinearLayout root. Control goes from inflate to bind, which checks all
 * six children before the private constructor runs, so every field is non-null. Its lookups match
 * ItemGroupMemberApplyBinding without buttonClose and textInviteEntity, so a layout lacking those
 * two still binds here.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemGroupMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckedTextView checkInvite;

  @NonNull
  public final CircleImageView imageAvatar;

  @NonNull
  public final AppCompatRatingBar ratingUserRank;

  @NonNull
  public final TextView textUserEntity;

  @NonNull
  public final TextView textUserName;

  @NonNull
  public final TextView textUserRank;

  private ItemGroupMemberBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckedTextView checkInvite, @NonNull CircleImageView imageAvatar,
      @NonNull AppCompatRatingBar ratingUserRank, @NonNull TextView textUserEntity,
      @NonNull TextView textUserName, @NonNull TextView textUserRank) {
    this.rootView = rootView;
    this.checkInvite = checkInvite;
    this.imageAvatar = imageAvatar;
    this.ratingUserRank = ratingUserRank;
    this.textUserEntity = textUserEntity;
    this.textUserName = textUserName;
    this.textUserRank = textUserRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root is created detached, with no container to derive its layout
   * params from.
   */
  @NonNull
  public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand after inflating; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupMemberBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If only textUserRank is absent, the five earlier lookups succeed and the break leaves id at
    // R.id.textUserRank, so that name goes into the message.
    missingId: {
      id = R.id.checkInvite;
      AppCompatCheckedTextView checkInvite = rootView.findViewById(id);
      if (checkInvite == null) {
        break missingId;
      }

      id = R.id.imageAvatar;
      CircleImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.ratingUserRank;
      // The generic lookup casts to AppCompatRatingBar here, so a view of another type under this
      // id fails with ClassCastException instead of a missing-view error.
      AppCompatRatingBar ratingUserRank = rootView.findViewById(id);
      if (ratingUserRank == null) {
        break missingId;
      }

      id = R.id.textUserEntity;
      TextView textUserEntity = rootView.findViewById(id);
      if (textUserEntity == null) {
        break missingId;
      }

      id = R.id.textUserName;
      TextView textUserName = rootView.findViewById(id);
      if (textUserName == null) {
        break missingId;
      }

      id = R.id.textUserRank;
      TextView textUserRank = rootView.findViewById(id);
      if (textUserRank == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemGroupMemberBinding((LinearLayout) rootView, checkInvite, imageAvatar,
          ratingUserRank, textUserEntity, textUserName, textUserRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
