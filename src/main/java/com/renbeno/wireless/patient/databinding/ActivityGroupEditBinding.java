/*
 * Binds the views of the activity_group_edit layout to typed fields so callers reach them without
 * their own lookups. A caller gets an instance from one of the inflate overloads, which inflate
 * the layout and hand its root to bind, or calls bind directly on a tree that is already inflated.
 * bind looks up twenty-two views by id in a fixed order. It either builds the binding from all of
 * them or throws, naming the first id it could not find. Once built, the instance does not change:
 * every field is final and only the private constructor sets it.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one reference for each looked-up view plus the layout root; getRoot meets the ViewBinding
 * contract by returning that root.
 */
public final class ActivityGroupEditBinding implements ViewBinding {
    /**
     * This is the same object that was passed to bind, narrowed to LinearLayout by a cast there; a
     * root of another type makes bind throw ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Public view fields are final, and bind returns only after every lookup has succeeded, so
     * none of them is null on a constructed instance.
     */
    @NonNull
    public final AppCompatTextView appCompatTextView2;

    @NonNull
    public final AppCompatTextView buttonApplicables;

    @NonNull
    public final AppCompatTextView buttonCategories;

    @NonNull
    public final AppCompatTextView buttonCreate;

    @NonNull
    public final AppCompatTextView buttonDisbandGroup;

    @NonNull
    public final AppCompatTextView buttonGroupMemberMore;

    @NonNull
    public final AppCompatTextView buttonInvite;

    @NonNull
    public final AppCompatEditText editGroupDescription;

    @NonNull
    public final AppCompatEditText editGroupName;

    @NonNull
    public final CircleImageView imageAvatar;

    @NonNull
    public final FrameLayout layoutMembers;

    @NonNull
    public final LinearLayout llMomentsRank;

    @NonNull
    public final AppCompatRatingBar ratingUserRank;

    @NonNull
    public final NestedScrollView scroll;

    @NonNull
    public final SwitchCompat switchPrivacy;

    @NonNull
    public final AppCompatTextView textCreatedTime;

    @NonNull
    public final AppCompatTextView textGroupDescriptionWordCount;

    @NonNull
    public final AppCompatTextView textGroupNameWordCount;

    @NonNull
    public final TextView textUserEntity;

    @NonNull
    public final TextView textUserName;

    @NonNull
    public final TextView textUserRank;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private so that bind is the only way to build an instance; it only stores its arguments and
     * does no checking of its own.
     */
    private ActivityGroupEditBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView appCompatTextView2,
            @NonNull AppCompatTextView buttonApplicables, @NonNull AppCompatTextView buttonCategories,
            @NonNull AppCompatTextView buttonCreate, @NonNull AppCompatTextView buttonDisbandGroup,
            @NonNull AppCompatTextView buttonGroupMemberMore, @NonNull AppCompatTextView buttonInvite,
            @NonNull AppCompatEditText editGroupDescription, @NonNull AppCompatEditText editGroupName,
            @NonNull CircleImageView imageAvatar, @NonNull FrameLayout layoutMembers,
            @NonNull LinearLayout llMomentsRank, @NonNull AppCompatRatingBar ratingUserRank,
            @NonNull NestedScrollView scroll, @NonNull SwitchCompat switchPrivacy,
            @NonNull AppCompatTextView textCreatedTime,
            @NonNull AppCompatTextView textGroupDescriptionWordCount,
            @NonNull AppCompatTextView textGroupNameWordCount, @NonNull TextView textUserEntity,
            @NonNull TextView textUserName, @NonNull TextView textUserRank,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appCompatTextView2 = appCompatTextView2;
        this.buttonApplicables = buttonApplicables;
        this.buttonCategories = buttonCategories;
        this.buttonCreate = buttonCreate;
        this.buttonDisbandGroup = buttonDisbandGroup;
        this.buttonGroupMemberMore = buttonGroupMemberMore;
        this.buttonInvite = buttonInvite;
        this.editGroupDescription = editGroupDescription;
        this.editGroupName = editGroupName;
        this.imageAvatar = imageAvatar;
        this.layoutMembers = layoutMembers;
        this.llMomentsRank = llMomentsRank;
        this.ratingUserRank = ratingUserRank;
        this.scroll = scroll;
        this.switchPrivacy = switchPrivacy;
        this.textCreatedTime = textCreatedTime;
        this.textGroupDescriptionWordCount = textGroupDescriptionWordCount;
        this.textGroupNameWordCount = textGroupNameWordCount;
        this.textUserEntity = textUserEntity;
        this.textUserName = textUserName;
        this.textUserRank = textUserRank;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the inflater has nothing to build layout params from, so the XML root's
     * layout attributes are dropped; the caller attaches getRoot() itself, for example through
     * setContentView.
     */
    @NonNull
    public static ActivityGroupEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, because inflate with attachToRoot true returns the
        // parent rather than the layout root, and bind needs the root; the parent is still passed
        // so the root gets layout params generated by it.
        View root = inflater.inflate(R.layout.activity_group_edit, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the fresh root whether or not it was attached, so a layout missing any
        // required view fails here before the caller sees a binding.
        return bind(root);
    }

    /**
     * Searches rootView and its descendants with findViewById for each required id, in the order
     * the fields are declared, and stops at the first lookup that returns null. For example, if
     * editGroupName is absent, the lookups for appCompatTextView2 through editGroupDescription
     * succeed, id is left at editGroupName's value, and the later lookups are never made.
     */
    @NonNull
    public static ActivityGroupEditBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // Labelled block: every break skips the return at its end and lands on the exception code
        // below, so reaching the constructor call proves all lookups found a view.
        missingId: {
            id = R.id.appCompatTextView2;
            AppCompatTextView appCompatTextView2 = rootView.findViewById(R.id.appCompatTextView2);
            if (appCompatTextView2 == null) {
                break missingId;
            }

            // Most ids here come from com.renbeno.wireless.doctor.R rather than this package's R;
            // findViewById compares only the int value, so the inflated tree must carry a view
            // with exactly that value.
            id = com.renbeno.wireless.doctor.R.id.buttonApplicables;
            AppCompatTextView buttonApplicables = rootView.findViewById(com.renbeno.wireless.doctor.R.id.buttonApplicables);
            if (buttonApplicables == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.buttonCategories;
            AppCompatTextView buttonCategories = rootView.findViewById(com.renbeno.wireless.doctor.R.id.buttonCategories);
            if (buttonCategories == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.buttonCreate;
            AppCompatTextView buttonCreate = rootView.findViewById(com.renbeno.wireless.doctor.R.id.buttonCreate);
            if (buttonCreate == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.buttonDisbandGroup;
            AppCompatTextView buttonDisbandGroup = rootView.findViewById(com.renbeno.wireless.doctor.R.id.buttonDisbandGroup);
            if (buttonDisbandGroup == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.buttonGroupMemberMore;
            AppCompatTextView buttonGroupMemberMore = rootView.findViewById(com.renbeno.wireless.doctor.R.id.buttonGroupMemberMore);
            if (buttonGroupMemberMore == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.buttonInvite;
            AppCompatTextView buttonInvite = rootView.findViewById(com.renbeno.wireless.doctor.R.id.buttonInvite);
            if (buttonInvite == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.editGroupDescription;
            AppCompatEditText editGroupDescription = rootView.findViewById(com.renbeno.wireless.doctor.R.id.editGroupDescription);
            if (editGroupDescription == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.editGroupName;
            AppCompatEditText editGroupName = rootView.findViewById(com.renbeno.wireless.doctor.R.id.editGroupName);
            if (editGroupName == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.imageAvatar;
            CircleImageView imageAvatar = rootView.findViewById(com.renbeno.wireless.doctor.R.id.imageAvatar);
            if (imageAvatar == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.layoutMembers;
            FrameLayout layoutMembers = rootView.findViewById(com.renbeno.wireless.doctor.R.id.layoutMembers);
            if (layoutMembers == null) {
                break missingId;
            }

            // This id and appCompatTextView2's come from com.renbeno.wireless.patient.R, unlike
            // their neighbours.
            id = R.id.ll_moments_rank;
            LinearLayout llMomentsRank = rootView.findViewById(R.id.ll_moments_rank);
            if (llMomentsRank == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.ratingUserRank;
            AppCompatRatingBar ratingUserRank = rootView.findViewById(com.renbeno.wireless.doctor.R.id.ratingUserRank);
            if (ratingUserRank == null) {
                break missingId;
            }

            // Taken from com.renbeno.R, a third R class; the same exact-int-value rule applies.
            id = com.renbeno.R.id.scroll;
            NestedScrollView scroll = rootView.findViewById(com.renbeno.R.id.scroll);
            if (scroll == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.switchPrivacy;
            SwitchCompat switchPrivacy = rootView.findViewById(com.renbeno.wireless.doctor.R.id.switchPrivacy);
            if (switchPrivacy == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.textCreatedTime;
            AppCompatTextView textCreatedTime = rootView.findViewById(com.renbeno.wireless.doctor.R.id.textCreatedTime);
            if (textCreatedTime == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.textGroupDescriptionWordCount;
            AppCompatTextView textGroupDescriptionWordCount = rootView.findViewById(com.renbeno.wireless.doctor.R.id.textGroupDescriptionWordCount);
            if (textGroupDescriptionWordCount == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.textGroupNameWordCount;
            AppCompatTextView textGroupNameWordCount = rootView.findViewById(com.renbeno.wireless.doctor.R.id.textGroupNameWordCount);
            if (textGroupNameWordCount == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.textUserEntity;
            TextView textUserEntity = rootView.findViewById(com.renbeno.wireless.doctor.R.id.textUserEntity);
            if (textUserEntity == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.textUserName;
            TextView textUserName = rootView.findViewById(com.renbeno.wireless.doctor.R.id.textUserName);
            if (textUserName == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.textUserRank;
            TextView textUserRank = rootView.findViewById(com.renbeno.wireless.doctor.R.id.textUserRank);
            if (textUserRank == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(com.renbeno.wireless.doctor.R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            // Only reached when all twenty-two lookups succeeded; the cast fails with
            // ClassCastException if the root view is not a LinearLayout.
            return new ActivityGroupEditBinding((LinearLayout) rootView, appCompatTextView2,
                    buttonApplicables, buttonCategories, buttonCreate, buttonDisbandGroup,
                    buttonGroupMemberMore, buttonInvite, editGroupDescription, editGroupName,
                    imageAvatar, layoutMembers, llMomentsRank, ratingUserRank, scroll, switchPrivacy,
                    textCreatedTime, textGroupDescriptionWordCount, textGroupNameWordCount,
                    textUserEntity, textUserName, textUserRank, toolbar);
        }
        // Turns the last recorded id into its full resource name of the form package:id/entry, so
        // the message names the missing view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown instead of returning null, so the @NonNull return of bind
        // holds for every call that returns.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
