/*
 * Binds the activity_special_group_selection_members layout, giving callers ten typed child views
 * of its LinearLayout root plus the root itself. Construction goes only one way: an inflate
 * overload builds the tree, passes its root to bind, and bind looks up each id in a fixed order
 * before calling the private constructor. If any lookup returns null, bind stops at that view and
 * throws with its resource name, so a returned binding never holds a null field. The binding keeps
 * no other state; it is a snapshot of view references taken when bind ran.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.renbeno.wireless.patient.R;

public final class ActivitySpecialGroupSelectionMembersBinding implements ViewBinding {
  /**
   * Held privately so the root is reached only through getRoot, typed as LinearLayout.
   */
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
  public final TextView buttonSubmit;

  @NonNull
  public final AppCompatEditText editSearch;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final RecyclerView listMembers;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind once all ten lookups have succeeded.
   */
  private ActivitySpecialGroupSelectionMembersBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull LinearLayout applyMembersContainer,
      @NonNull AppCompatImageView buttonClear, @NonNull MaterialCardView buttonMessageSearch,
      @NonNull TextView buttonSubmit, @NonNull AppCompatEditText editSearch,
      @NonNull ImageView emptyView, @NonNull RecyclerView listMembers,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.applyMembersContainer = applyMembersContainer;
    this.buttonClear = buttonClear;
    this.buttonMessageSearch = buttonMessageSearch;
    this.buttonSubmit = buttonSubmit;
    this.editSearch = editSearch;
    this.emptyView = emptyView;
    this.listMembers = listMembers;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind received, which is also the view the inflate overloads produced.
    return rootView;
  }

  @NonNull
  public static ActivitySpecialGroupSelectionMembersBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent; the result is detached and its root has
    // no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialGroupSelectionMembersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout root; the optional add
    // below attaches it, and bind works on that root in either case.
    View root = inflater.inflate(R.layout.activity_special_group_selection_members, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialGroupSelectionMembersBinding bind(@NonNull View rootView) {
    // Look up each required view; leave the block at the first one that is missing.
    int id;
    // id is assigned before each lookup, so when a break leaves the block it identifies the view
    // that was not found; with emptyView missing, the six lookups before it succeed and
    // listMembers, swipeRefresh and toolbar are never searched.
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

      id = com.renbeno.wireless.doctor.R.id.buttonSubmit;
      TextView buttonSubmit = rootView.findViewById(id);
      if (buttonSubmit == null) {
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

      // The root has to be a LinearLayout; another type throws ClassCastException here, not the
      // missing-view error.
      return new ActivitySpecialGroupSelectionMembersBinding((LinearLayout) rootView, appbarLayout,
          applyMembersContainer, buttonClear, buttonMessageSearch, buttonSubmit, editSearch,
          emptyView, listMembers, swipeRefresh, toolbar);
    }
    // getResourceName maps the int id to its "package:id/entry" name for a readable message; the
    // NullPointerException then aborts binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
