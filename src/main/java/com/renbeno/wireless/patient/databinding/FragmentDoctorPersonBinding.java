/*
 * Binds the views of a person-center layout whose root is a SwipeRefreshLayout that also holds an
 * app bar and a ViewPager. inflate inflates the patient package's layout resource and calls bind.
 * bind finds the app bar and the pager by id and reuses the root itself as the swipe refresh view,
 * then returns a binding whose fields never change.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.renbeno.wireless.patient.R;

public final class FragmentDoctorPersonBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayoutDoctor;

  /**
   * This is the same object as rootView, so the field and getRoot() lead to one view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ViewPager viewPagerDoctorPersonCenter;

  /**
   * Private; bind is the only caller and passes the root twice, once as rootView and once as
   * swipeRefreshLayout.
   */
  private FragmentDoctorPersonBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout appbarLayoutDoctor, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ViewPager viewPagerDoctorPersonCenter) {
    this.rootView = rootView;
    this.appbarLayoutDoctor = appbarLayoutDoctor;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewPagerDoctorPersonCenter = viewPagerDoctorPersonCenter;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoctorPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null since addView is invoked on it; the
   * inflater itself never attaches the view.
   */
  @NonNull
  public static FragmentDoctorPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_doctor_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a SwipeRefreshLayout; the cast inside the block throws ClassCastException
   * right after the app bar lookup if it is not.
   */
  @NonNull
  public static FragmentDoctorPersonBinding bind(@NonNull View rootView) {
    int id;
    // Only two lookups can break out here. The swipe refresh step does no lookup and never sets
    // id, so a failure always names either the app bar or the view pager.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.appbar_layout_doctor;
      AppBarLayout appbarLayoutDoctor = rootView.findViewById(id);
      if (appbarLayoutDoctor == null) {
        break missingId;
      }

      // The root view itself is the swipe refresh layout
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = com.renbeno.wireless.doctor.R.id.view_pager_doctor_person_center;
      ViewPager viewPagerDoctorPersonCenter = rootView.findViewById(id);
      if (viewPagerDoctorPersonCenter == null) {
        break missingId;
      }

      // Casting the root again is safe at this point, because the same cast already succeeded for
      // swipeRefreshLayout.
      return new FragmentDoctorPersonBinding((SwipeRefreshLayout) rootView, appbarLayoutDoctor,
          swipeRefreshLayout, viewPagerDoctorPersonCenter);
    }
    // The name comes from the current resources, so the id must exist there or getResourceName
    // throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
