/*
 * Binds the popup_outpatient_hospital_search layout to typed fields: a CardView root with cancel
 * and submit TextViews, a clear ImageView and an AppCompatEditText search field. inflate produces
 * the view tree and passes its root to bind. bind finds the four children in a fixed order and
 * builds the holder only if all are present; otherwise it throws with the name of the first absent
 * ID.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class PopupOutpatientHospitalSearchBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final ImageView buttonClear;

  @NonNull
  public final TextView buttonSubmit;

  /**
   * An AppCompatEditText, so the layout must place that class or a subclass at this ID for the
   * cast in bind to succeed.
   */
  @NonNull
  public final AppCompatEditText searchView;

  private PopupOutpatientHospitalSearchBinding(@NonNull CardView rootView,
      @NonNull TextView buttonCancel, @NonNull ImageView buttonClear,
      @NonNull TextView buttonSubmit, @NonNull AppCompatEditText searchView) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonClear = buttonClear;
    this.buttonSubmit = buttonSubmit;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupOutpatientHospitalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOutpatientHospitalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root; a given parent still shapes its layout
    // parameters.
    View root = inflater.inflate(R.layout.popup_outpatient_hospital_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOutpatientHospitalSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before every lookup, so a break always leaves the ID of the view just
      // sought in id; here, a missing buttonCancel is reported ahead of any later absence.
      id = com.renbeno.wireless.doctor.R.id.buttonCancel;
      TextView buttonCancel = (TextView) rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonClear;
      ImageView buttonClear = (ImageView) rootView.findViewById(id);
      if (buttonClear == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonSubmit;
      TextView buttonSubmit = (TextView) rootView.findViewById(id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.searchView;
      AppCompatEditText searchView = (AppCompatEditText) rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root cast requires a CardView.
      return new PopupOutpatientHospitalSearchBinding((CardView) rootView, buttonCancel,
          buttonClear, buttonSubmit, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
