/*
 * Binds the item_doctor_member_rights_baisc layout, a MaterialCardView holding a TextView named
 * buttonDetail, a cover ImageView and three more TextViews. The static entry points inflate the
 * layout and then call bind, which finds each child once by id. Callers then set content through
 * the public final fields instead of searching the tree again.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.renbeno.wireless.patient.R;

public final class ItemDoctorMemberRightsBaiscBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView buttonDetail;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textTimes;

  @NonNull
  public final TextView textTitle;

  /**
   * Fields are assigned once here and never change, so one binding stays tied to one inflated view
   * tree.
   */
  private ItemDoctorMemberRightsBaiscBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView buttonDetail, @NonNull ImageView imageCover,
      @NonNull TextView textContent, @NonNull TextView textTimes, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonDetail = buttonDetail;
    this.imageCover = imageCover;
    this.textContent = textContent;
    this.textTimes = textTimes;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorMemberRightsBaiscBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, so layout params on the
    // card's root element have no parent to resolve against and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorMemberRightsBaiscBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed because attaching inside the inflater would make it return the parent
    // instead of the card, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.item_doctor_member_rights_baisc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorMemberRightsBaiscBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup skip straight to the error path; because id is
    // updated first, the exception names that view, e.g. imageCover when buttonDetail exists but
    // the image does not.
    missingId: {
      id = R.id.buttonDetail;
      TextView buttonDetail = rootView.findViewById(R.id.buttonDetail);
      if (buttonDetail == null) {
        break missingId;
      }

      id = R.id.imageCover;
      ImageView imageCover = rootView.findViewById(R.id.imageCover);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.textContent;
      TextView textContent = rootView.findViewById(R.id.textContent);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.textTimes;
      TextView textTimes = rootView.findViewById(R.id.textTimes);
      if (textTimes == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(R.id.textTitle);
      if (textTitle == null) {
        break missingId;
      }

      // The cast to MaterialCardView throws ClassCastException if bind is given a view of another
      // type.
      return new ItemDoctorMemberRightsBaiscBinding((MaterialCardView) rootView, buttonDetail,
          imageCover, textContent, textTimes, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
