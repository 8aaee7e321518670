/*
 * Holds typed references to the eleven child views of the forget-password layout, so callers can
 * reach the mobile and password inputs, their buttons and titles, and the toolbar without repeated
 * id lookups. Both inflate methods inflate the layout and pass its root to bind. bind resolves
 * each child by id and throws an exception on the first one it cannot find; otherwise it builds
 * the holder through the private constructor. All fields are final, so a holder cannot change once
 * built, and getRoot returns the ConstraintLayout at the top of the tree.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ActivityForgetPasswordBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout buttonClearMobile;

  @NonNull
  public final AppCompatTextView buttonGetCode;

  @NonNull
  public final TextView buttonNext;

  @NonNull
  public final AppCompatEditText editMobile;

  @NonNull
  public final AppCompatEditText editPassword;

  @NonNull
  public final LinearLayout llPasswordContainer;

  @NonNull
  public final LinearLayout llPhoneContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvLoginByVerifyCode;

  @NonNull
  public final AppCompatTextView tvMobileTitle;

  @NonNull
  public final AppCompatTextView tvPasswordTitle;

  /**
   * Private so that holders come only from bind, which has already found every view; the
   * constructor itself stores the references without checking them.
   */
  private ActivityForgetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout buttonClearMobile, @NonNull AppCompatTextView buttonGetCode,
      @NonNull TextView buttonNext, @NonNull AppCompatEditText editMobile,
      @NonNull AppCompatEditText editPassword, @NonNull LinearLayout llPasswordContainer,
      @NonNull LinearLayout llPhoneContainer, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvLoginByVerifyCode, @NonNull AppCompatTextView tvMobileTitle,
      @NonNull AppCompatTextView tvPasswordTitle) {
    this.rootView = rootView;
    this.buttonClearMobile = buttonClearMobile;
    this.buttonGetCode = buttonGetCode;
    this.buttonNext = buttonNext;
    this.editMobile = editMobile;
    this.editPassword = editPassword;
    this.llPasswordContainer = llPasswordContainer;
    this.llPhoneContainer = llPhoneContainer;
    this.toolbar = toolbar;
    this.tvLoginByVerifyCode = tvLoginByVerifyCode;
    this.tvMobileTitle = tvMobileTitle;
    this.tvPasswordTitle = tvPasswordTitle;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so the root gets no
   * layout params from a container.
   */
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the attach is done by hand below. A given
    // parent still supplies layout params here. Inflating with attach set would return the parent
    // rather than the layout root, so this way bind always works on the layout root.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, keeping its id.
    int id;
    // The label and the String variable below share the name missingId without clashing, because
    // Java keeps labels and local variables in separate namespaces.
    missingId: {
      // Lookups run in a fixed order, so when several views are absent only the first one in this
      // order is reported.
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

      id = com.renbeno.wireless.doctor.R.id.buttonNext;
      TextView buttonNext = rootView.findViewById(id);
      if (buttonNext == null) {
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

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here
      // even after all eleven children were found.
      return new ActivityForgetPasswordBinding((ConstraintLayout) rootView, buttonClearMobile,
          buttonGetCode, buttonNext, editMobile, editPassword, llPasswordContainer,
          llPhoneContainer, toolbar, tvLoginByVerifyCode, tvMobileTitle, tvPasswordTitle);
    }
    // Turns the integer id into its full resource name, so the message names the absent view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
