/*
 * Wraps the view tree of the activity_goods_search_list layout, whose root is a LinearLayout, and
 * exposes its eleven required views as public final fields. Both inflate overloads end in bind,
 * which looks up every view by id in a fixed order. bind either returns a binding with all fields
 * filled or throws a NullPointerException naming the first view that was not found. Instances are
 * created only through bind, because the constructor is private.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.renbeno.core.widget.swiperefreshlayout.FixedVerticalSwipeRefreshLayout;
import com.renbeno.wireless.patient.R;

public final class ActivityGoodsSearchListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same view that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView buttonClear;

  @NonNull
  public final AppCompatImageView buttonClearHistory;

  @NonNull
  public final MaterialCardView buttonMessageSearch;

  @NonNull
  public final AppCompatEditText editSearch;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RecyclerView listSearchRecent;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * Typed as the project's FixedVerticalSwipeRefreshLayout, so the view with this id in the layout
   * must be that class or a subclass for bind to succeed.
   */
  @NonNull
  public final FixedVerticalSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView textSearchRecentHint;

  @NonNull
  public final AppCompatTextView textSearchRecentTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, and only after every argument has been found, so none of the stored
   * fields is null.
   */
  private ActivityGoodsSearchListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView buttonClear, @NonNull AppCompatImageView buttonClearHistory,
      @NonNull MaterialCardView buttonMessageSearch, @NonNull AppCompatEditText editSearch,
      @NonNull RecyclerView list, @NonNull RecyclerView listSearchRecent,
      @NonNull LinearLayout llSearch, @NonNull FixedVerticalSwipeRefreshLayout swipeRefresh,
      @NonNull AppCompatTextView textSearchRecentHint,
      @NonNull AppCompatTextView textSearchRecentTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.buttonClearHistory = buttonClearHistory;
    this.buttonMessageSearch = buttonMessageSearch;
    this.editSearch = editSearch;
    this.list = list;
    this.listSearchRecent = listSearchRecent;
    this.llSearch = llSearch;
    this.swipeRefresh = swipeRefresh;
    this.textSearchRecentHint = textSearchRecentHint;
    this.textSearchRecentTitle = textSearchRecentTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the returned root
    // is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to build layout params; inflate returns the layout root
    // itself because attachToRoot is false, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_goods_search_list, parent, false);
    // Attaching is a separate step, so a true flag with a null parent would fail here rather than
    // inside the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsSearchListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup so that, when a break happens, it still holds the id of
      // the view that failed.
      id = R.id.buttonClear;
      AppCompatImageView buttonClear = rootView.findViewById(R.id.buttonClear);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.buttonClearHistory;
      AppCompatImageView buttonClearHistory = rootView.findViewById(R.id.buttonClearHistory);
      if (buttonClearHistory == null) {
        break missingId;
      }

      id = R.id.buttonMessageSearch;
      MaterialCardView buttonMessageSearch = rootView.findViewById(R.id.buttonMessageSearch);
      if (buttonMessageSearch == null) {
        break missingId;
      }

      id = R.id.editSearch;
      AppCompatEditText editSearch = rootView.findViewById(R.id.editSearch);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(R.id.list);
      if (list == null) {
        break missingId;
      }

      id = R.id.listSearchRecent;
      RecyclerView listSearchRecent = rootView.findViewById(R.id.listSearchRecent);
      if (listSearchRecent == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = rootView.findViewById(R.id.llSearch);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      // findViewById is generic, so a view of the wrong class under this id fails with
      // ClassCastException at this assignment rather than being reported as missing.
      FixedVerticalSwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textSearchRecentHint;
      AppCompatTextView textSearchRecentHint = rootView.findViewById(R.id.textSearchRecentHint);
      if (textSearchRecentHint == null) {
        break missingId;
      }

      id = R.id.textSearchRecentTitle;
      AppCompatTextView textSearchRecentTitle = rootView.findViewById(R.id.textSearchRecentTitle);
      if (textSearchRecentTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // All eleven views were found at this point; a root that is not a LinearLayout makes this
      // cast throw ClassCastException.
      return new ActivityGoodsSearchListBinding((LinearLayout) rootView, buttonClear,
          buttonClearHistory, buttonMessageSearch, editSearch, list, listSearchRecent, llSearch,
          swipeRefresh, textSearchRecentHint, textSearchRecentTitle, toolbar);
    }
    // Converts the failing id into its resource name for the message; for example, a missing
    // editSearch would be reported under its full package:id/editSearch name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
