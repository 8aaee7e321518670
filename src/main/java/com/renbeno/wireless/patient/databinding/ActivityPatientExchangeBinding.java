/*
 * Gives typed access to the patient-exchange layout: a LinearLayout root with a search EditText
 * and a RecyclerView. inflate produces the view tree, and bind checks both ids in order. bind
 * returns a binding only when both are found; otherwise it throws with the first missing id's
 * resource name.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityPatientExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edSearchPatient;

  @NonNull
  public final RecyclerView recyclerViewExchange;

  private ActivityPatientExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edSearchPatient, @NonNull RecyclerView recyclerViewExchange) {
    this.rootView = rootView;
    this.edSearchPatient = edSearchPatient;
    this.recyclerViewExchange = recyclerViewExchange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_patient_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientExchangeBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // If ed_search_patient is missing, the block exits before recycler_view_exchange is looked up,
    // so only the first absence is ever reported.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.ed_search_patient;
      EditText edSearchPatient = rootView.findViewById(id);
      if (edSearchPatient == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.recycler_view_exchange;
      RecyclerView recyclerViewExchange = rootView.findViewById(id);
      if (recyclerViewExchange == null) {
        break missingId;
      }

      // rootView must be a LinearLayout. The cast happens here, after both lookups.
      return new ActivityPatientExchangeBinding((LinearLayout) rootView, edSearchPatient,
          recyclerViewExchange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the fixed prefix plus the full resource name of id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
