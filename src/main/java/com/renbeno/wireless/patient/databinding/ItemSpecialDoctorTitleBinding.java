/*
 * Binds the item_special_doctor_title layout: a LinearLayout root with one required text view.
 * inflate builds the tree and calls bind. bind looks up the text view and throws
 * NullPointerException with its resource name if it is absent.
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

/**
 * <p>科室子医生列表职称列表子项</p>
 *
 */
public final class ItemSpecialDoctorTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView text;

  private ItemSpecialDoctorTitleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialDoctorTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialDoctorTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, or this addView throws. The inflater
    // itself never attaches.
    View root = inflater.inflate(R.layout.item_special_doctor_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialDoctorTitleBinding bind(@NonNull View rootView) {
    // With only one view to find, there is no labeled block. The same id goes straight to
    // getResourceName when the lookup returns null.
    AppCompatTextView text = (AppCompatTextView) rootView.findViewById(com.renbeno.R.id.text);
    if (text == null) {
      String missingId = rootView.getResources().getResourceName(com.renbeno.R.id.text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemSpecialDoctorTitleBinding((LinearLayout) rootView, text);
  }
}
