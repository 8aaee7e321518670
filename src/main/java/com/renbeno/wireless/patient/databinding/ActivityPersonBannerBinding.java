/*
 * Binds the person-banner layout, a FrameLayout root holding a pager, its container and a close
 * icon, to typed final fields. inflate builds the tree and hands the root to bind. bind looks up
 * the three ids in order and either returns a fully populated binding or throws, naming the first
 * id not found.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.renbeno.wireless.patient.R;

public final class ActivityPersonBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flViewPagerContainer;

  @NonNull
  public final ImageView ivPhotoClose;

  @NonNull
  public final ViewPager viewPagerImg;

  private ActivityPersonBannerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flViewPagerContainer, @NonNull ImageView ivPhotoClose,
      @NonNull ViewPager viewPagerImg) {
    this.rootView = rootView;
    this.flViewPagerContainer = flViewPagerContainer;
    this.ivPhotoClose = ivPhotoClose;
    this.viewPagerImg = viewPagerImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root gets no parent layout params and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself. addView below attaches it on request and
    // then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_person_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonBannerBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // All three ids come from the doctor-package R. A null result leaves this block so the throw
    // names that id, for example iv_photo_close when the close icon is absent.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.fl_view_pager_container;
      FrameLayout flViewPagerContainer = rootView.findViewById(id);
      if (flViewPagerContainer == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.iv_photo_close;
      ImageView ivPhotoClose = rootView.findViewById(id);
      if (ivPhotoClose == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.view_pager_img;
      ViewPager viewPagerImg = rootView.findViewById(id);
      if (viewPagerImg == null) {
        break missingId;
      }

      // The cast comes after all lookups; the root must be a FrameLayout.
      return new ActivityPersonBannerBinding((FrameLayout) rootView, flViewPagerContainer,
          ivPhotoClose, viewPagerImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
