/*
 * Binds a layout whose root is a LinearLayout to eight children: a FrameLayout talk button, an
 * AppCompatRatingBar, a RelativeLayout follow area, an ImageView and four TextViews. inflate
 * builds R.layout.layout_patient_center_brief and hands the root to bind. bind finds the children
 * one at a time and builds the binding only when every one exists. If any is missing, it throws a
 * NullPointerException naming the first id it failed to find, so callers never receive a null view
 * reference.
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

import com.renbeno.wireless.patient.R;

/**
 * The constructor is private, so instances are created only through bind and their fields never
 * change.
 */
public final class LayoutPatientCenterBriefBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A FrameLayout, so it can hold child views; tvTalk is looked up separately and is its own
     * field.
     */
    @NonNull
    public final FrameLayout buttonTalk;

    @NonNull
    public final AppCompatRatingBar ratingPatient;

    @NonNull
    public final RelativeLayout rlPatientFollow;

    @NonNull
    public final TextView tvPatientFollow;

    /**
     * Typed as ImageView, so callers can set an image or a click listener on it but not text.
     */
    @NonNull
    public final ImageView tvPatientMore;

    @NonNull
    public final TextView tvPatientName;

    @NonNull
    public final TextView tvPatientRank;

    @NonNull
    public final TextView tvTalk;

    /**
     * Only assigns fields; bind has already confirmed that all eight children exist.
     */
    private LayoutPatientCenterBriefBinding(@NonNull LinearLayout rootView,
                                            @NonNull FrameLayout buttonTalk,
                                            @NonNull AppCompatRatingBar ratingPatient,
                                            @NonNull RelativeLayout rlPatientFollow,
                                            @NonNull TextView tvPatientFollow,
                                            @NonNull ImageView tvPatientMore,
                                            @NonNull TextView tvPatientName,
                                            @NonNull TextView tvPatientRank,
                                            @NonNull TextView tvTalk) {
        this.rootView = rootView;
        this.buttonTalk = buttonTalk;
        this.ratingPatient = ratingPatient;
        this.rlPatientFollow = rlPatientFollow;
        this.tvPatientFollow = tvPatientFollow;
        this.tvPatientMore = tvPatientMore;
        this.tvPatientName = tvPatientName;
        this.tvPatientRank = tvPatientRank;
        this.tvTalk = tvTalk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutPatientCenterBriefBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it.
     */
    @NonNull
    public static LayoutPatientCenterBriefBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced off so the inflated root, not parent, is returned; parent still
        // supplies layout params, and the attach is done by hand below.
        View root = inflater.inflate(R.layout.layout_patient_center_brief, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Any attach happens before bind, so a missing child throws after the root is already in
        // parent.
        return bind(root);
    }

    @NonNull
    public static LayoutPatientCenterBriefBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this block with id holding the id just searched. The order
        // runs buttonTalk, rating, follow area, follow text, more, name, rank, talk, so if both
        // tv_patient_name and tv_talk are missing, tv_patient_name is the one reported.
        missingId: {
            id = com.renbeno.wireless.doctor.R.id.buttonTalk;
            FrameLayout buttonTalk = rootView.findViewById(com.renbeno.wireless.doctor.R.id.buttonTalk);
            if (buttonTalk == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.rating_patient;
            AppCompatRatingBar ratingPatient = rootView.findViewById(com.renbeno.wireless.doctor.R.id.rating_patient);
            if (ratingPatient == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.rl_patient_follow;
            RelativeLayout rlPatientFollow = rootView.findViewById(com.renbeno.wireless.doctor.R.id.rl_patient_follow);
            if (rlPatientFollow == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_patient_follow;
            TextView tvPatientFollow = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_patient_follow);
            if (tvPatientFollow == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_patient_more;
            ImageView tvPatientMore = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_patient_more);
            if (tvPatientMore == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_patient_name;
            TextView tvPatientName = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_patient_name);
            if (tvPatientName == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_patient_rank;
            TextView tvPatientRank = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_patient_rank);
            if (tvPatientRank == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_talk;
            TextView tvTalk = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_talk);
            if (tvTalk == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned a view, so every argument is non-null.
            return new LayoutPatientCenterBriefBinding((LinearLayout) rootView, buttonTalk,
                    ratingPatient, rlPatientFollow, tvPatientFollow, tvPatientMore, tvPatientName,
                    tvPatientRank, tvTalk);
        }
        // getResourceName gives the failed id's full resource name, for example one ending in
        // id/rating_patient, in place of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported; any later missing views show up only after the
        // first is added to the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
