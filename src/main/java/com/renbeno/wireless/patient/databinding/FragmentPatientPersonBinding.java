/*
 * Binds the patient person layout, whose SwipeRefreshLayout root holds an AppBarLayout and a
 * ViewPager. The inflate methods inflate the layout and pass it to bind. bind looks up the two
 * children, uses the root itself as the refresh layout and throws if a child is missing.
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

public final class FragmentPatientPersonBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayoutPatient;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ViewPager viewPagerPersonCenter;

  private FragmentPatientPersonBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout appbarLayoutPatient, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ViewPager viewPagerPersonCenter) {
    this.rootView = rootView;
    this.appbarLayoutPatient = appbarLayoutPatient;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewPagerPersonCenter = viewPagerPersonCenter;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and addView attaches it on request. Passing
    // attachToParent true with a null parent therefore fails at that call.
    View root = inflater.inflate(R.layout.fragment_patient_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientPersonBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block early skips the return. The throw after it then reports whichever
    // id was assigned last.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.appbar_layout_patient;
      AppBarLayout appbarLayoutPatient = (AppBarLayout) rootView.findViewById(id);
      if (appbarLayoutPatient == null) {
        break missingId;
      }

      // The root is reused as the refresh layout, so no id is assigned here. If the view pager is
      // missing, the message names the pager's id, not this one.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = com.renbeno.wireless.doctor.R.id.view_pager_person_center;
      ViewPager viewPagerPersonCenter = (ViewPager) rootView.findViewById(id);
      if (viewPagerPersonCenter == null) {
        break missingId;
      }

      // The root is cast again here. getRoot and swipeRefreshLayout therefore refer to one object.
      return new FragmentPatientPersonBinding((SwipeRefreshLayout) rootView, appbarLayoutPatient,
          swipeRefreshLayout, viewPagerPersonCenter);
    }
    // Builds the exception message from the resource name of the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
