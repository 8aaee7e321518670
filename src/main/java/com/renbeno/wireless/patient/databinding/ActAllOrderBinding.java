/*
 * Maps the act_all_order layout onto typed fields: a toolbar with back icon and title, a
 * ShadowLayout, a SlidingTabLayout and a ViewPager. The inflate overloads inflate the layout and
 * hand its root to bind. bind looks up the six children in order and returns the binding, or
 * throws on the first absent id. Callers then use getRoot as the screen's content and the public
 * fields directly.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lihang.ShadowLayout;
import com.renbeno.wireless.patient.R;

public final class ActAllOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivToolbarBack;

  @NonNull
  public final ShadowLayout shadow;

  @NonNull
  public final SlidingTabLayout tab;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  @NonNull
  public final ViewPager viewPage;

  /**
   * Only bind calls this constructor, and only once every view has been found.
   */
  private ActAllOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivToolbarBack, @NonNull ShadowLayout shadow,
      @NonNull SlidingTabLayout tab, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvToolbarTitle, @NonNull ViewPager viewPage) {
    this.rootView = rootView;
    this.ivToolbarBack = ivToolbarBack;
    this.shadow = shadow;
    this.tab = tab;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAllOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAllOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so that inflate returns the layout's own root instead of the
    // parent; the optional attach follows.
    View root = inflater.inflate(R.layout.act_all_order, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAllOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks straight to the error path, leaving id at the value that failed; the
    // constructor is never reached with a null view.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.iv_toolbar_back;
      AppCompatImageView ivToolbarBack = rootView.findViewById(id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.shadow;
      ShadowLayout shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tab;
      SlidingTabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_toolbar_title;
      AppCompatTextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.viewPage;
      ViewPager viewPage = rootView.findViewById(id);
      if (viewPage == null) {
        break missingId;
      }

      // Casting requires the layout's root element to be a ConstraintLayout.
      return new ActAllOrderBinding((ConstraintLayout) rootView, ivToolbarBack, shadow, tab,
          toolbar, tvToolbarTitle, viewPage);
    }
    // Looks up the name of the first missing id so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
