/*
 * Binds the layout_dynamic_groups_header layout, a LinearLayout root holding a FrameLayout button,
 * an empty-state LinearLayout, a RecyclerView and a text view. Both inflate overloads funnel into
 * bind, which resolves the four children in a fixed order and stops at the first one that is
 * absent. The finished binding exposes the views as final public fields, so callers can reach each
 * child without repeated findViewById calls.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutDynamicGroupsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout buttonAddGroups;

  @NonNull
  public final LinearLayout layoutDynamicGroupsHeaderEmpty;

  @NonNull
  public final RecyclerView listGroupsMoments;

  @NonNull
  public final AppCompatTextView textAddGroups;

  private LayoutDynamicGroupsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout buttonAddGroups, @NonNull LinearLayout layoutDynamicGroupsHeaderEmpty,
      @NonNull RecyclerView listGroupsMoments, @NonNull AppCompatTextView textAddGroups) {
    this.rootView = rootView;
    this.buttonAddGroups = buttonAddGroups;
    this.layoutDynamicGroupsHeaderEmpty = layoutDynamicGroupsHeaderEmpty;
    this.listGroupsMoments = listGroupsMoments;
    this.textAddGroups = textAddGroups;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDynamicGroupsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params come from the XML alone and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDynamicGroupsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done by the branch below.
    View root = inflater.inflate(R.layout.layout_dynamic_groups_header, parent, false);
    // attachToParent true dereferences parent, so a null parent is only valid with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDynamicGroupsHeaderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // buttonAddGroups and listGroupsMoments use ids from com.renbeno.wireless.doctor.R, the other
      // two from this package's R.
      id = com.renbeno.wireless.doctor.R.id.buttonAddGroups;
      FrameLayout buttonAddGroups = rootView.findViewById(id);
      if (buttonAddGroups == null) {
        break missingId;
      }

      // findViewById matches only the integer value, so each id must be the one the layout
      // actually assigned, whichever R class holds it.
      id = R.id.layoutDynamicGroupsHeaderEmpty;
      LinearLayout layoutDynamicGroupsHeaderEmpty = rootView.findViewById(id);
      if (layoutDynamicGroupsHeaderEmpty == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.listGroupsMoments;
      RecyclerView listGroupsMoments = rootView.findViewById(id);
      if (listGroupsMoments == null) {
        break missingId;
      }

      id = R.id.textAddGroups;
      AppCompatTextView textAddGroups = rootView.findViewById(id);
      if (textAddGroups == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutDynamicGroupsHeaderBinding((LinearLayout) rootView, buttonAddGroups,
          layoutDynamicGroupsHeaderEmpty, listGroupsMoments, textAddGroups);
    }
    // id still holds the value set just before the failed lookup; for example, a layout lacking
    // only textAddGroups reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
