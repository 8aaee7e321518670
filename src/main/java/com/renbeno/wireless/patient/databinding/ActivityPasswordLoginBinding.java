/*
 * Holds typed references to the views of the password-login layout, so callers reach them as
 * fields instead of searching by id. An instance comes from inflate, which inflates the layout and
 * passes its root to bind, or from bind called on a view already inflated from that layout. bind
 * looks up each required child in a fixed order. At the first child not found it throws, naming
 * that id, so a returned instance always has every field set. The fields are final and assigned
 * once in the private constructor.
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

public final class ActivityPasswordLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout buttonClearMobile;

  @NonNull
  public final TextView buttonForgetPassword;

  @NonNull
  public final TextView buttonLogin;

  @NonNull
  public final ImageView buttonLoginByWechat;

  @NonNull
  public final AppCompatTextView buttonLoginWithoutPassword;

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

  private ActivityPasswordLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout buttonClearMobile, @NonNull TextView buttonForgetPassword,
      @NonNull TextView buttonLogin, @NonNull ImageView buttonLoginByWechat,
      @NonNull AppCompatTextView buttonLoginWithoutPassword, @NonNull AppCompatEditText editMobile,
      @NonNull AppCompatEditText editPassword, @NonNull ImageView ivCheck,
      @NonNull LinearLayout llPasswordContainer, @NonNull LinearLayout llPhoneContainer,
      @NonNull TextView textProtocol, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvLoginByVerifyCode, @NonNull AppCompatTextView tvMobileTitle,
      @NonNull AppCompatTextView tvPasswordTitle) {
    // The constructor does no checks of its own. bind reaches it only after every lookup has
    // returned a view.
    this.rootView = rootView;
    this.buttonClearMobile = buttonClearMobile;
    this.buttonForgetPassword = buttonForgetPassword;
    this.buttonLogin = buttonLogin;
    this.buttonLoginByWechat = buttonLoginByWechat;
    this.buttonLoginWithoutPassword = buttonLoginWithoutPassword;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and is not attached
    // anywhere. The caller must place getRoot() in a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return parent rather than
    // the layout's root, and bind needs the root. A non-null parent is still used to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_password_login, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's root itself, not an ancestor of it, because it is cast to
   * ConstraintLayout and kept as getRoot(). A root of the wrong type fails with
   * ClassCastException, and only after all lookups succeed.
   */
  @NonNull
  public static ActivityPasswordLoginBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Every lookup that returns null breaks out of this labelled block and skips the return.
    // Control then falls to the throw below with id still holding the missing view's id. Checking
    // stops at the first gap: if editMobile is absent, editPassword and every later view are never
    // looked up, and the error names editMobile.
    missingId: {
      // Most ids here are read from the fully qualified doctor-package R class.
      // ll_password_container, ll_phone_container and the three tv_ ids come from the imported R.
      // findViewById matches only the int value.
      id = com.renbeno.wireless.doctor.R.id.buttonClearMobile;
      FrameLayout buttonClearMobile = rootView.findViewById(id);
      if (buttonClearMobile == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonForgetPassword;
      TextView buttonForgetPassword = rootView.findViewById(id);
      if (buttonForgetPassword == null) {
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

      id = com.renbeno.wireless.doctor.R.id.buttonLoginWithoutPassword;
      AppCompatTextView buttonLoginWithoutPassword = rootView.findViewById(id);
      if (buttonLoginWithoutPassword == null) {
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

      return new ActivityPasswordLoginBinding((ConstraintLayout) rootView, buttonClearMobile,
          buttonForgetPassword, buttonLogin, buttonLoginByWechat, buttonLoginWithoutPassword,
          editMobile, editPassword, ivCheck, llPasswordContainer, llPhoneContainer, textProtocol,
          toolbar, tvLoginByVerifyCode, tvMobileTitle, tvPasswordTitle);
    }
    // getResourceName turns the int back into its package:type/entry form for the message, for
    // example ending in id/toolbar when the toolbar is missing. If the id is unknown to these
    // resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
