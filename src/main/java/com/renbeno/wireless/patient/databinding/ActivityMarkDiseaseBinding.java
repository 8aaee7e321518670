/*
 * Provides typed references to the views of the disease-marking layout: a search frame, a back
 * icon, three recycler lists, and clean and confirm labels. Creation always ends in bind, which
 * checks seven ids in a fixed order and throws with the name of the first missing one. Only a
 * fully resolved set reaches the private constructor, so all fields are final and non-null for the
 * life of the binding.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityMarkDiseaseBinding implements ViewBinding {
  /**
   * Set to the view passed to bind after the cast to LinearLayout; a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flDiseaseSearch;

  @NonNull
  public final ImageView ivDiseaseBack;

  @NonNull
  public final RecyclerView recyclerViewOne;

  @NonNull
  public final RecyclerView recyclerViewThree;

  @NonNull
  public final RecyclerView recyclerViewTwo;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvConfirm;

  private ActivityMarkDiseaseBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flDiseaseSearch, @NonNull ImageView ivDiseaseBack,
      @NonNull RecyclerView recyclerViewOne, @NonNull RecyclerView recyclerViewThree,
      @NonNull RecyclerView recyclerViewTwo, @NonNull TextView tvClean,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.flDiseaseSearch = flDiseaseSearch;
    this.ivDiseaseBack = ivDiseaseBack;
    this.recyclerViewOne = recyclerViewOne;
    this.recyclerViewThree = recyclerViewThree;
    this.recyclerViewTwo = recyclerViewTwo;
    this.tvClean = tvClean;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarkDiseaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false means the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarkDiseaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root. A given parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.activity_mark_disease, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarkDiseaseBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run One, Three, Two, the same order as the fields. If recycler_view_two and
    // recycler_view_three are both absent, the error names recycler_view_three because it is
    // checked first.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.fl_disease_search;
      FrameLayout flDiseaseSearch = rootView.findViewById(id);
      if (flDiseaseSearch == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.iv_disease_back;
      ImageView ivDiseaseBack = rootView.findViewById(id);
      if (ivDiseaseBack == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.recycler_view_one;
      RecyclerView recyclerViewOne = rootView.findViewById(id);
      if (recyclerViewOne == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.recycler_view_three;
      RecyclerView recyclerViewThree = rootView.findViewById(id);
      if (recyclerViewThree == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.recycler_view_two;
      RecyclerView recyclerViewTwo = rootView.findViewById(id);
      if (recyclerViewTwo == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_clean;
      TextView tvClean = rootView.findViewById(id);
      if (tvClean == null) {
        break missingId;
      }

      id = com.renbeno.R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; a break skips this and goes to the error
      // below.
      return new ActivityMarkDiseaseBinding((LinearLayout) rootView, flDiseaseSearch, ivDiseaseBack,
          recyclerViewOne, recyclerViewThree, recyclerViewTwo, tvClean, tvConfirm);
    }
    // id still holds the value set just before the failed lookup, and getResourceName converts it
    // to a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
