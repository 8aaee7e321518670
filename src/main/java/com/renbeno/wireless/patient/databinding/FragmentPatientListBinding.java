/*
 * Binds the patient list layout to typed fields: two radio buttons, their radio group, the patient
 * list and a FixedVerticalSwipeRefreshLayout, all held under a LinearLayout root. Callers get a
 * binding from inflate, which inflates the layout and calls bind, or from bind on a view they
 * already have. bind finds the five children in a set order and returns the binding only if every
 * one of them exists. Otherwise it throws a NullPointerException naming the first one missing.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.core.widget.swiperefreshlayout.FixedVerticalSwipeRefreshLayout;
import com.renbeno.wireless.patient.R;

public final class FragmentPatientListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatRadioButton radioAll;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatRadioButton radioLastWeek;

  @NonNull
  public final RecyclerView recyclerViewPatientList;

  @NonNull
  public final FixedVerticalSwipeRefreshLayout swipeRefresh;

  private FragmentPatientListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton radioAll, @NonNull RadioGroup radioGroup,
      @NonNull AppCompatRadioButton radioLastWeek, @NonNull RecyclerView recyclerViewPatientList,
      @NonNull FixedVerticalSwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.radioAll = radioAll;
    this.radioGroup = radioGroup;
    this.radioLastWeek = radioLastWeek;
    this.recyclerViewPatientList = recyclerViewPatientList;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientListBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the returned root is detached and gets no
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed here is always false. Attaching happens through addView when
    // requested, and a null parent with attachToParent true throws at that call.
    View root = inflater.inflate(R.layout.fragment_patient_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientListBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check below leaves this block with id still set to the view that failed,
    // which the throw after the block reports.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.radioAll;
      AppCompatRadioButton radioAll = (AppCompatRadioButton) rootView.findViewById(id);
      if (radioAll == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.radioGroup;
      RadioGroup radioGroup = (RadioGroup) rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.radioLastWeek;
      AppCompatRadioButton radioLastWeek = (AppCompatRadioButton) rootView.findViewById(id);
      if (radioLastWeek == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.recycler_view_patient_list;
      RecyclerView recyclerViewPatientList = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewPatientList == null) {
        break missingId;
      }

      // The refresh layout is found by id as a child view, unlike the other bindings here, where
      // the root itself is the refresh layout.
      id = com.renbeno.wireless.doctor.R.id.swipeRefresh;
      FixedVerticalSwipeRefreshLayout swipeRefresh =
          (FixedVerticalSwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root is cast without a check. A root of another type throws ClassCastException only
      // after all five lookups have succeeded.
      return new FragmentPatientListBinding((LinearLayout) rootView, radioAll, radioGroup,
          radioLastWeek, recyclerViewPatientList, swipeRefresh);
    }
    // Converts the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
