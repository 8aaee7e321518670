/*
 * Wraps the common-problem layout, which holds one recycler view under a LinearLayout root. bind,
 * reached directly or through either inflate overload, looks that view up and throws a
 * NullPointerException with its resource name if it is missing.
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

public final class ActivityCommonProblemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewProblem;

  private ActivityCommonProblemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewProblem) {
    this.rootView = rootView;
    this.recyclerViewProblem = recyclerViewProblem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root itself reaches bind; the branch below attaches it
    // when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_common_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonProblemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With a single lookup, a break here always means recycler_view_problem was not found under
    // the root.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.recycler_view_problem;
      RecyclerView recyclerViewProblem = rootView.findViewById(id);
      if (recyclerViewProblem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityCommonProblemBinding((LinearLayout) rootView, recyclerViewProblem);
    }
    // Converts the integer id to its package:type/entry name so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
