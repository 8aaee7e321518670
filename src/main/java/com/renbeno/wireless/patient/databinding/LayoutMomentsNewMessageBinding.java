/*
 * Holds typed references into layout_moments_new_message: a FrameLayout root, an avatar ImageView,
 * an unread-message container LinearLayout and a TextView. inflate builds the view tree and hands
 * its root to bind. bind looks up the three children in a fixed order. At the first one missing,
 * it breaks out with that id and throws a NullPointerException carrying its resource name. Callers
 * therefore get either a binding with every field non-null or an exception.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutMomentsNewMessageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivUserAvatar;

    @NonNull
    public final LinearLayout llMomentsUnreadContainer;

    @NonNull
    public final TextView tvUnreadMsg;

    private LayoutMomentsNewMessageBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivUserAvatar, @NonNull LinearLayout llMomentsUnreadContainer,
            @NonNull TextView tvUnreadMsg) {
        this.rootView = rootView;
        this.ivUserAvatar = ivUserAvatar;
        this.llMomentsUnreadContainer = llMomentsUnreadContainer;
        this.tvUnreadMsg = tvUnreadMsg;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMomentsNewMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMomentsNewMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root, which bind expects,
        // while parent still supplies layout params. The view is added to parent afterwards only
        // if asked.
        View root = inflater.inflate(R.layout.layout_moments_new_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMomentsNewMessageBinding bind(@NonNull View rootView) {
        // A missing required view breaks out of the block with its id.
        int id;
        missingId: {
            // The avatar id is read from the doctor package's R class, while the other two ids
            // come from the patient R. Each lookup searches rootView and its descendants.
            ImageView ivUserAvatar = rootView.findViewById(com.renbeno.wireless.doctor.R.id.iv_user_avatar);
            if (ivUserAvatar == null) {
                id = com.renbeno.wireless.doctor.R.id.iv_user_avatar;
                break missingId;
            }

            LinearLayout llMomentsUnreadContainer = rootView.findViewById(R.id.ll_moments_unread_container);
            if (llMomentsUnreadContainer == null) {
                id = R.id.ll_moments_unread_container;
                break missingId;
            }

            TextView tvUnreadMsg = rootView.findViewById(R.id.tv_unread_msg);
            if (tvUnreadMsg == null) {
                id = R.id.tv_unread_msg;
                break missingId;
            }

            // The cast needs the layout's root to be a FrameLayout; any other root throws
            // ClassCastException.
            return new LayoutMomentsNewMessageBinding((FrameLayout) rootView, ivUserAvatar,
                    llMomentsUnreadContainer, tvUnreadMsg);
        }
        // Only a break reaches here, so id is always set. For example, with tvUnreadMsg absent, id
        // holds R.id.tv_unread_msg and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
