/*
 * Wraps the inflated change-password layout in an object with direct references to its password
 * inputs, their title labels, a completion text and the nested top bar binding. Callers get an
 * instance through either inflate overload, which inflates the layout and passes its root to bind,
 * or by calling bind on a view they already inflated. bind looks up each view once and throws a
 * NullPointerException naming the first one it cannot find. A returned instance therefore never
 * holds a null reference, and its final fields are set only by the private constructor.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edConfirmPassword;

  @NonNull
  public final EditText edNewPassword;

  @NonNull
  public final EditText edOldPassword;

  @NonNull
  public final LayoutToolBarBinding layoutTopBar;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvConfirmPasswdTitle;

  @NonNull
  public final TextView tvNewPasswdTitle;

  @NonNull
  public final TextView tvOldPasswdTitle;

  private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edConfirmPassword, @NonNull EditText edNewPassword,
      @NonNull EditText edOldPassword, @NonNull LayoutToolBarBinding layoutTopBar,
      @NonNull TextView tvComplete, @NonNull TextView tvConfirmPasswdTitle,
      @NonNull TextView tvNewPasswdTitle, @NonNull TextView tvOldPasswdTitle) {
    this.rootView = rootView;
    this.edConfirmPassword = edConfirmPassword;
    this.edNewPassword = edNewPassword;
    this.edOldPassword = edOldPassword;
    this.layoutTopBar = layoutTopBar;
    this.tvComplete = tvComplete;
    this.tvConfirmPasswdTitle = tvConfirmPasswdTitle;
    this.tvNewPasswdTitle = tvNewPasswdTitle;
    this.tvOldPasswdTitle = tvOldPasswdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the outermost view of the layout, the same object bind received and cast to
    // ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent, which bind needs; parent still supplies layout params, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is overwritten before each lookup, so after a break it holds the id that failed. For
    // example, if ed_confirm_password is found but ed_new_password is not, the second check breaks
    // and the message names ed_new_password. Lookups run in this fixed order, so only the first
    // missing view is reported.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.ed_confirm_password;
      EditText edConfirmPassword = rootView.findViewById(id);
      if (edConfirmPassword == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ed_new_password;
      EditText edNewPassword = rootView.findViewById(id);
      if (edNewPassword == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ed_old_password;
      EditText edOldPassword = rootView.findViewById(id);
      if (edOldPassword == null) {
        break missingId;
      }

      id = R.id.layout_top_bar;
      View layoutTopBar = rootView.findViewById(id);
      if (layoutTopBar == null) {
        break missingId;
      }
      // Reached only after the top bar view is known to exist, so bind never receives null here.
      LayoutToolBarBinding binding_layoutTopBar = LayoutToolBarBinding.bind(layoutTopBar);

      id = com.renbeno.wireless.doctor.R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_confirm_passwd_title;
      TextView tvConfirmPasswdTitle = rootView.findViewById(id);
      if (tvConfirmPasswdTitle == null) {
        break missingId;
      }

      id = R.id.tv_new_passwd_title;
      TextView tvNewPasswdTitle = rootView.findViewById(id);
      if (tvNewPasswdTitle == null) {
        break missingId;
      }

      id = R.id.tv_old_passwd_title;
      TextView tvOldPasswdTitle = rootView.findViewById(id);
      if (tvOldPasswdTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new ActivityChangePasswordBinding((ConstraintLayout) rootView, edConfirmPassword,
          edNewPassword, edOldPassword, binding_layoutTopBar, tvComplete, tvConfirmPasswdTitle,
          tvNewPasswdTitle, tvOldPasswdTitle);
    }
    // getResourceName turns the integer id into its full package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
