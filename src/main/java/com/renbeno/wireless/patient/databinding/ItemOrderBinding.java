/*
 * Gives typed access to the item_order layout: an avatar image view and five text views under a
 * ConstraintLayout root. inflate builds the view tree from the patient layout and hands it to
 * bind. bind resolves the six children in a fixed order, taking some ids from the doctor R and
 * others from the patient R. It returns an instance only when all six are found and the root has
 * the expected type.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemOrderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * ivUserAvatar must be an ImageView or a subclass, because bind assigns the found view
     * straight to this type.
     */
    @NonNull
    public final ImageView ivUserAvatar;

    @NonNull
    public final TextView tvOrderAmount;

    @NonNull
    public final TextView tvOrderStatus;

    @NonNull
    public final TextView tvOrderTime;

    @NonNull
    public final TextView tvOrderType;

    @NonNull
    public final TextView tvUserName;

    private ItemOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivUserAvatar,
                             @NonNull TextView tvOrderAmount, @NonNull TextView tvOrderStatus,
                             @NonNull TextView tvOrderTime, @NonNull TextView tvOrderType,
                             @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.ivUserAvatar = ivUserAvatar;
        this.tvOrderAmount = tvOrderAmount;
        this.tvOrderStatus = tvOrderStatus;
        this.tvOrderTime = tvOrderTime;
        this.tvOrderType = tvOrderType;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned root is detached and has no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is not allowed to attach, so the root it returns is the item's root, the
        // view bind and the cast expect.
        View root = inflater.inflate(R.layout.item_order, parent, false);
        if (attachToParent) {
            // Calling this with a null parent and attachToParent set to true throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        missingId:
        {
            // The avatar, time and user name ids come from com.renbeno.wireless.doctor.R, and
            // amount, status and type come from the patient R. A view is found only if its id in
            // the layout matches the value read here.
            id = com.renbeno.wireless.doctor.R.id.iv_user_avatar;
            // Lookups alternate between the two R classes. A mismatch in any one of them stops
            // binding at that id and skips every lookup after it.
            ImageView ivUserAvatar = rootView.findViewById(id);
            if (ivUserAvatar == null) {
                break missingId;
            }

            // Example: if tv_order_amount is missing, the break happens here. The exception names
            // tv_order_amount, and status, time, type and user name are never checked.
            id = R.id.tv_order_amount;
            TextView tvOrderAmount = rootView.findViewById(id);
            if (tvOrderAmount == null) {
                break missingId;
            }

            id = R.id.tv_order_status;
            TextView tvOrderStatus = rootView.findViewById(id);
            if (tvOrderStatus == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_order_time;
            TextView tvOrderTime = rootView.findViewById(id);
            if (tvOrderTime == null) {
                break missingId;
            }

            id = R.id.tv_order_type;
            TextView tvOrderType = rootView.findViewById(id);
            if (tvOrderType == null) {
                break missingId;
            }

            // tvUserName is the last lookup. It is reported only when the avatar and the four
            // other text views were all found.
            id = com.renbeno.wireless.doctor.R.id.tv_user_name;
            TextView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            // Built only after all six lookups succeed. The cast then requires the root element of
            // item_order to be a ConstraintLayout.
            return new ItemOrderBinding((ConstraintLayout) rootView, ivUserAvatar, tvOrderAmount,
                    tvOrderStatus, tvOrderTime, tvOrderType, tvUserName);
        }
        // id still carries the failing lookup's value, so the resource name names the one view
        // that stopped the binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
