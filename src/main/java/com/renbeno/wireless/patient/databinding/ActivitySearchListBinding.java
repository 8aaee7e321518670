/*
 * Gives typed access to the six views of the activity_search_list layout under a LinearLayout
 * root. inflate creates the layout and passes its root to bind. bind resolves each view by ID in
 * order and either builds the holder or throws naming the first missing ID. The IDs come from
 * three R classes: this package's, com.renbeno.wireless.doctor.R and com.renbeno.R.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.renbeno.core.widget.swiperefreshlayout.FixedVerticalSwipeRefreshLayout;
import com.renbeno.wireless.patient.R;

public final class ActivitySearchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView buttonClear;

  /**
   * A MaterialCardView located by ID; any click handling is set by the caller, since none is
   * attached here.
   */
  @NonNull
  public final MaterialCardView buttonMessageSearch;

  @NonNull
  public final AppCompatEditText editSearch;

  /**
   * Located by an ID from com.renbeno.R; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView list;

  /**
   * A swipe-to-refresh container of the custom FixedVerticalSwipeRefreshLayout class; bind accepts
   * only that class or a subclass at this ID.
   */
  @NonNull
  public final FixedVerticalSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind, after all six lookups have returned non-null views.
   */
  private ActivitySearchListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView buttonClear, @NonNull MaterialCardView buttonMessageSearch,
      @NonNull AppCompatEditText editSearch, @NonNull RecyclerView list,
      @NonNull FixedVerticalSwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.buttonMessageSearch = buttonMessageSearch;
    this.editSearch = editSearch;
    this.list = list;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the root gets no container layout params until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ActivitySearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own root; attaching, if requested,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.activity_search_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks views up in the order they are declared; a null result leaves the block at once, and
   * later views are not searched.
   */
  @NonNull
  public static ActivitySearchListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.buttonClear;
      AppCompatImageView buttonClear = rootView.findViewById(com.renbeno.wireless.doctor.R.id.buttonClear);
      if (buttonClear == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonMessageSearch;
      MaterialCardView buttonMessageSearch = rootView.findViewById(com.renbeno.wireless.doctor.R.id.buttonMessageSearch);
      if (buttonMessageSearch == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.editSearch;
      AppCompatEditText editSearch = rootView.findViewById(com.renbeno.wireless.doctor.R.id.editSearch);
      if (editSearch == null) {
        break missingId;
      }

      // Unlike its neighbours, this ID is taken from com.renbeno.R, so the layout must use that
      // same ID value for the list.
      id = com.renbeno.R.id.list;
      RecyclerView list = rootView.findViewById(com.renbeno.R.id.list);
      if (list == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.swipeRefresh;
      FixedVerticalSwipeRefreshLayout swipeRefresh = rootView.findViewById(com.renbeno.wireless.doctor.R.id.swipeRefresh);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(com.renbeno.wireless.doctor.R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after every lookup, so a root of another class fails here
      // with ClassCastException.
      return new ActivitySearchListBinding((LinearLayout) rootView, buttonClear, buttonMessageSearch,
          editSearch, list, swipeRefresh, toolbar);
    }
    // For example, if swipeRefresh is absent, buttonClear through list are found, id holds
    // swipeRefresh's ID, and the message ends with package:id/swipeRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
