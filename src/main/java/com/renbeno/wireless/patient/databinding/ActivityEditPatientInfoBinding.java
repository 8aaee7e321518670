/*
 * Binds the activity_edit_patient_info layout, a LinearLayout root, to an object with one field
 * per required child: a basic-info container, ten text fields and a save view. inflate creates the
 * tree and passes it to bind. bind resolves every child by id in a fixed order and builds the
 * object only when all eleven are present. Otherwise it throws with the resource name of the first
 * one missing.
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
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityEditPatientInfoBinding implements ViewBinding {
  /**
   * Root returned by getRoot. All other fields are descendants found under it by bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBasic;

  @NonNull
  public final TextView tvEditAddress;

  @NonNull
  public final TextView tvEditAge;

  @NonNull
  public final TextView tvEditAllergy;

  @NonNull
  public final TextView tvEditInitialDiagnosis;

  @NonNull
  public final TextView tvEditMedication;

  @NonNull
  public final TextView tvEditMobile;

  /**
   * The only child typed as EditText here. bind assigns the result of findViewById to this type,
   * so a view under tv_edit_name that is not an EditText makes bind throw ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public final EditText tvEditName;

  @NonNull
  public final TextView tvEditPastHistory;

  @NonNull
  public final TextView tvEditSex;

  @NonNull
  public final TextView tvSaveInfo;

  /**
   * Private so every instance comes from bind, which has already rejected null for each argument
   * before calling it.
   */
  private ActivityEditPatientInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBasic, @NonNull TextView tvEditAddress,
      @NonNull TextView tvEditAge, @NonNull TextView tvEditAllergy,
      @NonNull TextView tvEditInitialDiagnosis, @NonNull TextView tvEditMedication,
      @NonNull TextView tvEditMobile, @NonNull EditText tvEditName,
      @NonNull TextView tvEditPastHistory, @NonNull TextView tvEditSex,
      @NonNull TextView tvSaveInfo) {
    this.rootView = rootView;
    this.layoutBasic = layoutBasic;
    this.tvEditAddress = tvEditAddress;
    this.tvEditAge = tvEditAge;
    this.tvEditAllergy = tvEditAllergy;
    this.tvEditInitialDiagnosis = tvEditInitialDiagnosis;
    this.tvEditMedication = tvEditMedication;
    this.tvEditMobile = tvEditMobile;
    this.tvEditName = tvEditName;
    this.tvEditPastHistory = tvEditPastHistory;
    this.tvEditSex = tvEditSex;
    this.tvSaveInfo = tvSaveInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPatientInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, which leaves the
    // result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPatientInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, addView attaches the new root
    // explicitly instead. In that case parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_patient_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPatientInfoBinding bind(@NonNull View rootView) {
    // Each step stores the id first, then searches the root and its descendants. On a null result
    // the break leaves id pointing at the failed view. For example, if tv_edit_age is absent, the
    // eight later lookups never run and the error names tv_edit_age.
    int id;
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.layoutBasic;
      LinearLayout layoutBasic = rootView.findViewById(id);
      if (layoutBasic == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_edit_address;
      TextView tvEditAddress = rootView.findViewById(id);
      if (tvEditAddress == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_edit_age;
      TextView tvEditAge = rootView.findViewById(id);
      if (tvEditAge == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_edit_allergy;
      TextView tvEditAllergy = rootView.findViewById(id);
      if (tvEditAllergy == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_edit_initial_diagnosis;
      TextView tvEditInitialDiagnosis = rootView.findViewById(id);
      if (tvEditInitialDiagnosis == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_edit_medication;
      TextView tvEditMedication = rootView.findViewById(id);
      if (tvEditMedication == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_edit_mobile;
      TextView tvEditMobile = rootView.findViewById(id);
      if (tvEditMobile == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_edit_name;
      EditText tvEditName = rootView.findViewById(id);
      if (tvEditName == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_edit_past_history;
      TextView tvEditPastHistory = rootView.findViewById(id);
      if (tvEditPastHistory == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_edit_sex;
      TextView tvEditSex = rootView.findViewById(id);
      if (tvEditSex == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_save_info;
      TextView tvSaveInfo = rootView.findViewById(id);
      if (tvSaveInfo == null) {
        break missingId;
      }

      // Constructor arguments are positional and ten of them share the TextView type. The order
      // here must match the parameter list, or views land in the wrong fields without a compile
      // error.
      return new ActivityEditPatientInfoBinding((LinearLayout) rootView, layoutBasic, tvEditAddress,
          tvEditAge, tvEditAllergy, tvEditInitialDiagnosis, tvEditMedication, tvEditMobile,
          tvEditName, tvEditPastHistory, tvEditSex, tvSaveInfo);
    }
    // Reached only through a break. The NullPointerException text carries the full resource name
    // of the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
