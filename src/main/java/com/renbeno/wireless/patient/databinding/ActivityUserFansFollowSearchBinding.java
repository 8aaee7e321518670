/*
 * Gives typed access to the views of one inflated search-screen layout: a root ConstraintLayout
 * and seven child views. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up each child in a fixed order and builds the holder only when every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first missing id. The constructor is
 * private, so bind is the only way an instance is made, and its fields never change after that.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.renbeno.wireless.patient.R;

public final class ActivityUserFansFollowSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView buttonClear;

  @NonNull
  public final MaterialCardView buttonMessageSearch;

  @NonNull
  public final AppCompatEditText editSearch;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, and only after all seven lookups returned non-null, so every field is
   * non-null once an instance exists.
   */
  private ActivityUserFansFollowSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView buttonClear, @NonNull MaterialCardView buttonMessageSearch,
      @NonNull AppCompatEditText editSearch, @NonNull ImageView emptyView,
      @NonNull RecyclerView list, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.buttonMessageSearch = buttonMessageSearch;
    this.editSearch = editSearch;
    this.emptyView = emptyView;
    this.list = list;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserFansFollowSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout attributes are not resolved against any
    // container; use the three-argument overload when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserFansFollowSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false because with true the inflater would return the parent rather
    // than the layout root, and bind must receive the layout root; attaching happens by hand
    // below.
    View root = inflater.inflate(R.layout.activity_user_fans_follow_search, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserFansFollowSearchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Every failed lookup breaks to the throw after this block; the block itself can only end by
    // returning, so the throw runs only for a missing view.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.buttonClear;
      AppCompatImageView buttonClear = rootView.findViewById(id);
      if (buttonClear == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonMessageSearch;
      MaterialCardView buttonMessageSearch = rootView.findViewById(id);
      if (buttonMessageSearch == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.editSearch;
      AppCompatEditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.emptyView;
      ImageView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = com.renbeno.R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the given view to be a ConstraintLayout; any other root throws
      // ClassCastException here even when all seven children were found.
      return new ActivityUserFansFollowSearchBinding((ConstraintLayout) rootView, buttonClear,
          buttonMessageSearch, editSearch, emptyView, list, swipeRefresh, toolbar);
    }
    // Example: if buttonClear and buttonMessageSearch exist but editSearch does not, id still
    // holds the editSearch id, so the message names editSearch and the last four lookups never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
