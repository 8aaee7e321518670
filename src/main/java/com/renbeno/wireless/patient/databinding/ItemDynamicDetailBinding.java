/*
 * Binds a detail item, a LinearLayout holding check boxes, image views, two RecyclerViews, a
 * rating bar, text views and nested layouts, to thirty-one typed public view fields. inflate
 * inflates the item layout and passes its root to bind. bind looks up every child by id in
 * declaration order and builds the binding only when all are found. The private constructor copies
 * those references, so each field is non-null after a successful bind. If a layout lacks any one
 * child, bind throws instead of returning a partial binding.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemDynamicDetailBinding implements ViewBinding {
  /**
   * Root of the item; bind casts the given view to LinearLayout, so the layout's top element must
   * be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A CheckedTextView, which keeps a checked state of its own that a plain TextView lacks.
   */
  @NonNull
  public final CheckedTextView buttonRating;

  /**
   * One of three check boxes whose names match the LinearLayout fields llDynamicComment,
   * llDynamicLike and llDynamicTransmit; bind requires all six.
   */
  @NonNull
  public final CheckBox cbDynamicComment;

  @NonNull
  public final CheckBox cbDynamicLike;

  @NonNull
  public final CheckBox cbDynamicTransmit;

  /**
   * A ConstraintLayout nested inside the LinearLayout root; findViewById reaches it and its
   * children from the root, so no separate lookup through it is needed.
   */
  @NonNull
  public final ConstraintLayout constraintVideoContainer;

  @NonNull
  public final CircleImageView ivDynamicAvatar;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final ImageView ivVideoThumb;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutHighlightVoters;

  @NonNull
  public final FrameLayout layoutVoters;

  @NonNull
  public final ConstraintLayout layoutVotes;

  /**
   * One of two RecyclerViews here; no adapter or layout manager is set in this class, so the
   * caller must attach both before any rows appear.
   */
  @NonNull
  public final RecyclerView listVotes;

  @NonNull
  public final LinearLayout llDynamicComment;

  @NonNull
  public final LinearLayout llDynamicLike;

  @NonNull
  public final LinearLayout llDynamicTransmit;

  @NonNull
  public final LinearLayout llMomentsRank;

  /**
   * Typed as AppCompatRatingBar; the layout element must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatRatingBar ratingBarRank;

  @NonNull
  public final RecyclerView recyclerViewDynamicImgs;

  /**
   * AppCompatTextView, like textViewCount and tvDynamicName, while the other text fields are plain
   * TextView; the layout's element types must match these declarations.
   */
  @NonNull
  public final AppCompatTextView textGroupName;

  @NonNull
  public final TextView textHighlightVoters;

  @NonNull
  public final TextView textTotalVoters;

  @NonNull
  public final AppCompatTextView textViewCount;

  @NonNull
  public final TextView textVoteTitle;

  @NonNull
  public final TextView tvDynamicAddress;

  @NonNull
  public final TextView tvDynamicDes;

  @NonNull
  public final TextView tvDynamicEntity;

  @NonNull
  public final TextView tvDynamicForward;

  @NonNull
  public final AppCompatTextView tvDynamicName;

  @NonNull
  public final TextView tvDynamicRank;

  @NonNull
  public final TextView tvDynamicTime;

  /**
   * Thirty-two parameters, the root first and then the fields in alphabetical order; bind passes
   * them by position, and because many share the TextView type a reordering still compiles but
   * binds the wrong views.
   */
  private ItemDynamicDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView buttonRating, @NonNull CheckBox cbDynamicComment,
      @NonNull CheckBox cbDynamicLike, @NonNull CheckBox cbDynamicTransmit,
      @NonNull ConstraintLayout constraintVideoContainer, @NonNull CircleImageView ivDynamicAvatar,
      @NonNull ImageView ivVideoPlay, @NonNull ImageView ivVideoThumb,
      @NonNull FrameLayout layoutContainer, @NonNull LinearLayout layoutHighlightVoters,
      @NonNull FrameLayout layoutVoters, @NonNull ConstraintLayout layoutVotes,
      @NonNull RecyclerView listVotes, @NonNull LinearLayout llDynamicComment,
      @NonNull LinearLayout llDynamicLike, @NonNull LinearLayout llDynamicTransmit,
      @NonNull LinearLayout llMomentsRank, @NonNull AppCompatRatingBar ratingBarRank,
      @NonNull RecyclerView recyclerViewDynamicImgs, @NonNull AppCompatTextView textGroupName,
      @NonNull TextView textHighlightVoters, @NonNull TextView textTotalVoters,
      @NonNull AppCompatTextView textViewCount, @NonNull TextView textVoteTitle,
      @NonNull TextView tvDynamicAddress, @NonNull TextView tvDynamicDes,
      @NonNull TextView tvDynamicEntity, @NonNull TextView tvDynamicForward,
      @NonNull AppCompatTextView tvDynamicName, @NonNull TextView tvDynamicRank,
      @NonNull TextView tvDynamicTime) {
    // Only assignments: no view is changed, so visibility, text and listeners come from the layout
    // or from the caller.
    this.rootView = rootView;
    this.buttonRating = buttonRating;
    this.cbDynamicComment = cbDynamicComment;
    this.cbDynamicLike = cbDynamicLike;
    this.cbDynamicTransmit = cbDynamicTransmit;
    this.constraintVideoContainer = constraintVideoContainer;
    this.ivDynamicAvatar = ivDynamicAvatar;
    this.ivVideoPlay = ivVideoPlay;
    this.ivVideoThumb = ivVideoThumb;
    this.layoutContainer = layoutContainer;
    this.layoutHighlightVoters = layoutHighlightVoters;
    this.layoutVoters = layoutVoters;
    this.layoutVotes = layoutVotes;
    this.listVotes = listVotes;
    this.llDynamicComment = llDynamicComment;
    this.llDynamicLike = llDynamicLike;
    this.llDynamicTransmit = llDynamicTransmit;
    this.llMomentsRank = llMomentsRank;
    this.ratingBarRank = ratingBarRank;
    this.recyclerViewDynamicImgs = recyclerViewDynamicImgs;
    this.textGroupName = textGroupName;
    this.textHighlightVoters = textHighlightVoters;
    this.textTotalVoters = textTotalVoters;
    this.textViewCount = textViewCount;
    this.textVoteTitle = textVoteTitle;
    this.tvDynamicAddress = tvDynamicAddress;
    this.tvDynamicDes = tvDynamicDes;
    this.tvDynamicEntity = tvDynamicEntity;
    this.tvDynamicForward = tvDynamicForward;
    this.tvDynamicName = tvDynamicName;
    this.tvDynamicRank = tvDynamicRank;
    this.tvDynamicTime = tvDynamicTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false so the item root, not the parent, comes back and can be cast in bind.
    View root = inflater.inflate(R.layout.item_dynamic_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    // Thirty-one lookups in the same order as the fields; the first null leaves the block, so
    // views after it are never searched.
    missingId: {
      // Ids here come from two R classes: com.renbeno.wireless.doctor.R for the camelCase names
      // such as buttonRating and listVotes, and this package's R for the snake_case ones; a
      // renamed id has to be changed in the class it is read from.
      id = com.renbeno.wireless.doctor.R.id.buttonRating;
      CheckedTextView buttonRating = rootView.findViewById(id);
      if (buttonRating == null) {
        break missingId;
      }

      // First of the ids read from this package's R; the layout itself is also taken from this R
      // in inflate.
      id = R.id.cb_dynamic_comment;
      CheckBox cbDynamicComment = rootView.findViewById(id);
      if (cbDynamicComment == null) {
        break missingId;
      }

      id = R.id.cb_dynamic_like;
      CheckBox cbDynamicLike = rootView.findViewById(id);
      if (cbDynamicLike == null) {
        break missingId;
      }

      id = R.id.cb_dynamic_transmit;
      CheckBox cbDynamicTransmit = rootView.findViewById(id);
      if (cbDynamicTransmit == null) {
        break missingId;
      }

      // The video container, thumbnail and play icon are all required; bind has no optional
      // lookups, so hiding them has to be done through visibility rather than by leaving them out
      // of the layout.
      id = R.id.constraint_video_container;
      ConstraintLayout constraintVideoContainer = rootView.findViewById(id);
      if (constraintVideoContainer == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_avatar;
      CircleImageView ivDynamicAvatar = rootView.findViewById(id);
      if (ivDynamicAvatar == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = rootView.findViewById(id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.iv_video_thumb;
      ImageView ivVideoThumb = rootView.findViewById(id);
      if (ivVideoThumb == null) {
        break missingId;
      }

      // Back to the doctor package's R for the layoutContainer, voter, vote and list ids that
      // follow.
      id = com.renbeno.wireless.doctor.R.id.layoutContainer;
      FrameLayout layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.layoutHighlightVoters;
      LinearLayout layoutHighlightVoters = rootView.findViewById(id);
      if (layoutHighlightVoters == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.layoutVoters;
      FrameLayout layoutVoters = rootView.findViewById(id);
      if (layoutVoters == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.layoutVotes;
      ConstraintLayout layoutVotes = rootView.findViewById(id);
      if (layoutVotes == null) {
        break missingId;
      }

      // Must resolve to a RecyclerView; the vote layouts and texts around it are looked up
      // separately from rootView, not through layoutVotes.
      id = com.renbeno.wireless.doctor.R.id.listVotes;
      RecyclerView listVotes = rootView.findViewById(id);
      if (listVotes == null) {
        break missingId;
      }

      id = R.id.ll_dynamic_comment;
      LinearLayout llDynamicComment = rootView.findViewById(id);
      if (llDynamicComment == null) {
        break missingId;
      }

      id = R.id.ll_dynamic_like;
      LinearLayout llDynamicLike = rootView.findViewById(id);
      if (llDynamicLike == null) {
        break missingId;
      }

      id = R.id.ll_dynamic_transmit;
      LinearLayout llDynamicTransmit = rootView.findViewById(id);
      if (llDynamicTransmit == null) {
        break missingId;
      }

      id = R.id.ll_moments_rank;
      LinearLayout llMomentsRank = rootView.findViewById(id);
      if (llMomentsRank == null) {
        break missingId;
      }

      id = R.id.rating_bar_rank;
      AppCompatRatingBar ratingBarRank = rootView.findViewById(id);
      if (ratingBarRank == null) {
        break missingId;
      }

      // Second RecyclerView, separate from listVotes; both need their own adapter from the caller.
      id = R.id.recycler_view_dynamic_imgs;
      RecyclerView recyclerViewDynamicImgs = rootView.findViewById(id);
      if (recyclerViewDynamicImgs == null) {
        break missingId;
      }

      // The five text ids from here to textVoteTitle again come from the doctor package's R.
      id = com.renbeno.wireless.doctor.R.id.textGroupName;
      AppCompatTextView textGroupName = rootView.findViewById(id);
      if (textGroupName == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textHighlightVoters;
      TextView textHighlightVoters = rootView.findViewById(id);
      if (textHighlightVoters == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textTotalVoters;
      TextView textTotalVoters = rootView.findViewById(id);
      if (textTotalVoters == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textViewCount;
      AppCompatTextView textViewCount = rootView.findViewById(id);
      if (textViewCount == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textVoteTitle;
      TextView textVoteTitle = rootView.findViewById(id);
      if (textVoteTitle == null) {
        break missingId;
      }

      // The remaining seven ids are read from this package's R.
      id = R.id.tv_dynamic_address;
      TextView tvDynamicAddress = rootView.findViewById(id);
      if (tvDynamicAddress == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_des;
      TextView tvDynamicDes = rootView.findViewById(id);
      if (tvDynamicDes == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_entity;
      TextView tvDynamicEntity = rootView.findViewById(id);
      if (tvDynamicEntity == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_forward;
      TextView tvDynamicForward = rootView.findViewById(id);
      if (tvDynamicForward == null) {
        break missingId;
      }

      // AppCompatTextView, so the layout element for this id must be that class or a subclass.
      id = R.id.tv_dynamic_name;
      AppCompatTextView tvDynamicName = rootView.findViewById(id);
      if (tvDynamicName == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_rank;
      TextView tvDynamicRank = rootView.findViewById(id);
      if (tvDynamicRank == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_time;
      TextView tvDynamicTime = rootView.findViewById(id);
      if (tvDynamicTime == null) {
        break missingId;
      }

      // Positional arguments matching the constructor; a new view must be inserted at the same
      // position in the lookup list, this call and the constructor.
      return new ItemDynamicDetailBinding((LinearLayout) rootView, buttonRating, cbDynamicComment,
          cbDynamicLike, cbDynamicTransmit, constraintVideoContainer, ivDynamicAvatar, ivVideoPlay,
          ivVideoThumb, layoutContainer, layoutHighlightVoters, layoutVoters, layoutVotes,
          listVotes, llDynamicComment, llDynamicLike, llDynamicTransmit, llMomentsRank,
          ratingBarRank, recyclerViewDynamicImgs, textGroupName, textHighlightVoters,
          textTotalVoters, textViewCount, textVoteTitle, tvDynamicAddress, tvDynamicDes,
          tvDynamicEntity, tvDynamicForward, tvDynamicName, tvDynamicRank, tvDynamicTime);
    }
    // For example, if the layout lacked tv_dynamic_time, the thirty lookups before it succeed and
    // the message ends with that id's full name, of the form package:id/tv_dynamic_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
