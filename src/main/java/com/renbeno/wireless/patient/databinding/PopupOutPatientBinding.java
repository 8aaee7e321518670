/*
 * Gives typed access to the popup_out_patient layout, a CardView holding two TextViews, tvResetAll
 * and tvStopAllPatient. inflate builds the views and forwards the root to bind. bind requires both
 * TextViews in that order and otherwise throws a NullPointerException naming the first one it
 * could not find.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class PopupOutPatientBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvResetAll;

  @NonNull
  public final TextView tvStopAllPatient;

  private PopupOutPatientBinding(@NonNull CardView rootView, @NonNull TextView tvResetAll,
      @NonNull TextView tvStopAllPatient) {
    this.rootView = rootView;
    this.tvResetAll = tvResetAll;
    this.tvStopAllPatient = tvStopAllPatient;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupOutPatientBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOutPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_out_patient, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOutPatientBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_reset_all;
      TextView tvResetAll = (TextView) rootView.findViewById(id);
      if (tvResetAll == null) {
        break missingId;
      }

      id = R.id.tv_stop_all_patient;
      TextView tvStopAllPatient = (TextView) rootView.findViewById(id);
      if (tvStopAllPatient == null) {
        break missingId;
      }

      // Both lookups passed; the cast expects the layout root to be a CardView.
      return new PopupOutPatientBinding((CardView) rootView, tvResetAll, tvStopAllPatient);
    }
    // Reached only via break, with id holding the ID of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
