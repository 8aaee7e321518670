/*
 * Binds the fragment_center_outpatient layout: a NestedScrollView root containing a FrameLayout
 * container, a RecyclerView and a TextView. bind looks those three up in order and keeps the root
 * twice, as getRoot and as outpatientNestScrollView. The first lookup that finds nothing ends
 * binding with a NullPointerException carrying that view's resource name.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class FragmentCenterOutpatientBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout flOutpatientContainer;

  @NonNull
  public final NestedScrollView outpatientNestScrollView;

  @NonNull
  public final RecyclerView recyclerViewDate;

  @NonNull
  public final TextView tvOutpatientDate;

  private FragmentCenterOutpatientBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout flOutpatientContainer, @NonNull NestedScrollView outpatientNestScrollView,
      @NonNull RecyclerView recyclerViewDate, @NonNull TextView tvOutpatientDate) {
    this.rootView = rootView;
    this.flOutpatientContainer = flOutpatientContainer;
    this.outpatientNestScrollView = outpatientNestScrollView;
    this.recyclerViewDate = recyclerViewDate;
    this.tvOutpatientDate = tvOutpatientDate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCenterOutpatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCenterOutpatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params for parent without adding it;
    // the addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_center_outpatient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCenterOutpatientBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the lookup that failed.
    int id;
    // Breaking out of the label jumps straight to the throw after the block, so a binding is
    // returned only when all three lookups have found views.
    missingId: {
      // This id comes from this package's R; the next two come from com.renbeno.wireless.doctor.R.
      id = R.id.fl_outpatient_container;
      FrameLayout flOutpatientContainer = rootView.findViewById(id);
      if (flOutpatientContainer == null) {
        break missingId;
      }

      // The root is used directly rather than looked up. This cast runs before the last two
      // lookups and throws ClassCastException on a root of another type.
      NestedScrollView outpatientNestScrollView = (NestedScrollView) rootView;

      id = com.renbeno.wireless.doctor.R.id.recycler_view_date;
      RecyclerView recyclerViewDate = rootView.findViewById(id);
      if (recyclerViewDate == null) {
        break missingId;
      }

      // Example: a tree with the container and the date list but no tv_outpatient_date passes the
      // first two checks and breaks here, and the message names tv_outpatient_date.
      id = com.renbeno.wireless.doctor.R.id.tv_outpatient_date;
      TextView tvOutpatientDate = rootView.findViewById(id);
      if (tvOutpatientDate == null) {
        break missingId;
      }

      return new FragmentCenterOutpatientBinding((NestedScrollView) rootView,
          flOutpatientContainer, outpatientNestScrollView, recyclerViewDate, tvOutpatientDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
