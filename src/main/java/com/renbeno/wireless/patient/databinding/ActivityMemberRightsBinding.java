/*
 * Binds the activity_member_rights layout, a LinearLayout root holding one ViewPager. inflate
 * always hands its result to bind, which looks up the pager and either returns a binding or throws
 * a NullPointerException naming the missing ID.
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

public final class ActivityMemberRightsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager viewPagerRights;

  private ActivityMemberRightsBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager viewPagerRights) {
    this.rootView = rootView;
    this.viewPagerRights = viewPagerRights;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberRightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view stays the layout root; adding it to parent is
    // done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_member_rights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberRightsBinding bind(@NonNull View rootView) {
    // Set before the lookup so that, if the pager is absent, the exception below can name
    // R.id.view_pager_rights through getResourceName.
    int id;
    missingId: {
      id = R.id.view_pager_rights;
      ViewPager viewPagerRights = rootView.findViewById(R.id.view_pager_rights);
      if (viewPagerRights == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ActivityMemberRightsBinding((LinearLayout) rootView, viewPagerRights);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
