/*
 * Gives typed access to the views of the patient registration guide layout. Inflating and binding
 * form one path: inflate creates the tree, and bind then resolves six children in turn. Any child
 * that cannot be found aborts with an exception naming it, so a returned binding always has every
 * field filled.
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

import com.google.android.material.appbar.AppBarLayout;
import com.renbeno.wireless.patient.R;

public final class ActivityMainRegistrationGuidePatientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final AppCompatTextView buttonNext;

  @NonNull
  public final AppCompatTextView buttonSearch;

  @NonNull
  public final FrameLayout layoutFakeSearch;

  @NonNull
  public final FrameLayout layoutSearch;

  @NonNull
  public final RecyclerView list;

  private ActivityMainRegistrationGuidePatientBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull AppCompatTextView buttonNext,
      @NonNull AppCompatTextView buttonSearch, @NonNull FrameLayout layoutFakeSearch,
      @NonNull FrameLayout layoutSearch, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.buttonNext = buttonNext;
    this.buttonSearch = buttonSearch;
    this.layoutFakeSearch = layoutFakeSearch;
    this.layoutSearch = layoutSearch;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainRegistrationGuidePatientBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainRegistrationGuidePatientBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the inflated view itself. The attach step is
    // then handled explicitly below.
    View root = inflater.inflate(R.layout.activity_main_registration_guide_patient, parent, false);
    if (attachToParent) {
      // This step needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainRegistrationGuidePatientBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block stands in for a chain of early exits. Each null check breaks out with id
    // still set to the view that was not found.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.appbarLayout;
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonNext;
      AppCompatTextView buttonNext = rootView.findViewById(id);
      if (buttonNext == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonSearch;
      AppCompatTextView buttonSearch = rootView.findViewById(id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.layoutFakeSearch;
      FrameLayout layoutFakeSearch = rootView.findViewById(id);
      if (layoutFakeSearch == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.layoutSearch;
      FrameLayout layoutSearch = rootView.findViewById(id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = com.renbeno.R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed, which is why the constructor can take every
      // view as non-null.
      return new ActivityMainRegistrationGuidePatientBinding((LinearLayout) rootView, appbarLayout,
          buttonNext, buttonSearch, layoutFakeSearch, layoutSearch, list);
    }
    // The raw int id is turned into its resource name so the exception message is readable. For
    // example, a missing layoutSearch is reported by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
