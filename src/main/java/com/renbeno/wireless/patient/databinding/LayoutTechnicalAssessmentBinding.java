/*
 * Binds the layout_technical_assessment layout, a LinearLayout root holding one RecyclerView,
 * giving callers direct access to that list view. inflate builds the tree, then bind finds the
 * RecyclerView by id and throws if it is missing.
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

public final class LayoutTechnicalAssessmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewAssessment;

  private LayoutTechnicalAssessmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewAssessment) {
    this.rootView = rootView;
    this.recyclerViewAssessment = recyclerViewAssessment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTechnicalAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTechnicalAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is the layout root and not parent. Attaching
    // follows only if attachToParent is set, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_technical_assessment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTechnicalAssessmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id comes from a different R class than the layout id above. Since the saved id and the
      // lookup use the same constant, a failure reports the id that was actually searched.
      id = com.renbeno.wireless.doctor.R.id.recycler_view_assessment;
      RecyclerView recyclerViewAssessment = rootView.findViewById(com.renbeno.wireless.doctor.R.id.recycler_view_assessment);
      if (recyclerViewAssessment == null) {
        break missingId;
      }

      return new LayoutTechnicalAssessmentBinding((LinearLayout) rootView, recyclerViewAssessment);
    }
    // Turns the id that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
