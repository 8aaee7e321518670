/*
 * Holds typed references to the eleven required views of the activity_special_members_manager
 * layout. Either inflate overload creates the root and passes it to bind, which looks up each
 * child by ID in field order. The binding is built only after all eleven are found. The first
 * failed lookup stops the sequence and throws an exception carrying that view's resource name, so
 * callers never see a binding with missing fields.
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
 * Instances come only from bind through the private constructor, so each public field refers to a
 * view that existed under the root when bind ran.
 */
public final class ActivitySpecialMembersManagerBinding implements ViewBinding {
  /**
   * The root after bind casts it to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final LinearLayout applyMembersContainer;

  @NonNull
  public final AppCompatImageView buttonClear;

  /**
   * Three fields share the MaterialCardView type: buttonCreateGroup, buttonMessageSearch and
   * buttonRequestMember differ only in the ID each is looked up with.
   */
  @NonNull
  public final MaterialCardView buttonCreateGroup;

  @NonNull
  public final MaterialCardView buttonMessageSearch;

  @NonNull
  public final MaterialCardView buttonRequestMember;

  @NonNull
  public final AppCompatEditText editSearch;

  @NonNull
  public final RecyclerView listGroupUsers;

  @NonNull
  public final RecyclerView listMembers;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Several parameters share a type, so passing arguments in the wrong order compiles but assigns
   * views to the wrong fields.
   */
  private ActivitySpecialMembersManagerBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull LinearLayout applyMembersContainer,
      @NonNull AppCompatImageView buttonClear, @NonNull MaterialCardView buttonCreateGroup,
      @NonNull MaterialCardView buttonMessageSearch, @NonNull MaterialCardView buttonRequestMember,
      @NonNull AppCompatEditText editSearch, @NonNull RecyclerView listGroupUsers,
      @NonNull RecyclerView listMembers, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.applyMembersContainer = applyMembersContainer;
    this.buttonClear = buttonClear;
    this.buttonCreateGroup = buttonCreateGroup;
    this.buttonMessageSearch = buttonMessageSearch;
    this.buttonRequestMember = buttonRequestMember;
    this.editSearch = editSearch;
    this.listGroupUsers = listGroupUsers;
    this.listMembers = listMembers;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialMembersManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout parameters are not
    // generated from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialMembersManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the inflated root rather than parent, which
    // bind requires. Attaching is a separate step.
    View root = inflater.inflate(R.layout.activity_special_members_manager, parent, false);
    // Needs a non-null parent whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialMembersManagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // The block is left only by returning a binding or by breaking with id set, and the code after
    // it relies on that id.
    missingId: {
      // IDs are taken from com.renbeno.wireless.doctor.R, not the imported R, so each lookup depends
      // on those values matching the layout's IDs.
      id = com.renbeno.wireless.doctor.R.id.appbarLayout;
      // A null result means no view in rootView's subtree has this ID. A view of an incompatible
      // class instead throws ClassCastException at this assignment.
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

      id = com.renbeno.wireless.doctor.R.id.buttonCreateGroup;
      MaterialCardView buttonCreateGroup = rootView.findViewById(id);
      if (buttonCreateGroup == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonMessageSearch;
      MaterialCardView buttonMessageSearch = rootView.findViewById(id);
      if (buttonMessageSearch == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonRequestMember;
      // If this lookup fails after the five before it succeed, id keeps buttonRequestMember's ID,
      // and the exception reports that name rather than any earlier view's.
      MaterialCardView buttonRequestMember = rootView.findViewById(id);
      if (buttonRequestMember == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.editSearch;
      AppCompatEditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.listGroupUsers;
      RecyclerView listGroupUsers = rootView.findViewById(id);
      if (listGroupUsers == null) {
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

      // Reached only after all eleven lookups. The root cast is the last check, so a root that is
      // not a LinearLayout fails here.
      return new ActivitySpecialMembersManagerBinding((LinearLayout) rootView, appbarLayout,
          applyMembersContainer, buttonClear, buttonCreateGroup, buttonMessageSearch,
          buttonRequestMember, editSearch, listGroupUsers, listMembers, swipeRefresh, toolbar);
    }
    // getResourceName converts the numeric id into package:type/entry form, giving a readable name
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
