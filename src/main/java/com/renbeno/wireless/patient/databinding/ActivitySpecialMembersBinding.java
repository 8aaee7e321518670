/*
 * Holds typed references to the views of the activity_special_members layout, including two
 * separate lists and a join button. Either inflate overload creates the root view and passes it to
 * bind, which looks up ten required children by ID in the order the fields are declared. All ten
 * must be present for a binding to be built. The first absent view ends the lookups with an
 * exception that names it.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Only bind can construct this class, so once it exists every field is non-null and fixed for the
 * binding's lifetime.
 */
public final class ActivitySpecialMembersBinding implements ViewBinding {
  /**
   * Holds the root after bind casts it to LinearLayout; getRoot returns this same object.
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

  /**
   * Declared as TextView, so the view with this ID may be a TextView or any subclass of it, such
   * as a Button.
   */
  @NonNull
  public final TextView buttonRequestJoin;

  @NonNull
  public final AppCompatEditText editSearch;

  /**
   * listGroupUsers and listMembers share a type, so only their IDs tell them apart. Swapping the
   * two IDs would compile but bind each field to the other list.
   */
  @NonNull
  public final RecyclerView listGroupUsers;

  @NonNull
  public final RecyclerView listMembers;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySpecialMembersBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull LinearLayout applyMembersContainer,
      @NonNull AppCompatImageView buttonClear, @NonNull MaterialCardView buttonMessageSearch,
      @NonNull TextView buttonRequestJoin, @NonNull AppCompatEditText editSearch,
      @NonNull RecyclerView listGroupUsers, @NonNull RecyclerView listMembers,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.applyMembersContainer = applyMembersContainer;
    this.buttonClear = buttonClear;
    this.buttonMessageSearch = buttonMessageSearch;
    this.buttonRequestJoin = buttonRequestJoin;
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
  public static ActivitySpecialMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the inflated root instead of parent. If
    // attaching is requested, it is done afterwards through addView.
    View root = inflater.inflate(R.layout.activity_special_members, parent, false);
    // A null parent with attachToParent set makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialMembersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // Every path out of this block is a return or a break, so reaching the exception below means
    // id names the view that was not found.
    missingId: {
      // These IDs come from com.renbeno.wireless.doctor.R rather than the imported R. A view is
      // found only if its ID in the inflated layout equals that value.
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

      id = com.renbeno.wireless.doctor.R.id.buttonRequestJoin;
      // findViewById's result is cast to TextView at this assignment, so a view with this ID that
      // is not a TextView throws ClassCastException instead of breaking out.
      TextView buttonRequestJoin = rootView.findViewById(id);
      if (buttonRequestJoin == null) {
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

      // All ten lookups succeeded. The positional arguments match the constructor's parameter
      // order, which mirrors the lookup order above.
      return new ActivitySpecialMembersBinding((LinearLayout) rootView, appbarLayout,
          applyMembersContainer, buttonClear, buttonMessageSearch, buttonRequestJoin, editSearch,
          listGroupUsers, listMembers, swipeRefresh, toolbar);
    }
    // Example: if only swipeRefresh is absent, the first eight lookups pass, id holds
    // swipeRefresh's ID when findViewById returns null, and getResourceName turns that ID into the
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
