/*
 * Binds layout_moments_report: a LinearLayout root with a submit TextView, an AppCompatEditText
 * for the reason and a RecyclerView. inflate builds the tree and passes its root to bind. bind
 * looks up the three children in order and throws a NullPointerException naming the first missing
 * one, so every field of a returned binding is non-null.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutMomentsReportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView buttonSubmit;

    @NonNull
    public final AppCompatEditText editReason;

    @NonNull
    public final RecyclerView list;

    private LayoutMomentsReportBinding(@NonNull LinearLayout rootView,
            @NonNull TextView buttonSubmit, @NonNull AppCompatEditText editReason,
            @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.buttonSubmit = buttonSubmit;
        this.editReason = editReason;
        this.list = list;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMomentsReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMomentsReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root. Attaching is done afterwards if
        // asked, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_moments_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMomentsReportBinding bind(@NonNull View rootView) {
        // A missing required view breaks out of the block with its id.
        int id;
        missingId: {
            // The buttonSubmit and editReason ids come from the doctor package's R class. Because
            // buttonSubmit is checked first, a missing submit button is the one the message names
            // even if the other views are also missing.
            TextView buttonSubmit = rootView.findViewById(com.renbeno.wireless.doctor.R.id.buttonSubmit);
            if (buttonSubmit == null) {
                id = com.renbeno.wireless.doctor.R.id.buttonSubmit;
                break missingId;
            }

            AppCompatEditText editReason = rootView.findViewById(com.renbeno.wireless.doctor.R.id.editReason);
            if (editReason == null) {
                id = com.renbeno.wireless.doctor.R.id.editReason;
                break missingId;
            }

            // The list id comes from com.renbeno.R. A view with that id must be a RecyclerView, or
            // this assignment throws ClassCastException.
            RecyclerView list = rootView.findViewById(com.renbeno.R.id.list);
            if (list == null) {
                id = com.renbeno.R.id.list;
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new LayoutMomentsReportBinding((LinearLayout) rootView, buttonSubmit,
                    editReason, list);
        }
        // id is set on every path that reaches here, because each break follows an assignment. For
        // example, a missing editReason leaves id equal to its doctor R id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
