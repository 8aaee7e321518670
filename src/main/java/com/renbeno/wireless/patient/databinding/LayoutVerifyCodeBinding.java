/*
 * Binds a form made of two AppCompatEditText fields, two FrameLayouts, an image view and a text
 * view under a LinearLayout root. Both inflate overloads produce the tree and pass it to bind,
 * which looks up the six children in order and throws for the first absent one. The binding owns
 * no state beyond the view references, so each inflation yields a separate set.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutVerifyCodeBinding implements ViewBinding {
    public final AppCompatEditText edLoginInputMobile;
    public final AppCompatEditText edLoginInputPassword;
    public final FrameLayout flLoginClearMobile;
    public final FrameLayout flLoginShowPassword;
    public final AppCompatImageView ivLoginClear;
    /**
     * Returned by getRoot. The constructor receives the same object bind was given, cast to
     * LinearLayout.
     */
    private final LinearLayout rootView;
    public final AppCompatTextView tvGetVerifyCode;

    private LayoutVerifyCodeBinding(LinearLayout rootView, AppCompatEditText edLoginInputMobile, AppCompatEditText edLoginInputPassword, FrameLayout flLoginClearMobile, FrameLayout flLoginShowPassword, AppCompatImageView ivLoginClear, AppCompatTextView tvGetVerifyCode) {
        this.rootView = rootView;
        this.edLoginInputMobile = edLoginInputMobile;
        this.edLoginInputPassword = edLoginInputPassword;
        this.flLoginClearMobile = flLoginClearMobile;
        this.flLoginShowPassword = flLoginShowPassword;
        this.ivLoginClear = ivLoginClear;
        this.tvGetVerifyCode = tvGetVerifyCode;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutVerifyCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutVerifyCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A non-null parent only shapes the root's layout parameters here; the root joins the
        // parent solely through the addView branch.
        View root = inflater.inflate(R.layout.layout_verify_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutVerifyCodeBinding bind(View rootView) {
        // Four ids come from the doctor R class and two, fl_login_show_password and
        // iv_login_clear, from this app's. All must match the ids in the inflated layout, or the
        // lookup returns null.
        int i = com.renbeno.wireless.doctor.R.id.ed_login_input_mobile;
        AppCompatEditText edLoginInputMobile = (AppCompatEditText) rootView.findViewById(i);
        if (edLoginInputMobile != null) {
            i = com.renbeno.wireless.doctor.R.id.ed_login_input_password;
            AppCompatEditText edLoginInputPassword = (AppCompatEditText) rootView.findViewById(i);
            if (edLoginInputPassword != null) {
                i = com.renbeno.wireless.doctor.R.id.fl_login_clear_mobile;
                FrameLayout flLoginClearMobile = (FrameLayout) rootView.findViewById(i);
                if (flLoginClearMobile != null) {
                    // Reached only after the first three views were found. Each later lookup is
                    // nested the same way, so the search stops at the first gap.
                    i = R.id.fl_login_show_password;
                    FrameLayout flLoginShowPassword = (FrameLayout) rootView.findViewById(i);
                    if (flLoginShowPassword != null) {
                        i = R.id.iv_login_clear;
                        AppCompatImageView ivLoginClear = (AppCompatImageView) rootView.findViewById(i);
                        if (ivLoginClear != null) {
                            i = com.renbeno.wireless.doctor.R.id.tv_get_verify_code;
                            AppCompatTextView tvGetVerifyCode = (AppCompatTextView) rootView.findViewById(i);
                            if (tvGetVerifyCode != null) {
                                return new LayoutVerifyCodeBinding((LinearLayout) rootView, edLoginInputMobile, edLoginInputPassword, flLoginClearMobile, flLoginShowPassword, ivLoginClear, tvGetVerifyCode);
                            }
                        }
                    }
                }
            }
        }
        // Example: if ed_login_input_mobile exists but ed_login_input_password does not, i was
        // reassigned just before the failed lookup, so the message names the password input's id.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
