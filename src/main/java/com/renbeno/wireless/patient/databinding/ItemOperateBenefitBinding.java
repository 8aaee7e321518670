/*
 * Binds the item_operate_benefit layout, a ConstraintLayout root holding a NiceImageView icon and
 * two text views, to typed fields. inflate builds the tree without attaching through the inflater,
 * optionally adds it to the parent, and then calls bind. bind resolves the icon, the count and the
 * name in that order. It returns an instance only when all three exist, and otherwise throws with
 * the first missing id's name.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.shehuan.niv.NiceImageView;
import com.renbeno.wireless.patient.R;

public final class ItemOperateBenefitBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as NiceImageView from the com.shehuan.niv library, so the view with this id must be
     * that class or a subclass. A plain ImageView under this id fails the assignment in bind.
     */
    @NonNull
    public final NiceImageView ivBenefitsIcon;

    @NonNull
    public final TextView tvBenefitCount;

    @NonNull
    public final TextView tvBenefitName;

    private ItemOperateBenefitBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull NiceImageView ivBenefitsIcon,
                                      @NonNull TextView tvBenefitCount,
                                      @NonNull TextView tvBenefitName) {
        this.rootView = rootView;
        this.ivBenefitsIcon = ivBenefitsIcon;
        this.tvBenefitCount = tvBenefitCount;
        this.tvBenefitName = tvBenefitName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOperateBenefitBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: no container, so the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOperateBenefitBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Passing parent with false lets the root pick up the parent's layout params while the
        // returned value stays the item root that bind expects.
        View root = inflater.inflate(R.layout.item_operate_benefit, parent, false);
        if (attachToParent) {
            // attachToParent must only be true with a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOperateBenefitBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        missingId:
        {
            // Example: if only tv_benefit_count is missing, this first lookup succeeds and the
            // second breaks out. id then holds tv_benefit_count, and that name is reported.
            id = R.id.iv_benefits_icon;
            NiceImageView ivBenefitsIcon = rootView.findViewById(id);
            if (ivBenefitsIcon == null) {
                break missingId;
            }

            id = R.id.tv_benefit_count;
            TextView tvBenefitCount = rootView.findViewById(id);
            if (tvBenefitCount == null) {
                break missingId;
            }

            id = R.id.tv_benefit_name;
            TextView tvBenefitName = rootView.findViewById(id);
            if (tvBenefitName == null) {
                break missingId;
            }

            // Built only after every lookup succeeds, and only if the root is a ConstraintLayout,
            // so each field of the result is non-null.
            return new ItemOperateBenefitBinding((ConstraintLayout) rootView, ivBenefitsIcon,
                    tvBenefitCount, tvBenefitName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
