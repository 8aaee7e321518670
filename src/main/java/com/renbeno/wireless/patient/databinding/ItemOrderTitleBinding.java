/*
 * Holds direct references to the two child views of the item_order_title layout, an ImageView and
 * a TextView under a LinearLayout root. Callers either inflate the layout through one of the
 * inflate overloads or pass an existing view to bind. Both paths end in bind, which resolves each
 * child by ID and builds the holder, so the fields can then be read with no further lookups.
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
public final class ItemOrderTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivFactory;

    @NonNull
    public final TextView tvTitle;

    private ItemOrderTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFactory,
                                  @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivFactory = ivFactory;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent container, so the new root is neither attached nor given layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and the add is done by hand below, so this
        // method returns the layout root rather than the parent. parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_order_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderTitleBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // The block is left by break at the first view whose lookup returns null, so only a
        // complete set of views reaches the constructor.
        missingId: {
            id = R.id.ivFactory;
            ImageView ivFactory = (ImageView) rootView.findViewById(id);
            if (ivFactory == null) {
                break missingId;
            }

            // The title ID is taken from the doctor package's R class, while the icon ID above
            // comes from this module's R class.
            id = com.renbeno.wireless.doctor.R.id.tvTitle;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout without a check, so a root of another type throws
            // ClassCastException here instead of the missing-view error.
            return new ItemOrderTitleBinding((LinearLayout) rootView, ivFactory, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
