/*
 * Gives typed access to the activity_verify_register layout. inflate builds the tree and passes
 * its root to bind, which finds the btnRegisterNext button and the textProtocol text view by ID
 * and wraps them with the FrameLayout root. A missing view makes bind throw a NullPointerException
 * carrying the resource name of the first ID not found.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityVerifyRegisterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnRegisterNext;

  @NonNull
  public final TextView textProtocol;

  private ActivityVerifyRegisterBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnRegisterNext, @NonNull TextView textProtocol) {
    this.rootView = rootView;
    this.btnRegisterNext = btnRegisterNext;
    this.textProtocol = textProtocol;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters here; attaching is done separately so
    // that the new root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_verify_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyRegisterBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the ID being looked up when the block is left early, so the message below names
    // that view.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.btn_register_next;
      AppCompatButton btnRegisterNext = rootView.findViewById(id);
      if (btnRegisterNext == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textProtocol;
      TextView textProtocol = rootView.findViewById(id);
      if (textProtocol == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException here.
      return new ActivityVerifyRegisterBinding((FrameLayout) rootView, btnRegisterNext,
          textProtocol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
