/*
 * Binds the views of the activity_groups_user_created layout to typed fields, so callers reach
 * them without doing their own lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind finds each child by id and stops at the first one that is absent; otherwise
 * it returns an instance whose fields never change. The root view itself serves as the
 * swipe-refresh container.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.renbeno.wireless.patient.R;

public final class ActivityGroupsUserCreatedBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final FrameLayout buttonCreate;

  @NonNull
  public final AppCompatImageView imageCover;

  @NonNull
  public final RecyclerView listGroups;

  /**
   * Refers to the same object as rootView, because bind assigns the root, cast to
   * SwipeRefreshLayout, to both fields.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  private ActivityGroupsUserCreatedBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull FrameLayout buttonCreate,
      @NonNull AppCompatImageView imageCover, @NonNull RecyclerView listGroups,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.buttonCreate = buttonCreate;
    this.imageCover = imageCover;
    this.listGroups = listGroups;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupsUserCreatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupsUserCreatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; attaching happens
    // below, and only when asked. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_groups_user_created, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupsUserCreatedBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after any break id names the view that was not
    // found. Lookups run in field order and stop at the first miss.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.appbarLayout;
      AppBarLayout appbarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonCreate;
      FrameLayout buttonCreate = (FrameLayout) rootView.findViewById(id);
      if (buttonCreate == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.imageCover;
      AppCompatImageView imageCover = (AppCompatImageView) rootView.findViewById(id);
      if (imageCover == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.listGroups;
      RecyclerView listGroups = (RecyclerView) rootView.findViewById(id);
      if (listGroups == null) {
        break missingId;
      }

      // No lookup is done here: the root must itself be a SwipeRefreshLayout, otherwise this cast
      // throws ClassCastException.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = com.renbeno.wireless.doctor.R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityGroupsUserCreatedBinding((SwipeRefreshLayout) rootView, appbarLayout,
          buttonCreate, imageCover, listGroups, swipeRefresh, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
