/*
 * Inflates or wraps the item_treatment_person layout, a LinearLayout root holding a single
 * ProgressBarContentView. Both inflate overloads end in bind, which finds that view by id and
 * either builds the holder or throws with the missing id's resource name.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;
import com.renbeno.wireless.patient.widget.ProgressBarContentView;

public final class ItemTreatmentPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A project widget, ProgressBarContentView, found by id inside the root rather than being the
   * root itself.
   */
  @NonNull
  public final ProgressBarContentView contentProgressBar;

  private ItemTreatmentPersonBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBarContentView contentProgressBar) {
    this.rootView = rootView;
    this.contentProgressBar = contentProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTreatmentPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTreatmentPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_treatment_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTreatmentPersonBinding bind(@NonNull View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    // id is set before the one lookup, so a break leaves it as content_progress_bar for the
    // exception message.
    missingId: {
      id = R.id.content_progress_bar;
      ProgressBarContentView contentProgressBar = rootView.findViewById(id);
      if (contentProgressBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; another root type fails with ClassCastException here.
      return new ItemTreatmentPersonBinding((LinearLayout) rootView, contentProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
