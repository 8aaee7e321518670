/*
 * Inflates the activity_group_detail layout and collects 15 of its views, plus the root
 * LinearLayout, into final fields. Both inflate methods inflate without attaching, add the view to
 * the parent only on request, and hand the layout root to bind. bind finds each id in a fixed
 * order and builds the object only when all of them are present; the first missing id ends the
 * search and is named in the exception. The fields are the only state, set once in the private
 * constructor.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * description ：群详情页面
 */
public final class ActivityGroupDetailBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout there; every other field was found by
     * searching from it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView appCompatTextView2;

    @NonNull
    public final AppCompatTextView buttonGroupMemberMore;

    @NonNull
    public final AppCompatTextView buttonInvite;

    /**
     * Typed as CircleImageView from the de.hdodenhof library, so the view under this id must be
     * that class or a subclass, or the cast in bind fails.
     */
    @NonNull
    public final CircleImageView imageAvatar;

    @NonNull
    public final FrameLayout layoutMembers;

    @NonNull
    public final LinearLayout llMomentsRank;

    @NonNull
    public final AppCompatRatingBar ratingUserRank;

    @NonNull
    public final AppCompatTextView textApplicable;

    @NonNull
    public final AppCompatTextView textCategory;

    @NonNull
    public final AppCompatTextView textCreatedTime;

    @NonNull
    public final AppCompatTextView textGroupDescription;

    @NonNull
    public final TextView textUserEntity;

    @NonNull
    public final TextView textUserName;

    @NonNull
    public final TextView textUserRank;

    /**
     * This is the androidx.appcompat Toolbar, not the platform class; a platform Toolbar under
     * this id would fail the cast in bind.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Called only from bind after every lookup succeeded, so no argument is null.
     */
    private ActivityGroupDetailBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView appCompatTextView2,
            @NonNull AppCompatTextView buttonGroupMemberMore,
            @NonNull AppCompatTextView buttonInvite, @NonNull CircleImageView imageAvatar,
            @NonNull FrameLayout layoutMembers, @NonNull LinearLayout llMomentsRank,
            @NonNull AppCompatRatingBar ratingUserRank, @NonNull AppCompatTextView textApplicable,
            @NonNull AppCompatTextView textCategory, @NonNull AppCompatTextView textCreatedTime,
            @NonNull AppCompatTextView textGroupDescription, @NonNull TextView textUserEntity,
            @NonNull TextView textUserName, @NonNull TextView textUserRank,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appCompatTextView2 = appCompatTextView2;
        this.buttonGroupMemberMore = buttonGroupMemberMore;
        this.buttonInvite = buttonInvite;
        this.imageAvatar = imageAvatar;
        this.layoutMembers = layoutMembers;
        this.llMomentsRank = llMomentsRank;
        this.ratingUserRank = ratingUserRank;
        this.textApplicable = textApplicable;
        this.textCategory = textCategory;
        this.textCreatedTime = textCreatedTime;
        this.textGroupDescription = textGroupDescription;
        this.textUserEntity = textUserEntity;
        this.textUserName = textUserName;
        this.textUserRank = textUserRank;
        this.toolbar = toolbar;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as passing a null parent and false; the root's layout attributes then get no params
     * from a parent.
     */
    @NonNull
    public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since it receives the view.
     */
    @NonNull
    public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root itself, which bind casts to
        // LinearLayout; parent, if given, only supplies layout params, and the single add happens
        // below.
        View root = inflater.inflate(R.layout.activity_group_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, and each id must map to a view of its local variable's
     * type, or a ClassCastException is thrown instead of the missing-view error.
     */
    @NonNull
    public static ActivityGroupDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            // Checks run top to bottom; with appCompatTextView2 and buttonGroupMemberMore present
            // but buttonInvite absent, the block exits with id equal to buttonInvite's id and the
            // rest are never looked up.
            id = R.id.appCompatTextView2;
            AppCompatTextView appCompatTextView2 = rootView.findViewById(id);
            if (appCompatTextView2 == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.buttonGroupMemberMore;
            AppCompatTextView buttonGroupMemberMore = rootView.findViewById(id);
            if (buttonGroupMemberMore == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.buttonInvite;
            AppCompatTextView buttonInvite = rootView.findViewById(id);
            if (buttonInvite == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.imageAvatar;
            CircleImageView imageAvatar = rootView.findViewById(id);
            if (imageAvatar == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.layoutMembers;
            FrameLayout layoutMembers = rootView.findViewById(id);
            if (layoutMembers == null) {
                break missingId;
            }

            // The resource id uses underscores while the field is camel-cased, so renaming the id
            // in the layout means changing this reference as well.
            id = R.id.ll_moments_rank;
            LinearLayout llMomentsRank = rootView.findViewById(id);
            if (llMomentsRank == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.ratingUserRank;
            AppCompatRatingBar ratingUserRank = rootView.findViewById(id);
            if (ratingUserRank == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.textApplicable;
            AppCompatTextView textApplicable = rootView.findViewById(id);
            if (textApplicable == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.textCategory;
            AppCompatTextView textCategory = rootView.findViewById(id);
            if (textCategory == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.textCreatedTime;
            AppCompatTextView textCreatedTime = rootView.findViewById(id);
            if (textCreatedTime == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.textGroupDescription;
            AppCompatTextView textGroupDescription = rootView.findViewById(id);
            if (textGroupDescription == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.textUserEntity;
            TextView textUserEntity = rootView.findViewById(id);
            if (textUserEntity == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.textUserName;
            TextView textUserName = rootView.findViewById(id);
            if (textUserName == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.textUserRank;
            TextView textUserRank = rootView.findViewById(id);
            if (textUserRank == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all 15 lookups found a view.
            return new ActivityGroupDetailBinding((LinearLayout) rootView, appCompatTextView2,
                    buttonGroupMemberMore, buttonInvite, imageAvatar, layoutMembers, llMomentsRank,
                    ratingUserRank, textApplicable, textCategory, textCreatedTime,
                    textGroupDescription, textUserEntity, textUserName, textUserRank, toolbar);
        }
        // getResourceName turns the id left by the failed step into package:type/entry text for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here reports a layout that lacks a required view at bind time, before any field
        // is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
