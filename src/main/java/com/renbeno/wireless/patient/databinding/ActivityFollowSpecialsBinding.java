/*
 * Binds the activity_follow_specials layout, a LinearLayout root holding an app bar, a members
 * container, a clear button, a search card, an edit field, a member list, a swipe-refresh
 * container and a toolbar. inflate builds the tree and calls bind. bind looks up all eight
 * children in declaration order and either constructs the binding or throws a NullPointerException
 * naming the first id it could not find.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.renbeno.wireless.patient.R;

/**
 * Only bind can create instances, since the constructor is private, so all eight public fields are
 * non-null in any object callers receive.
 */
public final class ActivityFollowSpecialsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final LinearLayout applyMembersContainer;

  @NonNull
  public final AppCompatImageView buttonClear;

  @NonNull
  public final MaterialCardView buttonMessageSearch;

  @NonNull
  public final AppCompatEditText editSearch;

  @NonNull
  public final RecyclerView listMembers;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Assigns fields without checks and relies on bind having rejected every null first.
   */
  private ActivityFollowSpecialsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull LinearLayout applyMembersContainer,
      @NonNull AppCompatImageView buttonClear, @NonNull MaterialCardView buttonMessageSearch,
      @NonNull AppCompatEditText editSearch, @NonNull RecyclerView listMembers,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.applyMembersContainer = applyMembersContainer;
    this.buttonClear = buttonClear;
    this.buttonMessageSearch = buttonMessageSearch;
    this.editSearch = editSearch;
    this.listMembers = listMembers;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same LinearLayout object that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means no parent LayoutParams for the root and no attaching; the caller places the
   * root view.
   */
  @NonNull
  public static ActivityFollowSpecialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowSpecialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root LayoutParams that match the parent without adding
    // it; addView then runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_follow_specials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowSpecialsBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the error.
    int id;
    // Each step sets id before its lookup, so when a null breaks out of this block, id names that
    // step. If editSearch and toolbar were both absent, editSearch is reported, because it is
    // checked fifth and toolbar eighth.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.appbarLayout;
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.applyMembersContainer;
      LinearLayout applyMembersContainer = rootView.findViewById(id);
      if (applyMembersContainer == null) {
        break missingId;
      }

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

      id = com.renbeno.wireless.doctor.R.id.listMembers;
      RecyclerView listMembers = rootView.findViewById(id);
      if (listMembers == null) {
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

      // The cast needs the root to be a LinearLayout; any other type throws ClassCastException
      // after all lookups succeed.
      return new ActivityFollowSpecialsBinding((LinearLayout) rootView, appbarLayout,
          applyMembersContainer, buttonClear, buttonMessageSearch, editSearch, listMembers,
          swipeRefresh, toolbar);
    }
    // getResourceName gives the package:type/name text used in the message and throws
    // Resources.NotFoundException for an id it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
