/*
 * Binds the item_other_goods layout, whose ConstraintLayout root contains two ImageViews and four
 * TextViews. Both inflate overloads lead into bind. bind looks up each child by ID in a fixed
 * order and throws on the first one that is absent, naming it by its resource name. The root
 * itself is exposed twice: once through getRoot and once through the public parentRelative field.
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

@SuppressWarnings("ALL")
public final class ItemOtherGoodsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final ImageView ivBg;

    /**
     * This is the same object as rootView. bind assigns the root to it directly and does no
     * lookup.
     */
    @NonNull
    public final ConstraintLayout parentRelative;

    @NonNull
    public final TextView tvMember;

    @NonNull
    public final TextView tvMemberPrice;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvTitle;

    private ItemOtherGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
                                  @NonNull ImageView ivBg, @NonNull ConstraintLayout parentRelative,
                                  @NonNull TextView tvMember, @NonNull TextView tvMemberPrice,
                                  @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.iv = iv;
        this.ivBg = ivBg;
        this.parentRelative = parentRelative;
        this.tvMember = tvMember;
        this.tvMemberPrice = tvMemberPrice;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOtherGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating detached, with no parent container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOtherGoodsBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, and the add below is done by hand, so the layout root is
        // what gets bound. parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_other_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOtherGoodsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            // The IDs in this method come from two R classes. iv, tvMemberPrice, tvPrice and
            // tvTitle come from the doctor package's R class, and iv_bg and tvMember come from
            // this module's.
            id = com.renbeno.wireless.doctor.R.id.iv;
            ImageView iv = (ImageView) rootView.findViewById(id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = (ImageView) rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            // No findViewById happens here. The root itself becomes parentRelative, so this step
            // can never break out of the block.
            ConstraintLayout parentRelative = (ConstraintLayout) rootView;

            id = R.id.tvMember;
            TextView tvMember = (TextView) rootView.findViewById(id);
            if (tvMember == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tvMemberPrice;
            TextView tvMemberPrice = (TextView) rootView.findViewById(id);
            if (tvMemberPrice == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tvPrice;
            TextView tvPrice = (TextView) rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tvTitle;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout once above for parentRelative and again here
            // for rootView, so both fields refer to one view.
            return new ItemOtherGoodsBinding((ConstraintLayout) rootView, iv, ivBg, parentRelative,
                    tvMember, tvMemberPrice, tvPrice, tvTitle);
        }
        // This line is reached only through a break, and id then holds the first ID whose lookup
        // returned null. For example, if iv is found but iv_bg is not, the message names iv_bg and
        // the later views are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
