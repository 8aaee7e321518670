/*
 * Binds the views of the activity_group_invite layout to final typed fields; the layout has a
 * LinearLayout root and five required views. The inflate overloads inflate the layout and pass its
 * root to bind. bind finds each view by id and either builds the binding or throws, naming the
 * first missing id.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

/**
 * Every public field is non-null once built, because only bind calls the private constructor and
 * it does so after all five lookups succeed.
 */
public final class ActivityGroupInviteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView buttonSave;

    @NonNull
    public final AppCompatEditText editSearch;

    @NonNull
    public final RecyclerView listInviteUser;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final Toolbar toolbar;

    private ActivityGroupInviteBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView buttonSave, @NonNull AppCompatEditText editSearch,
            @NonNull RecyclerView listInviteUser, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.buttonSave = buttonSave;
        this.editSearch = editSearch;
        this.listInviteUser = listInviteUser;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGroupInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupInviteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the layout root for bind instead of the
        // parent; attaching, if asked for, happens through addView, which requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.activity_group_invite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroupInviteBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        missingId: {
            // Lookups run in field order, and the first one that returns null stops the chain, so
            // only that id appears in the error even if later views are also absent. All ids here
            // come from com.renbeno.wireless.doctor.R and must match the inflated tree's ids by
            // int value.
            id = com.renbeno.wireless.doctor.R.id.buttonSave;
            AppCompatTextView buttonSave = rootView.findViewById(com.renbeno.wireless.doctor.R.id.buttonSave);
            if (buttonSave == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.editSearch;
            AppCompatEditText editSearch = rootView.findViewById(com.renbeno.wireless.doctor.R.id.editSearch);
            if (editSearch == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.listInviteUser;
            RecyclerView listInviteUser = rootView.findViewById(com.renbeno.wireless.doctor.R.id.listInviteUser);
            if (listInviteUser == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = rootView.findViewById(com.renbeno.wireless.doctor.R.id.swipeRefresh);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(com.renbeno.wireless.doctor.R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout and throws ClassCastException
            // otherwise.
            return new ActivityGroupInviteBinding((LinearLayout) rootView, buttonSave, editSearch,
                    listInviteUser, swipeRefresh, toolbar);
        }
        // Reached only through a break; id still holds the value that failed, and getResourceName
        // renders it as package:id/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
