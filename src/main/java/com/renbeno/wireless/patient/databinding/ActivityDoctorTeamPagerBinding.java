/*
 * Binds the activity_doctor_team_pager layout: a LinearLayout root with a FrameLayout container
 * and a ViewPager. The pager is the older androidx.viewpager widget, not ViewPager2. Both inflate
 * paths reduce to bind. bind resolves the two children in order and constructs the binding only
 * when both are found.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.renbeno.wireless.patient.R;

public final class ActivityDoctorTeamPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up independently of viewPagerTeam. bind requires both ids to resolve somewhere under
   * the root, without checking how the two are nested.
   */
  @NonNull
  public final FrameLayout flViewPagerContainer;

  @NonNull
  public final ViewPager viewPagerTeam;

  private ActivityDoctorTeamPagerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flViewPagerContainer, @NonNull ViewPager viewPagerTeam) {
    this.rootView = rootView;
    this.flViewPagerContainer = flViewPagerContainer;
    this.viewPagerTeam = viewPagerTeam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorTeamPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorTeamPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the attachToParent flag is applied afterwards by addView, so a null
    // parent with the flag set throws.
    View root = inflater.inflate(R.layout.activity_doctor_team_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorTeamPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The container is checked first. If both views are absent, the exception names
    // fl_view_pager_container.
    missingId: {
      id = R.id.fl_view_pager_container;
      FrameLayout flViewPagerContainer = rootView.findViewById(R.id.fl_view_pager_container);
      if (flViewPagerContainer == null) {
        break missingId;
      }

      id = R.id.view_pager_team;
      ViewPager viewPagerTeam = rootView.findViewById(R.id.view_pager_team);
      if (viewPagerTeam == null) {
        break missingId;
      }

      // Only reached when both lookups returned non-null. The root cast to LinearLayout can still
      // throw if the layout's root differs.
      return new ActivityDoctorTeamPagerBinding((LinearLayout) rootView, flViewPagerContainer,
          viewPagerTeam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
