/*
 * Gives typed access to the eight views of the activity_reset_password layout under a
 * ConstraintLayout root. Either inflate overload creates the layout and hands its root to bind.
 * bind resolves each view by ID in declaration order and either builds the holder or throws with
 * the name of the first missing ID.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityResetPasswordBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the view it receives to ConstraintLayout before storing
   * it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView buttonClearPassword;

  /**
   * Declared as a plain TextView, so any TextView subclass with this ID passes the lookup.
   */
  @NonNull
  public final TextView buttonLogin;

  @NonNull
  public final AppCompatEditText editPassword;

  /**
   * A LinearLayout found by ID inside the root; the views it contains are reached through their
   * own fields, not through this one.
   */
  @NonNull
  public final LinearLayout llPasswordContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvLoginByVerifyCode;

  @NonNull
  public final AppCompatTextView tvMobileTitle;

  @NonNull
  public final AppCompatTextView tvPasswordTitle;

  /**
   * Called only from bind, once all eight lookups have returned non-null views.
   */
  private ActivityResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView buttonClearPassword, @NonNull TextView buttonLogin,
      @NonNull AppCompatEditText editPassword, @NonNull LinearLayout llPasswordContainer,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvLoginByVerifyCode,
      @NonNull AppCompatTextView tvMobileTitle, @NonNull AppCompatTextView tvPasswordTitle) {
    this.rootView = rootView;
    this.buttonClearPassword = buttonClearPassword;
    this.buttonLogin = buttonLogin;
    this.editPassword = editPassword;
    this.llPasswordContainer = llPasswordContainer;
    this.toolbar = toolbar;
    this.tvLoginByVerifyCode = tvLoginByVerifyCode;
    this.tvMobileTitle = tvMobileTitle;
    this.tvPasswordTitle = tvPasswordTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root keeps no container layout params and is not attached; the caller
   * places getRoot() itself.
   */
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the returned view is always the
    // layout's own root and bind can run on it.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // The first three IDs and the toolbar ID come from com.renbeno.wireless.doctor.R, the rest
      // from the patient R; each matches only if the constant equals the ID used in the layout.
      id = com.renbeno.wireless.doctor.R.id.buttonClearPassword;
      AppCompatImageView buttonClearPassword = rootView.findViewById(com.renbeno.wireless.doctor.R.id.buttonClearPassword);
      if (buttonClearPassword == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonLogin;
      TextView buttonLogin = rootView.findViewById(com.renbeno.wireless.doctor.R.id.buttonLogin);
      if (buttonLogin == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.editPassword;
      AppCompatEditText editPassword = rootView.findViewById(com.renbeno.wireless.doctor.R.id.editPassword);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.ll_password_container;
      LinearLayout llPasswordContainer = rootView.findViewById(R.id.ll_password_container);
      if (llPasswordContainer == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(com.renbeno.wireless.doctor.R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_login_by_verify_code;
      AppCompatTextView tvLoginByVerifyCode = rootView.findViewById(R.id.tv_login_by_verify_code);
      if (tvLoginByVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_mobile_title;
      AppCompatTextView tvMobileTitle = rootView.findViewById(R.id.tv_mobile_title);
      if (tvMobileTitle == null) {
        break missingId;
      }

      id = R.id.tv_password_title;
      AppCompatTextView tvPasswordTitle = rootView.findViewById(R.id.tv_password_title);
      if (tvPasswordTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, so a root of another class throws ClassCastException
      // after all lookups succeed.
      return new ActivityResetPasswordBinding((ConstraintLayout) rootView, buttonClearPassword,
          buttonLogin, editPassword, llPasswordContainer, toolbar, tvLoginByVerifyCode, tvMobileTitle,
          tvPasswordTitle);
    }
    // For example, with tv_login_by_verify_code absent, buttonClearPassword through toolbar are
    // found, id holds that ID, and the message ends with its package:id/tv_login_by_verify_code
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
