/*
 * Wraps the outpatient status layout and gives typed access to its list and its refresh layout.
 * Both inflate methods end in bind, and bind can also be called on an existing view. The root is a
 * SwipeRefreshLayout, so getRoot and the swipeRefreshLayout field return the same object.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class FragmentOutpatientStatusBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewStatus;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentOutpatientStatusBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView recyclerViewStatus, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerViewStatus = recyclerViewStatus;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutpatientStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutpatientStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the parent only supplies layout parameters.
    // Attaching happens in the next step, and parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_outpatient_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutpatientStatusBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw, with id still
    // holding the id that was not found.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.recycler_view_status;
      RecyclerView recyclerViewStatus = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewStatus == null) {
        break missingId;
      }

      // The root itself serves as this field, so no lookup is made. A root of another type fails
      // this cast with ClassCastException, not the missing-view exception.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentOutpatientStatusBinding((SwipeRefreshLayout) rootView, recyclerViewStatus,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
