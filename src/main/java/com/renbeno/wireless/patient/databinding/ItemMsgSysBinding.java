/*
 * Binds the item_msg_sys layout, a ConstraintLayout root with a time and a title text view, to
 * final typed fields. inflate produces the view tree and always ends by calling bind. bind
 * resolves the two ids in turn and throws a NullPointerException naming the first absent view, so
 * a returned binding never holds null views.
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

public final class ItemMsgSysBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvSysTime;

    @NonNull
    public final TextView tvSysTitle;

    private ItemMsgSysBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvSysTime,
                              @NonNull TextView tvSysTitle) {
        this.rootView = rootView;
        this.tvSysTime = tvSysTime;
        this.tvSysTitle = tvSysTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMsgSysBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root with no parent layout params, because no container is supplied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMsgSysBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_msg_sys, parent, false);
        // The view is attached only after inflation, so the value passed to bind is always the
        // item root, never the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMsgSysBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        missingId:
        {
            // tv_sys_time is looked up before tv_sys_title. When both are missing, only
            // tv_sys_time is reported.
            id = R.id.tv_sys_time;
            TextView tvSysTime = rootView.findViewById(id);
            if (tvSysTime == null) {
                break missingId;
            }

            id = R.id.tv_sys_title;
            TextView tvSysTitle = rootView.findViewById(id);
            if (tvSysTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a ConstraintLayout.
            return new ItemMsgSysBinding((ConstraintLayout) rootView, tvSysTime, tvSysTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
