/*
 * Wraps the complaint layout, giving access to a nested top bar binding, a container layout and a
 * recycler view under a LinearLayout root. Both inflate overloads inflate the layout and pass its
 * root to bind, which can also be called on a view inflated elsewhere. bind finds each view in a
 * fixed order and throws a NullPointerException naming the first one absent. Because of this, a
 * returned instance never holds a null field.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityComplaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutToolBarBinding layoutTopBar;

  @NonNull
  public final LinearLayout llComplaintContainer;

  @NonNull
  public final RecyclerView recyclerViewComplaint;

  private ActivityComplaintBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutToolBarBinding layoutTopBar, @NonNull LinearLayout llComplaintContainer,
      @NonNull RecyclerView recyclerViewComplaint) {
    this.rootView = rootView;
    this.layoutTopBar = layoutTopBar;
    this.llComplaintContainer = llComplaintContainer;
    this.recyclerViewComplaint = recyclerViewComplaint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than the parent; when
    // attachToParent is true, the branch below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. If
    // layout_top_bar is missing, the other two views are never searched.
    missingId: {
      id = R.id.layout_top_bar;
      View layoutTopBar = rootView.findViewById(id);
      if (layoutTopBar == null) {
        break missingId;
      }
      // Runs only after the null check above, and the resulting binding is stored in place of the
      // raw top bar view.
      LayoutToolBarBinding binding_layoutTopBar = LayoutToolBarBinding.bind(layoutTopBar);

      id = R.id.ll_complaint_container;
      LinearLayout llComplaintContainer = rootView.findViewById(id);
      if (llComplaintContainer == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.recycler_view_complaint;
      RecyclerView recyclerViewComplaint = rootView.findViewById(id);
      if (recyclerViewComplaint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityComplaintBinding((LinearLayout) rootView, binding_layoutTopBar,
          llComplaintContainer, recyclerViewComplaint);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
