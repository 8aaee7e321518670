/*
 * Holds the eight views of layout item_moment_voter under its ConstraintLayout root: a follow
 * toggle, avatar and tag images, a linear layout, a rating bar and three text views. bind resolves
 * them one by one in field order and stops at the first lookup that returns null. Either every
 * field is set, or construction fails with the name of that ID. The inflate overloads only create
 * the view tree and delegate to bind, which also accepts a tree inflated elsewhere.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemMomentVoterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckedTextView checkedFollow;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final ImageView imageTag;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final AppCompatRatingBar ratingBarUser;

  @NonNull
  public final TextView textUserEntity;

  @NonNull
  public final TextView textUserName;

  @NonNull
  public final TextView tvUserRank;

  private ItemMomentVoterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView checkedFollow, @NonNull ImageView imageAvatar,
      @NonNull ImageView imageTag, @NonNull LinearLayout linearLayout5,
      @NonNull AppCompatRatingBar ratingBarUser, @NonNull TextView textUserEntity,
      @NonNull TextView textUserName, @NonNull TextView tvUserRank) {
    this.rootView = rootView;
    this.checkedFollow = checkedFollow;
    this.imageAvatar = imageAvatar;
    this.imageTag = imageTag;
    this.linearLayout5 = linearLayout5;
    this.ratingBarUser = ratingBarUser;
    this.textUserEntity = textUserEntity;
    this.textUserName = textUserName;
    this.tvUserRank = tvUserRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentVoterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentVoterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and added to parent afterwards only when attachToParent is
    // true. A null parent with attach true therefore throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_moment_voter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentVoterBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, with checkedFollow checked before imageAvatar and so on,
    // so when several views are missing only the first is reported. Reordering these blocks
    // changes which ID the message names.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.checkedFollow;
      CheckedTextView checkedFollow = rootView.findViewById(id);
      if (checkedFollow == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.imageAvatar;
      ImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.imageTag;
      ImageView imageTag = rootView.findViewById(id);
      if (imageTag == null) {
        break missingId;
      }

      // This ID and tv_user_rank below come from this module's R class, while the other six come
      // from a different R class. findViewById compares only the integer, so the view in the
      // layout must carry exactly this ID.
      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = rootView.findViewById(id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.rating_bar_user;
      AppCompatRatingBar ratingBarUser = rootView.findViewById(id);
      if (ratingBarUser == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textUserEntity;
      TextView textUserEntity = rootView.findViewById(id);
      if (textUserEntity == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textUserName;
      TextView textUserName = rootView.findViewById(id);
      if (textUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_rank;
      TextView tvUserRank = rootView.findViewById(id);
      if (tvUserRank == null) {
        break missingId;
      }

      // All eight lookups have succeeded at this point, so no argument is null. The root cast
      // requires the layout's root to be a ConstraintLayout.
      return new ItemMomentVoterBinding((ConstraintLayout) rootView, checkedFollow, imageAvatar,
          imageTag, linearLayout5, ratingBarUser, textUserEntity, textUserName, tvUserRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
