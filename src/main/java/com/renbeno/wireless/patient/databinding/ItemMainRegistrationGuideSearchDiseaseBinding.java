/*
 * Binds a disease search result row with a LinearLayout root and two text children. bind looks up
 * both children by id through com.renbeno.wireless.doctor.R. It returns the binding when both
 * exist and otherwise throws with the resource name of the first id it could not find.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemMainRegistrationGuideSearchDiseaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView textDisease;

  @NonNull
  public final AppCompatTextView textSpecial;

  private ItemMainRegistrationGuideSearchDiseaseBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView textDisease, @NonNull AppCompatTextView textSpecial) {
    this.rootView = rootView;
    this.textDisease = textDisease;
    this.textSpecial = textSpecial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainRegistrationGuideSearchDiseaseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainRegistrationGuideSearchDiseaseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_main_registration_guide_search_disease, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainRegistrationGuideSearchDiseaseBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return. id then holds textDisease's id if that lookup
    // failed, or textSpecial's id if only the second lookup failed.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.textDisease;
      AppCompatTextView textDisease = rootView.findViewById(id);
      if (textDisease == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textSpecial;
      AppCompatTextView textSpecial = rootView.findViewById(id);
      if (textSpecial == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemMainRegistrationGuideSearchDiseaseBinding((LinearLayout) rootView, textDisease,
          textSpecial);
    }
    // Builds the error text from the resource name of the id left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
