/*
 * Binds the layout_patient_center_more_popup layout, a LinearLayout with two required TextViews.
 * inflate turns the layout resource into a view tree and hands it to bind. bind resolves both
 * TextViews by ID and stores them with the root in an immutable holder. Callers either inflate a
 * fresh tree or pass an existing one to bind, and both paths end in bind, so a missing view fails
 * the same way.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutPatientCenterMorePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvShareCards;

  private LayoutPatientCenterMorePopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvShareCards) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvShareCards = tvShareCards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPatientCenterMorePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPatientCenterMorePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent supply layout params while
    // attachment waits for the next lines, which add the root only on request; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_patient_center_more_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPatientCenterMorePopupBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // This ID comes from com.renbeno.R, not this module's R. The popup's cancel view must carry
      // that exact ID to be found.
      id = com.renbeno.R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_share_cards;
      TextView tvShareCards = rootView.findViewById(id);
      if (tvShareCards == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutPatientCenterMorePopupBinding((LinearLayout) rootView, tvCancel,
          tvShareCards);
    }
    // id still holds the ID that failed, so the message names that view, for example the tv_cancel
    // entry if the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
