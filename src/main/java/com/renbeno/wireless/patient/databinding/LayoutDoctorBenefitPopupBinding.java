/*
 * Binds layout_doctor_benefit_popup, a LinearLayout root with one required TextView,
 * tvConfirmClose. inflate passes the loaded root to bind, which fails with a NullPointerException
 * naming tv_confirm_close if that view is absent.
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

public final class LayoutDoctorBenefitPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConfirmClose;

  private LayoutDoctorBenefitPopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvConfirmClose) {
    this.rootView = rootView;
    this.tvConfirmClose = tvConfirmClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDoctorBenefitPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDoctorBenefitPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here. Attaching happens below and needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_doctor_benefit_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDoctorBenefitPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the cancel and confirm IDs shared by the other popups, this ID comes from this
      // module's R class.
      id = R.id.tv_confirm_close;
      TextView tvConfirmClose = rootView.findViewById(id);
      if (tvConfirmClose == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new LayoutDoctorBenefitPopupBinding((LinearLayout) rootView, tvConfirmClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
