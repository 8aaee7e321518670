/*
 * Wraps the activity_member_template layout so callers reach its confirm button, template list and
 * toolbar through typed fields. inflate builds the view tree and passes its root to bind. bind,
 * which also accepts an existing view, looks up each required child in turn. It builds the
 * instance only when all three are found.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityMemberTemplateBinding implements ViewBinding {
    /**
     * Holds the same view bind received, cast to LinearLayout, so a root of any other type fails
     * with ClassCastException before construction.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView buttonConfirm;

    @NonNull
    public final RecyclerView recyclerViewTemplate;

    @NonNull
    public final Toolbar toolbar;

    private ActivityMemberTemplateBinding(@NonNull LinearLayout rootView,
            @NonNull TextView buttonConfirm,
            @NonNull RecyclerView recyclerViewTemplate,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.buttonConfirm = buttonConfirm;
        this.recyclerViewTemplate = recyclerViewTemplate;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMemberTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMemberTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent while still returning the layout's own root, which is the view bind must search.
        // Attaching is done by hand on the next lines, so a true flag requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_member_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMemberTemplateBinding bind(@NonNull View rootView) {
        int id;
        // A missing view breaks out of this block with id still holding the ID just looked up. The
        // code after the block uses that ID to name the missing view in the error.
        missingId: {
            id = com.renbeno.wireless.doctor.R.id.buttonConfirm;
            TextView buttonConfirm = rootView.findViewById(id);
            if (buttonConfirm == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.recycler_view_template;
            RecyclerView recyclerViewTemplate = rootView.findViewById(id);
            if (recyclerViewTemplate == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityMemberTemplateBinding((LinearLayout) rootView, buttonConfirm,
                    recyclerViewTemplate, toolbar);
        }
        // For example, if the button and list exist but the toolbar does not, id still equals the
        // toolbar ID here, so the message ends with that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
