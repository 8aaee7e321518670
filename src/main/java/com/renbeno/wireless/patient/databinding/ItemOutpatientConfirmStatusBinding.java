/*
 * Binds the item_outpatient_confirm_status layout, giving typed access to sixteen child views
 * under a LinearLayout root: a FrameLayout, a FlexboxLayout, a RelativeLayout, an
 * AppCompatRatingBar, two ImageViews and ten TextViews. Eleven of its field names and view IDs are
 * the same as in the complete-status binding. It adds ivReject, llDoctorTeamContainer,
 * tvConsultDTime, tvConsultNow and tvTimeoutDes, and has no tvOutpatientStatus. Both inflate
 * overloads end in bind, which looks up each ID in order and either returns a fully populated
 * holder or throws an error naming the first missing view.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.renbeno.wireless.patient.R;

@SuppressWarnings("ALL")
public final class ItemOutpatientConfirmStatusBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flDoctorMore;

    @NonNull
    public final FlexboxLayout flexExtension;

    @NonNull
    public final ImageView ivDoctorAvatar;

    @NonNull
    public final ImageView ivReject;

    /**
     * Declared and cast as RelativeLayout, so the view with this ID must be a RelativeLayout or a
     * subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout llDoctorTeamContainer;

    @NonNull
    public final AppCompatRatingBar ratingBarRank;

    @NonNull
    public final TextView textOutpatientTitle;

    @NonNull
    public final TextView tvConsultDTime;

    @NonNull
    public final TextView tvConsultNow;

    @NonNull
    public final TextView tvConsultPrice;

    @NonNull
    public final TextView tvConsultTime;

    @NonNull
    public final TextView tvConsultWay;

    @NonNull
    public final TextView tvDoctorEntity;

    @NonNull
    public final TextView tvDoctorName;

    @NonNull
    public final TextView tvDoctorRank;

    @NonNull
    public final TextView tvTimeoutDes;

    private ItemOutpatientConfirmStatusBinding(@NonNull LinearLayout rootView,
                                               @NonNull FrameLayout flDoctorMore, @NonNull FlexboxLayout flexExtension,
                                               @NonNull ImageView ivDoctorAvatar, @NonNull ImageView ivReject,
                                               @NonNull RelativeLayout llDoctorTeamContainer,
                                               @NonNull AppCompatRatingBar ratingBarRank, @NonNull TextView textOutpatientTitle,
                                               @NonNull TextView tvConsultDTime, @NonNull TextView tvConsultNow,
                                               @NonNull TextView tvConsultPrice, @NonNull TextView tvConsultTime,
                                               @NonNull TextView tvConsultWay, @NonNull TextView tvDoctorEntity,
                                               @NonNull TextView tvDoctorName, @NonNull TextView tvDoctorRank,
                                               @NonNull TextView tvTimeoutDes) {
        this.rootView = rootView;
        this.flDoctorMore = flDoctorMore;
        this.flexExtension = flexExtension;
        this.ivDoctorAvatar = ivDoctorAvatar;
        this.ivReject = ivReject;
        this.llDoctorTeamContainer = llDoctorTeamContainer;
        this.ratingBarRank = ratingBarRank;
        this.textOutpatientTitle = textOutpatientTitle;
        this.tvConsultDTime = tvConsultDTime;
        this.tvConsultNow = tvConsultNow;
        this.tvConsultPrice = tvConsultPrice;
        this.tvConsultTime = tvConsultTime;
        this.tvConsultWay = tvConsultWay;
        this.tvDoctorEntity = tvDoctorEntity;
        this.tvDoctorName = tvDoctorName;
        this.tvDoctorRank = tvDoctorRank;
        this.tvTimeoutDes = tvTimeoutDes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOutpatientConfirmStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent container and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOutpatientConfirmStatusBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; any attaching happens by hand below. parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_outpatient_confirm_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOutpatientConfirmStatusBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // The lookups follow the constructor parameter order, sixteen in all, and stop at the
        // first one that returns null.
        missingId: {
            id = R.id.fl_doctor_more;
            FrameLayout flDoctorMore = (FrameLayout) rootView.findViewById(id);
            if (flDoctorMore == null) {
                break missingId;
            }

            id = R.id.flex_extension;
            FlexboxLayout flexExtension = (FlexboxLayout) rootView.findViewById(id);
            if (flexExtension == null) {
                break missingId;
            }

            // Seven IDs here come from the doctor package's R class: iv_doctor_avatar,
            // ll_doctor_team_container, tv_consult_now, tv_consult_price, tv_consult_time,
            // tv_doctor_name and tv_doctor_rank. The remaining nine come from this module's R
            // class. Moving an ID to the other R class changes the value looked up.
            id = com.renbeno.wireless.doctor.R.id.iv_doctor_avatar;
            ImageView ivDoctorAvatar = (ImageView) rootView.findViewById(id);
            if (ivDoctorAvatar == null) {
                break missingId;
            }

            id = R.id.iv_reject;
            ImageView ivReject = (ImageView) rootView.findViewById(id);
            if (ivReject == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.ll_doctor_team_container;
            RelativeLayout llDoctorTeamContainer = (RelativeLayout) rootView.findViewById(id);
            if (llDoctorTeamContainer == null) {
                break missingId;
            }

            id = R.id.rating_bar_rank;
            AppCompatRatingBar ratingBarRank = (AppCompatRatingBar) rootView.findViewById(id);
            if (ratingBarRank == null) {
                break missingId;
            }

            id = R.id.textOutpatientTitle;
            TextView textOutpatientTitle = (TextView) rootView.findViewById(id);
            if (textOutpatientTitle == null) {
                break missingId;
            }

            // tv_consult_d_time and tv_consult_time are separate IDs taken from different R
            // classes. Binding each to the other's field would compile and run with no error, but
            // would show the wrong text.
            id = R.id.tv_consult_d_time;
            TextView tvConsultDTime = (TextView) rootView.findViewById(id);
            if (tvConsultDTime == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_consult_now;
            TextView tvConsultNow = (TextView) rootView.findViewById(id);
            if (tvConsultNow == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_consult_price;
            TextView tvConsultPrice = (TextView) rootView.findViewById(id);
            if (tvConsultPrice == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_consult_time;
            TextView tvConsultTime = (TextView) rootView.findViewById(id);
            if (tvConsultTime == null) {
                break missingId;
            }

            id = R.id.tv_consult_way;
            TextView tvConsultWay = (TextView) rootView.findViewById(id);
            if (tvConsultWay == null) {
                break missingId;
            }

            id = R.id.tv_doctor_entity;
            TextView tvDoctorEntity = (TextView) rootView.findViewById(id);
            if (tvDoctorEntity == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_doctor_name;
            TextView tvDoctorName = (TextView) rootView.findViewById(id);
            if (tvDoctorName == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_doctor_rank;
            TextView tvDoctorRank = (TextView) rootView.findViewById(id);
            if (tvDoctorRank == null) {
                break missingId;
            }

            id = R.id.tv_timeout_des;
            TextView tvTimeoutDes = (TextView) rootView.findViewById(id);
            if (tvTimeoutDes == null) {
                break missingId;
            }

            // Ten of these arguments are TextViews, so a swap in order still compiles. The order
            // must match the constructor parameters one for one. The root is cast to LinearLayout
            // here without a check.
            return new ItemOutpatientConfirmStatusBinding((LinearLayout) rootView, flDoctorMore,
                    flexExtension, ivDoctorAvatar, ivReject, llDoctorTeamContainer, ratingBarRank,
                    textOutpatientTitle, tvConsultDTime, tvConsultNow, tvConsultPrice, tvConsultTime,
                    tvConsultWay, tvDoctorEntity, tvDoctorName, tvDoctorRank, tvTimeoutDes);
        }
        // Suppose every view is present except tv_timeout_des. The last check then breaks with id
        // at that ID, so the message names tv_timeout_des even though fifteen lookups succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
