/*
 * Binds the patient exchange layout, a LinearLayout holding a RecyclerView and a text view.
 * inflate creates the tree and delegates to bind, which takes the container directly from the root
 * and looks up the other two views by ID. The returned holder therefore exposes the same
 * LinearLayout twice, through getRoot() and through llPatientExchangeContainer.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutPatientExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns it from the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout llPatientExchangeContainer;

  @NonNull
  public final RecyclerView recyclerViewPatientTalk;

  @NonNull
  public final AppCompatTextView tvMorePatientExchange;

  private LayoutPatientExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPatientExchangeContainer,
      @NonNull RecyclerView recyclerViewPatientTalk,
      @NonNull AppCompatTextView tvMorePatientExchange) {
    this.rootView = rootView;
    this.llPatientExchangeContainer = llPatientExchangeContainer;
    this.recyclerViewPatientTalk = recyclerViewPatientTalk;
    this.tvMorePatientExchange = tvMorePatientExchange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPatientExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPatientExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_patient_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPatientExchangeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // No lookup or null check is needed for the container because it is the root itself; the
      // cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llPatientExchangeContainer = (LinearLayout) rootView;

      // recycler_view_patient_talk is checked before tv_more_patient_exchange, so if both are
      // absent the error names the RecyclerView ID.
      id = R.id.recycler_view_patient_talk;
      RecyclerView recyclerViewPatientTalk = rootView.findViewById(id);
      if (recyclerViewPatientTalk == null) {
        break missingId;
      }

      id = R.id.tv_more_patient_exchange;
      // The found view is assigned to AppCompatTextView, so a view with this ID but of another
      // type fails with ClassCastException rather than the missing-view error.
      AppCompatTextView tvMorePatientExchange = rootView.findViewById(id);
      if (tvMorePatientExchange == null) {
        break missingId;
      }

      return new LayoutPatientExchangeBinding((LinearLayout) rootView, llPatientExchangeContainer,
          recyclerViewPatientTalk, tvMorePatientExchange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
