/*
 * Holds the two required parts of the activity_account_breakdown layout: an included toolbar,
 * wrapped as a LayoutToolBarBinding, and a RecyclerView. inflate creates the tree and calls bind,
 * which resolves both in order and throws, naming the first id it cannot find.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityAccountBreakdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate binding object for the included toolbar, built inside bind from the view found
   * under layout_top_bar.
   */
  @NonNull
  public final LayoutToolBarBinding layoutTopBar;

  @NonNull
  public final RecyclerView recyclerViewAccountBreakdown;

  private ActivityAccountBreakdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolBarBinding layoutTopBar,
      @NonNull RecyclerView recyclerViewAccountBreakdown) {
    this.rootView = rootView;
    this.layoutTopBar = layoutTopBar;
    this.recyclerViewAccountBreakdown = recyclerViewAccountBreakdown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is the separate addView step.
    View root = inflater.inflate(R.layout.activity_account_breakdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBreakdownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The toolbar is checked first, so if both it and the RecyclerView are missing, the message
      // names layout_top_bar.
      id = R.id.layout_top_bar;
      View layoutTopBar = rootView.findViewById(id);
      if (layoutTopBar == null) {
        break missingId;
      }
      // Any exception thrown while binding the included toolbar escapes here, before the
      // RecyclerView lookup.
      LayoutToolBarBinding binding_layoutTopBar = LayoutToolBarBinding.bind(layoutTopBar);

      id = com.renbeno.wireless.doctor.R.id.recycler_view_account_breakdown;
      RecyclerView recyclerViewAccountBreakdown = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewAccountBreakdown == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityAccountBreakdownBinding((ConstraintLayout) rootView, binding_layoutTopBar,
          recyclerViewAccountBreakdown);
    }
    // id is the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
