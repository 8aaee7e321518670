/*
 * Binds R.layout.layout_vote_replay_popup: a RelativeLayout root holding one EditText and three
 * ImageViews. The inflate overloads build the view tree and hand it to bind. bind resolves all
 * four children or throws a NullPointerException that names the first ID it could not find.
 * Callers then use the public final fields directly, with no further lookups.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

/**
 * 回复popupWindow
 */
public final class LayoutVoteReplayPopupBinding implements ViewBinding {
    /**
     * Returned typed as RelativeLayout by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText edReplayComment;

    @NonNull
    public final ImageView ivCommentAvatar;

    @NonNull
    public final ImageView ivCommentEmoji;

    @NonNull
    public final ImageView ivCommentSend;

    /**
     * Private, so bind is the only way to get an instance, and it passes only non-null views.
     */
    private LayoutVoteReplayPopupBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText edReplayComment, @NonNull ImageView ivCommentAvatar,
            @NonNull ImageView ivCommentEmoji, @NonNull ImageView ivCommentSend) {
        this.rootView = rootView;
        this.edReplayComment = edReplayComment;
        this.ivCommentAvatar = ivCommentAvatar;
        this.ivCommentEmoji = ivCommentEmoji;
        this.ivCommentSend = ivCommentSend;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVoteReplayPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVoteReplayPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent fails at addView. With false, the parent only
        // supplies layout params for the root.
        View root = inflater.inflate(R.layout.layout_vote_replay_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVoteReplayPopupBinding bind(@NonNull View rootView) {
        int id;
        // The id variable is updated before each lookup, so after a break it identifies the view
        // that was missing.
        missingId: {
            // Three of the four IDs come from com.renbeno.wireless.doctor.R, and only
            // iv_comment_emoji comes from this package's R. findViewById compares integer values
            // only, so each lookup succeeds only when a view in this tree carries that exact
            // value.
            id = com.renbeno.wireless.doctor.R.id.ed_replay_comment;
            EditText edReplayComment = rootView.findViewById(id);
            if (edReplayComment == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.iv_comment_avatar;
            ImageView ivCommentAvatar = rootView.findViewById(id);
            if (ivCommentAvatar == null) {
                break missingId;
            }

            id = R.id.iv_comment_emoji;
            ImageView ivCommentEmoji = rootView.findViewById(id);
            if (ivCommentEmoji == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.iv_comment_send;
            ImageView ivCommentSend = rootView.findViewById(id);
            if (ivCommentSend == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root is not a RelativeLayout.
            return new LayoutVoteReplayPopupBinding((RelativeLayout) rootView, edReplayComment,
                    ivCommentAvatar, ivCommentEmoji, ivCommentSend);
        }
        // If id is not a known resource, getResourceName throws Resources.NotFoundException before
        // the NullPointerException below is built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
