/*
 * Binds a debug list item layout holding a single username text view. bind throws with the
 * resource name if that view is absent, and otherwise wraps the view together with the
 * LinearLayout root.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class EmItemLayoutDebugBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvUsername;

    private EmItemLayoutDebugBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvUsername) {
        this.rootView = rootView;
        this.tvUsername = tvUsername;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmItemLayoutDebugBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmItemLayoutDebugBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the root is bound rather than the parent.
        View root = inflater.inflate(R.layout.em_item_layout_debug, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmItemLayoutDebugBinding bind(@NonNull View rootView) {
        // There is only one lookup, so a failure here always reports the username view.
        int id;
        missingId: {
            id = R.id.tv_username;
            TextView tvUsername = rootView.findViewById(id);
            if (tvUsername == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast.
            return new EmItemLayoutDebugBinding((LinearLayout) rootView, tvUsername);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
