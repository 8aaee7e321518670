/*
 * Binds the fragment_doctor_member_packages layout, a FrameLayout root holding two TextViews, a
 * ConstraintLayout, a RecyclerView and a SwipeRefreshLayout. Both inflate overloads end in bind.
 * bind looks the five children up in a fixed order and either wraps them with the root or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class FragmentDoctorMemberPackagesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView buttonPreview;

  @NonNull
  public final TextView buttonSubmit;

  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentDoctorMemberPackagesBinding(@NonNull FrameLayout rootView,
      @NonNull TextView buttonPreview, @NonNull TextView buttonSubmit,
      @NonNull ConstraintLayout frameLayout, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.buttonPreview = buttonPreview;
    this.buttonSubmit = buttonSubmit;
    this.frameLayout = frameLayout;
    this.list = list;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoctorMemberPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoctorMemberPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params for parent without adding it;
    // the addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_doctor_member_packages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoctorMemberPackagesBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the lookup that failed.
    int id;
    // Breaking from the label reaches the throw after the block; the return inside runs only when
    // all five lookups succeed.
    missingId: {
      // Ids come from three R classes: com.renbeno.wireless.doctor.R, this package's R for
      // frameLayout, and com.renbeno.R for list.
      id = com.renbeno.wireless.doctor.R.id.buttonPreview;
      TextView buttonPreview = rootView.findViewById(id);
      if (buttonPreview == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonSubmit;
      TextView buttonSubmit = rootView.findViewById(id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      ConstraintLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      // Example: if the tree has buttonPreview, buttonSubmit and frameLayout but no list, this
      // lookup breaks, swipeRefresh is never searched, and the message names list from
      // com.renbeno.R.
      id = com.renbeno.R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a FrameLayout; the child
      // named frameLayout is a ConstraintLayout, a different view from the root.
      return new FragmentDoctorMemberPackagesBinding((FrameLayout) rootView, buttonPreview,
          buttonSubmit, frameLayout, list, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
