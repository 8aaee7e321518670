/*
 * Holds direct references to the views of R.layout.layout_vote_center_head: a ConstraintLayout
 * root, a RecyclerView, three TextViews and a GoodRatingView. Both inflate overloads end in bind,
 * which looks up every child by ID once. bind either returns a fully filled instance or throws,
 * and the constructor is private. So no instance can exist with a missing view, and the public
 * fields need no null checks.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;
import com.renbeno.wireless.patient.widget.GoodRatingView;

/**
 * 评价中心 头部view
 */

public final class LayoutVoteCenterHeadBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which returns it as ConstraintLayout rather than as a plain
     * View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerViewEvaluationRate;

    @NonNull
    public final TextView tvEvaluation;

    @NonNull
    public final TextView tvEvaluationCount;

    @NonNull
    public final TextView tvEvaluationDes;

    @NonNull
    public final GoodRatingView voteCenterRatingView;

    /**
     * Only bind calls this, and only after it has checked that every view argument is non-null.
     */
    private LayoutVoteCenterHeadBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerViewEvaluationRate, @NonNull TextView tvEvaluation,
            @NonNull TextView tvEvaluationCount, @NonNull TextView tvEvaluationDes, @NonNull GoodRatingView voteCenterRatingView) {
        this.rootView = rootView;
        this.recyclerViewEvaluationRate = recyclerViewEvaluationRate;
        this.tvEvaluation = tvEvaluation;
        this.tvEvaluationCount = tvEvaluationCount;
        this.tvEvaluationDes = tvEvaluationDes;
        this.voteCenterRatingView = voteCenterRatingView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVoteCenterHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater with attach set to false, so the root gets layout
     * params built by the parent without being added to it. It is added afterwards only when
     * attachToParent is true, and doing that with a null parent throws NullPointerException at
     * addView.
     */
    @NonNull
    public static LayoutVoteCenterHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_vote_center_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order inside the labeled block. The first lookup that returns null
     * breaks out with id still holding that view's ID. findViewById checks rootView itself as well
     * as its descendants.
     */
    @NonNull
    public static LayoutVoteCenterHeadBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.recycler_view_evaluation_rate;
            RecyclerView recyclerViewEvaluationRate = rootView.findViewById(id);
            if (recyclerViewEvaluationRate == null) {
                break missingId;
            }

            id = R.id.tv_evaluation;
            TextView tvEvaluation = rootView.findViewById(id);
            if (tvEvaluation == null) {
                break missingId;
            }

            id = R.id.tv_evaluation_count;
            TextView tvEvaluationCount = rootView.findViewById(id);
            if (tvEvaluationCount == null) {
                break missingId;
            }

            id = R.id.tv_evaluation_des;
            TextView tvEvaluationDes = rootView.findViewById(id);
            if (tvEvaluationDes == null) {
                break missingId;
            }

            id = R.id.vote_center_rating_view;
            GoodRatingView voteCenterRatingView = rootView.findViewById(id);
            if (voteCenterRatingView == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout, for example when
            // the root of a different layout is passed in.
            return new LayoutVoteCenterHeadBinding((ConstraintLayout) rootView,
                    recyclerViewEvaluationRate, tvEvaluation, tvEvaluationCount, tvEvaluationDes,
                    voteCenterRatingView);
        }
        // Reached only through a break. getResourceName turns the failing int ID into its
        // package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
