/*
 * Binds the layout_medical_environment tree to an object holding its root LinearLayout and one
 * RecyclerView. Inflating creates the view and passes it to bind. Bind looks up the RecyclerView
 * by id and builds the object, or throws a NullPointerException naming that id when it is absent.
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

public final class LayoutMedicalEnvironmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewEnvironment;

  private LayoutMedicalEnvironmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewEnvironment) {
    this.rootView = rootView;
    this.recyclerViewEnvironment = recyclerViewEnvironment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMedicalEnvironmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMedicalEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_medical_environment, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMedicalEnvironmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding its resource id.
    int id;
    missingId: {
      // Only one lookup runs, so when the block breaks out, id is always
      // recycler_view_environment's id and the message names that view.
      id = com.renbeno.wireless.doctor.R.id.recycler_view_environment;
      RecyclerView recyclerViewEnvironment = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewEnvironment == null) {
        break missingId;
      }

      // Both casts must hold: the root as a LinearLayout here and the found child as a
      // RecyclerView above, or a ClassCastException is thrown in place of the missing-view error.
      return new LayoutMedicalEnvironmentBinding((LinearLayout) rootView, recyclerViewEnvironment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
