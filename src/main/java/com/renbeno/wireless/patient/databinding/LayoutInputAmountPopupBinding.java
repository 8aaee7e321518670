/*
 * Holds typed references to the four required children of the amount-entry popup: an EditText, a
 * CircleImageView and two TextViews under a FrameLayout root. Either inflate overload passes the
 * new root to bind. bind looks up each view in a fixed order and builds the binding only when all
 * four are found. The first missing view ends the lookup and is reported by its resource name in a
 * NullPointerException.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * This class contains references to the views in the layout file, allowing for type-safe access
 * instead of using {@link View#findViewById}.
 */
public final class LayoutInputAmountPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edAssignAmount;

  @NonNull
  public final CircleImageView ivDoctorAvatar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private LayoutInputAmountPopupBinding(@NonNull FrameLayout rootView,
      @NonNull EditText edAssignAmount, @NonNull CircleImageView ivDoctorAvatar,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.edAssignAmount = edAssignAmount;
    this.ivDoctorAvatar = ivDoctorAvatar;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputAmountPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputAmountPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the inflater apply its layout params, while false leaves attaching to
    // the step below.
    View root = inflater.inflate(R.layout.layout_input_amount_popup, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputAmountPopupBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out to the error path below with id still holding the failed id. If
    // both tv_cancel and tv_confirm were absent, only tv_cancel would be named.
    missingId: {
      id = R.id.ed_assign_amount;
      EditText edAssignAmount = rootView.findViewById(id);
      if (edAssignAmount == null) {
        break missingId;
      }

      // These ids come from three different R classes. Each must match an id used in
      // layout_input_amount_popup, or findViewById returns null and bind throws.
      id = com.renbeno.wireless.doctor.R.id.iv_doctor_avatar;
      CircleImageView ivDoctorAvatar = rootView.findViewById(id);
      if (ivDoctorAvatar == null) {
        break missingId;
      }

      id = com.renbeno.R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = com.renbeno.R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast needs the layout root to be a
      // FrameLayout, else ClassCastException.
      return new LayoutInputAmountPopupBinding((FrameLayout) rootView, edAssignAmount,
          ivDoctorAvatar, tvCancel, tvConfirm);
    }
    // getResourceName turns the failed id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
