/*
 * Gives typed access to the outpatient reservation layout's root LinearLayout and the single
 * FrameLayout with id fl_outpatient_reservation_container inside it. inflate builds
 * R.layout.activity_outpatient_reservation and passes its root to bind, which either finds the
 * frame and returns a binding or throws NullPointerException naming the missing id.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityOutpatientReservationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flOutpatientReservationContainer;

  private ActivityOutpatientReservationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flOutpatientReservationContainer) {
    this.rootView = rootView;
    this.flOutpatientReservationContainer = flOutpatientReservationContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutpatientReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutpatientReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the layout's own root rather than parent. The root
    // is then added to parent only when asked, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_outpatient_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutpatientReservationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.fl_outpatient_reservation_container;
      FrameLayout flOutpatientReservationContainer = rootView.findViewById(id);
      if (flOutpatientReservationContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the frame
      // lookup has passed.
      return new ActivityOutpatientReservationBinding((LinearLayout) rootView,
          flOutpatientReservationContainer);
    }
    // Reached only when the frame is absent. getResourceName gives the package-qualified name of
    // fl_outpatient_reservation_container for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
