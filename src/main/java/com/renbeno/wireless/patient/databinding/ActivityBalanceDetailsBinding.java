/*
 * Binds the balance-details layout so callers get its tab strip and view pager as typed fields.
 * Inflate reads the layout and passes the root to bind, which requires both children and throws,
 * naming the first one it cannot find.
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

import com.google.android.material.tabs.TabLayout;
import com.renbeno.wireless.patient.R;

public final class ActivityBalanceDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayoutBalance;

  @NonNull
  public final ViewPager viewPagerBalance;

  private ActivityBalanceDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayoutBalance, @NonNull ViewPager viewPagerBalance) {
    this.rootView = rootView;
    this.tabLayoutBalance = tabLayoutBalance;
    this.viewPagerBalance = viewPagerBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_balance_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both ids come from com.renbeno.wireless.doctor.R. The layout must carry those id values,
      // or the lookup returns null and breaks out.
      id = com.renbeno.wireless.doctor.R.id.tab_layout_balance;
      TabLayout tabLayoutBalance = rootView.findViewById(id);
      if (tabLayoutBalance == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.view_pager_balance;
      ViewPager viewPagerBalance = rootView.findViewById(id);
      if (viewPagerBalance == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise a ClassCastException is
      // thrown instead of the missing-view exception.
      return new ActivityBalanceDetailsBinding((LinearLayout) rootView, tabLayoutBalance,
          viewPagerBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
