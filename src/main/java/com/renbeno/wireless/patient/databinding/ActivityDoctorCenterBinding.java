/*
 * Binds a layout with a CoordinatorLayout root and one ViewPager child, so callers reach the pager
 * through a field and the root through getRoot. Both inflate overloads inflate the tree and pass
 * it to bind, which throws a NullPointerException with the pager's resource name when it is
 * absent.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.renbeno.wireless.patient.R;

public final class ActivityDoctorCenterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ViewPager viewPagerCenter;

  private ActivityDoctorCenterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewPager viewPagerCenter) {
    // Stored once; getRoot returns this root as the CoordinatorLayout type.
    this.rootView = rootView;
    this.viewPagerCenter = viewPagerCenter;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so nothing is attached and no container supplies layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns this layout's root and not the parent;
    // attaching is left to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_doctor_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorCenterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The single lookup sets id first, so a missing pager is reported by its own id.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.view_pager_center;
      ViewPager viewPagerCenter = rootView.findViewById(id);
      if (viewPagerCenter == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound view is not a
      // CoordinatorLayout.
      return new ActivityDoctorCenterBinding((CoordinatorLayout) rootView, viewPagerCenter);
    }
    // The message carries the readable resource name of the missing pager id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
