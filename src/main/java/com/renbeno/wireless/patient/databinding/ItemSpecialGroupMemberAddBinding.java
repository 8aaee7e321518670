/*
 * Binds the item_special_group_member_add layout, a ConstraintLayout root with an avatar ImageView
 * and a name TextView. inflate builds the tree and hands it to bind. bind finds both children, or
 * throws NullPointerException naming the first one missing. The binding is immutable once built,
 * and getRoot returns the ConstraintLayout.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

/**
 * <p>科室群成员添加列表子项</p>
 *
 */
public final class ItemSpecialGroupMemberAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final TextView textName;

  private ItemSpecialGroupMemberAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageAvatar, @NonNull TextView textName) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.textName = textName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialGroupMemberAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialGroupMemberAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for LayoutParams. Actual attachment uses addView, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_special_group_member_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialGroupMemberAddBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message
    int id;
    // The avatar is checked before the name, so when both are missing the message names the avatar
    // id. If only the name is missing, id has moved on to the name id.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.imageAvatar;
      ImageView imageAvatar = (ImageView) rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textName;
      TextView textName = (TextView) rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new ItemSpecialGroupMemberAddBinding((ConstraintLayout) rootView, imageAvatar,
          textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
