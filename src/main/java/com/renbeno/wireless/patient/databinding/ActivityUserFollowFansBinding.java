/*
 * Gives typed access to a layout whose root is a LinearLayout holding one ViewPager. inflate
 * inflates the layout and hands the root to bind. bind builds the holder or throws
 * NullPointerException naming the missing id.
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

public final class ActivityUserFollowFansBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager viewPagerOtherFans;

  private ActivityUserFollowFansBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager viewPagerOtherFans) {
    this.rootView = rootView;
    this.viewPagerOtherFans = viewPagerOtherFans;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserFollowFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserFollowFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root that bind needs; attaching
    // is done separately, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_follow_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserFollowFansBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.view_pager_other_fans;
      // This is the only lookup, so a missing pager is the only way to reach the throw below.
      ViewPager viewPagerOtherFans = rootView.findViewById(id);
      if (viewPagerOtherFans == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the lookup
      // succeeded.
      return new ActivityUserFollowFansBinding((LinearLayout) rootView, viewPagerOtherFans);
    }
    // Reached only when the pager lookup returned null, so the message always names that single
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
