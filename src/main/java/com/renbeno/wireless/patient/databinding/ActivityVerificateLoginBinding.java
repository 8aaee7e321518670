/*
 * Gives typed access to the views of the activity_verificate_login layout. inflate builds the view
 * tree and hands its root to bind. bind looks up fifteen child views by ID and passes them, with
 * the root, to the private constructor. The result holds only final references, so it reflects the
 * tree as it was at bind time. A missing view ends in a NullPointerException that names the
 * resource, and a root that is not a ConstraintLayout ends in a ClassCastException.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

/**
 * Instances come only from bind, because the constructor is private; every field is non-null,
 * since bind returns only after each lookup has succeeded.
 */
public final class ActivityVerificateLoginBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot rather than as a public field; bind fills
   * it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout buttonClearMobile;

  @NonNull
  public final AppCompatTextView buttonGetCode;

  @NonNull
  public final TextView buttonLogin;

  @NonNull
  public final ImageView buttonLoginByWechat;

  @NonNull
  public final AppCompatTextView buttonLoginWithPassword;

  @NonNull
  public final AppCompatEditText editMobile;

  @NonNull
  public final AppCompatEditText editPassword;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout llPasswordContainer;

  @NonNull
  public final LinearLayout llPhoneContainer;

  @NonNull
  public final TextView textProtocol;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvLoginByVerifyCode;

  @NonNull
  public final AppCompatTextView tvMobileTitle;

  @NonNull
  public final AppCompatTextView tvPasswordTitle;

  /**
   * Only stores the references; all checking happens in bind before this is called, so callers
   * never see a partly filled binding.
   */
  private ActivityVerificateLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout buttonClearMobile, @NonNull AppCompatTextView buttonGetCode,
      @NonNull TextView buttonLogin, @NonNull ImageView buttonLoginByWechat,
      @NonNull AppCompatTextView buttonLoginWithPassword, @NonNull AppCompatEditText editMobile,
      @NonNull AppCompatEditText editPassword, @NonNull ImageView ivCheck,
      @NonNull LinearLayout llPasswordContainer, @NonNull LinearLayout llPhoneContainer,
      @NonNull TextView textProtocol, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvLoginByVerifyCode, @NonNull AppCompatTextView tvMobileTitle,
      @NonNull AppCompatTextView tvPasswordTitle) {
    this.rootView = rootView;
    this.buttonClearMobile = buttonClearMobile;
    this.buttonGetCode = buttonGetCode;
    this.buttonLogin = buttonLogin;
    this.buttonLoginByWechat = buttonLoginByWechat;
    this.buttonLoginWithPassword = buttonLoginWithPassword;
    this.editMobile = editMobile;
    this.editPassword = editPassword;
    this.ivCheck = ivCheck;
    this.llPasswordContainer = llPasswordContainer;
    this.llPhoneContainer = llPhoneContainer;
    this.textProtocol = textProtocol;
    this.toolbar = toolbar;
    this.tvLoginByVerifyCode = tvLoginByVerifyCode;
    this.tvMobileTitle = tvMobileTitle;
    this.tvPasswordTitle = tvPasswordTitle;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which is the view to put on screen, for
   * example through setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout attributes on the root have no container to resolve
   * against; same as inflate(inflater, null, false).
   */
  @NonNull
  public static ActivityVerificateLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificateLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout parameters and the call
    // returns the new root instead of the parent; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_verificate_login, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificateLoginBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after a break, it still holds the ID that failed,
    // for the error message.
    int id;
    // Each failed lookup leaves this labelled block through break and skips the constructor;
    // reaching the end of the block means all fifteen views were found.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.buttonClearMobile;
      FrameLayout buttonClearMobile = rootView.findViewById(id);
      if (buttonClearMobile == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonGetCode;
      AppCompatTextView buttonGetCode = rootView.findViewById(id);
      if (buttonGetCode == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonLogin;
      TextView buttonLogin = rootView.findViewById(id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonLoginByWechat;
      ImageView buttonLoginByWechat = rootView.findViewById(id);
      if (buttonLoginByWechat == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonLoginWithPassword;
      AppCompatTextView buttonLoginWithPassword = rootView.findViewById(id);
      if (buttonLoginWithPassword == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.editMobile;
      AppCompatEditText editMobile = rootView.findViewById(id);
      if (editMobile == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.editPassword;
      AppCompatEditText editPassword = rootView.findViewById(id);
      if (editPassword == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ivCheck;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ll_password_container;
      LinearLayout llPasswordContainer = rootView.findViewById(id);
      if (llPasswordContainer == null) {
        break missingId;
      }

      id = R.id.ll_phone_container;
      LinearLayout llPhoneContainer = rootView.findViewById(id);
      if (llPhoneContainer == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textProtocol;
      TextView textProtocol = rootView.findViewById(id);
      if (textProtocol == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_login_by_verify_code;
      AppCompatTextView tvLoginByVerifyCode = rootView.findViewById(id);
      if (tvLoginByVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_mobile_title;
      AppCompatTextView tvMobileTitle = rootView.findViewById(id);
      if (tvMobileTitle == null) {
        break missingId;
      }

      id = R.id.tv_password_title;
      AppCompatTextView tvPasswordTitle = rootView.findViewById(id);
      if (tvPasswordTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException rather than with the missing-view error.
      return new ActivityVerificateLoginBinding((ConstraintLayout) rootView, buttonClearMobile,
          buttonGetCode, buttonLogin, buttonLoginByWechat, buttonLoginWithPassword, editMobile,
          editPassword, ivCheck, llPasswordContainer, llPhoneContainer, textProtocol, toolbar,
          tvLoginByVerifyCode, tvMobileTitle, tvPasswordTitle);
    }
    // Reached only through break. Lookups run in field order and stop at the first miss, so if
    // both editMobile and toolbar were absent, only editMobile's resource name would be reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
