/*
 * Binds the groups screen layout to typed fields: a LinearLayout root holding an app bar, a more
 * button, a moments list, a FixedVerticalSwipeRefreshLayout and a toolbar. Both inflate overloads
 * end in bind, which looks up each child by id in a fixed order. It either builds the binding or
 * throws, naming the first child it could not find. The fields are final and set once in the
 * private constructor, so a binding keeps the views it found at bind time.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.renbeno.core.widget.swiperefreshlayout.FixedVerticalSwipeRefreshLayout;
import com.renbeno.wireless.patient.R;

/**
 * Instances come only from inflate or bind, because the constructor is private.
 */
public final class ActivityGroupsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final AppCompatImageView buttonGroupsMore;

  @NonNull
  public final RecyclerView listGroupsMoments;

  /**
   * Typed as the project's FixedVerticalSwipeRefreshLayout rather than the AndroidX class, so the
   * view under this id must be of that class or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final FixedVerticalSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  private ActivityGroupsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull AppCompatImageView buttonGroupsMore,
      @NonNull RecyclerView listGroupsMoments,
      @NonNull FixedVerticalSwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.buttonGroupsMore = buttonGroupsMore;
    this.listGroupsMoments = listGroupsMoments;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens below; a non-null parent
    // still supplies the layout params for the root.
    View root = inflater.inflate(R.layout.activity_groups, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.appbarLayout;
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonGroupsMore;
      AppCompatImageView buttonGroupsMore = rootView.findViewById(id);
      if (buttonGroupsMore == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.listGroupsMoments;
      RecyclerView listGroupsMoments = rootView.findViewById(id);
      if (listGroupsMoments == null) {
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

      // The cast needs the layout's root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new ActivityGroupsBinding((LinearLayout) rootView, appbarLayout, buttonGroupsMore,
          listGroupsMoments, swipeRefresh, toolbar);
    }
    // id still holds the value set just before the failed lookup; for example, if the app bar is
    // found but buttonGroupsMore is not, id is buttonGroupsMore's id and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
