/*
 * Binds layout_empty_benefit, a LinearLayout root with one TextView found by id. inflate passes
 * the parent only for layout params and attaches by hand when asked, then relies on bind to find
 * the text view or throw with its resource name.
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

public final class LayoutEmptyBenefitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBuyOutpatient;

  private LayoutEmptyBenefitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBuyOutpatient) {
    this.rootView = rootView;
    this.tvBuyOutpatient = tvBuyOutpatient;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is accepted only when attachToParent is false, since the branch below calls
    // parent.addView.
    View root = inflater.inflate(R.layout.layout_empty_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBenefitBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // This id comes from com.renbeno.wireless.doctor.R, not from this package's R.
      id = com.renbeno.wireless.doctor.R.id.tv_buy_outpatient;
      TextView tvBuyOutpatient = rootView.findViewById(id);
      if (tvBuyOutpatient == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutEmptyBenefitBinding((LinearLayout) rootView, tvBuyOutpatient);
    }
    // Reached only after the tvBuyOutpatient lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
