/*
 * Binds the item_moment_comment_replay layout. inflate builds the tree and passes its root to
 * bind, which resolves seven child views by id in order and throws naming the first missing one.
 * llInternalContainer is the root cast to ConstraintLayout rather than a found child, so it and
 * getRoot() hold the same object.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemMomentCommentReplayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivReplayUserAvatar;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final LinearLayout linearLayout3;

    /**
     * Same view as rootView; no lookup is done for it.
     */
    @NonNull
    public final ConstraintLayout llInternalContainer;

    @NonNull
    public final TextView tvReplayContent;

    @NonNull
    public final TextView tvReplayName;

    @NonNull
    public final TextView tvReplayTime;

    @NonNull
    public final TextView tvReplyDelete;

    private ItemMomentCommentReplayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivReplayUserAvatar, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull ConstraintLayout llInternalContainer, @NonNull TextView tvReplayContent, @NonNull TextView tvReplayName, @NonNull TextView tvReplayTime, @NonNull TextView tvReplyDelete) {
        this.rootView = rootView;
        this.ivReplayUserAvatar = ivReplayUserAvatar;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.llInternalContainer = llInternalContainer;
        this.tvReplayContent = tvReplayContent;
        this.tvReplayName = tvReplayName;
        this.tvReplayTime = tvReplayTime;
        this.tvReplyDelete = tvReplyDelete;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMomentCommentReplayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMomentCommentReplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the returned view is this layout's root, which bind casts.
        // Attaching happens below only when asked, and a null parent with attachToParent true
        // throws at addView.
        View root = inflater.inflate(R.layout.item_moment_comment_replay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMomentCommentReplayBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so the exception after the block can name the exact
        // view that was absent.
        missingId: {
            // This id and the four text view ids come from com.renbeno.wireless.doctor.R, while
            // the two LinearLayout ids use this package's R.
            id = com.renbeno.wireless.doctor.R.id.iv_replay_user_avatar;
            ImageView ivReplayUserAvatar = rootView.findViewById(id);
            if (ivReplayUserAvatar == null) {
                break missingId;
            }

            id = R.id.linearLayout2;
            LinearLayout linearLayout2 = rootView.findViewById(id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = R.id.linearLayout3;
            LinearLayout linearLayout3 = rootView.findViewById(id);
            if (linearLayout3 == null) {
                break missingId;
            }

            // The cast happens before the text view lookups, so a root of another type fails with
            // ClassCastException even when those views are also missing.
            ConstraintLayout llInternalContainer = (ConstraintLayout) rootView;

            id = com.renbeno.wireless.doctor.R.id.tv_replay_content;
            TextView tvReplayContent = rootView.findViewById(id);
            if (tvReplayContent == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_replay_name;
            TextView tvReplayName = rootView.findViewById(id);
            if (tvReplayName == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_replay_time;
            TextView tvReplayTime = rootView.findViewById(id);
            if (tvReplayTime == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_reply_delete;
            TextView tvReplyDelete = rootView.findViewById(id);
            if (tvReplyDelete == null) {
                break missingId;
            }

            return new ItemMomentCommentReplayBinding((ConstraintLayout) rootView, ivReplayUserAvatar,
                    linearLayout2, linearLayout3, llInternalContainer, tvReplayContent, tvReplayName,
                    tvReplayTime, tvReplyDelete);
        }
        // If tv_replay_time is the first view not found, getResourceName yields a name ending in
        // id/tv_replay_time and the NullPointerException carries it. tv_reply_delete is then never
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
