/*
 * Binds fragment_moments_groups, a layout rooted at a FixedVerticalSwipeRefreshLayout that
 * contains a RecyclerView. The inflate overloads produce the tree, and bind resolves the list by
 * ID and reuses the root itself as the swipeRefresh field, so a binding exposes one view through
 * both getRoot and swipeRefresh.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.core.widget.swiperefreshlayout.FixedVerticalSwipeRefreshLayout;
import com.renbeno.wireless.patient.R;

public final class FragmentMomentsGroupsBinding implements ViewBinding {
  @NonNull
  private final FixedVerticalSwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView listGroupsMoments;

  /**
   * Holds the root object, not a separate child.
   */
  @NonNull
  public final FixedVerticalSwipeRefreshLayout swipeRefresh;

  private FragmentMomentsGroupsBinding(@NonNull FixedVerticalSwipeRefreshLayout rootView,
      @NonNull RecyclerView listGroupsMoments,
      @NonNull FixedVerticalSwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.listGroupsMoments = listGroupsMoments;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FixedVerticalSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentsGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is created without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentsGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_moments_groups, parent, false);
    // Attaching happens here, after inflation, so inflate still hands the layout root to bind;
    // parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentsGroupsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // listGroupsMoments is looked up with an ID from com.renbeno.wireless.doctor.R, and a null
      // result jumps to the throw with that ID.
      id = com.renbeno.wireless.doctor.R.id.listGroupsMoments;
      RecyclerView listGroupsMoments = rootView.findViewById(id);
      if (listGroupsMoments == null) {
        break missingId;
      }

      // A root whose class is not FixedVerticalSwipeRefreshLayout fails here with
      // ClassCastException.
      FixedVerticalSwipeRefreshLayout swipeRefresh = (FixedVerticalSwipeRefreshLayout) rootView;

      return new FragmentMomentsGroupsBinding((FixedVerticalSwipeRefreshLayout) rootView,
          listGroupsMoments, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
