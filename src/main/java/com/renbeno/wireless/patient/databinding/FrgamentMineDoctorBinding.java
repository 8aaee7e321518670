/*
 * Holds typed references to a FrameLayout screen that contains a SwipeRefreshLayout and a doctor
 * RecyclerView. Both inflate overloads end in bind, which looks up the two children by ID in
 * order. It builds the object only if both exist, and otherwise throws a NullPointerException
 * naming the missing ID.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class FrgamentMineDoctorBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to FrameLayout, so another root type fails with
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewDoctor;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FrgamentMineDoctorBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerViewDoctor,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerViewDoctor = recyclerViewDoctor;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgamentMineDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view, inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgamentMineDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frgament_mine_doctor, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgamentMineDoctorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup. If the list is missing, the break leaves its ID in id,
      // and the refresh layout is never looked up.
      id = com.renbeno.wireless.doctor.R.id.recycler_view_doctor;
      RecyclerView recyclerViewDoctor = rootView.findViewById(id);
      if (recyclerViewDoctor == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FrgamentMineDoctorBinding((FrameLayout) rootView, recyclerViewDoctor,
          swipeRefreshLayout);
    }
    // Converts the failing numeric ID into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
