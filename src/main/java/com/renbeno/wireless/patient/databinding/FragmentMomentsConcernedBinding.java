/*
 * Binds fragment_moments_concerned, whose root is itself a FixedVerticalSwipeRefreshLayout holding
 * a RecyclerView. bind looks up only the list by ID; the swipeRefresh field is the root view cast
 * again, so getRoot and swipeRefresh return the same object.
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

public final class FragmentMomentsConcernedBinding implements ViewBinding {
  @NonNull
  private final FixedVerticalSwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView listMoments;

  /**
   * Same instance as rootView, set from a cast in bind rather than from a lookup.
   */
  @NonNull
  public final FixedVerticalSwipeRefreshLayout swipeRefresh;

  private FragmentMomentsConcernedBinding(@NonNull FixedVerticalSwipeRefreshLayout rootView,
      @NonNull RecyclerView listMoments,
      @NonNull FixedVerticalSwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.listMoments = listMoments;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FixedVerticalSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentsConcernedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentsConcernedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot must stay false so the returned view is this layout's root, which is the view
    // bind casts to FixedVerticalSwipeRefreshLayout.
    View root = inflater.inflate(R.layout.fragment_moments_concerned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentsConcernedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This is the one lookup that can fail, so a NullPointerException from bind names
      // listMoments.
      id = com.renbeno.wireless.doctor.R.id.listMoments;
      RecyclerView listMoments = rootView.findViewById(id);
      if (listMoments == null) {
        break missingId;
      }

      // The root needs no lookup: if it is not a FixedVerticalSwipeRefreshLayout, this cast throws
      // ClassCastException rather than the ID-naming exception.
      FixedVerticalSwipeRefreshLayout swipeRefresh = (FixedVerticalSwipeRefreshLayout) rootView;

      return new FragmentMomentsConcernedBinding((FixedVerticalSwipeRefreshLayout) rootView,
          listMoments, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
