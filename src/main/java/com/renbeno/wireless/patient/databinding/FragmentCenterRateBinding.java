/*
 * Binds the fragment_center_rate layout, a LinearLayout root holding a ViewPager. The inflate
 * overloads create the tree and hand it to bind. bind finds the pager by id and wraps the root and
 * the pager, or throws a NullPointerException naming the id when the pager is absent.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.renbeno.wireless.patient.R;

public final class FragmentCenterRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager viewPagerRate;

  private FragmentCenterRateBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager viewPagerRate) {
    this.rootView = rootView;
    this.viewPagerRate = viewPagerRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCenterRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCenterRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params for parent without adding it;
    // the addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_center_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCenterRateBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the lookup that failed.
    int id;
    // The labeled block lets a failed lookup reach the throw below without a flag; when the pager
    // is found, the return leaves the block before the throw is reached.
    missingId: {
      // The id comes from com.renbeno.wireless.doctor.R; if no view with it is in the tree, the
      // exception names it.
      id = com.renbeno.wireless.doctor.R.id.view_pager_rate;
      ViewPager viewPagerRate = rootView.findViewById(id);
      if (viewPagerRate == null) {
        break missingId;
      }

      return new FragmentCenterRateBinding((LinearLayout) rootView, viewPagerRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
