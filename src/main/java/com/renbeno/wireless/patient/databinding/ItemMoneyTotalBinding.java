/*
 * Gives typed access to the two text views of the item_money_total layout, whose root is a
 * ConstraintLayout. Either inflate overload builds the view tree and passes it to bind. bind looks
 * up each required child by id and builds an instance only when both are found. bind can also be
 * called directly on a view inflated elsewhere. The fields are final and set once in the private
 * constructor, so an instance keeps the same views for its whole life.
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

import com.renbeno.wireless.patient.R;

public final class ItemMoneyTotalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvAllFreight;

    @NonNull
    public final TextView tvPayMondey;

    private ItemMoneyTotalBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull TextView tvAllFreight,
                                  @NonNull TextView tvPayMondey) {
        this.rootView = rootView;
        this.tvAllFreight = tvAllFreight;
        this.tvPayMondey = tvPayMondey;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMoneyTotalBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent and false returns the root detached, with no layout params taken
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMoneyTotalBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. The parent, when given, only supplies the root's
        // layout params, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.item_money_total, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMoneyTotalBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        missingId:
        {
            id = R.id.tvAllFreight;
            TextView tvAllFreight = rootView.findViewById(id);
            if (tvAllFreight == null) {
                break missingId;
            }

            id = R.id.tvPayMondey;
            TextView tvPayMondey = rootView.findViewById(id);
            if (tvPayMondey == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout. Any other root type
            // makes this throw ClassCastException instead of returning.
            return new ItemMoneyTotalBinding((ConstraintLayout) rootView, tvAllFreight, tvPayMondey);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
