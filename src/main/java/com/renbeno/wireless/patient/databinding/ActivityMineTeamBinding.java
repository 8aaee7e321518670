/*
 * Binds a layout whose single required child is wrapped by another binding class,
 * LayoutToolBarBinding, and exposed as layoutTopBar. bind finds that child by id, hands it to
 * LayoutToolBarBinding.bind and stores the result, so a returned binding means the nested one was
 * built as well.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityMineTeamBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LayoutToolBarBinding layoutTopBar;

    private ActivityMineTeamBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutToolBarBinding layoutTopBar) {
        this.rootView = rootView;
        this.layoutTopBar = layoutTopBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMineTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineTeamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_mine_team, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineTeamBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // The child is looked up as a plain View because only LayoutToolBarBinding.bind needs
            // its concrete type.
            id = R.id.layout_top_bar;
            View layoutTopBar = rootView.findViewById(id);
            if (layoutTopBar == null) {
                break missingId;
            }
            // Any exception from LayoutToolBarBinding.bind is not caught here and reaches the
            // caller of this bind, so a failure inside the top bar surfaces from that call, not
            // from the message below.
            LayoutToolBarBinding binding_layoutTopBar = LayoutToolBarBinding.bind(layoutTopBar);

            return new ActivityMineTeamBinding((LinearLayout) rootView, binding_layoutTopBar);
        }
        // Reached only when layout_top_bar itself is absent from the tree.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
