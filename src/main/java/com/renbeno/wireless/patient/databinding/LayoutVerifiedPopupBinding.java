/*
 * Gives typed access to a popup whose ConstraintLayout root holds a LinearLayout and five
 * TextViews. inflate builds the tree and calls bind, which finds the six children one after
 * another and returns a binding only if none is missing. Callers reach the views through the
 * public final fields; the binding holds nothing else.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutVerifiedPopupBinding implements ViewBinding {
    public final LinearLayout linearLayout;
    /**
     * getRoot returns this as a ConstraintLayout. bind casts the root to that type, so a layout
     * with a different root throws ClassCastException.
     */
    private final ConstraintLayout rootView;
    public final TextView textProtocol;
    public final TextView tvCancel;
    public final TextView tvConfirm;
    public final TextView tvVerifiedHead;
    public final TextView tvVerifiedTitle;

    private LayoutVerifiedPopupBinding(ConstraintLayout rootView, LinearLayout linearLayout, TextView textProtocol, TextView tvCancel, TextView tvConfirm, TextView tvVerifiedHead, TextView tvVerifiedTitle) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.textProtocol = textProtocol;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvVerifiedHead = tvVerifiedHead;
        this.tvVerifiedTitle = tvVerifiedTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutVerifiedPopupBinding inflate(LayoutInflater inflater) {
        // No parent is supplied, so nothing is attached and the root's layout parameters are not
        // resolved against a container.
        return inflate(inflater, null, false);
    }

    public static LayoutVerifiedPopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_verified_popup, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null; a null parent throws
            // NullPointerException here, before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ids come from three R classes: this app's, the doctor R class, and com.renbeno.R for tv_cancel
     * and tv_confirm. Each value must match the id in the inflated layout, or bind throws naming
     * that id.
     */
    public static LayoutVerifiedPopupBinding bind(View rootView) {
        int i = R.id.linearLayout;
        // Each lookup searches the subtree under rootView, including rootView itself. The cast
        // throws ClassCastException if the view with that id has another type.
        LinearLayout linearLayout = (LinearLayout) rootView.findViewById(i);
        if (linearLayout != null) {
            i = com.renbeno.wireless.doctor.R.id.textProtocol;
            TextView textProtocol = (TextView) rootView.findViewById(i);
            if (textProtocol != null) {
                i = com.renbeno.R.id.tv_cancel;
                TextView tvCancel = (TextView) rootView.findViewById(i);
                if (tvCancel != null) {
                    i = com.renbeno.R.id.tv_confirm;
                    TextView tvConfirm = (TextView) rootView.findViewById(i);
                    if (tvConfirm != null) {
                        i = R.id.tv_verified_head;
                        TextView tvVerifiedHead = (TextView) rootView.findViewById(i);
                        if (tvVerifiedHead != null) {
                            i = R.id.tv_verified_title;
                            TextView tvVerifiedTitle = (TextView) rootView.findViewById(i);
                            if (tvVerifiedTitle != null) {
                                return new LayoutVerifiedPopupBinding((ConstraintLayout) rootView, linearLayout, textProtocol, tvCancel, tvConfirm, tvVerifiedHead, tvVerifiedTitle);
                            }
                        }
                    }
                }
            }
        }
        // i holds the id that failed. For instance, a missing tv_confirm leaves i set from
        // com.renbeno.R, and that id's resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
