/*
 * Gives typed access to the ten required views of the activity_binding_login layout, whose root is
 * a ConstraintLayout. inflate creates the tree and delegates to bind. bind looks the views up in
 * field order, stops at the first one it cannot find, and throws with that id's resource name.
 * When all ten are present, it passes them to the private constructor.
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

public final class ActivityBindingLoginBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which can return ConstraintLayout rather than View because bind
   * casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout buttonClearMobile;

  @NonNull
  public final TextView buttonConfirm;

  @NonNull
  public final AppCompatTextView buttonGetCode;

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
  public final AppCompatTextView tvMobileTitle;

  @NonNull
  public final AppCompatTextView tvPasswordTitle;

  /**
   * Only bind calls this, after every argument has passed its null check, so no field of an
   * instance is ever null.
   */
  private ActivityBindingLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout buttonClearMobile, @NonNull TextView buttonConfirm,
      @NonNull AppCompatTextView buttonGetCode, @NonNull AppCompatEditText editMobile,
      @NonNull AppCompatEditText editPassword, @NonNull LinearLayout llPasswordContainer,
      @NonNull LinearLayout llPhoneContainer, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvMobileTitle, @NonNull AppCompatTextView tvPasswordTitle) {
    this.rootView = rootView;
    this.buttonClearMobile = buttonClearMobile;
    this.buttonConfirm = buttonConfirm;
    this.buttonGetCode = buttonGetCode;
    this.editMobile = editMobile;
    this.editPassword = editPassword;
    this.llPasswordContainer = llPasswordContainer;
    this.llPhoneContainer = llPhoneContainer;
    this.toolbar = toolbar;
    this.tvMobileTitle = tvMobileTitle;
    this.tvPasswordTitle = tvPasswordTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindingLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root gets no parent layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindingLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the inflater returns the inflated root rather than parent;
    // attaching is done separately below when requested.
    View root = inflater.inflate(R.layout.activity_binding_login, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindingLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.buttonClearMobile;
      // findViewById searches the root and its descendants. If the view with this id has a
      // different class, the cast throws ClassCastException and the null check is never reached.
      FrameLayout buttonClearMobile = (FrameLayout) rootView.findViewById(id);
      if (buttonClearMobile == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonConfirm;
      TextView buttonConfirm = (TextView) rootView.findViewById(id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonGetCode;
      AppCompatTextView buttonGetCode = (AppCompatTextView) rootView.findViewById(id);
      if (buttonGetCode == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.editMobile;
      // The cast needs an AppCompatEditText or a subclass of it; a plain EditText with this id
      // fails with ClassCastException instead of the missing-view error.
      AppCompatEditText editMobile = (AppCompatEditText) rootView.findViewById(id);
      if (editMobile == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.editPassword;
      AppCompatEditText editPassword = (AppCompatEditText) rootView.findViewById(id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.ll_password_container;
      LinearLayout llPasswordContainer = (LinearLayout) rootView.findViewById(id);
      if (llPasswordContainer == null) {
        break missingId;
      }

      id = R.id.ll_phone_container;
      LinearLayout llPhoneContainer = (LinearLayout) rootView.findViewById(id);
      if (llPhoneContainer == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_mobile_title;
      AppCompatTextView tvMobileTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvMobileTitle == null) {
        break missingId;
      }

      id = R.id.tv_password_title;
      AppCompatTextView tvPasswordTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvPasswordTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null, and the ConstraintLayout cast throws
      // if the root is another type.
      return new ActivityBindingLoginBinding((ConstraintLayout) rootView, buttonClearMobile,
          buttonConfirm, buttonGetCode, editMobile, editPassword, llPasswordContainer,
          llPhoneContainer, toolbar, tvMobileTitle, tvPasswordTitle);
    }
    // getResourceName throws Resources.NotFoundException for an id these resources do not know,
    // and that exception would then replace the message built below.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if every view up to editPassword is found but llPasswordContainer is not, id
    // holds the ll_password_container value and only that name appears, because the later views
    // are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
