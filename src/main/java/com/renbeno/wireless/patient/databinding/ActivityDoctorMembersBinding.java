/*
 * Holds typed references to the views of the activity_doctor_members layout: a toolbar, tabs, a
 * ViewPager2 pager, a swipe-refresh container, a share image and an empty-state view with its text
 * button. Both inflate methods end in bind. bind looks up every child by id and only then calls
 * the private constructor. So any instance that exists has all seven child fields non-null and a
 * LinearLayout root.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.renbeno.core.widget.swiperefreshlayout.FixedVerticalSwipeRefreshLayout;
import com.renbeno.wireless.patient.R;

public final class ActivityDoctorMembersBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed LinearLayout because bind casts the given root view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonEmpty;

  @NonNull
  public final ImageView buttonShare;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final FixedVerticalSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDoctorMembersBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonEmpty, @NonNull ImageView buttonShare,
      @NonNull LinearLayout emptyView, @NonNull ViewPager2 pager,
      @NonNull FixedVerticalSwipeRefreshLayout swipeRefresh, @NonNull TabLayout tabs,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonEmpty = buttonEmpty;
    this.buttonShare = buttonShare;
    this.emptyView = emptyView;
    this.pager = pager;
    this.swipeRefresh = swipeRefresh;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the parent only supplies layout params. Attaching
    // is done by hand below, so the root is added once. With attachToParent true the parent must
    // not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_doctor_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorMembersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the failed view. If
    // both tabs and toolbar were absent, the message would name tabs, because it is looked up
    // earlier.
    missingId: {
      id = R.id.buttonEmpty;
      TextView buttonEmpty = rootView.findViewById(R.id.buttonEmpty);
      if (buttonEmpty == null) {
        break missingId;
      }

      id = R.id.buttonShare;
      ImageView buttonShare = rootView.findViewById(R.id.buttonShare);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = rootView.findViewById(R.id.emptyView);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = rootView.findViewById(R.id.pager);
      if (pager == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      FixedVerticalSwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(R.id.tabs);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout would raise ClassCastException here, after all the
      // lookups succeed.
      return new ActivityDoctorMembersBinding((LinearLayout) rootView, buttonEmpty, buttonShare,
          emptyView, pager, swipeRefresh, tabs, toolbar);
    }
    // getResourceName turns the int id into its package:type/entry name, so the error names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
