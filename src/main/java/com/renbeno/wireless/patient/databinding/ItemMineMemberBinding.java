/*
 * Binds the item_mine_member layout to typed view fields. inflate builds the view tree, may add it
 * to a parent, and passes the root to bind. bind finds eight child views by id and throws one
 * exception naming the first id it cannot find. The result holds the LinearLayout root plus direct
 * references, so callers can fill the row without repeating findViewById calls.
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
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemMineMemberBinding implements ViewBinding {

    @NonNull
    public final FrameLayout flMemberMore;

    @NonNull
    public final ImageView ivMarkLevel;

    @NonNull
    public final ImageView ivMemberAvatar;

    @NonNull
    public final TextView tvMemberDes;

    @NonNull
    public final TextView tvMemberEntity;

    @NonNull
    public final TextView tvMemberName;

    @NonNull
    public final TextView tvMemberTime;

    @NonNull
    public final TextView tvMemberType;

    private final LinearLayout rootView;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ItemMineMemberBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flMemberMore, @NonNull ImageView ivMarkLevel, @NonNull ImageView ivMemberAvatar, @NonNull TextView tvMemberDes, @NonNull TextView tvMemberEntity, @NonNull TextView tvMemberName, @NonNull TextView tvMemberTime, @NonNull TextView tvMemberType) {
        this.rootView = rootView;
        this.flMemberMore = flMemberMore;
        this.ivMarkLevel = ivMarkLevel;
        this.ivMemberAvatar = ivMemberAvatar;
        this.tvMemberDes = tvMemberDes;
        this.tvMemberEntity = tvMemberEntity;
        this.tvMemberName = tvMemberName;
        this.tvMemberTime = tvMemberTime;
        this.tvMemberType = tvMemberType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMineMemberBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMineMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the new row itself rather
        // than the parent, which is the view bind must receive. Attaching is done by hand below,
        // and a given parent still supplies the layout params.
        View root = inflater.inflate(R.layout.item_mine_member, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMineMemberBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so a break leaves id naming the first
        // missing view. Control reaches the code after this block only through break, because
        // success returns from inside it.
        missingId: {
            // Resolved through com.renbeno.wireless.doctor.R rather than this package's R, as are
            // the name, time and type ids below. The view in the layout must carry that same id
            // value.
            id = com.renbeno.wireless.doctor.R.id.fl_member_more;
            FrameLayout flMemberMore = rootView.findViewById(id);
            if (flMemberMore == null) {
                break missingId;
            }

            id = R.id.iv_mark_level;
            ImageView ivMarkLevel = rootView.findViewById(id);
            if (ivMarkLevel == null) {
                break missingId;
            }

            id = R.id.iv_member_avatar;
            ImageView ivMemberAvatar = rootView.findViewById(id);
            if (ivMemberAvatar == null) {
                break missingId;
            }

            id = R.id.tv_member_des;
            TextView tvMemberDes = rootView.findViewById(id);
            if (tvMemberDes == null) {
                break missingId;
            }

            id = R.id.tv_member_entity;
            TextView tvMemberEntity = rootView.findViewById(id);
            if (tvMemberEntity == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_member_name;
            TextView tvMemberName = rootView.findViewById(id);
            if (tvMemberName == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_member_time;
            TextView tvMemberTime = rootView.findViewById(id);
            if (tvMemberTime == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_member_type;
            TextView tvMemberType = rootView.findViewById(id);
            if (tvMemberType == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException if the layout's top
            // element is another type. This happens only after all eight lookups have passed.
            return new ItemMineMemberBinding((LinearLayout) rootView, flMemberMore, ivMarkLevel,
                    ivMemberAvatar, tvMemberDes, tvMemberEntity, tvMemberName, tvMemberTime,
                    tvMemberType);
        }
        // getResourceName turns the numeric id into a package:type/name string. For example, if
        // tv_member_des is the first absent view, the message ends in id/tv_member_des and the
        // later lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
