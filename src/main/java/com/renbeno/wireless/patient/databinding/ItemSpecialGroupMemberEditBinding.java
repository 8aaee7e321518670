/*
 * Binds the item_special_group_member_edit layout: a ConstraintLayout root with a delete
 * ImageView, an avatar ImageView and a name TextView. inflate creates the tree and calls bind.
 * bind resolves the three children in order, returning a binding only when all are present and
 * otherwise throwing NullPointerException with the first missing id's name. The fields are final,
 * so each binding stays tied to one inflated row.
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
 * <p>科室群成员编辑列表子项</p>
 *
 */
public final class ItemSpecialGroupMemberEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonDelete;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final TextView textName;

  /**
   * bind is the only caller, and it passes only non-null views.
   */
  private ItemSpecialGroupMemberEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonDelete, @NonNull ImageView imageAvatar, @NonNull TextView textName) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.imageAvatar = imageAvatar;
    this.textName = textName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialGroupMemberEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the row is detached and its root layout_ attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialGroupMemberEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The addView call does that instead, and it
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_special_group_member_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialGroupMemberEditBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message
    int id;
    // Lookups run delete, avatar, then name. For example, a layout that lacks only the avatar
    // stops at the second step with id holding the avatar id, and the name is never looked up.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.buttonDelete;
      ImageView buttonDelete = (ImageView) rootView.findViewById(id);
      if (buttonDelete == null) {
        break missingId;
      }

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

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ItemSpecialGroupMemberEditBinding((ConstraintLayout) rootView, buttonDelete,
          imageAvatar, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
