/*
 * Binds the layout_me_groups_header tree to an object holding its root LinearLayout, an
 * AppCompatTextView and a RecyclerView. The inflate methods create the view and hand it to bind,
 * which finds both children by id and builds the object only if both exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutMeGroupsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView buttonGroupsMore;

  @NonNull
  public final RecyclerView listGroups;

  private LayoutMeGroupsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView buttonGroupsMore, @NonNull RecyclerView listGroups) {
    this.rootView = rootView;
    this.buttonGroupsMore = buttonGroupsMore;
    this.listGroups = listGroups;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeGroupsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeGroupsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params; attaching is done by hand below, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_me_groups_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeGroupsHeaderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding its resource id.
    int id;
    // Lookups run in a fixed order, so if both children are missing the message names
    // buttonGroupsMore, the first one tried.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.buttonGroupsMore;
      AppCompatTextView buttonGroupsMore = (AppCompatTextView) rootView.findViewById(id);
      if (buttonGroupsMore == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.listGroups;
      RecyclerView listGroups = (RecyclerView) rootView.findViewById(id);
      if (listGroups == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws a ClassCastException even
      // though both children were found.
      return new LayoutMeGroupsHeaderBinding((LinearLayout) rootView, buttonGroupsMore, listGroups);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
