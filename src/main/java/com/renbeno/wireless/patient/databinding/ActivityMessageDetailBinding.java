/*
 * Binds the activity_message_detail layout and exposes twelve child views. These are a doctor
 * avatar, name, rank text and rating bar, a user container, a member-equity list, message content,
 * description, member-type and price texts, a cancel text and a more-entity text. inflate creates
 * the tree and hands its root to bind. bind resolves each child by an ID from
 * com.renbeno.wireless.doctor.R in declaration order and builds the binding only when none is
 * null. Otherwise it throws with the name of the first missing ID, so no partly filled binding is
 * ever returned.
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
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityMessageDetailBinding implements ViewBinding {
    /**
     * The view bind received, cast to LinearLayout; it is exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDoctorAvatar;

    @NonNull
    public final LinearLayout layoutUserContainer;

    /**
     * Declared as AppCompatRatingBar, and tvMoreEntity as AppCompatTextView. bind assigns
     * findViewById's result to these types, so a plain RatingBar or TextView under those IDs fails
     * with ClassCastException during bind.
     */
    @NonNull
    public final AppCompatRatingBar rankRatingBar;

    @NonNull
    public final RecyclerView recyclerViewMemberEquity;

    @NonNull
    public final TextView tvCancelBuy;

    @NonNull
    public final TextView tvDoctorName;

    @NonNull
    public final TextView tvDoctorRank;

    @NonNull
    public final TextView tvMessageContent;

    @NonNull
    public final TextView tvMessageDes;

    @NonNull
    public final TextView tvMessageMemberType;

    @NonNull
    public final TextView tvMessagePrice;

    @NonNull
    public final AppCompatTextView tvMoreEntity;

    /**
     * Private and reached only from bind after every argument has passed a null check. Several
     * TextView parameters sit side by side, so their order must match the call in bind exactly.
     */
    private ActivityMessageDetailBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivDoctorAvatar,
            @NonNull LinearLayout layoutUserContainer,
            @NonNull AppCompatRatingBar rankRatingBar,
            @NonNull RecyclerView recyclerViewMemberEquity,
            @NonNull TextView tvCancelBuy,
            @NonNull TextView tvDoctorName,
            @NonNull TextView tvDoctorRank,
            @NonNull TextView tvMessageContent,
            @NonNull TextView tvMessageDes,
            @NonNull TextView tvMessageMemberType,
            @NonNull TextView tvMessagePrice,
            @NonNull AppCompatTextView tvMoreEntity) {
        this.rootView = rootView;
        this.ivDoctorAvatar = ivDoctorAvatar;
        this.layoutUserContainer = layoutUserContainer;
        this.rankRatingBar = rankRatingBar;
        this.recyclerViewMemberEquity = recyclerViewMemberEquity;
        this.tvCancelBuy = tvCancelBuy;
        this.tvDoctorName = tvDoctorName;
        this.tvDoctorRank = tvDoctorRank;
        this.tvMessageContent = tvMessageContent;
        this.tvMessageDes = tvMessageDes;
        this.tvMessageMemberType = tvMessageMemberType;
        this.tvMessagePrice = tvMessagePrice;
        this.tvMoreEntity = tvMoreEntity;
    }

    /**
     * Returns the root under which bind found all twelve views.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument form with no parent and no attaching.
     */
    @NonNull
    public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A false attachToRoot makes the inflater return the layout's root instead of parent; a
        // non-null parent only supplies layout params here.
        View root = inflater.inflate(R.layout.activity_message_detail, parent, false);
        // Attaching is done by hand so that bind below receives the inflated root. A true flag
        // with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Performs twelve lookups in the same order as the fields and stops at the first miss.
     */
    @NonNull
    public static ActivityMessageDetailBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so after a break it holds exactly the ID that
        // failed.
        missingId: {
            id = com.renbeno.wireless.doctor.R.id.iv_doctor_avatar;
            ImageView ivDoctorAvatar = rootView.findViewById(id);
            if (ivDoctorAvatar == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.layoutUserContainer;
            LinearLayout layoutUserContainer = rootView.findViewById(id);
            if (layoutUserContainer == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.rank_rating_bar;
            AppCompatRatingBar rankRatingBar = rootView.findViewById(id);
            if (rankRatingBar == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.recycler_view_member_equity;
            RecyclerView recyclerViewMemberEquity = rootView.findViewById(id);
            if (recyclerViewMemberEquity == null) {
                break missingId;
            }

            // From here on the lookups are all TextViews with no further type difference, so a
            // missing view here is reported by ID alone.
            id = com.renbeno.wireless.doctor.R.id.tv_cancel_buy;
            TextView tvCancelBuy = rootView.findViewById(id);
            if (tvCancelBuy == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_doctor_name;
            TextView tvDoctorName = rootView.findViewById(id);
            if (tvDoctorName == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_doctor_rank;
            TextView tvDoctorRank = rootView.findViewById(id);
            if (tvDoctorRank == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_message_content;
            TextView tvMessageContent = rootView.findViewById(id);
            if (tvMessageContent == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_message_des;
            TextView tvMessageDes = rootView.findViewById(id);
            if (tvMessageDes == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_message_member_type;
            TextView tvMessageMemberType = rootView.findViewById(id);
            if (tvMessageMemberType == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_message_price;
            TextView tvMessagePrice = rootView.findViewById(id);
            if (tvMessagePrice == null) {
                break missingId;
            }

            // Last lookup; past this check the constructor call below is the only exit that
            // returns normally.
            id = com.renbeno.wireless.doctor.R.id.tv_more_entity;
            AppCompatTextView tvMoreEntity = rootView.findViewById(id);
            if (tvMoreEntity == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; none of the lookups above checks the root's
            // type.
            return new ActivityMessageDetailBinding((LinearLayout) rootView, ivDoctorAvatar,
                    layoutUserContainer, rankRatingBar, recyclerViewMemberEquity, tvCancelBuy,
                    tvDoctorName, tvDoctorRank, tvMessageContent, tvMessageDes, tvMessageMemberType,
                    tvMessagePrice, tvMoreEntity);
        }
        // Example: with every view present except tv_message_price, the first eleven checks pass
        // and id equals that ID here. The error names it, and tv_more_entity is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
