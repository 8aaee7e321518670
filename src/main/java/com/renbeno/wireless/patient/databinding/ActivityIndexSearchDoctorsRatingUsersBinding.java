/*
 * Binds the views of the activity_index_search_doctors_rating_users layout to typed fields: a
 * FrameLayout root with a toolbar, a search field, a clear button, an empty-state image, a list
 * and a swipe-refresh container. inflate builds the layout and passes the root to bind. bind
 * resolves the six children by id in field order and throws a NullPointerException naming the
 * first one missing. Any binding that is returned has all six set.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityIndexSearchDoctorsRatingUsersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView buttonClear;

  @NonNull
  public final AppCompatEditText editSearch;

  /**
   * Declared as ImageView, so the layout must put an ImageView or subclass at emptyView.
   * ActivityIndexSearchBinding casts the same doctor R id to EmptyView instead.
   */
  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private: instances come only from bind, after each view has been found.
   */
  private ActivityIndexSearchDoctorsRatingUsersBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView buttonClear, @NonNull AppCompatEditText editSearch,
      @NonNull ImageView emptyView, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.editSearch = editSearch;
    this.emptyView = emptyView;
    this.list = list;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndexSearchDoctorsRatingUsersBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndexSearchDoctorsRatingUsersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind always sees the layout's root; the parent, if any,
    // supplies layout params. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_index_search_doctors_rating_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndexSearchDoctorsRatingUsersBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the missing view for the
    // message after the block.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.buttonClear;
      AppCompatImageView buttonClear = (AppCompatImageView) rootView.findViewById(id);
      if (buttonClear == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.editSearch;
      AppCompatEditText editSearch = (AppCompatEditText) rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.emptyView;
      ImageView emptyView = (ImageView) rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      // The list id is read from com.renbeno.R, a third resource class alongside the doctor and
      // patient ones.
      id = com.renbeno.R.id.list;
      RecyclerView list = (RecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // Here swipeRefresh is a child found by id, not the root as in the groups layout.
      id = com.renbeno.wireless.doctor.R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast, not looked up, and must be a FrameLayout.
      return new ActivityIndexSearchDoctorsRatingUsersBinding((FrameLayout) rootView, buttonClear,
          editSearch, emptyView, list, swipeRefresh, toolbar);
    }
    // getResourceName gives the id's full resource name, so the error shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
