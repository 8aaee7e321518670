/*
 * Wraps the inflated activity_doctor_member_packages layout with references to its ViewPager2,
 * TabLayout and Toolbar under a LinearLayout root. inflate passes the new root to bind, which
 * checks the three ids in order and throws a NullPointerException naming the first one absent.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.renbeno.wireless.patient.R;

public final class ActivityDoctorMemberPackagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDoctorMemberPackagesBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 pager, @NonNull TabLayout tabs, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorMemberPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorMemberPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the layout's own root; a non-null parent only
    // supplies layout params, and attaching happens below when requested.
    View root = inflater.inflate(R.layout.activity_doctor_member_packages, parent, false);
    // Requires a non-null parent when true, or addView throws; the root is attached before bind
    // can fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorMemberPackagesBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // pager's id comes from com.renbeno.R, while tabs and toolbar use com.renbeno.wireless.doctor.R.
      id = com.renbeno.R.id.pager;
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Built only after pager, tabs and toolbar were all found; the root must be a LinearLayout
      // or this cast throws ClassCastException.
      return new ActivityDoctorMemberPackagesBinding((LinearLayout) rootView, pager, tabs, toolbar);
    }
    // id holds the first failed constant, rendered as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
