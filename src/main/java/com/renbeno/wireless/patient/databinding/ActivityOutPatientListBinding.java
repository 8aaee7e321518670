/*
 * Binds the outpatient-list layout, a LinearLayout root with three text buttons, a ViewPager2 and
 * a toolbar, to typed fields. Both inflate overloads inflate the layout without attaching,
 * optionally add it to the parent, and then call bind. bind finds all five children in order,
 * constructing the binding only when none is missing and otherwise throwing with the missing
 * view's resource name.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.renbeno.wireless.patient.R;

public final class ActivityOutPatientListBinding implements ViewBinding {
  /**
   * Stays private; getRoot is the only way to reach the top view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView button1;

  @NonNull
  public final TextView button2;

  @NonNull
  public final TextView buttonEdit;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind, after all five lookups have succeeded.
   */
  private ActivityOutPatientListBinding(@NonNull LinearLayout rootView, @NonNull TextView button1,
      @NonNull TextView button2, @NonNull TextView buttonEdit, @NonNull ViewPager2 pager,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.buttonEdit = buttonEdit;
    this.pager = pager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutPatientListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is a detached view
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutPatientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root even when a parent is given, because attachToRoot is false; addView
    // then attaches it if requested.
    View root = inflater.inflate(R.layout.activity_out_patient_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutPatientListBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Each lookup that returns null breaks here with id naming that view; the return is reached
    // only when all five were found.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.button1;
      TextView button1 = rootView.findViewById(id);
      if (button1 == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.button2;
      TextView button2 = rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonEdit;
      TextView buttonEdit = rootView.findViewById(id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = com.renbeno.R.id.pager;
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivityOutPatientListBinding((LinearLayout) rootView, button1, button2,
          buttonEdit, pager, toolbar);
    }
    // Example: with button1 and button2 present but buttonEdit absent, id is buttonEdit's id and
    // the message names package:id/buttonEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
