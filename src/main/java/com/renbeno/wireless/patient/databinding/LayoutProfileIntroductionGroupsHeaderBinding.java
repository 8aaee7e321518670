/*
 * Adds the groups header layout directly into a given parent and exposes its "more" button and
 * list as fields. Unlike a detached inflate, this one adds the layout's content to the parent and
 * then binds the parent itself, so the parent becomes the root that getRoot returns.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

import java.util.Objects;

public final class LayoutProfileIntroductionGroupsHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView buttonGroupsMore;

  @NonNull
  public final RecyclerView listGroups;

  private LayoutProfileIntroductionGroupsHeaderBinding(@NonNull View rootView,
      @NonNull AppCompatTextView buttonGroupsMore, @NonNull RecyclerView listGroups) {
    this.rootView = rootView;
    this.buttonGroupsMore = buttonGroupsMore;
    this.listGroups = listGroups;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileIntroductionGroupsHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before any
    // inflation.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated content to parent, so there is no separate
    // root to hand to bind.
    inflater.inflate(R.layout.layout_profile_introduction_groups_header, parent);
    // Lookups run over the whole parent subtree, so findViewById returns the first view with a
    // matching ID anywhere in parent.
    return bind(parent);
  }

  @NonNull
  public static LayoutProfileIntroductionGroupsHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // Both IDs come from com.renbeno.wireless.doctor.R. The views in the layout must use those
      // values.
      id = com.renbeno.wireless.doctor.R.id.buttonGroupsMore;
      AppCompatTextView buttonGroupsMore = rootView.findViewById(com.renbeno.wireless.doctor.R.id.buttonGroupsMore);
      if (buttonGroupsMore == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.listGroups;
      RecyclerView listGroups = rootView.findViewById(com.renbeno.wireless.doctor.R.id.listGroups);
      if (listGroups == null) {
        break missingId;
      }

      return new LayoutProfileIntroductionGroupsHeaderBinding(rootView, buttonGroupsMore,
          listGroups);
    }
    // id holds the last ID tried, so the message names whichever of the two views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
