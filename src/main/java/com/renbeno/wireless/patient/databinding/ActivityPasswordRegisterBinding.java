/*
 * Binds the password-register layout, which has a FrameLayout root, to typed final fields for its
 * inputs, toggles and error label. inflate creates the view tree and defers to bind. bind resolves
 * the child ids in field order and builds the instance only when every one is present; otherwise
 * it throws with the name of the first missing one.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityPasswordRegisterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnComplete;

  @NonNull
  public final AppCompatCheckBox cbRegisterShowPassword;

  @NonNull
  public final AppCompatEditText edRegisterInputNickname;

  @NonNull
  public final AppCompatEditText edRegisterInputPassword;

  @NonNull
  public final FrameLayout flRegisterClearNickname;

  @NonNull
  public final FrameLayout flRegisterShowPassword;

  @NonNull
  public final AppCompatImageView ivRegisterClear;

  @NonNull
  public final AppCompatTextView tvPasswordError;

  private ActivityPasswordRegisterBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnComplete, @NonNull AppCompatCheckBox cbRegisterShowPassword,
      @NonNull AppCompatEditText edRegisterInputNickname,
      @NonNull AppCompatEditText edRegisterInputPassword,
      @NonNull FrameLayout flRegisterClearNickname, @NonNull FrameLayout flRegisterShowPassword,
      @NonNull AppCompatImageView ivRegisterClear, @NonNull AppCompatTextView tvPasswordError) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.cbRegisterShowPassword = cbRegisterShowPassword;
    this.edRegisterInputNickname = edRegisterInputNickname;
    this.edRegisterInputPassword = edRegisterInputPassword;
    this.flRegisterClearNickname = flRegisterClearNickname;
    this.flRegisterShowPassword = flRegisterShowPassword;
    this.ivRegisterClear = ivRegisterClear;
    this.tvPasswordError = tvPasswordError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching. The root then has no layout params
    // from a container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout root, not parent. Attaching,
    // if asked for, is done by the addView call below, which throws on a null parent.
    View root = inflater.inflate(R.layout.activity_password_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view not found in the tree under rootView aborts binding. A lookup can also succeed on a
   * view deeper than a direct child, since findViewById searches the whole subtree.
   */
  @NonNull
  public static ActivityPasswordRegisterBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // A null lookup leaves the labelled block early, so the throw below reports id as last
    // assigned. For example, a layout without tv_password_error passes the first seven checks and
    // fails naming that id.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.btn_complete;
      AppCompatButton btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.cb_register_show_password;
      AppCompatCheckBox cbRegisterShowPassword = rootView.findViewById(id);
      if (cbRegisterShowPassword == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ed_register_input_nickname;
      AppCompatEditText edRegisterInputNickname = rootView.findViewById(id);
      if (edRegisterInputNickname == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ed_register_input_password;
      AppCompatEditText edRegisterInputPassword = rootView.findViewById(id);
      if (edRegisterInputPassword == null) {
        break missingId;
      }

      // fl_register_clear_nickname and iv_register_clear are read from the imported R; the other
      // six ids come from the doctor-package R.
      id = R.id.fl_register_clear_nickname;
      FrameLayout flRegisterClearNickname = rootView.findViewById(id);
      if (flRegisterClearNickname == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.fl_register_show_password;
      FrameLayout flRegisterShowPassword = rootView.findViewById(id);
      if (flRegisterShowPassword == null) {
        break missingId;
      }

      id = R.id.iv_register_clear;
      AppCompatImageView ivRegisterClear = rootView.findViewById(id);
      if (ivRegisterClear == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_password_error;
      AppCompatTextView tvPasswordError = rootView.findViewById(id);
      if (tvPasswordError == null) {
        break missingId;
      }

      // The cast happens only after all eight lookups succeed, so a root of another type fails
      // with ClassCastException rather than the missing-view error.
      return new ActivityPasswordRegisterBinding((FrameLayout) rootView, btnComplete,
          cbRegisterShowPassword, edRegisterInputNickname, edRegisterInputPassword,
          flRegisterClearNickname, flRegisterShowPassword, ivRegisterClear, tvPasswordError);
    }
    // Resolves the int id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
