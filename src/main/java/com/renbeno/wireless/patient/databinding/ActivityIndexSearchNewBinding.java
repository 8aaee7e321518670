/*
 * Binds the seventeen child views of the activity_index_search_new layout, plus its FrameLayout
 * root, to public final fields. inflate builds the view tree and passes its root to bind. bind
 * finds each child by id in field order and either returns a binding with every field set or
 * throws a NullPointerException naming the first id it could not find. Fields are assigned once in
 * the private constructor and never change after that.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.renbeno.wireless.patient.R;

public final class ActivityIndexSearchNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as TextView, so any TextView subclass at this id in the layout satisfies bind's cast.
   */
  @NonNull
  public final TextView appCompatTextView4;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final AppCompatImageView buttonClear;

  @NonNull
  public final AppCompatImageView buttonClearHistory;

  /**
   * Declared as AppCompatTextView rather than a button type, so bind's cast requires the layout to
   * use that class or a subclass here.
   */
  @NonNull
  public final AppCompatTextView buttonLocation;

  @NonNull
  public final MaterialCardView buttonMessageSearch;

  /**
   * ContentLoadingProgressBar from androidx core delays its show and hide calls so that very short
   * loads do not flash the bar.
   */
  @NonNull
  public final ContentLoadingProgressBar contentLoading;

  @NonNull
  public final AppCompatEditText editSearch;

  @NonNull
  public final TextView emptySearchResult;

  /**
   * emptyView is an ImageView while emptySearchResult is a TextView, and bind requires both to be
   * present.
   */
  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final RecyclerView list;

  /**
   * Three RecyclerViews are bound: list, listSearchRecent and listSearchResult, each under its own
   * id.
   */
  @NonNull
  public final RecyclerView listSearchRecent;

  @NonNull
  public final RecyclerView listSearchResult;

  /**
   * Typed as LinearLayout. If another view type carries this id, bind fails with
   * ClassCastException, not the missing-view error.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView textSearchRecentTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so every instance comes from bind with all seventeen lookups passed; the parameter
   * order follows the field order.
   */
  private ActivityIndexSearchNewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView appCompatTextView4, @NonNull AppBarLayout appbarLayout,
      @NonNull AppCompatImageView buttonClear, @NonNull AppCompatImageView buttonClearHistory,
      @NonNull AppCompatTextView buttonLocation, @NonNull MaterialCardView buttonMessageSearch,
      @NonNull ContentLoadingProgressBar contentLoading, @NonNull AppCompatEditText editSearch,
      @NonNull TextView emptySearchResult, @NonNull ImageView emptyView,
      @NonNull RecyclerView list, @NonNull RecyclerView listSearchRecent,
      @NonNull RecyclerView listSearchResult, @NonNull LinearLayout ll,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull AppCompatTextView textSearchRecentTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appCompatTextView4 = appCompatTextView4;
    this.appbarLayout = appbarLayout;
    this.buttonClear = buttonClear;
    this.buttonClearHistory = buttonClearHistory;
    this.buttonLocation = buttonLocation;
    this.buttonMessageSearch = buttonMessageSearch;
    this.contentLoading = contentLoading;
    this.editSearch = editSearch;
    this.emptySearchResult = emptySearchResult;
    this.emptyView = emptyView;
    this.list = list;
    this.listSearchRecent = listSearchRecent;
    this.listSearchResult = listSearchResult;
    this.ll = ll;
    this.swipeRefresh = swipeRefresh;
    this.textSearchRecentTitle = textSearchRecentTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndexSearchNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndexSearchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params, and attaching happens next, so bind always receives
    // the layout's own root. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_index_search_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndexSearchNewBinding bind(@NonNull View rootView) {
    int id;
    // Ids come from three resource classes: the patient R for appCompatTextView4 and ll,
    // com.renbeno.R for list, and the doctor R for the rest. Each must match the id the inflated
    // layout assigns.
    missingId: {
      // id is assigned before each lookup, so after any break it holds the id that failed.
      id = R.id.appCompatTextView4;
      TextView appCompatTextView4 = (TextView) rootView.findViewById(id);
      if (appCompatTextView4 == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.appbarLayout;
      AppBarLayout appbarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonClear;
      AppCompatImageView buttonClear = (AppCompatImageView) rootView.findViewById(id);
      if (buttonClear == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonClearHistory;
      AppCompatImageView buttonClearHistory = (AppCompatImageView) rootView.findViewById(id);
      if (buttonClearHistory == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonLocation;
      AppCompatTextView buttonLocation = (AppCompatTextView) rootView.findViewById(id);
      if (buttonLocation == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonMessageSearch;
      MaterialCardView buttonMessageSearch = (MaterialCardView) rootView.findViewById(id);
      if (buttonMessageSearch == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.contentLoading;
      // The cast throws ClassCastException if the layout puts another widget type at this id; only
      // a null result takes the missing-view path.
      ContentLoadingProgressBar contentLoading = (ContentLoadingProgressBar) rootView.findViewById(id);
      if (contentLoading == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.editSearch;
      AppCompatEditText editSearch = (AppCompatEditText) rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.emptySearchResult;
      TextView emptySearchResult = (TextView) rootView.findViewById(id);
      if (emptySearchResult == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.emptyView;
      ImageView emptyView = (ImageView) rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = com.renbeno.R.id.list;
      RecyclerView list = (RecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.listSearchRecent;
      RecyclerView listSearchRecent = (RecyclerView) rootView.findViewById(id);
      if (listSearchRecent == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.listSearchResult;
      RecyclerView listSearchResult = (RecyclerView) rootView.findViewById(id);
      if (listSearchResult == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = (LinearLayout) rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      // Here swipeRefresh is a child found by id, since the root is a FrameLayout.
      id = com.renbeno.wireless.doctor.R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textSearchRecentTitle;
      AppCompatTextView textSearchRecentTitle = (AppCompatTextView) rootView.findViewById(id);
      if (textSearchRecentTitle == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root is cast, so it must be a FrameLayout.
      return new ActivityIndexSearchNewBinding((FrameLayout) rootView, appCompatTextView4,
          appbarLayout, buttonClear, buttonClearHistory, buttonLocation, buttonMessageSearch,
          contentLoading, editSearch, emptySearchResult, emptyView, list, listSearchRecent,
          listSearchResult, ll, swipeRefresh, textSearchRecentTitle, toolbar);
    }
    // Reached only through a break. Resolves the failing id to its full resource name, so the
    // message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
