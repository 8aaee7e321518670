/*
 * Binds a profile header layout: a RelativeLayout, a FrameLayout, two TextViews, an ImageView, a
 * RecyclerView and an AppCompatTextView under a LinearLayout root. inflate creates the tree and
 * hands it to bind, which fetches the seven children in sequence. The binding is built only when
 * all seven exist; otherwise bind throws for the first absent one. No state beyond these final
 * references is held.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutUserProfileHeaderBinding implements ViewBinding {
    /**
     * The layout must keep this view a RelativeLayout or a subclass of it, or the cast in bind
     * throws ClassCastException.
     */
    public final RelativeLayout buttonBuyMember;
    public final FrameLayout buttonDoctorTeam;
    public final TextView buttonFollow;
    public final ImageView buttonMore;
    /**
     * Only the view reference is stored; bind sets no adapter or layout manager on it.
     */
    public final RecyclerView listTeamMembers;
    private final LinearLayout rootView;
    public final TextView textBuyMember;
    public final AppCompatTextView textTeamMembersCount;

    private LayoutUserProfileHeaderBinding(LinearLayout rootView, RelativeLayout buttonBuyMember, FrameLayout buttonDoctorTeam, TextView buttonFollow, ImageView buttonMore, RecyclerView listTeamMembers, TextView textBuyMember, AppCompatTextView textTeamMembersCount) {
        this.rootView = rootView;
        this.buttonBuyMember = buttonBuyMember;
        this.buttonDoctorTeam = buttonDoctorTeam;
        this.buttonFollow = buttonFollow;
        this.buttonMore = buttonMore;
        this.listTeamMembers = listTeamMembers;
        this.textBuyMember = textBuyMember;
        this.textTeamMembersCount = textTeamMembersCount;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutUserProfileHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutUserProfileHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below, so the returned root is always the inflated layout's
        // root.
        View root = inflater.inflate(R.layout.layout_user_profile_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutUserProfileHeaderBinding bind(View rootView) {
        // Ids mix two R classes: buttonBuyMember and textBuyMember come from this app's, and the
        // other five from the doctor R class. Whichever class supplies an id, it must match the id
        // in the inflated layout.
        int i = R.id.buttonBuyMember;
        RelativeLayout buttonBuyMember = (RelativeLayout) rootView.findViewById(i);
        if (buttonBuyMember != null) {
            i = com.renbeno.wireless.doctor.R.id.buttonDoctorTeam;
            FrameLayout buttonDoctorTeam = (FrameLayout) rootView.findViewById(i);
            if (buttonDoctorTeam != null) {
                i = com.renbeno.wireless.doctor.R.id.buttonFollow;
                TextView buttonFollow = (TextView) rootView.findViewById(i);
                if (buttonFollow != null) {
                    i = com.renbeno.wireless.doctor.R.id.buttonMore;
                    ImageView buttonMore = (ImageView) rootView.findViewById(i);
                    if (buttonMore != null) {
                        i = com.renbeno.wireless.doctor.R.id.listTeamMembers;
                        RecyclerView listTeamMembers = (RecyclerView) rootView.findViewById(i);
                        if (listTeamMembers != null) {
                            i = R.id.textBuyMember;
                            TextView textBuyMember = (TextView) rootView.findViewById(i);
                            if (textBuyMember != null) {
                                i = com.renbeno.wireless.doctor.R.id.textTeamMembersCount;
                                AppCompatTextView textTeamMembersCount = (AppCompatTextView) rootView.findViewById(i);
                                if (textTeamMembersCount != null) {
                                    // The private constructor is reached only after every null
                                    // check passes, so a binding never holds a null child.
                                    return new LayoutUserProfileHeaderBinding((LinearLayout) rootView, buttonBuyMember, buttonDoctorTeam, buttonFollow, buttonMore, listTeamMembers, textBuyMember, textTeamMembersCount);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if listTeamMembers is missing, the four earlier checks pass and i holds that
        // id. getResourceName then turns the id into the name shown in the exception.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
