/*
 * Binds the views of the doctor "more actions" dialog layout to typed fields, so callers need no
 * findViewById calls of their own. A caller either inflates the layout through an inflate
 * overload, which delegates to bind, or passes an existing root view straight to bind. bind looks
 * up eleven required child views in a fixed order. Only when all of them are found does it build
 * an immutable instance holding them and the root. The first absent view stops the lookup and
 * raises an exception naming that view's resource.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

/**
 * 医生更多操作弹窗
 */
public final class DialogLayoutDoctorMoreBinding implements ViewBinding {
    /**
     * Root of the inflated layout. It is kept private and exposed through getRoot to meet the
     * ViewBinding contract.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llMemberInvalid;

    @NonNull
    public final LinearLayout llMemberValid;

    @NonNull
    public final TextView tvComplaintDoctor;

    @NonNull
    public final TextView tvDoctorComment;

    @NonNull
    public final TextView tvDoctorSuggest;

    @NonNull
    public final TextView tvDoctorTeam;

    @NonNull
    public final TextView tvLimitConsult;

    @NonNull
    public final TextView tvOrderDelete;

    @NonNull
    public final TextView tvShareDoctorCard;

    @NonNull
    public final TextView tvShareInDoctorCard;

    @NonNull
    public final TextView tvSubscribeOutpatient;

    /**
     * Private, so instances come only from bind, which ensures every argument was actually found
     * in the layout.
     */
    private DialogLayoutDoctorMoreBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llMemberInvalid, @NonNull LinearLayout llMemberValid,
            @NonNull TextView tvComplaintDoctor, @NonNull TextView tvDoctorComment,
            @NonNull TextView tvDoctorSuggest, @NonNull TextView tvDoctorTeam,
            @NonNull TextView tvLimitConsult, @NonNull TextView tvOrderDelete,
            @NonNull TextView tvShareDoctorCard, @NonNull TextView tvShareInDoctorCard,
            @NonNull TextView tvSubscribeOutpatient) {
        this.rootView = rootView;
        this.llMemberInvalid = llMemberInvalid;
        this.llMemberValid = llMemberValid;
        this.tvComplaintDoctor = tvComplaintDoctor;
        this.tvDoctorComment = tvDoctorComment;
        this.tvDoctorSuggest = tvDoctorSuggest;
        this.tvDoctorTeam = tvDoctorTeam;
        this.tvLimitConsult = tvLimitConsult;
        this.tvOrderDelete = tvOrderDelete;
        this.tvShareDoctorCard = tvShareDoctorCard;
        this.tvShareInDoctorCard = tvShareInDoctorCard;
        this.tvSubscribeOutpatient = tvSubscribeOutpatient;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLayoutDoctorMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLayoutDoctorMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding the view below keeps the layout's own root as the bound
        // view. A given parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.dialog_layout_doctor_more, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLayoutDoctorMoreBinding bind(@NonNull View rootView) {
        // Always holds the ID looked up most recently, so after a break it identifies exactly the
        // view that was missing.
        int id;
        // Labeled block: a failed lookup breaks out to the error path after it. Reaching the
        // return inside means every view was found.
        missingId: {
            // The child IDs come from the com.renbeno.wireless.doctor R class, while the layout
            // itself is inflated from this module's R class.
            id = com.renbeno.wireless.doctor.R.id.ll_member_invalid;
            LinearLayout llMemberInvalid = rootView.findViewById(id);
            if (llMemberInvalid == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.ll_member_valid;
            LinearLayout llMemberValid = rootView.findViewById(id);
            if (llMemberValid == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_complaint_doctor;
            TextView tvComplaintDoctor = rootView.findViewById(id);
            if (tvComplaintDoctor == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_doctor_comment;
            TextView tvDoctorComment = rootView.findViewById(id);
            if (tvDoctorComment == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_doctor_suggest;
            TextView tvDoctorSuggest = rootView.findViewById(id);
            if (tvDoctorSuggest == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_doctor_team;
            TextView tvDoctorTeam = rootView.findViewById(id);
            if (tvDoctorTeam == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_limit_consult;
            TextView tvLimitConsult = rootView.findViewById(id);
            if (tvLimitConsult == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_order_delete;
            TextView tvOrderDelete = rootView.findViewById(id);
            if (tvOrderDelete == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_share_doctor_card;
            TextView tvShareDoctorCard = rootView.findViewById(id);
            if (tvShareDoctorCard == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_share_in_doctor_card;
            TextView tvShareInDoctorCard = rootView.findViewById(id);
            if (tvShareInDoctorCard == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_subscribe_outpatient;
            TextView tvSubscribeOutpatient = rootView.findViewById(id);
            if (tvSubscribeOutpatient == null) {
                break missingId;
            }

            // The cast assumes the root is a LinearLayout. Any other root type fails here with a
            // ClassCastException.
            return new DialogLayoutDoctorMoreBinding((LinearLayout) rootView, llMemberInvalid,
                    llMemberValid, tvComplaintDoctor, tvDoctorComment, tvDoctorSuggest,
                    tvDoctorTeam, tvLimitConsult, tvOrderDelete, tvShareDoctorCard,
                    tvShareInDoctorCard, tvSubscribeOutpatient);
        }
        // Example: if tv_doctor_team is absent, the block exits with id set to its ID. The message
        // then ends with that view's full resource name in package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
