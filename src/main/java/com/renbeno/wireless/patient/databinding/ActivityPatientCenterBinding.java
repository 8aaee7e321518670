/*
 * Wraps the patient-center layout, a CoordinatorLayout holding a single required ViewPager, so
 * callers get both as typed references. inflate builds the tree and passes its root to bind. bind
 * either returns a complete binding or throws, naming the absent view.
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

public final class ActivityPatientCenterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ViewPager viewPagerPatientCenter;

  private ActivityPatientCenterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewPager viewPagerPatientCenter) {
    this.rootView = rootView;
    this.viewPagerPatientCenter = viewPagerPatientCenter;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching is left to addView, so the root, not
    // parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_patient_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientCenterBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // With one lookup, the only early exit from this block is a missing view_pager_patient_center,
    // which the throw then names.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.view_pager_patient_center;
      ViewPager viewPagerPatientCenter = rootView.findViewById(id);
      if (viewPagerPatientCenter == null) {
        break missingId;
      }

      return new ActivityPatientCenterBinding((CoordinatorLayout) rootView, viewPagerPatientCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
