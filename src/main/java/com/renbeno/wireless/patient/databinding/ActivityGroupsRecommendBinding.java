/*
 * Binds the recommended groups layout to final fields. Unlike its sibling bindings, its root is a
 * FrameLayout, holding an app bar, a search field with a clear icon, a message search card, a
 * create button, a cover image, an empty-state image, a group list inside a SwipeRefreshLayout,
 * and a toolbar. Inflation ends in bind, which looks up ten ids in declaration order. It builds
 * the binding only when all ten are found, and otherwise throws naming the first missing one.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.renbeno.wireless.patient.R;

public final class ActivityGroupsRecommendBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, which is also the return type of getRoot, so callers get the root
   * without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final AppCompatImageView buttonClear;

  /**
   * A FrameLayout rather than a button widget, so the layout must declare this id on a FrameLayout
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout buttonCreate;

  /**
   * Held as a MaterialCardView; the view under this id must be one for the assignment in bind to
   * succeed.
   */
  @NonNull
  public final MaterialCardView buttonMessageSearch;

  @NonNull
  public final AppCompatEditText editSearch;

  /**
   * A plain ImageView, while buttonClear and imageCover are AppCompatImageView; each lookup must
   * match its declared class.
   */
  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final AppCompatImageView imageCover;

  @NonNull
  public final RecyclerView listGroups;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  private ActivityGroupsRecommendBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull AppCompatImageView buttonClear,
      @NonNull FrameLayout buttonCreate, @NonNull MaterialCardView buttonMessageSearch,
      @NonNull AppCompatEditText editSearch, @NonNull ImageView emptyView,
      @NonNull AppCompatImageView imageCover, @NonNull RecyclerView listGroups,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.buttonClear = buttonClear;
    this.buttonCreate = buttonCreate;
    this.buttonMessageSearch = buttonMessageSearch;
    this.editSearch = editSearch;
    this.emptyView = emptyView;
    this.imageCover = imageCover;
    this.listGroups = listGroups;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupsRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupsRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens below; a non-null parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_groups_recommend, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupsRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ten lookups run in this order and stop at the first miss, so views after a missing one are
      // never searched.
      id = com.renbeno.wireless.doctor.R.id.appbarLayout;
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonClear;
      AppCompatImageView buttonClear = rootView.findViewById(id);
      if (buttonClear == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonCreate;
      FrameLayout buttonCreate = rootView.findViewById(id);
      if (buttonCreate == null) {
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

      id = com.renbeno.wireless.doctor.R.id.emptyView;
      ImageView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.imageCover;
      AppCompatImageView imageCover = rootView.findViewById(id);
      if (imageCover == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.listGroups;
      RecyclerView listGroups = rootView.findViewById(id);
      if (listGroups == null) {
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

      // All ten views were found here; the cast needs the layout's root to be a FrameLayout, and a
      // LinearLayout root would throw ClassCastException.
      return new ActivityGroupsRecommendBinding((FrameLayout) rootView, appbarLayout, buttonClear,
          buttonCreate, buttonMessageSearch, editSearch, emptyView, imageCover, listGroups,
          swipeRefresh, toolbar);
    }
    // id holds the value assigned just before the break; for example, if the first eight views
    // exist but swipeRefresh does not, the ninth id, swipeRefresh, is the one named in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
