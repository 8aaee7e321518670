/*
 * Binds the item_goods_comment_detail layout and exposes eight of its children under a
 * ConstraintLayout root: imageAvatar, nplItemMomentPhotos (a BGANinePhotoLayout), textBuyCount,
 * textComment, textName, textReply, textTime and tvMemberPrice. The inflate overloads build the
 * tree and pass it to bind, which resolves every child by id under the root and either returns a
 * complete binding or throws, so a caller never gets a partly filled one.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.renbeno.wireless.patient.R;

public final class ItemGoodsCommentDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageAvatar;

  /**
   * Photo grid type from the bingoogolapple photopicker library; like every other field here it is
   * required, and a layout without it makes bind throw.
   */
  @NonNull
  public final BGANinePhotoLayout nplItemMomentPhotos;

  @NonNull
  public final TextView textBuyCount;

  @NonNull
  public final TextView textComment;

  @NonNull
  public final AppCompatCheckedTextView textName;

  @NonNull
  public final TextView textReply;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final AppCompatTextView tvMemberPrice;

  private ItemGoodsCommentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageAvatar, @NonNull BGANinePhotoLayout nplItemMomentPhotos,
      @NonNull TextView textBuyCount, @NonNull TextView textComment,
      @NonNull AppCompatCheckedTextView textName, @NonNull TextView textReply,
      @NonNull TextView textTime, @NonNull AppCompatTextView tvMemberPrice) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.nplItemMomentPhotos = nplItemMomentPhotos;
    this.textBuyCount = textBuyCount;
    this.textComment = textComment;
    this.textName = textName;
    this.textReply = textReply;
    this.textTime = textTime;
    this.tvMemberPrice = tvMemberPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is the item root; a given parent lends only its layout
    // params.
    View root = inflater.inflate(R.layout.item_goods_comment_detail, parent, false);
    if (attachToParent) {
      // Attaching with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsCommentDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step writes the next id before calling findViewById, which searches the root and its
    // descendants; a miss breaks out with id still naming that view, e.g. a layout lacking
    // textReply leaves id at R.id.textReply, and the views after it are not checked.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.imageAvatar;
      AppCompatImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.npl_item_moment_photos;
      BGANinePhotoLayout nplItemMomentPhotos = rootView.findViewById(id);
      if (nplItemMomentPhotos == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textBuyCount;
      TextView textBuyCount = rootView.findViewById(id);
      if (textBuyCount == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textComment;
      TextView textComment = rootView.findViewById(id);
      if (textComment == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textName;
      AppCompatCheckedTextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textReply;
      TextView textReply = rootView.findViewById(id);
      if (textReply == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textTime;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tvMemberPrice;
      AppCompatTextView tvMemberPrice = rootView.findViewById(id);
      if (tvMemberPrice == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new ItemGoodsCommentDetailBinding((ConstraintLayout) rootView, imageAvatar,
          nplItemMomentPhotos, textBuyCount, textComment, textName, textReply, textTime,
          tvMemberPrice);
    }
    // Only reached via a break, so id always names the first missing view; getResourceName gives
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
