/*
 * Binds the item_msg_activity layout, a CardView root holding a time and a title text view, to
 * typed fields. inflate creates the view tree and hands it to bind. bind finds both children by id
 * and builds the object, or throws naming the first one it could not find. Callers that already
 * hold an inflated view can go straight to bind.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemMsgActivityBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView tvMsgTime;

    @NonNull
    public final TextView tvMsgTitle;

    private ItemMsgActivityBinding(@NonNull CardView rootView, @NonNull TextView tvMsgTime,
                                   @NonNull TextView tvMsgTitle) {
        this.rootView = rootView;
        this.tvMsgTime = tvMsgTime;
        this.tvMsgTitle = tvMsgTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMsgActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned root has no parent-derived layout params and is not in any
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMsgActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to true would make LayoutInflater return the parent instead of
        // the layout root. Passing false keeps bind working on the item's own root.
        View root = inflater.inflate(R.layout.item_msg_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMsgActivityBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        missingId:
        {
            // The ids are checked in this order. If both views are missing, the exception names
            // tv_msg_time, because it is checked first.
            id = R.id.tv_msg_time;
            TextView tvMsgTime = rootView.findViewById(id);
            if (tvMsgTime == null) {
                break missingId;
            }

            id = R.id.tv_msg_title;
            TextView tvMsgTitle = rootView.findViewById(id);
            if (tvMsgTitle == null) {
                break missingId;
            }

            // This succeeds only if the layout's root view is a CardView.
            return new ItemMsgActivityBinding((CardView) rootView, tvMsgTime, tvMsgTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
