/*
 * Binds the item_group_member_apply layout, exposing a close image, a checked text view, a
 * circular avatar, a rating bar and four text views from a LinearLayout root. inflate builds the
 * tree and defers to bind, which looks up the eight children in a fixed order. It builds the
 * object only once all of them are found, so each public field is non-null for the life of the
 * instance. It carries the same views as ItemGroupMemberBinding plus buttonClose and
 * textInviteEntity, so this layout must keep all eight ids.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemGroupMemberApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView buttonClose;

  @NonNull
  public final AppCompatCheckedTextView checkInvite;

  @NonNull
  public final CircleImageView imageAvatar;

  @NonNull
  public final AppCompatRatingBar ratingUserRank;

  @NonNull
  public final TextView textInviteEntity;

  @NonNull
  public final TextView textUserEntity;

  @NonNull
  public final TextView textUserName;

  @NonNull
  public final TextView textUserRank;

  /**
   * Private, so only bind can create an instance, and only after it has checked each view.
   */
  private ItemGroupMemberApplyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView buttonClose, @NonNull AppCompatCheckedTextView checkInvite,
      @NonNull CircleImageView imageAvatar, @NonNull AppCompatRatingBar ratingUserRank,
      @NonNull TextView textInviteEntity, @NonNull TextView textUserEntity,
      @NonNull TextView textUserName, @NonNull TextView textUserRank) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.checkInvite = checkInvite;
    this.imageAvatar = imageAvatar;
    this.ratingUserRank = ratingUserRank;
    this.textInviteEntity = textInviteEntity;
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
  public static ItemGroupMemberApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupMemberApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach off, parent only supplies the root's layout params; attachToParent true needs a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_group_member_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupMemberApplyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // With eight lookups, the first absent id in this order is the one reported; if imageAvatar
    // and textUserName are both missing, id still holds R.id.imageAvatar when the block breaks.
    missingId: {
      id = R.id.buttonClose;
      AppCompatImageView buttonClose = rootView.findViewById(id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.checkInvite;
      AppCompatCheckedTextView checkInvite = rootView.findViewById(id);
      if (checkInvite == null) {
        break missingId;
      }

      id = R.id.imageAvatar;
      // findViewById is generic, so this assignment casts the found view; a view with this id but
      // a different class throws ClassCastException rather than breaking out.
      CircleImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.ratingUserRank;
      AppCompatRatingBar ratingUserRank = rootView.findViewById(id);
      if (ratingUserRank == null) {
        break missingId;
      }

      id = R.id.textInviteEntity;
      TextView textInviteEntity = rootView.findViewById(id);
      if (textInviteEntity == null) {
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

      // The root must itself be a LinearLayout for this cast to succeed.
      return new ItemGroupMemberApplyBinding((LinearLayout) rootView, buttonClose, checkInvite,
          imageAvatar, ratingUserRank, textInviteEntity, textUserEntity, textUserName, textUserRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
