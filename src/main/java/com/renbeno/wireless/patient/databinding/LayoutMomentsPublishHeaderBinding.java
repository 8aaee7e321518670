/*
 * Binds layout_moments_publish_header, whose ConstraintLayout root holds two AppCompatTextView
 * buttons, an AppCompatCheckBox and an AppCompatEditText. inflate creates the tree and passes its
 * root to bind. bind finds the four children in declaration order and stops at the first missing
 * one with a NullPointerException naming its resource. A returned binding therefore carries every
 * child, and getRoot exposes the root for placing in a container.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutMomentsPublishHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView buttonAddGroups;

    @NonNull
    public final AppCompatTextView buttonAddress;

    /**
     * A checkbox rather than a plain view, so callers can read and set its checked state through
     * this field.
     */
    @NonNull
    public final AppCompatCheckBox buttonSync;

    @NonNull
    public final AppCompatEditText editContent;

    private LayoutMomentsPublishHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView buttonAddGroups, @NonNull AppCompatTextView buttonAddress,
            @NonNull AppCompatCheckBox buttonSync, @NonNull AppCompatEditText editContent) {
        this.rootView = rootView;
        this.buttonAddGroups = buttonAddGroups;
        this.buttonAddress = buttonAddress;
        this.buttonSync = buttonSync;
        this.editContent = editContent;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMomentsPublishHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMomentsPublishHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand below so that the view handed to bind is the layout
        // root, not parent.
        View root = inflater.inflate(R.layout.layout_moments_publish_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMomentsPublishHeaderBinding bind(@NonNull View rootView) {
        // A missing required view breaks out of the block with its id.
        int id;
        missingId: {
            // The buttonAddGroups and editContent ids come from the doctor package's R, and the
            // buttonAddress and buttonSync ids from the patient R. Each must resolve to a view
            // inside rootView.
            AppCompatTextView buttonAddGroups = rootView.findViewById(com.renbeno.wireless.doctor.R.id.buttonAddGroups);
            if (buttonAddGroups == null) {
                id = com.renbeno.wireless.doctor.R.id.buttonAddGroups;
                break missingId;
            }

            AppCompatTextView buttonAddress = rootView.findViewById(R.id.buttonAddress);
            if (buttonAddress == null) {
                id = R.id.buttonAddress;
                break missingId;
            }

            // findViewById's result is assigned to the declared type, so a view of another class
            // under this id throws ClassCastException here.
            AppCompatCheckBox buttonSync = rootView.findViewById(R.id.buttonSync);
            if (buttonSync == null) {
                id = R.id.buttonSync;
                break missingId;
            }

            AppCompatEditText editContent = rootView.findViewById(com.renbeno.wireless.doctor.R.id.editContent);
            if (editContent == null) {
                id = com.renbeno.wireless.doctor.R.id.editContent;
                break missingId;
            }

            return new LayoutMomentsPublishHeaderBinding((ConstraintLayout) rootView, buttonAddGroups,
                    buttonAddress, buttonSync, editContent);
        }
        // Only a break reaches here, so id is always assigned. For example, if buttonSync is
        // absent, the two earlier lookups succeeded and the message names buttonSync's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
