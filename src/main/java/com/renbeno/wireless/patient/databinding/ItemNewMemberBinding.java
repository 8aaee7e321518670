/*
 * Gives typed access to the eight child views of the item_new_member layout, whose root is a
 * SwipeMenuLayout from the swipemenulib library. inflate builds the tree from the patient app's
 * layout resource and then calls bind. bind resolves the eight children in a fixed order, using
 * ids read from another package's R class. An instance is created only when every lookup succeeds
 * and the root really is a SwipeMenuLayout; otherwise bind throws. Callers read the views through
 * the public final fields and the typed getRoot.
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
import androidx.viewbinding.ViewBinding;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.renbeno.wireless.patient.R;

public final class ItemNewMemberBinding implements ViewBinding {
    /**
     * Kept as SwipeMenuLayout rather than View, so getRoot can return that type without the caller
     * casting.
     */
    @NonNull
    private final SwipeMenuLayout rootView;

    /**
     * Both button fields are TextView, so the views found under these ids must be TextView or a
     * subclass.
     */
    @NonNull
    public final TextView buttonCancel;

    @NonNull
    public final TextView buttonConfirm;

    @NonNull
    public final ImageView imageAvatar;

    @NonNull
    public final LinearLayout layoutContainer;

    @NonNull
    public final TextView textCreatedTime;

    @NonNull
    public final TextView textMessage;

    @NonNull
    public final TextView textStatus;

    @NonNull
    public final TextView textUserName;

    private ItemNewMemberBinding(@NonNull SwipeMenuLayout rootView, @NonNull TextView buttonCancel,
                                 @NonNull TextView buttonConfirm, @NonNull ImageView imageAvatar,
                                 @NonNull LinearLayout layoutContainer,
                                 @NonNull TextView textCreatedTime, @NonNull TextView textMessage,
                                 @NonNull TextView textStatus, @NonNull TextView textUserName) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonConfirm = buttonConfirm;
        this.imageAvatar = imageAvatar;
        this.layoutContainer = layoutContainer;
        this.textCreatedTime = textCreatedTime;
        this.textMessage = textMessage;
        this.textStatus = textStatus;
        this.textUserName = textUserName;
    }

    @Override
    @NonNull
    public SwipeMenuLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewMemberBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the swipe layout root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewMemberBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is taken from the patient R, but every child id bind looks for comes from the
        // doctor R. The two must agree on the values inside this one layout.
        View root = inflater.inflate(R.layout.item_new_member, parent, false);
        if (attachToParent) {
            // parent must be non-null here, because addView is called on it without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewMemberBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        missingId:
        {
            // Every id in this method is read from com.renbeno.wireless.doctor.R. The inflated
            // layout must hold views carrying exactly those ids, or bind throws on the first
            // absent one.
            id = com.renbeno.wireless.doctor.R.id.buttonCancel;
            TextView buttonCancel = rootView.findViewById(id);
            if (buttonCancel == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.buttonConfirm;
            TextView buttonConfirm = rootView.findViewById(id);
            if (buttonConfirm == null) {
                break missingId;
            }

            // Assigning to an ImageView variable means a view with this id of any other class
            // makes the assignment throw ClassCastException, not take the null branch.
            id = com.renbeno.wireless.doctor.R.id.imageAvatar;
            ImageView imageAvatar = rootView.findViewById(id);
            if (imageAvatar == null) {
                break missingId;
            }

            // layoutContainer must be a LinearLayout or a subclass of it, for the same reason.
            id = com.renbeno.wireless.doctor.R.id.layoutContainer;
            LinearLayout layoutContainer = rootView.findViewById(id);
            if (layoutContainer == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.textCreatedTime;
            TextView textCreatedTime = rootView.findViewById(id);
            if (textCreatedTime == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.textMessage;
            TextView textMessage = rootView.findViewById(id);
            if (textMessage == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.textStatus;
            TextView textStatus = rootView.findViewById(id);
            if (textStatus == null) {
                break missingId;
            }

            // textUserName is checked last. It is reported only when all seven earlier ids were
            // found.
            id = com.renbeno.wireless.doctor.R.id.textUserName;
            TextView textUserName = rootView.findViewById(id);
            if (textUserName == null) {
                break missingId;
            }

            // The root must be a SwipeMenuLayout for this cast to succeed. A layout whose top
            // element changes type would fail here after all the child lookups had passed.
            return new ItemNewMemberBinding((SwipeMenuLayout) rootView, buttonCancel, buttonConfirm,
                    imageAvatar, layoutContainer, textCreatedTime, textMessage, textStatus,
                    textUserName);
        }
        // id still holds the value of whichever lookup failed, so getResourceName resolves that
        // one id through the root's Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
