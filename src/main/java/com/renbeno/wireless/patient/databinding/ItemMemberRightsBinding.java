/*
 * Gives typed access to the five text views of the item_member_rights layout, whose root is a
 * RelativeLayout. The inflate overloads create the views and delegate to bind. bind resolves each
 * child by id in a fixed order and either builds the binding or throws naming the first id it
 * could not find.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemMemberRightsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvRightsDeclare;

  @NonNull
  public final AppCompatTextView tvRightsNum;

  @NonNull
  public final AppCompatTextView tvRightsObject;

  @NonNull
  public final AppCompatTextView tvRightsPage;

  @NonNull
  public final AppCompatTextView tvRightsTitle;

  /**
   * Private, so instances are created only by bind, which has already checked that every argument
   * is non-null.
   */
  private ItemMemberRightsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvRightsDeclare, @NonNull AppCompatTextView tvRightsNum,
      @NonNull AppCompatTextView tvRightsObject, @NonNull AppCompatTextView tvRightsPage,
      @NonNull AppCompatTextView tvRightsTitle) {
    this.rootView = rootView;
    this.tvRightsDeclare = tvRightsDeclare;
    this.tvRightsNum = tvRightsNum;
    this.tvRightsObject = tvRightsObject;
    this.tvRightsPage = tvRightsPage;
    this.tvRightsTitle = tvRightsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberRightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the RelativeLayout itself. The optional parent still
    // provides layout params.
    View root = inflater.inflate(R.layout.item_member_rights, parent, false);
    if (attachToParent) {
      // Runs only on request and needs a non-null parent. The view is attached before bind, so the
      // fields are ready once the view is in the hierarchy.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberRightsBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id that returned null.
    int id;
    missingId: {
      // Lookups run in declaration order. If several views are missing, the exception reports
      // tv_rights_declare before the later ones.
      id = R.id.tv_rights_declare;
      AppCompatTextView tvRightsDeclare = (AppCompatTextView) rootView.findViewById(id);
      if (tvRightsDeclare == null) {
        break missingId;
      }

      id = R.id.tv_rights_num;
      AppCompatTextView tvRightsNum = (AppCompatTextView) rootView.findViewById(id);
      if (tvRightsNum == null) {
        break missingId;
      }

      id = R.id.tv_rights_object;
      AppCompatTextView tvRightsObject = (AppCompatTextView) rootView.findViewById(id);
      if (tvRightsObject == null) {
        break missingId;
      }

      id = R.id.tv_rights_page;
      AppCompatTextView tvRightsPage = (AppCompatTextView) rootView.findViewById(id);
      if (tvRightsPage == null) {
        break missingId;
      }

      id = R.id.tv_rights_title;
      AppCompatTextView tvRightsTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvRightsTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a RelativeLayout.
      return new ItemMemberRightsBinding((RelativeLayout) rootView, tvRightsDeclare, tvRightsNum,
          tvRightsObject, tvRightsPage, tvRightsTitle);
    }
    // Builds a readable message from the remembered id instead of reporting a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
