/*
 * Inflates the activity_group_create layout and collects 21 of its views, plus the root
 * FrameLayout, into final fields so callers can reach each widget without searching the tree
 * again. Both inflate methods end in bind, the only place where lookups happen, and bind can also
 * be called directly on a view that is already inflated. bind looks up each id in a fixed order
 * and builds the object only when every view is found; otherwise it throws, naming the first
 * missing id. Once built, the object holds only references and changes no view state.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

/**
 * 群创建页面
 */
public final class ActivityGroupCreateBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to FrameLayout there; every other field was found by searching
     * from it.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Each public field is final and non-null once construction succeeds, because bind calls the
     * constructor only after every lookup has returned a view.
     */
    @NonNull
    public final AppCompatTextView buttonApplicables;

    @NonNull
    public final AppCompatTextView buttonBack;

    @NonNull
    public final AppCompatTextView buttonCategories;

    @NonNull
    public final AppCompatTextView buttonCreate;

    @NonNull
    public final ConstraintLayout buttonGroupPrivacyPrivate;

    @NonNull
    public final ConstraintLayout buttonGroupPrivacyPublic;

    @NonNull
    public final AppCompatTextView buttonInvite;

    @NonNull
    public final AppCompatTextView buttonUploadCover;

    @NonNull
    public final AppCompatCheckBox checkPrivate;

    @NonNull
    public final AppCompatCheckBox checkPublic;

    @NonNull
    public final AppCompatEditText editGroupName;

    @NonNull
    public final AppCompatImageView imageCover;

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final AppCompatTextView labelPrivate;

    @NonNull
    public final AppCompatTextView labelPrivate1;

    @NonNull
    public final AppCompatTextView labelPublic;

    @NonNull
    public final AppCompatTextView labelPublic1;

    @NonNull
    public final LinearLayout layoutMembers;

    @NonNull
    public final NestedScrollView scroll;

    @NonNull
    public final AppCompatTextView textGroupNameWordCount;

    @NonNull
    public final AppCompatTextView textInviteLabel;

    /**
     * Private, so instances come only from bind, which ensures every argument is non-null; it only
     * stores references and does no lookup of its own.
     */
    private ActivityGroupCreateBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatTextView buttonApplicables,
            @NonNull AppCompatTextView buttonBack,
            @NonNull AppCompatTextView buttonCategories,
            @NonNull AppCompatTextView buttonCreate,
            @NonNull ConstraintLayout buttonGroupPrivacyPrivate,
            @NonNull ConstraintLayout buttonGroupPrivacyPublic,
            @NonNull AppCompatTextView buttonInvite,
            @NonNull AppCompatTextView buttonUploadCover,
            @NonNull AppCompatCheckBox checkPrivate, @NonNull AppCompatCheckBox checkPublic,
            @NonNull AppCompatEditText editGroupName, @NonNull AppCompatImageView imageCover,
            @NonNull AppCompatTextView label, @NonNull AppCompatTextView labelPrivate,
            @NonNull AppCompatTextView labelPrivate1, @NonNull AppCompatTextView labelPublic,
            @NonNull AppCompatTextView labelPublic1, @NonNull LinearLayout layoutMembers,
            @NonNull NestedScrollView scroll, @NonNull AppCompatTextView textGroupNameWordCount,
            @NonNull AppCompatTextView textInviteLabel) {
        this.rootView = rootView;
        this.buttonApplicables = buttonApplicables;
        this.buttonBack = buttonBack;
        this.buttonCategories = buttonCategories;
        this.buttonCreate = buttonCreate;
        this.buttonGroupPrivacyPrivate = buttonGroupPrivacyPrivate;
        this.buttonGroupPrivacyPublic = buttonGroupPrivacyPublic;
        this.buttonInvite = buttonInvite;
        this.buttonUploadCover = buttonUploadCover;
        this.checkPrivate = checkPrivate;
        this.checkPublic = checkPublic;
        this.editGroupName = editGroupName;
        this.imageCover = imageCover;
        this.label = label;
        this.labelPrivate = labelPrivate;
        this.labelPrivate1 = labelPrivate1;
        this.labelPublic = labelPublic;
        this.labelPublic1 = labelPublic1;
        this.layoutMembers = layoutMembers;
        this.scroll = scroll;
        this.textGroupNameWordCount = textGroupNameWordCount;
        this.textInviteLabel = textInviteLabel;
    }

    /**
     * Narrows the ViewBinding return type to FrameLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Same as passing a null parent and false; with no parent, the root's layout attributes are
     * not turned into layout params.
     */
    @NonNull
    public static ActivityGroupCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it; when attachToParent is true, parent must be non-null
     * because it receives the new view.
     */
    @NonNull
    public static ActivityGroupCreateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root rather than parent, which
        // is what bind casts and searches; parent only supplies layout params here, and the view
        // is added at most once, in the step below.
        View root = inflater.inflate(R.layout.activity_group_create, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a FrameLayout, since the constructor call casts it. Each findViewById
     * result is cast to the local variable's type, so a view of another class under one of these
     * ids raises ClassCastException instead of the missing-view error.
     */
    @NonNull
    public static ActivityGroupCreateBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // The labeled block lets each failed check jump to the throw below with a single break,
        // with no nested ifs or flag variable.
        missingId: {
            // Lookups run top to bottom and stop at the first null: if buttonCategories were
            // absent, the block would exit with id holding its id and the later lookups would
            // never run, so only one missing view is reported even when several are absent.
            id = com.renbeno.wireless.doctor.R.id.buttonApplicables;
            AppCompatTextView buttonApplicables = rootView.findViewById(id);
            if (buttonApplicables == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.buttonBack;
            AppCompatTextView buttonBack = rootView.findViewById(id);
            if (buttonBack == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.buttonCategories;
            AppCompatTextView buttonCategories = rootView.findViewById(id);
            if (buttonCategories == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.buttonCreate;
            AppCompatTextView buttonCreate = rootView.findViewById(id);
            if (buttonCreate == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.buttonGroupPrivacyPrivate;
            ConstraintLayout buttonGroupPrivacyPrivate = rootView.findViewById(id);
            if (buttonGroupPrivacyPrivate == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.buttonGroupPrivacyPublic;
            ConstraintLayout buttonGroupPrivacyPublic = rootView.findViewById(id);
            if (buttonGroupPrivacyPublic == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.buttonInvite;
            AppCompatTextView buttonInvite = rootView.findViewById(id);
            if (buttonInvite == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.buttonUploadCover;
            AppCompatTextView buttonUploadCover = rootView.findViewById(id);
            if (buttonUploadCover == null) {
                break missingId;
            }

            id = R.id.checkPrivate;
            AppCompatCheckBox checkPrivate = rootView.findViewById(id);
            if (checkPrivate == null) {
                break missingId;
            }

            id = R.id.checkPublic;
            AppCompatCheckBox checkPublic = rootView.findViewById(id);
            if (checkPublic == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.editGroupName;
            AppCompatEditText editGroupName = rootView.findViewById(id);
            if (editGroupName == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.imageCover;
            AppCompatImageView imageCover = rootView.findViewById(id);
            if (imageCover == null) {
                break missingId;
            }

            id = R.id.label;
            AppCompatTextView label = rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }

            id = R.id.labelPrivate;
            AppCompatTextView labelPrivate = rootView.findViewById(id);
            if (labelPrivate == null) {
                break missingId;
            }

            id = R.id.labelPrivate1;
            AppCompatTextView labelPrivate1 = rootView.findViewById(id);
            if (labelPrivate1 == null) {
                break missingId;
            }

            id = R.id.labelPublic;
            AppCompatTextView labelPublic = rootView.findViewById(id);
            if (labelPublic == null) {
                break missingId;
            }

            id = R.id.labelPublic1;
            AppCompatTextView labelPublic1 = rootView.findViewById(id);
            if (labelPublic1 == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.layoutMembers;
            LinearLayout layoutMembers = rootView.findViewById(id);
            if (layoutMembers == null) {
                break missingId;
            }

            id = com.renbeno.R.id.scroll;
            NestedScrollView scroll = rootView.findViewById(id);
            if (scroll == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.textGroupNameWordCount;
            AppCompatTextView textGroupNameWordCount = rootView.findViewById(id);
            if (textGroupNameWordCount == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.textInviteLabel;
            AppCompatTextView textInviteLabel = rootView.findViewById(id);
            if (textInviteLabel == null) {
                break missingId;
            }

            // Reached only when all 21 lookups returned a view.
            return new ActivityGroupCreateBinding((FrameLayout) rootView, buttonApplicables,
                    buttonBack, buttonCategories, buttonCreate, buttonGroupPrivacyPrivate,
                    buttonGroupPrivacyPublic, buttonInvite, buttonUploadCover, checkPrivate,
                    checkPublic, editGroupName, imageCover, label, labelPrivate, labelPrivate1,
                    labelPublic, labelPublic1, layoutMembers, scroll, textGroupNameWordCount,
                    textInviteLabel);
        }
        // id still holds the value set just before the failed lookup; getResourceName turns it
        // into text of the form package:type/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here reports a layout that lacks a required view at bind time, before any field
        // is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
