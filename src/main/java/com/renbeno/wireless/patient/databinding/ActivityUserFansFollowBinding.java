/*
 * Gives typed access to the views of a screen with a search card and tabs over a paged area, used
 * for a user's fans and follows. inflate builds R.layout.activity_user_fans_follow and hands the
 * tree to bind. bind checks five required children and wraps them with the LinearLayout root.
 * TabLayout and ViewPager2 are only stored here and are not linked to each other. A missing child
 * stops binding with a NullPointerException that names its id.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.renbeno.wireless.patient.R;

public final class ActivityUserFansFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView buttonMessageSearch;

  /**
   * Typed as AppCompatTextView, not an editable field, so the view found under this id must be
   * that type or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView editSearch;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind with five views already checked.
   */
  private ActivityUserFansFollowBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView buttonMessageSearch, @NonNull AppCompatTextView editSearch,
      @NonNull ViewPager2 pager, @NonNull TabLayout tabs, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonMessageSearch = buttonMessageSearch;
    this.editSearch = editSearch;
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
  public static ActivityUserFansFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserFansFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params. When attachToParent is true, a null parent fails in the
    // addView call.
    View root = inflater.inflate(R.layout.activity_user_fans_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserFansFollowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.buttonMessageSearch;
      MaterialCardView buttonMessageSearch = rootView.findViewById(com.renbeno.wireless.doctor.R.id.buttonMessageSearch);
      // Any null here or below skips straight past the constructor call to the exception, and
      // later lookups do not run.
      if (buttonMessageSearch == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.editSearch;
      AppCompatTextView editSearch = rootView.findViewById(com.renbeno.wireless.doctor.R.id.editSearch);
      if (editSearch == null) {
        break missingId;
      }

      // This id comes from com.renbeno.R, while the other lookups use com.renbeno.wireless.doctor.R.
      // Each lookup matches only the id value present in the inflated layout.
      id = com.renbeno.R.id.pager;
      // findViewById searches the whole tree below rootView, so the pager may sit at any depth,
      // not only as a direct child.
      ViewPager2 pager = rootView.findViewById(com.renbeno.R.id.pager);
      if (pager == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tabs;
      TabLayout tabs = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tabs);
      if (tabs == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(com.renbeno.wireless.doctor.R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The only successful return. It requires all five lookups to succeed and the root to be a
      // LinearLayout for the cast.
      return new ActivityUserFansFollowBinding((LinearLayout) rootView, buttonMessageSearch,
          editSearch, pager, tabs, toolbar);
    }
    // id still holds the value assigned just before the failing lookup, so the message names that
    // view. An id unknown to these resources makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
