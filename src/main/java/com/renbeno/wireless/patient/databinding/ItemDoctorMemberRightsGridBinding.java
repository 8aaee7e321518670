/*
 * Binds the item_doctor_member_rights_grid layout, a LinearLayout holding one ImageView and one
 * TextView. inflate builds the tree and bind finds the two children by id, returning the binding
 * or throwing when either is absent.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemDoctorMemberRightsGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final TextView textTitle;

  private ItemDoctorMemberRightsGridBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageCover, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageCover = imageCover;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorMemberRightsGridBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout params come from no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorMemberRightsGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is this layout's own root, which bind
    // casts to LinearLayout; the optional addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_doctor_member_rights_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorMemberRightsGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // imageCover is checked first: if both views are missing, the message names imageCover, since
    // the break happens before textTitle is looked up.
    missingId: {
      id = R.id.imageCover;
      ImageView imageCover = rootView.findViewById(R.id.imageCover);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(R.id.textTitle);
      if (textTitle == null) {
        break missingId;
      }

      return new ItemDoctorMemberRightsGridBinding((LinearLayout) rootView, imageCover, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
