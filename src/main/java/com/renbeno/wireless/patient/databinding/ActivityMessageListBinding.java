/*
 * Binds the activity_message_list layout, exposing its one message list as a RecyclerView under a
 * LinearLayout root. inflate creates the tree and passes the root to bind. bind looks the list up
 * by its ID from com.renbeno.wireless.doctor.R and either returns a binding or throws naming that
 * ID.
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

public final class ActivityMessageListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerViewMsgList;

    private ActivityMessageListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerViewMsgList) {
        this.rootView = rootView;
        this.recyclerViewMsgList = recyclerViewMsgList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflated root, not parent, reaches bind; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_message_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMessageListBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, this block only routes the miss case: id keeps
        // recycler_view_msg_list's value, and the error after the block names it.
        missingId: {
            id = com.renbeno.wireless.doctor.R.id.recycler_view_msg_list;
            RecyclerView recyclerViewMsgList = rootView.findViewById(id);
            if (recyclerViewMsgList == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, so a root of any other type throws
            // ClassCastException even when the list is found.
            return new ActivityMessageListBinding((LinearLayout) rootView, recyclerViewMsgList);
        }
        // The only path here is a missing list, so the message always carries the full resource
        // name of recycler_view_msg_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
