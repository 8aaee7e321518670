/*
 * Gives typed access to the item_order_addres layout: two image views, a LinearLayout, a
 * RelativeLayout and five text views under a ConstraintLayout root. inflate creates the tree from
 * that layout and always passes its root to bind. bind resolves the nine children in a fixed
 * sequence and builds the object only when every one is present. A returned instance therefore
 * never holds a null view. It is separate from ItemOrderAddressBinding, which binds the
 * differently named item_order_address layout and has other fields.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemOrderAddresBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * ivAddress and ivRight are both ImageView. Views under their ids must be ImageView or a
     * subclass, or the lookup in bind throws on assignment.
     */
    @NonNull
    public final ImageView ivAddress;

    @NonNull
    public final ImageView ivRight;

    /**
     * llLogistics is a LinearLayout and rlLogistics a RelativeLayout. Each field is typed to match
     * the class of the view found under its id.
     */
    @NonNull
    public final LinearLayout llLogistics;

    @NonNull
    public final RelativeLayout rlLogistics;

    @NonNull
    public final TextView tvAddressDetail;

    @NonNull
    public final TextView tvAddressMeesage;

    @NonNull
    public final TextView tvAddressTitle;

    @NonNull
    public final TextView tvDetailLogistics;

    @NonNull
    public final TextView tvTitleLogistics;

    private ItemOrderAddresBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAddress,
                                   @NonNull ImageView ivRight, @NonNull LinearLayout llLogistics,
                                   @NonNull RelativeLayout rlLogistics,
                                   @NonNull TextView tvAddressDetail,
                                   @NonNull TextView tvAddressMeesage,
                                   @NonNull TextView tvAddressTitle,
                                   @NonNull TextView tvDetailLogistics,
                                   @NonNull TextView tvTitleLogistics) {
        this.rootView = rootView;
        this.ivAddress = ivAddress;
        this.ivRight = ivRight;
        this.llLogistics = llLogistics;
        this.rlLogistics = rlLogistics;
        this.tvAddressDetail = tvAddressDetail;
        this.tvAddressMeesage = tvAddressMeesage;
        this.tvAddressTitle = tvAddressTitle;
        this.tvDetailLogistics = tvDetailLogistics;
        this.tvTitleLogistics = tvTitleLogistics;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderAddresBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned without layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderAddresBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The inflater never attaches, so the value passed on to bind is the item's root and not
        // the parent.
        View root = inflater.inflate(R.layout.item_order_addres, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true throws NullPointerException on this
            // call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderAddresBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        missingId:
        {
            // The ids mix two naming styles, camelCase such as ivAddress and snake_case such as
            // iv_right. Each lookup uses the id exactly as it is named in the patient R.
            id = R.id.ivAddress;
            ImageView ivAddress = rootView.findViewById(id);
            if (ivAddress == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView ivRight = rootView.findViewById(id);
            if (ivRight == null) {
                break missingId;
            }

            // The class check happens on assignment. A view under ll_logistics that is not a
            // LinearLayout throws ClassCastException instead of being reported as missing.
            id = R.id.ll_logistics;
            LinearLayout llLogistics = rootView.findViewById(id);
            if (llLogistics == null) {
                break missingId;
            }

            id = R.id.rl_logistics;
            RelativeLayout rlLogistics = rootView.findViewById(id);
            if (rlLogistics == null) {
                break missingId;
            }

            id = R.id.tvAddressDetail;
            TextView tvAddressDetail = rootView.findViewById(id);
            if (tvAddressDetail == null) {
                break missingId;
            }

            // The id is referenced with the spelling tvAddressMeesage, so the layout's view must
            // carry that same id for the lookup to succeed.
            id = R.id.tvAddressMeesage;
            TextView tvAddressMeesage = rootView.findViewById(id);
            if (tvAddressMeesage == null) {
                break missingId;
            }

            id = R.id.tvAddressTitle;
            TextView tvAddressTitle = rootView.findViewById(id);
            if (tvAddressTitle == null) {
                break missingId;
            }

            id = R.id.tvDetailLogistics;
            TextView tvDetailLogistics = rootView.findViewById(id);
            if (tvDetailLogistics == null) {
                break missingId;
            }

            // tvTitleLogistics is the last of the nine checks. A failure here means all eight
            // earlier views were found.
            id = R.id.tvTitleLogistics;
            TextView tvTitleLogistics = rootView.findViewById(id);
            if (tvTitleLogistics == null) {
                break missingId;
            }

            // The cast requires the root element of item_order_addres to be a ConstraintLayout.
            return new ItemOrderAddresBinding((ConstraintLayout) rootView, ivAddress, ivRight,
                    llLogistics, rlLogistics, tvAddressDetail, tvAddressMeesage, tvAddressTitle,
                    tvDetailLogistics, tvTitleLogistics);
        }
        // id holds whichever lookup failed last, so the message names exactly one missing view
        // even when several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
