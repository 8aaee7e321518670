/*
 * Binds a layout with a LinearLayout root to three children: a FrameLayout container, a
 * RecyclerView and a date TextView. inflate builds R.layout.layout_outpatient_list and passes the
 * root to bind. bind checks each child in turn and either returns a binding with all references
 * set or throws a NullPointerException that names the first missing id.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

/**
 * Immutable once built; the private constructor means bind is the only way to create it.
 */
public final class LayoutOutpatientListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flOutpatientContainer;

    @NonNull
    public final RecyclerView recyclerViewDate;

    @NonNull
    public final TextView tvOutpatientDate;

    /**
     * Stores references that bind has already checked for null.
     */
    private LayoutOutpatientListBinding(@NonNull LinearLayout rootView,
                                        @NonNull FrameLayout flOutpatientContainer,
                                        @NonNull RecyclerView recyclerViewDate,
                                        @NonNull TextView tvOutpatientDate) {
        this.rootView = rootView;
        this.flOutpatientContainer = flOutpatientContainer;
        this.recyclerViewDate = recyclerViewDate;
        this.tvOutpatientDate = tvOutpatientDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutOutpatientListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the inflated root gets no layout params and the caller must attach
        // getRoot itself.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since addView is called on it
     * otherwise.
     */
    @NonNull
    public static LayoutOutpatientListBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach forced to false gives the root layout params from parent
        // while still returning the root itself; the attach is done by hand below.
        View root = inflater.inflate(R.layout.layout_outpatient_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOutpatientListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A failed lookup breaks to the code after this block, with id naming the view that was
        // just searched; only a full pass returns from inside.
        missingId: {
            id = R.id.fl_outpatient_container;
            FrameLayout flOutpatientContainer = rootView.findViewById(R.id.fl_outpatient_container);
            if (flOutpatientContainer == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.recycler_view_date;
            RecyclerView recyclerViewDate = rootView.findViewById(com.renbeno.wireless.doctor.R.id.recycler_view_date);
            if (recyclerViewDate == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_outpatient_date;
            TextView tvOutpatientDate = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_outpatient_date);
            if (tvOutpatientDate == null) {
                break missingId;
            }

            // Reached only after all three lookups returned non-null views.
            return new LayoutOutpatientListBinding((LinearLayout) rootView, flOutpatientContainer,
                    recyclerViewDate, tvOutpatientDate);
        }
        // Converts the id to its resource name so the message reads as a name, for example one
        // ending in id/recycler_view_date, rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view in lookup order is reported, even if later ones are also
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
