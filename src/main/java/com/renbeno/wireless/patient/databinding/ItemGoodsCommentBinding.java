/*
 * Inflates or wraps the item_goods_comment layout and keeps typed references to imageAvatar,
 * textName, textComment and textTime under a ConstraintLayout root. Both inflate overloads funnel
 * into bind, which finds each child by id under the root and throws if any is absent, so every
 * public field of a built instance is non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemGoodsCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageAvatar;

  @NonNull
  public final TextView textComment;

  @NonNull
  public final AppCompatCheckedTextView textName;

  @NonNull
  public final TextView textTime;

  private ItemGoodsCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageAvatar, @NonNull TextView textComment,
      @NonNull AppCompatCheckedTextView textName, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.textComment = textComment;
    this.textName = textName;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item itself rather than the parent;
    // attaching happens below only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_goods_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so breaking out leaves id on the view that was missing;
    // only the first gap is reported, e.g. a layout lacking both textName and textTime names
    // textName.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.imageAvatar;
      AppCompatImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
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

      id = com.renbeno.wireless.doctor.R.id.textTime;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      return new ItemGoodsCommentBinding((ConstraintLayout) rootView, imageAvatar, textComment,
          textName, textTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
