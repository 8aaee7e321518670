/*
 * Keeps references to the three child views of the item_outpatient_benefit layout: one icon and
 * two text views under a LinearLayout root. A holder is created only by bind, which callers reach
 * either directly or after inflate. bind checks each ID in turn and throws a NullPointerException
 * that names the first missing view. Any holder it returns therefore has all three fields set.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

@SuppressWarnings("ALL")
public final class ItemOutpatientBenefitBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBenefitsIcon;

    @NonNull
    public final TextView tvBenefitTime;

    @NonNull
    public final TextView tvBenefitTitle;

    private ItemOutpatientBenefitBinding(@NonNull LinearLayout rootView,
                                         @NonNull ImageView ivBenefitsIcon, @NonNull TextView tvBenefitTime,
                                         @NonNull TextView tvBenefitTitle) {
        this.rootView = rootView;
        this.ivBenefitsIcon = ivBenefitsIcon;
        this.tvBenefitTime = tvBenefitTime;
        this.tvBenefitTitle = tvBenefitTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOutpatientBenefitBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOutpatientBenefitBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never delegated to the inflater. When attachToParent is true the root is
        // added by hand, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_outpatient_benefit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOutpatientBenefitBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // All three IDs come from this module's R class. The lookup order of icon, then time, then
        // title decides which ID is reported when several are missing.
        missingId: {
            id = R.id.iv_benefits_icon;
            ImageView ivBenefitsIcon = (ImageView) rootView.findViewById(id);
            if (ivBenefitsIcon == null) {
                break missingId;
            }

            id = R.id.tv_benefit_time;
            TextView tvBenefitTime = (TextView) rootView.findViewById(id);
            if (tvBenefitTime == null) {
                break missingId;
            }

            id = R.id.tv_benefit_title;
            TextView tvBenefitTitle = (TextView) rootView.findViewById(id);
            if (tvBenefitTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout without a check, so a root of another type fails
            // here with ClassCastException.
            return new ItemOutpatientBenefitBinding((LinearLayout) rootView, ivBenefitsIcon,
                    tvBenefitTime, tvBenefitTitle);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        // For example, if only tv_benefit_title is absent, the message names that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
