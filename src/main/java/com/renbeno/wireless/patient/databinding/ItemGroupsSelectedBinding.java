/*
 * Binds the item_groups_selected row, a LinearLayout holding a CircleImageView avatar, a checked
 * text view named selected, and textGroupName. bind finds the three children by ID in that order
 * and throws NullPointerException naming the first one that is absent. The inflate overloads only
 * create the tree and forward it to bind.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemGroupsSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imageAvatar;

  /**
   * An AppCompatCheckedTextView, so it carries a checked state alongside its text.
   */
  @NonNull
  public final AppCompatCheckedTextView selected;

  @NonNull
  public final AppCompatTextView textGroupName;

  private ItemGroupsSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imageAvatar, @NonNull AppCompatCheckedTextView selected,
      @NonNull AppCompatTextView textGroupName) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.selected = selected;
    this.textGroupName = textGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupsSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupsSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_groups_selected, parent, false);
    // parent may be null only when attachToParent is false, since otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupsSelectedBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the throw after the block reports the view whose lookup
    // failed.
    int id;
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.imageAvatar;
      CircleImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.selected;
      AppCompatCheckedTextView selected = rootView.findViewById(id);
      if (selected == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textGroupName;
      AppCompatTextView textGroupName = rootView.findViewById(id);
      if (textGroupName == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, and any other root type fails this cast with
      // ClassCastException.
      return new ItemGroupsSelectedBinding((LinearLayout) rootView, imageAvatar, selected,
          textGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
