/*
 * Binds layout_common_tab_layout by inflating it into a required parent and then binding that
 * parent, so getRoot returns the parent itself. bind searches the parent for the TabLayout under
 * tab_layout_common and throws a NullPointerException naming that id if it is absent.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.renbeno.wireless.patient.R;

public final class LayoutCommonTabLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TabLayout tabLayoutCommon;

  private LayoutCommonTabLayoutBinding(@NonNull View rootView,
      @NonNull TabLayout tabLayoutCommon) {
    this.rootView = rootView;
    this.tabLayoutCommon = tabLayoutCommon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root with no attach flag means the inflated views are attached to parent. The
    // TabLayout is then found by searching down from parent.
    inflater.inflate(R.layout.layout_common_tab_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCommonTabLayoutBinding bind(@NonNull View rootView) {
    // A missing view is reported by its resource name below.
    int id;
    missingId: {
      // The id resolves through com.renbeno.wireless.doctor.R and must match the one in
      // layout_common_tab_layout.
      id = com.renbeno.wireless.doctor.R.id.tab_layout_common;
      TabLayout tabLayoutCommon = rootView.findViewById(id);
      if (tabLayoutCommon == null) {
        break missingId;
      }

      // rootView stays a plain View with no cast, so any container that holds the TabLayout can be
      // bound.
      return new LayoutCommonTabLayoutBinding(rootView, tabLayoutCommon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
