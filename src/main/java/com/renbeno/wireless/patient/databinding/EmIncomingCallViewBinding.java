/*
 * Binds the incoming-call view: a bottom bar, pickup and reject buttons, an animation image and
 * the inviter name. inflate creates the layout, whose root is a RelativeLayout, and passes it to
 * bind. bind resolves the five children in a fixed order and returns an instance holding them only
 * when all exist. The first absent child stops binding with a NullPointerException whose message
 * carries that child's resource name.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class EmIncomingCallViewBinding implements ViewBinding {
    /**
     * The root is a RelativeLayout, so getRoot returns that narrower type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout bottom;

    @NonNull
    public final ImageButton btnPickup;

    @NonNull
    public final ImageButton btnReject;

    @NonNull
    public final ImageView ivCallAnim;

    @NonNull
    public final TextView tvInviterName;

    private EmIncomingCallViewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottom,
            @NonNull ImageButton btnPickup, @NonNull ImageButton btnReject,
            @NonNull ImageView ivCallAnim, @NonNull TextView tvInviterName) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.btnPickup = btnPickup;
        this.btnReject = btnReject;
        this.ivCallAnim = ivCallAnim;
        this.tvInviterName = tvInviterName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmIncomingCallViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmIncomingCallViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; the parent, when given, only lends layout params to the root.
        View root = inflater.inflate(R.layout.em_incoming_call_view, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmIncomingCallViewBinding bind(@NonNull View rootView) {
        // Holds the last ID looked up, so a break leaves it naming the missing child.
        int id;
        missingId: {
            // The bottom bar's ID comes from this module's R class. The other four IDs come from
            // the com.renbeno.wireless.doctor R class.
            id = R.id.bottom;
            LinearLayout bottom = rootView.findViewById(id);
            if (bottom == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.btn_pickup;
            ImageButton btnPickup = rootView.findViewById(id);
            if (btnPickup == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.btn_reject;
            ImageButton btnReject = rootView.findViewById(id);
            if (btnReject == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.iv_call_anim;
            ImageView ivCallAnim = rootView.findViewById(id);
            if (ivCallAnim == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_inviter_name;
            TextView tvInviterName = rootView.findViewById(id);
            if (tvInviterName == null) {
                break missingId;
            }

            // All five children were found. The root must be a RelativeLayout for this cast to
            // succeed.
            return new EmIncomingCallViewBinding((RelativeLayout) rootView, bottom, btnPickup,
                    btnReject, ivCallAnim, tvInviterName);
        }
        // Example: if btn_reject is absent, btn_pickup was already found, id holds btn_reject's
        // ID, and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
