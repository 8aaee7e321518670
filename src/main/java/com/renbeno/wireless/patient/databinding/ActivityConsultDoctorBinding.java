/*
 * Binds the consult-doctor form, with two text inputs, two length labels, a list and a save text,
 * under a LinearLayout root. Callers inflate it or bind an existing view and then read the public
 * fields. bind finds the six children in order, and the first absent one ends binding with a
 * NullPointerException that carries its resource name.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityConsultDoctorBinding implements ViewBinding {
  /**
   * Returned by getRoot and cast from the view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edMedicalHelp;

  @NonNull
  public final EditText edMedicalHistory;

  @NonNull
  public final RecyclerView recyclerViewData;

  @NonNull
  public final TextView tvHelpLength;

  @NonNull
  public final TextView tvHistoryLength;

  @NonNull
  public final TextView tvSave;

  /**
   * Stores the six views bind found; no checks happen here.
   */
  private ActivityConsultDoctorBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edMedicalHelp, @NonNull EditText edMedicalHistory,
      @NonNull RecyclerView recyclerViewData, @NonNull TextView tvHelpLength,
      @NonNull TextView tvHistoryLength, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.edMedicalHelp = edMedicalHelp;
    this.edMedicalHistory = edMedicalHistory;
    this.recyclerViewData = recyclerViewData;
    this.tvHelpLength = tvHelpLength;
    this.tvHistoryLength = tvHistoryLength;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsultDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree detached, with no parent for layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; the addView below
    // attaches it when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.activity_consult_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsultDoctorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // With six lookups, a form lacking tv_history_length passes four and breaks at the fifth, so
    // id holds that view's id.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.ed_medical_help;
      EditText edMedicalHelp = rootView.findViewById(id);
      if (edMedicalHelp == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ed_medical_history;
      EditText edMedicalHistory = rootView.findViewById(id);
      if (edMedicalHistory == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.recycler_view_data;
      RecyclerView recyclerViewData = rootView.findViewById(id);
      if (recyclerViewData == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_help_length;
      TextView tvHelpLength = rootView.findViewById(id);
      if (tvHelpLength == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_history_length;
      TextView tvHistoryLength = rootView.findViewById(id);
      if (tvHistoryLength == null) {
        break missingId;
      }

      id = com.renbeno.R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when none of the six lookups came back null; the cast fails with
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityConsultDoctorBinding((LinearLayout) rootView, edMedicalHelp,
          edMedicalHistory, recyclerViewData, tvHelpLength, tvHistoryLength, tvSave);
    }
    // The numeric id becomes a readable package:type/entry name, so the exception names the view
    // instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
