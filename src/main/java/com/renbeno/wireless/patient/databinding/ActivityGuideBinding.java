/*
 * Binds the two views of the activity_guide layout, a pager and its page indicator, to fields on
 * one object. inflate builds the layout and passes its root to bind, which looks up both children
 * by id and throws if either is absent, so every returned binding holds both.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;
import com.renbeno.wireless.patient.R;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final ViewPager viewPagerGuide;

  /**
   * Only bind calls this, after it has found both views.
   */
  private ActivityGuideBinding(@NonNull FrameLayout rootView,
      @NonNull PageIndicatorView pageIndicatorView, @NonNull ViewPager viewPagerGuide) {
    this.rootView = rootView;
    this.pageIndicatorView = pageIndicatorView;
    this.viewPagerGuide = viewPagerGuide;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    int id;
    // pageIndicatorView is checked first. On a miss, id still holds the id that failed, and the
    // code after the block reports it.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.page_indicator_view;
      PageIndicatorView pageIndicatorView = (PageIndicatorView) rootView.findViewById(id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.view_pager_guide;
      ViewPager viewPagerGuide = (ViewPager) rootView.findViewById(id);
      if (viewPagerGuide == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be a FrameLayout.
      return new ActivityGuideBinding((FrameLayout) rootView, pageIndicatorView, viewPagerGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
