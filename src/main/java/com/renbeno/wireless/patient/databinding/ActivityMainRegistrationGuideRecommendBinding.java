/*
 * Wraps the recommendation step of the registration guide in a binding with typed fields for its
 * app bar, toolbar, swipe-refresh container, two recycler lists and a next button. inflate
 * produces the view tree and bind fills the fields. bind searches for the six children in
 * declaration order, and the first absent one ends binding with a NullPointerException carrying
 * its resource name. No state is shared between instances, and every field is final.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.renbeno.core.widget.swiperefreshlayout.FixedVerticalSwipeRefreshLayout;
import com.renbeno.wireless.patient.R;

public final class ActivityMainRegistrationGuideRecommendBinding implements ViewBinding {
  /**
   * Holds the same view that bind received, cast to LinearLayout. getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  /**
   * Typed as FrameLayout, so the layout element with this id must be a FrameLayout or a subclass.
   */
  @NonNull
  public final FrameLayout buttonNext;

  @NonNull
  public final RecyclerView listRecommendDoctors;

  @NonNull
  public final RecyclerView listRecommendGroups;

  @NonNull
  public final FixedVerticalSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMainRegistrationGuideRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull FrameLayout buttonNext,
      @NonNull RecyclerView listRecommendDoctors, @NonNull RecyclerView listRecommendGroups,
      @NonNull FixedVerticalSwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.buttonNext = buttonNext;
    this.listRecommendDoctors = listRecommendDoctors;
    this.listRecommendGroups = listRecommendGroups;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainRegistrationGuideRecommendBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainRegistrationGuideRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attaching happens separately so that bind
    // always gets the inflated root.
    View root = inflater.inflate(R.layout.activity_main_registration_guide_recommend, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainRegistrationGuideRecommendBinding bind(@NonNull View rootView) {
    int id;
    // The order of the steps decides which id is reported. If both listRecommendGroups and toolbar
    // are missing, listRecommendGroups is checked first, so it is the one named.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.appbarLayout;
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonNext;
      FrameLayout buttonNext = rootView.findViewById(id);
      if (buttonNext == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.listRecommendDoctors;
      RecyclerView listRecommendDoctors = rootView.findViewById(id);
      if (listRecommendDoctors == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.listRecommendGroups;
      RecyclerView listRecommendGroups = rootView.findViewById(id);
      if (listRecommendGroups == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.swipeRefresh;
      FixedVerticalSwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only when every lookup above returned a view. Falling out of the block instead means
      // one of them broke out early.
      return new ActivityMainRegistrationGuideRecommendBinding((LinearLayout) rootView, appbarLayout,
          buttonNext, listRecommendDoctors, listRecommendGroups, swipeRefresh, toolbar);
    }
    // id holds the last id assigned before the break, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
