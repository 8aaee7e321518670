/*
 * Gives typed access to the item_fans layout: a check box, an avatar, a rank container with a
 * rating bar, and three text views under a LinearLayout root. inflate builds the tree and hands it
 * to bind. bind finds every child by id and builds the holder, or throws naming the first child it
 * could not find. All fields are final and set once.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemFansBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbFansState;

  @NonNull
  public final ImageView ivFansAvatar;

  /**
   * llRank is a container inside the item, yet ratingBarRank and tvFansRank are found from the
   * item root. findViewById searches the whole subtree, so nesting does not change the lookups.
   */
  @NonNull
  public final LinearLayout llRank;

  @NonNull
  public final AppCompatRatingBar ratingBarRank;

  @NonNull
  public final TextView tvFansEntity;

  @NonNull
  public final TextView tvFansName;

  @NonNull
  public final TextView tvFansRank;

  /**
   * Three parameters are TextViews, so swapping arguments at the call site would still compile;
   * the order in bind must match this list.
   */
  private ItemFansBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbFansState,
      @NonNull ImageView ivFansAvatar, @NonNull LinearLayout llRank,
      @NonNull AppCompatRatingBar ratingBarRank, @NonNull TextView tvFansEntity,
      @NonNull TextView tvFansName, @NonNull TextView tvFansRank) {
    this.rootView = rootView;
    this.cbFansState = cbFansState;
    this.ivFansAvatar = ivFansAvatar;
    this.llRank = llRank;
    this.ratingBarRank = ratingBarRank;
    this.tvFansEntity = tvFansEntity;
    this.tvFansName = tvFansName;
    this.tvFansRank = tvFansRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFansBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not applied as layout params and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives correct layout params and leaves the
    // decision to attach to the check below.
    View root = inflater.inflate(R.layout.item_fans, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFansBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Views are checked top to bottom. For example, if ll_rank is missing, cb_fans_state and
    // iv_fans_avatar are found first, id becomes R.id.ll_rank, and the remaining four lookups are
    // skipped.
    missingId: {
      CheckBox cbFansState = rootView.findViewById(R.id.cb_fans_state);
      if (cbFansState == null) {
        id = R.id.cb_fans_state;
        break missingId;
      }

      ImageView ivFansAvatar = rootView.findViewById(R.id.iv_fans_avatar);
      if (ivFansAvatar == null) {
        id = R.id.iv_fans_avatar;
        break missingId;
      }

      LinearLayout llRank = rootView.findViewById(R.id.ll_rank);
      if (llRank == null) {
        id = R.id.ll_rank;
        break missingId;
      }

      // The same rating_bar_rank name is used in the expert reviews layout; here it is resolved
      // against this layout's own tree.
      AppCompatRatingBar ratingBarRank = rootView.findViewById(R.id.rating_bar_rank);
      if (ratingBarRank == null) {
        id = R.id.rating_bar_rank;
        break missingId;
      }

      TextView tvFansEntity = rootView.findViewById(R.id.tv_fans_entity);
      if (tvFansEntity == null) {
        id = R.id.tv_fans_entity;
        break missingId;
      }

      TextView tvFansName = rootView.findViewById(R.id.tv_fans_name);
      if (tvFansName == null) {
        id = R.id.tv_fans_name;
        break missingId;
      }

      TextView tvFansRank = rootView.findViewById(R.id.tv_fans_rank);
      if (tvFansRank == null) {
        id = R.id.tv_fans_rank;
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, the same type as llRank but a different
      // view.
      return new ItemFansBinding((LinearLayout) rootView, cbFansState, ivFansAvatar, llRank,
          ratingBarRank, tvFansEntity, tvFansName, tvFansRank);
    }
    // getResourceName yields the package:type/entry name of the first missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
