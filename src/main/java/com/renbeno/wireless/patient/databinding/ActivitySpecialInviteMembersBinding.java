/*
 * Holds typed references to the views of the activity_special_invite_members layout. Both inflate
 * overloads create the layout's root and pass it to bind, which looks up eight required child
 * views by ID in a fixed order. A binding is built only when every lookup succeeds. The first view
 * not found stops the lookups with an exception that names its resource, so no partly filled
 * binding is ever returned.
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
 * The constructor is private, so bind is the only way to get an instance, and each public field
 * refers to a view found under rootView.
 */
public final class ActivitySpecialInviteMembersBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot. bind casts its argument to LinearLayout,
   * so a root of another type throws ClassCastException even after every child lookup succeeds.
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
  public final AppCompatEditText editSearch;

  @NonNull
  public final RecyclerView listMembers;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySpecialInviteMembersBinding(@NonNull LinearLayout rootView,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialInviteMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialInviteMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, which is what bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_special_invite_members, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialInviteMembersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // The block ends in a return, so the code after it runs only when a break leaves it, with id
    // set to the view that was missing.
    missingId: {
      // IDs are read from com.renbeno.wireless.doctor.R, not the imported R. Lookups succeed only
      // where those values match the IDs in the inflated layout.
      id = com.renbeno.wireless.doctor.R.id.appbarLayout;
      // findViewById searches rootView and its descendants and returns null when none has the ID.
      // The result is cast to the declared type, so a view of another class throws
      // ClassCastException.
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

      // Reached only once all eight views are found. The arguments are positional and must follow
      // the constructor's parameter order.
      return new ActivitySpecialInviteMembersBinding((LinearLayout) rootView, appbarLayout,
          applyMembersContainer, buttonClear, buttonMessageSearch, editSearch, listMembers,
          swipeRefresh, toolbar);
    }
    // Example: if appbarLayout, applyMembersContainer and buttonClear are found but
    // buttonMessageSearch is not, id still holds buttonMessageSearch's ID, and the message ends
    // with its full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
