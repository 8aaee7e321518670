/*
 * Binds a layout whose root is a LinearLayout to its single GridPasswordView child. inflate builds
 * R.layout.layout_password_popup and passes the root to bind, which either returns the binding or
 * throws a NullPointerException naming the password view's id when that view is missing.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;
import com.renbeno.wireless.patient.widget.gridpasswordview.GridPasswordView;

public final class LayoutPasswordPopupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GridPasswordView passwordViewWithdraw;

    /**
     * Stores the root and the one child that bind has already checked.
     */
    private LayoutPasswordPopupBinding(@NonNull LinearLayout rootView,
                                       @NonNull GridPasswordView passwordViewWithdraw) {
        this.rootView = rootView;
        this.passwordViewWithdraw = passwordViewWithdraw;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutPasswordPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is left detached, with no parent layout params, for the caller to place.
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it.
     */
    @NonNull
    public static LayoutPasswordPopupBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach off gives layout params from parent and returns the inflated
        // root itself.
        View root = inflater.inflate(R.layout.layout_password_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPasswordPopupBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // There is only one lookup, so if the block is left early, id always names
        // password_view_withdraw.
        missingId: {
            id = R.id.password_view_withdraw;
            GridPasswordView passwordViewWithdraw = rootView.findViewById(R.id.password_view_withdraw);
            if (passwordViewWithdraw == null) {
                break missingId;
            }

            return new LayoutPasswordPopupBinding((LinearLayout) rootView, passwordViewWithdraw);
        }
        // Resolves that id to its full resource name for the message below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
