/*
 * Gives typed access to the item_expert_reviews layout: an avatar, a thumbnail, a rating bar and
 * two text views under a ConstraintLayout root. Either inflate overload creates the tree and hands
 * it to bind. bind can also be called on a view inflated some other way, as long as it holds all
 * five ids. The fields are final, so one instance stays tied to one view tree.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gcssloop.widget.RCImageView;
import com.renbeno.wireless.patient.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemExpertReviewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivReviewsAvatar;

  @NonNull
  public final RCImageView ivReviewsThumb;

  @NonNull
  public final AppCompatRatingBar ratingBarRank;

  @NonNull
  public final TextView tvReviewsName;

  @NonNull
  public final TextView tvReviewsRank;

  private ItemExpertReviewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivReviewsAvatar, @NonNull RCImageView ivReviewsThumb,
      @NonNull AppCompatRatingBar ratingBarRank, @NonNull TextView tvReviewsName,
      @NonNull TextView tvReviewsRank) {
    this.rootView = rootView;
    this.ivReviewsAvatar = ivReviewsAvatar;
    this.ivReviewsThumb = ivReviewsThumb;
    this.ratingBarRank = ratingBarRank;
    this.tvReviewsName = tvReviewsName;
    this.tvReviewsRank = tvReviewsRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, already cast to ConstraintLayout in bind.
    return rootView;
  }

  @NonNull
  public static ItemExpertReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to build layout params
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpertReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root correct layout params; the addView
    // below does the attaching only when asked.
    View root = inflater.inflate(R.layout.item_expert_reviews, parent, false);
    // Calling this with attachToParent true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpertReviewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Children are looked up in a fixed order. The first one that findViewById cannot find stores
    // its id and leaves the block, so only that view is reported. For example, if iv_reviews_thumb
    // is absent, the avatar is found, id becomes R.id.iv_reviews_thumb, and the later lookups
    // never run.
    missingId: {
      CircleImageView ivReviewsAvatar = rootView.findViewById(R.id.iv_reviews_avatar);
      if (ivReviewsAvatar == null) {
        id = R.id.iv_reviews_avatar;
        break missingId;
      }

      RCImageView ivReviewsThumb = rootView.findViewById(R.id.iv_reviews_thumb);
      if (ivReviewsThumb == null) {
        id = R.id.iv_reviews_thumb;
        break missingId;
      }

      AppCompatRatingBar ratingBarRank = rootView.findViewById(R.id.rating_bar_rank);
      if (ratingBarRank == null) {
        id = R.id.rating_bar_rank;
        break missingId;
      }

      TextView tvReviewsName = rootView.findViewById(R.id.tv_reviews_name);
      if (tvReviewsName == null) {
        id = R.id.tv_reviews_name;
        break missingId;
      }

      TextView tvReviewsRank = rootView.findViewById(R.id.tv_reviews_rank);
      if (tvReviewsRank == null) {
        id = R.id.tv_reviews_rank;
        break missingId;
      }

      // Reached only when all five views were found; the root must be a ConstraintLayout or this
      // cast throws.
      return new ItemExpertReviewsBinding((ConstraintLayout) rootView, ivReviewsAvatar, ivReviewsThumb,
          ratingBarRank, tvReviewsName, tvReviewsRank);
    }
    // getResourceName turns the stored numeric id into a package:type/entry string, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
