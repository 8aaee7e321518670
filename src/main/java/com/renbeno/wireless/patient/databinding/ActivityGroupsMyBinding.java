/*
 * Binds the my-groups layout to final fields: a LinearLayout root with an app bar, a text "more"
 * button and two separate RecyclerViews. The owned groups list sits beside its own LinearLayout
 * container, followed by a swipe-refresh layout and a toolbar. Inflation always goes through bind,
 * which looks up seven ids in declaration order. It builds the binding only if every one is
 * present, and otherwise throws naming the first gap.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.renbeno.wireless.patient.R;

public final class ActivityGroupsMyBinding implements ViewBinding {
  /**
   * The root view returned by getRoot, kept private so callers reach children only through the
   * typed fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final AppCompatTextView buttonMore;

  @NonNull
  public final RecyclerView listMyGroups;

  /**
   * A second list, looked up separately from listMyGroups, so each list needs its own id in the
   * layout.
   */
  @NonNull
  public final RecyclerView listOwnedGroups;

  /**
   * Typed as LinearLayout, so the view with this id must be one or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout ownedGroupsContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  private ActivityGroupsMyBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull AppCompatTextView buttonMore,
      @NonNull RecyclerView listMyGroups, @NonNull RecyclerView listOwnedGroups,
      @NonNull LinearLayout ownedGroupsContainer, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.buttonMore = buttonMore;
    this.listMyGroups = listMyGroups;
    this.listOwnedGroups = listOwnedGroups;
    this.ownedGroupsContainer = ownedGroupsContainer;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupsMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupsMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens below; a parent given here
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_groups_my, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupsMyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow declaration order, so when several views are missing, only the earliest in
      // this sequence is reported.
      id = com.renbeno.wireless.doctor.R.id.appbarLayout;
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonMore;
      AppCompatTextView buttonMore = rootView.findViewById(id);
      if (buttonMore == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.listMyGroups;
      RecyclerView listMyGroups = rootView.findViewById(id);
      if (listMyGroups == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.listOwnedGroups;
      RecyclerView listOwnedGroups = rootView.findViewById(id);
      if (listOwnedGroups == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ownedGroupsContainer;
      LinearLayout ownedGroupsContainer = rootView.findViewById(id);
      if (ownedGroupsContainer == null) {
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

      // All seven views were found at this point; the cast requires the inflated root to be a
      // LinearLayout.
      return new ActivityGroupsMyBinding((LinearLayout) rootView, appbarLayout, buttonMore,
          listMyGroups, listOwnedGroups, ownedGroupsContainer, swipeRefresh, toolbar);
    }
    // id is the last value assigned before the break; for example, if both lists exist but
    // ownedGroupsContainer does not, the fifth id is the one named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
