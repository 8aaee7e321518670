/*
 * Binds the item_moment_comment layout. inflate builds the tree, may attach it, and hands the root
 * to bind, which resolves thirteen child views by id in order, stopping at the first missing one
 * and throwing with its resource name. Besides the avatar, name, time, content, like and delete
 * views, the binding exposes a nested RecyclerView and an expand-more row. llExternalContainer is
 * not looked up: it is the root view itself, so it and getRoot() return the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemMomentCommentBinding implements ViewBinding {
    /**
     * Also exposed as llExternalContainer; both refer to the view passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout flCommentLike;

    @NonNull
    public final ImageView ivCommentLike;

    @NonNull
    public final ImageView ivUserAvatar;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final LinearLayout llExpandMoreReplay;

    /**
     * Same object as rootView, taken from the root rather than found by id, so it needs no null
     * check.
     */
    @NonNull
    public final ConstraintLayout llExternalContainer;

    /**
     * Only the view is resolved here; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView recyclerViewReplay;

    @NonNull
    public final TextView tvCommentContent;

    @NonNull
    public final TextView tvCommentDelete;

    @NonNull
    public final TextView tvCommentLikeNum;

    @NonNull
    public final TextView tvCommentName;

    @NonNull
    public final TextView tvCommentTime;

    @NonNull
    public final TextView tvExpandMore;

    private ItemMomentCommentBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout flCommentLike, @NonNull ImageView ivCommentLike, @NonNull ImageView ivUserAvatar, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout llExpandMoreReplay, @NonNull ConstraintLayout llExternalContainer, @NonNull RecyclerView recyclerViewReplay, @NonNull TextView tvCommentContent, @NonNull TextView tvCommentDelete, @NonNull TextView tvCommentLikeNum, @NonNull TextView tvCommentName, @NonNull TextView tvCommentTime, @NonNull TextView tvExpandMore) {
        this.rootView = rootView;
        this.flCommentLike = flCommentLike;
        this.ivCommentLike = ivCommentLike;
        this.ivUserAvatar = ivUserAvatar;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.llExpandMoreReplay = llExpandMoreReplay;
        this.llExternalContainer = llExternalContainer;
        this.recyclerViewReplay = recyclerViewReplay;
        this.tvCommentContent = tvCommentContent;
        this.tvCommentDelete = tvCommentDelete;
        this.tvCommentLikeNum = tvCommentLikeNum;
        this.tvCommentName = tvCommentName;
        this.tvCommentTime = tvCommentTime;
        this.tvExpandMore = tvExpandMore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMomentCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMomentCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the inflater returns the comment root rather than the
        // parent, and that root is what bind must receive. A parent passed here still shapes the
        // root's layout params.
        View root = inflater.inflate(R.layout.item_moment_comment, parent, false);
        // Passing true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMomentCommentBinding bind(@NonNull View rootView) {
        int id;
        // Every findViewById is preceded by an assignment to id, so a break leaves id holding the
        // first missing view. Searches run in declaration order and stop there.
        missingId: {
            // Most ids in this method come from com.renbeno.wireless.doctor.R. Only linearLayout2
            // and linearLayout3 use this package's R, and each view in the layout must carry
            // whichever id value is referenced.
            id = com.renbeno.wireless.doctor.R.id.fl_comment_like;
            LinearLayout flCommentLike = rootView.findViewById(id);
            if (flCommentLike == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.iv_comment_like;
            ImageView ivCommentLike = rootView.findViewById(id);
            if (ivCommentLike == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.iv_user_avatar;
            ImageView ivUserAvatar = rootView.findViewById(id);
            if (ivUserAvatar == null) {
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

            id = com.renbeno.wireless.doctor.R.id.ll_expand_more_replay;
            LinearLayout llExpandMoreReplay = rootView.findViewById(id);
            if (llExpandMoreReplay == null) {
                break missingId;
            }

            // No lookup and no update of id here: the root is reused and cast. A root that is not
            // a ConstraintLayout throws ClassCastException at this point, before the remaining
            // lookups run.
            ConstraintLayout llExternalContainer = (ConstraintLayout) rootView;

            id = com.renbeno.wireless.doctor.R.id.recycler_view_replay;
            RecyclerView recyclerViewReplay = rootView.findViewById(id);
            if (recyclerViewReplay == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_comment_content;
            TextView tvCommentContent = rootView.findViewById(id);
            if (tvCommentContent == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_comment_delete;
            TextView tvCommentDelete = rootView.findViewById(id);
            if (tvCommentDelete == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_comment_like_num;
            TextView tvCommentLikeNum = rootView.findViewById(id);
            if (tvCommentLikeNum == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_comment_name;
            TextView tvCommentName = rootView.findViewById(id);
            if (tvCommentName == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_comment_time;
            TextView tvCommentTime = rootView.findViewById(id);
            if (tvCommentTime == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_expand_more;
            TextView tvExpandMore = rootView.findViewById(id);
            if (tvExpandMore == null) {
                break missingId;
            }

            // rootView is cast again for the root parameter; the earlier cast for
            // llExternalContainer already guarantees this one succeeds.
            return new ItemMomentCommentBinding((ConstraintLayout) rootView, flCommentLike,
                    ivCommentLike, ivUserAvatar, linearLayout2, linearLayout3, llExpandMoreReplay,
                    llExternalContainer, recyclerViewReplay, tvCommentContent, tvCommentDelete,
                    tvCommentLikeNum, tvCommentName, tvCommentTime, tvExpandMore);
        }
        // For example, if tv_comment_like_num is the first absent view, the message ends with
        // id/tv_comment_like_num. Later lookups such as tv_comment_name are never attempted.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
