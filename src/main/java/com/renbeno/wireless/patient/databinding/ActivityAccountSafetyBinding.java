/*
 * Binds the activity_account_safety layout, whose root is a LinearLayout, into six typed fields.
 * Two of them, buttonWeChat and tvBindPhone, are LinearLayouts, and the other four are TextViews.
 * inflate delegates to bind, which checks the six ids in order. If any is absent, bind throws with
 * that view's resource name instead of returning a partial binding.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityAccountSafetyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a LinearLayout, so bind casts the view found under buttonWeChat to that type.
   */
  @NonNull
  public final LinearLayout buttonWeChat;

  @NonNull
  public final TextView textMobile;

  @NonNull
  public final TextView textWechatName;

  /**
   * Despite the tv prefix this is a LinearLayout, and the cast in bind expects exactly that type.
   */
  @NonNull
  public final LinearLayout tvBindPhone;

  @NonNull
  public final TextView tvChangePassword;

  @NonNull
  public final TextView tvLogout;

  private ActivityAccountSafetyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonWeChat, @NonNull TextView textMobile,
      @NonNull TextView textWechatName, @NonNull LinearLayout tvBindPhone,
      @NonNull TextView tvChangePassword, @NonNull TextView tvLogout) {
    this.rootView = rootView;
    this.buttonWeChat = buttonWeChat;
    this.textMobile = textMobile;
    this.textWechatName = textWechatName;
    this.tvBindPhone = tvBindPhone;
    this.tvChangePassword = tvChangePassword;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSafetyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSafetyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params; attaching is done below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account_safety, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSafetyBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before searching, so a break leaves the failing id in place. For example,
    // if textMobile and textWechatName exist but tv_bind_phone does not, the message names
    // tv_bind_phone, and the last two lookups are skipped.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.buttonWeChat;
      LinearLayout buttonWeChat = (LinearLayout) rootView.findViewById(id);
      if (buttonWeChat == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textMobile;
      TextView textMobile = (TextView) rootView.findViewById(id);
      if (textMobile == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textWechatName;
      TextView textWechatName = (TextView) rootView.findViewById(id);
      if (textWechatName == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_bind_phone;
      LinearLayout tvBindPhone = (LinearLayout) rootView.findViewById(id);
      if (tvBindPhone == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_change_password;
      TextView tvChangePassword = (TextView) rootView.findViewById(id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_logout;
      TextView tvLogout = (TextView) rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      // All six views were found; the root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new ActivityAccountSafetyBinding((LinearLayout) rootView, buttonWeChat, textMobile,
          textWechatName, tvBindPhone, tvChangePassword, tvLogout);
    }
    // Reached only by a break; the resource name of the first missing view becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
