/*
 * Holds typed references to the views of one inflated layout whose root is a LinearLayout: a
 * rating view, three ProgressBarContentView bars, an expandable description and four text views.
 * Callers get an instance either from inflate, which builds R.layout.layout_outpatient_bottom and
 * hands the result to bind, or by calling bind on a view tree that is already inflated. bind looks
 * up each child in a fixed order. It then either builds the binding with every reference or throws
 * a NullPointerException naming the first id it could not find, so a returned binding never holds
 * a null view.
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

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.renbeno.wireless.patient.R;
import com.renbeno.wireless.patient.widget.GoodRatingView;
import com.renbeno.wireless.patient.widget.ProgressBarContentView;

/**
 * The constructor is private, so bind is the only way to create an instance, and every field is
 * final after that.
 */
public final class LayoutOutpatientBottomBinding implements ViewBinding {
    /**
     * The layout root that getRoot returns; the public llOutpatientContainer field refers to this
     * same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GoodRatingView centerRatingView;

    /**
     * Not found by a child lookup: bind assigns the root view itself here, so this field and
     * getRoot return the same LinearLayout.
     */
    @NonNull
    public final LinearLayout llOutpatientContainer;

    @NonNull
    public final ProgressBarContentView progressBarAnswer;

    @NonNull
    public final ProgressBarContentView progressBarComment;

    @NonNull
    public final ProgressBarContentView progressBarService;

    @NonNull
    public final ExpandableTextView tvArrangeDes;

    @NonNull
    public final TextView tvGoodCommentCount;

    @NonNull
    public final TextView tvMoreService;

    @NonNull
    public final TextView tvNormalServiceTime;

    @NonNull
    public final TextView tvVipServiceTime;

    /**
     * Only stores the references; bind has already checked that each one exists before calling
     * this.
     */
    private LayoutOutpatientBottomBinding(@NonNull LinearLayout rootView,
                                          @NonNull GoodRatingView centerRatingView,
                                          @NonNull LinearLayout llOutpatientContainer,
                                          @NonNull ProgressBarContentView progressBarAnswer,
                                          @NonNull ProgressBarContentView progressBarComment,
                                          @NonNull ProgressBarContentView progressBarService,
                                          @NonNull ExpandableTextView tvArrangeDes,
                                          @NonNull TextView tvGoodCommentCount,
                                          @NonNull TextView tvMoreService,
                                          @NonNull TextView tvNormalServiceTime,
                                          @NonNull TextView tvVipServiceTime) {
        this.rootView = rootView;
        this.centerRatingView = centerRatingView;
        this.llOutpatientContainer = llOutpatientContainer;
        this.progressBarAnswer = progressBarAnswer;
        this.progressBarComment = progressBarComment;
        this.progressBarService = progressBarService;
        this.tvArrangeDes = tvArrangeDes;
        this.tvGoodCommentCount = tvGoodCommentCount;
        this.tvMoreService = tvMoreService;
        this.tvNormalServiceTime = tvNormalServiceTime;
        this.tvVipServiceTime = tvVipServiceTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is attached
     * nowhere; the caller must add getRoot to a parent itself.
     */
    @NonNull
    public static LayoutOutpatientBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static LayoutOutpatientBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Passing parent while forcing attach to false lets the inflater build layout params from
        // parent and still return the inflated root rather than parent; attaching is done by hand
        // below.
        View root = inflater.inflate(R.layout.layout_outpatient_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a child is missing the exception is thrown after the
        // root has already been added to parent.
        return bind(root);
    }

    /**
     * Accepts any view tree whose root is a LinearLayout; any other root type makes the casts
     * below throw ClassCastException before a binding is built.
     */
    @NonNull
    public static LayoutOutpatientBottomBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this labeled block, and id still holds the id that was
        // just searched. Only a run in which every lookup succeeds reaches the return inside the
        // block.
        missingId: {
            id = com.renbeno.wireless.doctor.R.id.center_rating_view;
            GoodRatingView centerRatingView = rootView.findViewById(com.renbeno.wireless.doctor.R.id.center_rating_view);
            if (centerRatingView == null) {
                break missingId;
            }

            // This step has no null check and can never leave the block, since the root view is
            // cast rather than searched for.
            LinearLayout llOutpatientContainer = (LinearLayout) rootView;

            id = com.renbeno.wireless.doctor.R.id.progress_bar_answer;
            ProgressBarContentView progressBarAnswer = rootView.findViewById(com.renbeno.wireless.doctor.R.id.progress_bar_answer);
            if (progressBarAnswer == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.progress_bar_comment;
            ProgressBarContentView progressBarComment = rootView.findViewById(com.renbeno.wireless.doctor.R.id.progress_bar_comment);
            if (progressBarComment == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.progress_bar_service;
            ProgressBarContentView progressBarService = rootView.findViewById(com.renbeno.wireless.doctor.R.id.progress_bar_service);
            if (progressBarService == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_arrange_des;
            ExpandableTextView tvArrangeDes = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_arrange_des);
            if (tvArrangeDes == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_good_comment_count;
            TextView tvGoodCommentCount = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_good_comment_count);
            if (tvGoodCommentCount == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_more_service;
            TextView tvMoreService = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_more_service);
            if (tvMoreService == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_normal_service_time;
            TextView tvNormalServiceTime = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_normal_service_time);
            if (tvNormalServiceTime == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_vip_service_time;
            TextView tvVipServiceTime = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_vip_service_time);
            if (tvVipServiceTime == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded, so every argument passed here is
            // non-null.
            return new LayoutOutpatientBottomBinding((LinearLayout) rootView, centerRatingView,
                    llOutpatientContainer, progressBarAnswer, progressBarComment, progressBarService,
                    tvArrangeDes, tvGoodCommentCount, tvMoreService, tvNormalServiceTime,
                    tvVipServiceTime);
        }
        // getResourceName turns the numeric id into its full package:type/name form, so a missing
        // tv_more_service is reported by a name ending in id/tv_more_service rather than by a
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        // Lookups stop at the first view that is missing, so if two are missing, only the one
        // searched earlier in the order above is named.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
