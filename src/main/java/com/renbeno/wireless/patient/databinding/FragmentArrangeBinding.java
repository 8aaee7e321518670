/*
 * Binds the fragment_arrange layout: inflate creates the view tree, then bind checks that its
 * LinearLayout root holds a FrameLayout container and a RecyclerView, and keeps references to all
 * three. Views are looked up in a fixed order, and the first absent one stops binding with a
 * NullPointerException naming its resource.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class FragmentArrangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flArrangeContainer;

  @NonNull
  public final RecyclerView recyclerViewArrange;

  private FragmentArrangeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flArrangeContainer, @NonNull RecyclerView recyclerViewArrange) {
    this.rootView = rootView;
    this.flArrangeContainer = flArrangeContainer;
    this.recyclerViewArrange = recyclerViewArrange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArrangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArrangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params that match parent without
    // adding it; with attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_arrange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArrangeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the lookup that failed.
    int id;
    // A break out of this labeled block skips the return and lands on the throw below; only when
    // every lookup succeeds does the block return a binding.
    missingId: {
      id = R.id.fl_arrange_container;
      FrameLayout flArrangeContainer = rootView.findViewById(id);
      if (flArrangeContainer == null) {
        break missingId;
      }

      // This id comes from com.renbeno.wireless.doctor.R rather than this package's R.
      id = com.renbeno.wireless.doctor.R.id.recycler_view_arrange;
      RecyclerView recyclerViewArrange = rootView.findViewById(id);
      if (recyclerViewArrange == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new FragmentArrangeBinding((LinearLayout) rootView, flArrangeContainer,
          recyclerViewArrange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
