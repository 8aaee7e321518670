/*
 * Gives typed access to the three required child views of the activity_bind_status layout, whose
 * root is a LinearLayout. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up each child by id in a fixed order and builds the binding only when all three
 * are found; otherwise it throws, naming the first id that was not found.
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
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityBindStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPaymentConfirm;

  @NonNull
  public final ImageView ivPayStatus;

  @NonNull
  public final TextView tvPaymentStatus;

  /**
   * Private, so bind is the only creator, and bind passes only views it has checked for null;
   * every field of a built binding is therefore set.
   */
  private ActivityBindStatusBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnPaymentConfirm, @NonNull ImageView ivPayStatus,
      @NonNull TextView tvPaymentStatus) {
    this.rootView = rootView;
    this.btnPaymentConfirm = btnPaymentConfirm;
    this.ivPayStatus = ivPayStatus;
    this.tvPaymentStatus = tvPaymentStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a parent and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false lets the inflater derive layout params
    // from parent while still returning the inflated view itself, which bind needs as its root.
    View root = inflater.inflate(R.layout.activity_bind_status, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.btn_payment_confirm;
      TextView btnPaymentConfirm = (TextView) rootView.findViewById(id);
      if (btnPaymentConfirm == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.iv_pay_status;
      ImageView ivPayStatus = (ImageView) rootView.findViewById(id);
      if (ivPayStatus == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_payment_status;
      TextView tvPaymentStatus = (TextView) rootView.findViewById(id);
      if (tvPaymentStatus == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityBindStatusBinding((LinearLayout) rootView, btnPaymentConfirm, ivPayStatus,
          tvPaymentStatus);
    }
    // For example, if btnPaymentConfirm is found but ivPayStatus is not, id still holds the
    // iv_pay_status value when the break lands here, so that entry is the one named and
    // tvPaymentStatus is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
