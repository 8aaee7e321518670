/*
 * Binds a fans-list layout whose root is a ConstraintLayout and which contains an app bar, a
 * container, an empty-state image, two RecyclerViews and a SwipeRefreshLayout. The inflate
 * overloads inflate the patient package's layout resource and delegate to bind. bind looks up the
 * six children in a fixed order, stops at the first one it cannot find, and throws with that
 * view's resource name. When all six are found, it returns a binding whose final fields point at
 * them.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.renbeno.wireless.patient.R;

/**
 * Each instance is immutable, and because the constructor is private, it can only be obtained
 * through bind or inflate.
 */
public final class FragmentFansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final LinearLayout applyMembersContainer;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RecyclerView listSpecials;

  /**
   * Unlike layouts whose root is the refresh view, here swipeRefresh is a descendant that bind
   * finds by id, separate from the ConstraintLayout root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentFansBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull LinearLayout applyMembersContainer,
      @NonNull ImageView emptyView, @NonNull RecyclerView list,
      @NonNull RecyclerView listSpecials, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.applyMembersContainer = applyMembersContainer;
    this.emptyView = emptyView;
    this.list = list;
    this.listSpecials = listSpecials;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached until the
   * caller adds it.
   */
  @NonNull
  public static FragmentFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent gives layout params only; addView attaches the view when asked, so attachToParent
   * true needs a non-null parent.
   */
  @NonNull
  public static FragmentFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to ConstraintLayout runs only after all six lookups succeed, so a wrong root type is
   * reported as a ClassCastException, not as a missing view.
   */
  @NonNull
  public static FragmentFansBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so breaking out leaves it pointing at the failed view;
    // for example, if emptyView is absent, the message names emptyView, and list, listSpecials and
    // swipeRefresh are never searched.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.appbarLayout;
      // The typed local turns findViewById's generic result into a cast, so a view found under
      // this id but of another class throws ClassCastException.
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.applyMembersContainer;
      LinearLayout applyMembersContainer = rootView.findViewById(id);
      if (applyMembersContainer == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.emptyView;
      ImageView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      // The list ID is taken from com.renbeno.R, while the other lookups here use
      // com.renbeno.wireless.doctor.R.
      id = com.renbeno.R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.listSpecials;
      RecyclerView listSpecials = rootView.findViewById(id);
      if (listSpecials == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new FragmentFansBinding((ConstraintLayout) rootView, appbarLayout,
          applyMembersContainer, emptyView, list, listSpecials, swipeRefresh);
    }
    // getResourceName resolves the int id into its full name for the message and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
