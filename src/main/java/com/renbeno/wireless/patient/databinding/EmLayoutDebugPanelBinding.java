/*
 * Binds a debug panel layout with a close button, a stream ListView and a version text view. bind
 * resolves them in order, taking the close button's ID from the com.renbeno.wireless.doctor R
 * class and the other two from this module's R class. It returns an instance only when all three
 * exist; otherwise it throws, naming the first one missing.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class EmLayoutDebugPanelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnClose;

    /**
     * bind only locates this ListView; no adapter is attached to it here.
     */
    @NonNull
    public final ListView listStream;

    @NonNull
    public final TextView tvVersion;

    private EmLayoutDebugPanelBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton btnClose, @NonNull ListView listStream,
            @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.listStream = listStream;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmLayoutDebugPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmLayoutDebugPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the panel's own root is what gets bound.
        View root = inflater.inflate(R.layout.em_layout_debug_panel, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmLayoutDebugPanelBinding bind(@NonNull View rootView) {
        // A break leaves id set to the child that was not found.
        int id;
        missingId: {
            id = com.renbeno.wireless.doctor.R.id.btn_close;
            ImageButton btnClose = rootView.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.list_stream;
            ListView listStream = rootView.findViewById(id);
            if (listStream == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = rootView.findViewById(id);
            if (tvVersion == null) {
                break missingId;
            }

            // All three children were found. The root must be a LinearLayout for the cast.
            return new EmLayoutDebugPanelBinding((LinearLayout) rootView, btnClose, listStream,
                    tvVersion);
        }
        // Turns the missing ID into its resource name, so the message points at the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
