/*
 * Binds the medical history layout, which exposes one recycler list under a LinearLayout root.
 * inflate creates the tree and bind looks up the list, throwing a NullPointerException with its
 * resource name if it is absent.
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

public final class ActivityMedicalHistoryBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewMedicalRecord;

  private ActivityMedicalHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewMedicalRecord) {
    this.rootView = rootView;
    this.recyclerViewMedicalRecord = recyclerViewMedicalRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedicalHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicalHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true, it must be non-null for
    // the addView on the next step.
    View root = inflater.inflate(R.layout.activity_medical_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedicalHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Even with a single lookup, the labeled block keeps the same pattern: a break leaves id set
    // for the error message.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.recycler_view_medical_record;
      RecyclerView recyclerViewMedicalRecord = rootView.findViewById(id);
      if (recyclerViewMedicalRecord == null) {
        break missingId;
      }

      return new ActivityMedicalHistoryBinding((LinearLayout) rootView,
          recyclerViewMedicalRecord);
    }
    // Reached only when the list was not found. The message carries its resource name instead of
    // the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
