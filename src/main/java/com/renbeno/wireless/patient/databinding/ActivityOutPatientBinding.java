/*
 * Binds the outpatient layout, a LinearLayout root holding a more button, a ViewPager2, two tab
 * texts and a toolbar, to typed fields. inflate builds the view tree and passes its root to bind,
 * which looks up each child in turn and constructs the binding only once all five are found. A
 * missing child raises a NullPointerException naming that view's resource.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.renbeno.wireless.patient.R;

public final class ActivityOutPatientBinding implements ViewBinding {
  /**
   * Returned by getRoot as the LinearLayout the layout declares at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonMore;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView tab1;

  @NonNull
  public final TextView tab2;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Callers get instances only through bind or inflate, never this constructor.
   */
  private ActivityOutPatientBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonMore, @NonNull ViewPager2 pager, @NonNull TextView tab1,
      @NonNull TextView tab2, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonMore = buttonMore;
    this.pager = pager;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflated root as the return value; attaching happens separately
    // so bind still receives that root.
    View root = inflater.inflate(R.layout.activity_out_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutPatientBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order; the first null breaks out with id naming that view.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.buttonMore;
      ImageView buttonMore = rootView.findViewById(id);
      if (buttonMore == null) {
        break missingId;
      }

      // The pager id is taken from the com.renbeno R class, while the other ids here come from
      // com.renbeno.wireless.doctor.R.
      id = com.renbeno.R.id.pager;
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tab1;
      TextView tab1 = rootView.findViewById(id);
      if (tab1 == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tab2;
      TextView tab2 = rootView.findViewById(id);
      if (tab2 == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ActivityOutPatientBinding((LinearLayout) rootView, buttonMore, pager, tab1, tab2,
          toolbar);
    }
    // Example: if buttonMore and pager are found but tab1 is not, id holds tab1's id and the
    // message names package:id/tab1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
