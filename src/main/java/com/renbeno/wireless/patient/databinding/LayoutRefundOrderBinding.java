/*
 * Binds the refund-order layout, a LinearLayout root with a cancel and a confirm TextView, to
 * typed fields. Both inflate overloads end in bind. bind looks up each child by id in a fixed
 * order and builds the binding only when every lookup succeeds. The first missing id ends the
 * search and is reported by its resource name.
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

public final class LayoutRefundOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancelRefund;

  @NonNull
  public final TextView tvConfirmRefund;

  private LayoutRefundOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancelRefund,
      @NonNull TextView tvConfirmRefund) {
    this.rootView = rootView;
    this.tvCancelRefund = tvCancelRefund;
    this.tvConfirmRefund = tvConfirmRefund;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefundOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefundOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params, while
    // inflate still returns the layout's own root instead of the parent. Attaching is then done by
    // hand, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_refund_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefundOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tv_cancel_refund;
      TextView tvCancelRefund = rootView.findViewById(id);
      if (tvCancelRefund == null) {
        break missingId;
      }

      id = R.id.tv_confirm_refund;
      TextView tvConfirmRefund = rootView.findViewById(id);
      if (tvConfirmRefund == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when both
      // children were found.
      return new LayoutRefundOrderBinding((LinearLayout) rootView, tvCancelRefund,
          tvConfirmRefund);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
