/*
 * Binds the activity_member_vote layout: one comment field, twelve radio buttons, four radio
 * groups, a confirm text and five question labels, all exposed as public final fields. inflate
 * builds the view tree from the layout and passes its root to bind. bind looks up each of the
 * twenty-three children by ID in a fixed order and stops at the first one not found. The private
 * constructor runs only when every lookup succeeds, so a constructed binding never holds a null
 * field, and its fields keep pointing at the same views for the binding's whole life.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

/**
 * Implements ViewBinding, so generic code can reach the layout root through getRoot without
 * knowing this field set.
 */
public final class ActivityMemberVoteBinding implements ViewBinding {
    /**
     * The view bind received, held as LinearLayout; it is not a public field and is reachable only
     * through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edCommentToPatient;

    /**
     * The twelve radio buttons below and the four groups after them are looked up independently.
     * bind does not check which group each button sits in, so that grouping exists only in the
     * layout.
     */
    @NonNull
    public final RadioButton rbBadImpression;

    @NonNull
    public final RadioButton rbConsider;

    @NonNull
    public final RadioButton rbDislike;

    @NonNull
    public final RadioButton rbHappy;

    @NonNull
    public final RadioButton rbHonest;

    @NonNull
    public final RadioButton rbOnTime;

    @NonNull
    public final RadioButton rbSeriouslyExcited;

    @NonNull
    public final RadioButton rbSeriouslyLate;

    @NonNull
    public final RadioButton rbSightlyExcited;

    @NonNull
    public final RadioButton rbSlightlyPunctual;

    @NonNull
    public final RadioButton rbSure;

    @NonNull
    public final RadioButton rbUnwilling;

    @NonNull
    public final RadioGroup rgIsAdvisory;

    @NonNull
    public final RadioGroup rgIsImpression;

    @NonNull
    public final RadioGroup rgIsOnTime;

    @NonNull
    public final RadioGroup rgIsQuarrel;

    @NonNull
    public final TextView tvConfirmVote;

    /**
     * The question labels are declared in alphabetical order of their names (Five, Four, One,
     * Three, Two), not in question order. The constructor parameters and bind's lookups follow the
     * same order.
     */
    @NonNull
    public final TextView tvQuestionFive;

    @NonNull
    public final TextView tvQuestionFour;

    @NonNull
    public final TextView tvQuestionOne;

    @NonNull
    public final TextView tvQuestionThree;

    @NonNull
    public final TextView tvQuestionTwo;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. Arguments must match this parameter order exactly: many parameters share a type, so a
     * swapped pair would still compile and bind the wrong views.
     */
    private ActivityMemberVoteBinding(@NonNull LinearLayout rootView,
            @NonNull EditText edCommentToPatient,
            @NonNull RadioButton rbBadImpression,
            @NonNull RadioButton rbConsider,
            @NonNull RadioButton rbDislike,
            @NonNull RadioButton rbHappy,
            @NonNull RadioButton rbHonest,
            @NonNull RadioButton rbOnTime,
            @NonNull RadioButton rbSeriouslyExcited,
            @NonNull RadioButton rbSeriouslyLate,
            @NonNull RadioButton rbSightlyExcited,
            @NonNull RadioButton rbSlightlyPunctual,
            @NonNull RadioButton rbSure,
            @NonNull RadioButton rbUnwilling,
            @NonNull RadioGroup rgIsAdvisory,
            @NonNull RadioGroup rgIsImpression,
            @NonNull RadioGroup rgIsOnTime,
            @NonNull RadioGroup rgIsQuarrel,
            @NonNull TextView tvConfirmVote,
            @NonNull TextView tvQuestionFive,
            @NonNull TextView tvQuestionFour,
            @NonNull TextView tvQuestionOne,
            @NonNull TextView tvQuestionThree,
            @NonNull TextView tvQuestionTwo) {
        this.rootView = rootView;
        this.edCommentToPatient = edCommentToPatient;
        this.rbBadImpression = rbBadImpression;
        this.rbConsider = rbConsider;
        this.rbDislike = rbDislike;
        this.rbHappy = rbHappy;
        this.rbHonest = rbHonest;
        this.rbOnTime = rbOnTime;
        this.rbSeriouslyExcited = rbSeriouslyExcited;
        this.rbSeriouslyLate = rbSeriouslyLate;
        this.rbSightlyExcited = rbSightlyExcited;
        this.rbSlightlyPunctual = rbSlightlyPunctual;
        this.rbSure = rbSure;
        this.rbUnwilling = rbUnwilling;
        this.rgIsAdvisory = rgIsAdvisory;
        this.rgIsImpression = rgIsImpression;
        this.rgIsOnTime = rgIsOnTime;
        this.rgIsQuarrel = rgIsQuarrel;
        this.tvConfirmVote = tvConfirmVote;
        this.tvQuestionFive = tvQuestionFive;
        this.tvQuestionFour = tvQuestionFour;
        this.tvQuestionOne = tvQuestionOne;
        this.tvQuestionThree = tvQuestionThree;
        this.tvQuestionTwo = tvQuestionTwo;
    }

    /**
     * Returns the top of the bound tree. Every view held in the fields was found by searching this
     * view's subtree, so all of them sit inside it.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and nothing is
     * attached; the caller places the returned root itself.
     */
    @NonNull
    public static ActivityMemberVoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMemberVoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so the inflater returns the layout's
        // own root rather than parent. The parent is still used to build layout params for that
        // root.
        View root = inflater.inflate(R.layout.activity_member_vote, parent, false);
        // Attaching here instead of inside the inflater keeps root pointing at the inflated
        // layout, so bind searches the right tree. parent must be non-null whenever attachToParent
        // is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up all twenty-three views by ID in the order of the constructor parameters and throws
     * NullPointerException naming the first ID with no matching view. findViewById searches
     * rootView and all its descendants, so the views may sit at any depth.
     */
    @NonNull
    public static ActivityMemberVoteBinding bind(@NonNull View rootView) {
        int id;
        // Every miss leaves through this label with id holding the failing lookup's ID. Only a run
        // that passes every check reaches the return at the end of the block.
        missingId: {
            // Some IDs here come from com.renbeno.wireless.doctor.R and others from the imported
            // com.renbeno.wireless.patient.R. Each lookup succeeds only if its constant matches an
            // ID present in the inflated tree.
            id = com.renbeno.wireless.doctor.R.id.ed_comment_to_patient;
            EditText edCommentToPatient = rootView.findViewById(id);
            if (edCommentToPatient == null) {
                break missingId;
            }

            id = R.id.rb_bad_impression;
            // findViewById returns whatever type the variable declares. A view of another class
            // under this ID fails with ClassCastException at this assignment rather than at the
            // null check.
            RadioButton rbBadImpression = rootView.findViewById(id);
            if (rbBadImpression == null) {
                break missingId;
            }

            id = R.id.rb_consider;
            RadioButton rbConsider = rootView.findViewById(id);
            if (rbConsider == null) {
                break missingId;
            }

            id = R.id.rb_dislike;
            RadioButton rbDislike = rootView.findViewById(id);
            if (rbDislike == null) {
                break missingId;
            }

            id = R.id.rb_happy;
            RadioButton rbHappy = rootView.findViewById(id);
            if (rbHappy == null) {
                break missingId;
            }

            id = R.id.rb_honest;
            RadioButton rbHonest = rootView.findViewById(id);
            if (rbHonest == null) {
                break missingId;
            }

            id = R.id.rb_on_time;
            RadioButton rbOnTime = rootView.findViewById(id);
            if (rbOnTime == null) {
                break missingId;
            }

            id = R.id.rb_seriously_excited;
            RadioButton rbSeriouslyExcited = rootView.findViewById(id);
            if (rbSeriouslyExcited == null) {
                break missingId;
            }

            id = R.id.rb_seriously_late;
            RadioButton rbSeriouslyLate = rootView.findViewById(id);
            if (rbSeriouslyLate == null) {
                break missingId;
            }

            id = R.id.rb_sightly_excited;
            RadioButton rbSightlyExcited = rootView.findViewById(id);
            if (rbSightlyExcited == null) {
                break missingId;
            }

            id = R.id.rb_slightly_punctual;
            RadioButton rbSlightlyPunctual = rootView.findViewById(id);
            if (rbSlightlyPunctual == null) {
                break missingId;
            }

            id = R.id.rb_sure;
            RadioButton rbSure = rootView.findViewById(id);
            if (rbSure == null) {
                break missingId;
            }

            id = R.id.rb_unwilling;
            RadioButton rbUnwilling = rootView.findViewById(id);
            if (rbUnwilling == null) {
                break missingId;
            }

            // The groups are checked after all the buttons. If both a button and a group are
            // absent, the error names the button, because checking stops at the first miss.
            id = com.renbeno.wireless.doctor.R.id.rg_is_advisory;
            RadioGroup rgIsAdvisory = rootView.findViewById(id);
            if (rgIsAdvisory == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.rg_is_impression;
            RadioGroup rgIsImpression = rootView.findViewById(id);
            if (rgIsImpression == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.rg_is_on_time;
            RadioGroup rgIsOnTime = rootView.findViewById(id);
            if (rgIsOnTime == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.rg_is_quarrel;
            RadioGroup rgIsQuarrel = rootView.findViewById(id);
            if (rgIsQuarrel == null) {
                break missingId;
            }

            // The confirm text is checked before the question labels. A layout lacking both it and
            // tv_question_five reports only tv_confirm_vote.
            id = com.renbeno.wireless.doctor.R.id.tv_confirm_vote;
            TextView tvConfirmVote = rootView.findViewById(id);
            if (tvConfirmVote == null) {
                break missingId;
            }

            id = R.id.tv_question_five;
            TextView tvQuestionFive = rootView.findViewById(id);
            if (tvQuestionFive == null) {
                break missingId;
            }

            id = R.id.tv_question_four;
            TextView tvQuestionFour = rootView.findViewById(id);
            if (tvQuestionFour == null) {
                break missingId;
            }

            id = R.id.tv_question_one;
            TextView tvQuestionOne = rootView.findViewById(id);
            if (tvQuestionOne == null) {
                break missingId;
            }

            id = R.id.tv_question_three;
            TextView tvQuestionThree = rootView.findViewById(id);
            if (tvQuestionThree == null) {
                break missingId;
            }

            // Last lookup; when it passes, all twenty-three views are known to be present.
            id = R.id.tv_question_two;
            TextView tvQuestionTwo = rootView.findViewById(id);
            if (tvQuestionTwo == null) {
                break missingId;
            }

            // The cast assumes the root itself is a LinearLayout and throws ClassCastException
            // otherwise. No child lookup checks the root's type.
            return new ActivityMemberVoteBinding((LinearLayout) rootView, edCommentToPatient,
                    rbBadImpression, rbConsider, rbDislike, rbHappy, rbHonest, rbOnTime,
                    rbSeriouslyExcited, rbSeriouslyLate, rbSightlyExcited, rbSlightlyPunctual,
                    rbSure, rbUnwilling, rgIsAdvisory, rgIsImpression, rgIsOnTime, rgIsQuarrel,
                    tvConfirmVote, tvQuestionFive, tvQuestionFour, tvQuestionOne, tvQuestionThree,
                    tvQuestionTwo);
        }
        // Example: if rb_sure is missing while every view before it exists, id still equals
        // R.id.rb_sure here, so the message ends with that ID's full resource name. The views
        // after it are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps bind's @NonNull return true on every path that
        // returns.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
