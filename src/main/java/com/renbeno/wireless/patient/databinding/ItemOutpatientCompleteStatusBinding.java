/*
 * Holds the twelve child views of the item_outpatient_complete_status layout under a LinearLayout
 * root: a FrameLayout, a FlexboxLayout, an ImageView, an AppCompatRatingBar and eight TextViews.
 * inflate builds the view tree and passes it to bind. bind resolves each ID in a fixed order and
 * throws on the first one that is absent, and only when all twelve are found does it call the
 * private constructor. The holder keeps nothing but these final references, so the view tree must
 * stay in the layout for the references to remain meaningful.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.renbeno.wireless.patient.R;

@SuppressWarnings("ALL")
public final class ItemOutpatientCompleteStatusBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flDoctorMore;

    /**
     * A FlexboxLayout from the flexbox library. bind casts the found view to this type, so the
     * view at flex_extension must be a FlexboxLayout or a subclass.
     */
    @NonNull
    public final FlexboxLayout flexExtension;

    @NonNull
    public final ImageView ivDoctorAvatar;

    /**
     * bind casts the view at rating_bar_rank to AppCompatRatingBar without a check, so a plain
     * RatingBar there would throw ClassCastException.
     */
    @NonNull
    public final AppCompatRatingBar ratingBarRank;

    @NonNull
    public final TextView textOutpatientTitle;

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
    public final TextView tvOutpatientStatus;

    private ItemOutpatientCompleteStatusBinding(@NonNull LinearLayout rootView,
                                                @NonNull FrameLayout flDoctorMore, @NonNull FlexboxLayout flexExtension,
                                                @NonNull ImageView ivDoctorAvatar, @NonNull AppCompatRatingBar ratingBarRank,
                                                @NonNull TextView textOutpatientTitle, @NonNull TextView tvConsultPrice,
                                                @NonNull TextView tvConsultTime, @NonNull TextView tvConsultWay,
                                                @NonNull TextView tvDoctorEntity, @NonNull TextView tvDoctorName,
                                                @NonNull TextView tvDoctorRank, @NonNull TextView tvOutpatientStatus) {
        this.rootView = rootView;
        this.flDoctorMore = flDoctorMore;
        this.flexExtension = flexExtension;
        this.ivDoctorAvatar = ivDoctorAvatar;
        this.ratingBarRank = ratingBarRank;
        this.textOutpatientTitle = textOutpatientTitle;
        this.tvConsultPrice = tvConsultPrice;
        this.tvConsultTime = tvConsultTime;
        this.tvConsultWay = tvConsultWay;
        this.tvDoctorEntity = tvDoctorEntity;
        this.tvDoctorName = tvDoctorName;
        this.tvDoctorRank = tvDoctorRank;
        this.tvOutpatientStatus = tvOutpatientStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOutpatientCompleteStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOutpatientCompleteStatusBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. When attachToParent is true the root is added by hand, and
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.item_outpatient_complete_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOutpatientCompleteStatusBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // The lookups run in the same order as the constructor parameters. That order fixes which
        // ID the error names when several views are missing at once.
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

            // Five IDs in this method come from the doctor package's R class: iv_doctor_avatar,
            // tv_consult_price, tv_consult_time, tv_doctor_name and tv_doctor_rank. The other
            // seven come from this module's R class.
            id = com.renbeno.wireless.doctor.R.id.iv_doctor_avatar;
            ImageView ivDoctorAvatar = (ImageView) rootView.findViewById(id);
            if (ivDoctorAvatar == null) {
                break missingId;
            }

            id = R.id.rating_bar_rank;
            AppCompatRatingBar ratingBarRank = (AppCompatRatingBar) rootView.findViewById(id);
            if (ratingBarRank == null) {
                break missingId;
            }

            // This ID is written in camel case as textOutpatientTitle, while its neighbours use
            // underscores. The layout must declare it under exactly that name for the R field to
            // exist.
            id = R.id.textOutpatientTitle;
            TextView textOutpatientTitle = (TextView) rootView.findViewById(id);
            if (textOutpatientTitle == null) {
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

            id = R.id.tv_outpatient_status;
            TextView tvOutpatientStatus = (TextView) rootView.findViewById(id);
            if (tvOutpatientStatus == null) {
                break missingId;
            }

            // Eight of the arguments are TextViews, so swapping any two of them would still
            // compile and would silently bind the wrong text. The order must match the
            // constructor's parameter list exactly. The root is also cast to LinearLayout here
            // without a check.
            return new ItemOutpatientCompleteStatusBinding((LinearLayout) rootView, flDoctorMore,
                    flexExtension, ivDoctorAvatar, ratingBarRank, textOutpatientTitle, tvConsultPrice,
                    tvConsultTime, tvConsultWay, tvDoctorEntity, tvDoctorName, tvDoctorRank,
                    tvOutpatientStatus);
        }
        // Suppose fl_doctor_more and flex_extension are found but iv_doctor_avatar is not. The
        // break then leaves id at the avatar ID, so the message names iv_doctor_avatar, and the
        // nine views after it are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
