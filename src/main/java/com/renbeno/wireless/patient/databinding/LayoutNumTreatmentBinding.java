/*
 * Binds layout_num_treatment, a LinearLayout root holding one RecyclerView. inflate builds the
 * tree and passes the root to bind. bind finds the RecyclerView by an id from the doctor package's
 * R class. If the RecyclerView is absent, bind throws a NullPointerException naming that resource,
 * so a returned binding always has the list set.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutNumTreatmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerViewTreatmentNum;

    private LayoutNumTreatmentBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerViewTreatmentNum) {
        this.rootView = rootView;
        this.recyclerViewTreatmentNum = recyclerViewTreatmentNum;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNumTreatmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNumTreatmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout root for bind to use. Parent only lends layout params
        // until the root is added below, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.layout_num_treatment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNumTreatmentBinding bind(@NonNull View rootView) {
        // A missing required view breaks out of the block with its id.
        int id;
        missingId: {
            // A view of another class under this id throws ClassCastException here instead of
            // reaching the null check.
            RecyclerView recyclerViewTreatmentNum = rootView.findViewById(com.renbeno.wireless.doctor.R.id.recycler_view_treatment_num);
            if (recyclerViewTreatmentNum == null) {
                id = com.renbeno.wireless.doctor.R.id.recycler_view_treatment_num;
                break missingId;
            }

            return new LayoutNumTreatmentBinding((LinearLayout) rootView, recyclerViewTreatmentNum);
        }
        // For example, with the RecyclerView absent, id holds recycler_view_treatment_num and the
        // message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
