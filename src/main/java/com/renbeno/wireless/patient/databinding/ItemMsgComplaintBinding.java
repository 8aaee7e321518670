/*
 * Gives typed access to the content, time and title text views of item_msg_complaint, whose root
 * is a CardView. inflate builds the tree without letting the inflater attach it, adds it to the
 * parent if asked, and then calls bind. bind checks the three ids in order and returns an instance
 * only when all of them resolve, so every field of a returned object is non-null.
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

public final class ItemMsgComplaintBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView tvMsgContent;

    @NonNull
    public final TextView tvMsgTime;

    @NonNull
    public final TextView tvMsgTitle;

    private ItemMsgComplaintBinding(@NonNull CardView rootView, @NonNull TextView tvMsgContent,
                                    @NonNull TextView tvMsgTime, @NonNull TextView tvMsgTitle) {
        this.rootView = rootView;
        this.tvMsgContent = tvMsgContent;
        this.tvMsgTime = tvMsgTime;
        this.tvMsgTitle = tvMsgTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMsgComplaintBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload for callers with no container: the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMsgComplaintBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_msg_complaint, parent, false);
        // Requires a non-null parent when attachToParent is true. The root is added at the end of
        // the parent's children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMsgComplaintBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        missingId:
        {
            // Example: if the layout has tv_msg_time and tv_msg_title but no tv_msg_content, the
            // first check fails. Control then leaves the block with id still holding
            // tv_msg_content, and that name goes into the exception message.
            id = R.id.tv_msg_content;
            TextView tvMsgContent = rootView.findViewById(id);
            if (tvMsgContent == null) {
                break missingId;
            }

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

            // This is reached only after all three lookups succeed. The CardView cast throws
            // ClassCastException if the layout's root is some other type.
            return new ItemMsgComplaintBinding((CardView) rootView, tvMsgContent, tvMsgTime,
                    tvMsgTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
