/*
 * Binds the eleven child views of the activity_index_search layout, plus its ConstraintLayout
 * root, to public final fields. inflate builds the layout and calls bind. bind looks each child up
 * by id in field order and returns a binding only when every lookup succeeds. The first missing
 * view ends the search with a NullPointerException naming that id. Ids come from two resource
 * classes: the patient R for ll_search_container, tv_newest_title and view_search_line, and the
 * doctor R for the rest. Each must match the id in the inflated tree.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;
import com.renbeno.wireless.patient.widget.EmptyView;

public final class ActivityIndexSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edSearchContent;

  /**
   * EmptyView comes from the patient widget package, and the cast in bind needs the layout to use
   * that class for this id.
   */
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView ivClearSearchHistory;

  @NonNull
  public final ImageView ivSearchClear;

  @NonNull
  public final LinearLayout llSearchContainer;

  @NonNull
  public final LinearLayout llSearchHistory;

  @NonNull
  public final RecyclerView recyclerNewestSearch;

  @NonNull
  public final RecyclerView recyclerViewSearchResult;

  @NonNull
  public final TextView tvNewestTitle;

  @NonNull
  public final TextView tvSearchClose;

  /**
   * Held as a plain View, so bind stores it without any cast.
   */
  @NonNull
  public final View viewSearchLine;

  /**
   * Private, so every instance passes through bind's checks; the argument order mirrors the field
   * order.
   */
  private ActivityIndexSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edSearchContent, @NonNull EmptyView emptyView,
      @NonNull ImageView ivClearSearchHistory, @NonNull ImageView ivSearchClear,
      @NonNull LinearLayout llSearchContainer, @NonNull LinearLayout llSearchHistory,
      @NonNull RecyclerView recyclerNewestSearch, @NonNull RecyclerView recyclerViewSearchResult,
      @NonNull TextView tvNewestTitle, @NonNull TextView tvSearchClose,
      @NonNull View viewSearchLine) {
    this.rootView = rootView;
    this.edSearchContent = edSearchContent;
    this.emptyView = emptyView;
    this.ivClearSearchHistory = ivClearSearchHistory;
    this.ivSearchClear = ivSearchClear;
    this.llSearchContainer = llSearchContainer;
    this.llSearchHistory = llSearchHistory;
    this.recyclerNewestSearch = recyclerNewestSearch;
    this.recyclerViewSearchResult = recyclerViewSearchResult;
    this.tvNewestTitle = tvNewestTitle;
    this.tvSearchClose = tvSearchClose;
    this.viewSearchLine = viewSearchLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndexSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndexSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here, and attaching is done by hand, so bind always
    // receives the layout's own root. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_index_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndexSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first and breaks out if its view is absent, so id holds the failing id
    // when control reaches the exception below.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.ed_search_content;
      EditText edSearchContent = (EditText) rootView.findViewById(id);
      if (edSearchContent == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.emptyView;
      EmptyView emptyView = (EmptyView) rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.iv_clear_search_history;
      ImageView ivClearSearchHistory = (ImageView) rootView.findViewById(id);
      if (ivClearSearchHistory == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.iv_search_clear;
      ImageView ivSearchClear = (ImageView) rootView.findViewById(id);
      if (ivSearchClear == null) {
        break missingId;
      }

      // This id comes from the patient R class, unlike the lookups around it.
      id = R.id.ll_search_container;
      LinearLayout llSearchContainer = (LinearLayout) rootView.findViewById(id);
      if (llSearchContainer == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ll_search_history;
      LinearLayout llSearchHistory = (LinearLayout) rootView.findViewById(id);
      if (llSearchHistory == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.recycler_newest_search;
      RecyclerView recyclerNewestSearch = (RecyclerView) rootView.findViewById(id);
      if (recyclerNewestSearch == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.recycler_view_search_result;
      RecyclerView recyclerViewSearchResult = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewSearchResult == null) {
        break missingId;
      }

      id = R.id.tv_newest_title;
      TextView tvNewestTitle = (TextView) rootView.findViewById(id);
      if (tvNewestTitle == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_search_close;
      TextView tvSearchClose = (TextView) rootView.findViewById(id);
      if (tvSearchClose == null) {
        break missingId;
      }

      id = R.id.view_search_line;
      // No cast is needed since the field type is View, but a null result still ends the bind.
      View viewSearchLine = rootView.findViewById(id);
      if (viewSearchLine == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root must be a ConstraintLayout or
      // this cast throws.
      return new ActivityIndexSearchBinding((ConstraintLayout) rootView, edSearchContent, emptyView,
          ivClearSearchHistory, ivSearchClear, llSearchContainer, llSearchHistory,
          recyclerNewestSearch, recyclerViewSearchResult, tvNewestTitle, tvSearchClose,
          viewSearchLine);
    }
    // Converts the failing numeric id to its resource name, in the form package:id/name, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
