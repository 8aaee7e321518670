/*
 * Binds the views of the activity_group_members layout to final typed fields: an AppBarLayout, a
 * toolbar, two RecyclerViews, two text labels, a LinearLayout container, a SwipeRefreshLayout and
 * a button. inflate produces the layout root and passes it to bind, which looks up these nine
 * required views by id in declaration order. If all are found, bind builds the binding around the
 * LinearLayout root. Otherwise it throws with the resource name of the first missing id.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.renbeno.wireless.patient.R;

/**
 * Does not change once built: the private constructor only stores its arguments, and only bind
 * calls it, after every lookup has returned a view, so no field is null.
 */
public final class ActivityGroupMembersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appbarLayout;

    /**
     * Typed as LinearLayout, so a view with this id but of another class fails with
     * ClassCastException at the implicit cast when bind assigns the findViewById result.
     */
    @NonNull
    public final LinearLayout applyMembersContainer;

    @NonNull
    public final AppCompatTextView buttonMore;

    @NonNull
    public final RecyclerView listGroupApplyUsers;

    @NonNull
    public final RecyclerView listGroupMembers;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final AppCompatTextView textApplyLabel;

    @NonNull
    public final AppCompatTextView textMembersLabel;

    @NonNull
    public final Toolbar toolbar;

    private ActivityGroupMembersBinding(@NonNull LinearLayout rootView,
            @NonNull AppBarLayout appbarLayout, @NonNull LinearLayout applyMembersContainer,
            @NonNull AppCompatTextView buttonMore, @NonNull RecyclerView listGroupApplyUsers,
            @NonNull RecyclerView listGroupMembers, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull AppCompatTextView textApplyLabel, @NonNull AppCompatTextView textMembersLabel,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appbarLayout = appbarLayout;
        this.applyMembersContainer = applyMembersContainer;
        this.buttonMore = buttonMore;
        this.listGroupApplyUsers = listGroupApplyUsers;
        this.listGroupMembers = listGroupMembers;
        this.swipeRefresh = swipeRefresh;
        this.textApplyLabel = textApplyLabel;
        this.textMembersLabel = textMembersLabel;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root's XML layout attributes are not turned into layout params;
     * the caller attaches the root itself.
     */
    @NonNull
    public static ActivityGroupMembersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupMembersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed regardless of attachToParent so the returned view is the layout root,
        // not the parent; parent is still used to generate layout params, and it must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_group_members, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroupMembersBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        missingId: {
            // A null result at any step breaks out of the labelled block, leaving id at the
            // failing value and skipping the remaining lookups; with no view for buttonMore, for
            // example, the error names buttonMore and the two lists are never checked.
            id = com.renbeno.wireless.doctor.R.id.appbarLayout;
            AppBarLayout appbarLayout = rootView.findViewById(com.renbeno.wireless.doctor.R.id.appbarLayout);
            if (appbarLayout == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.applyMembersContainer;
            LinearLayout applyMembersContainer = rootView.findViewById(com.renbeno.wireless.doctor.R.id.applyMembersContainer);
            if (applyMembersContainer == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.buttonMore;
            AppCompatTextView buttonMore = rootView.findViewById(com.renbeno.wireless.doctor.R.id.buttonMore);
            if (buttonMore == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.listGroupApplyUsers;
            RecyclerView listGroupApplyUsers = rootView.findViewById(com.renbeno.wireless.doctor.R.id.listGroupApplyUsers);
            if (listGroupApplyUsers == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.listGroupMembers;
            RecyclerView listGroupMembers = rootView.findViewById(com.renbeno.wireless.doctor.R.id.listGroupMembers);
            if (listGroupMembers == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = rootView.findViewById(com.renbeno.wireless.doctor.R.id.swipeRefresh);
            if (swipeRefresh == null) {
                break missingId;
            }

            // These two labels use this package's R ids while the others use
            // com.renbeno.wireless.doctor.R. Either way, the bound tree must hold a view with that
            // exact int value.
            id = R.id.textApplyLabel;
            AppCompatTextView textApplyLabel = rootView.findViewById(R.id.textApplyLabel);
            if (textApplyLabel == null) {
                break missingId;
            }

            id = R.id.textMembersLabel;
            AppCompatTextView textMembersLabel = rootView.findViewById(R.id.textMembersLabel);
            if (textMembersLabel == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(com.renbeno.wireless.doctor.R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the root cast throws
            // ClassCastException if the inflated root is not a LinearLayout.
            return new ActivityGroupMembersBinding((LinearLayout) rootView, appbarLayout,
                    applyMembersContainer, buttonMore, listGroupApplyUsers, listGroupMembers,
                    swipeRefresh, textApplyLabel, textMembersLabel, toolbar);
        }
        // getResourceName gives the full package:id/entry name of the failing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
