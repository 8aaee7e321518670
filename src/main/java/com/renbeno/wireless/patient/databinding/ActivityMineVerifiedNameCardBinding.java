/*
 * Binds the layout of a verification form: four MaterialCardViews, four ImageViews, two EditTexts,
 * a TextView, a LinearLayout container and a Toolbar. Either inflate overload builds the layout
 * and passes its root to bind, which resolves thirteen ids in sequence and throws, naming the
 * first one absent. The resulting instance exposes each view as a final field beside the root from
 * getRoot and holds no other state.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.renbeno.wireless.patient.R;

public final class ActivityMineVerifiedNameCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialCardView buttonDoctorCMPCert;

    @NonNull
    public final MaterialCardView buttonDoctorCert;

    @NonNull
    public final MaterialCardView buttonIdCardBack;

    @NonNull
    public final MaterialCardView buttonIdCardFront;

    @NonNull
    public final TextView buttonSubmit;

    @NonNull
    public final EditText editIdCard;

    @NonNull
    public final EditText editName;

    @NonNull
    public final ImageView imageDoctorCMPCert;

    @NonNull
    public final ImageView imageDoctorCert;

    @NonNull
    public final ImageView imageIdCardBack;

    @NonNull
    public final ImageView imageIdCardFront;

    /**
     * A separate view from the root, found by its own id; getRoot returns the root LinearLayout,
     * not this field.
     */
    @NonNull
    public final LinearLayout layoutContainer;

    /**
     * If a view with this id exists but is not a Toolbar, the assignment in bind throws
     * ClassCastException rather than the NullPointerException used for missing views; the same
     * holds for every lookup.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * The parameter order must match the argument order in bind's return; several neighbours share
     * a type, such as the four MaterialCardViews and four ImageViews, so a swap compiles silently.
     */
    private ActivityMineVerifiedNameCardBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialCardView buttonDoctorCMPCert, @NonNull MaterialCardView buttonDoctorCert,
            @NonNull MaterialCardView buttonIdCardBack, @NonNull MaterialCardView buttonIdCardFront,
            @NonNull TextView buttonSubmit, @NonNull EditText editIdCard, @NonNull EditText editName,
            @NonNull ImageView imageDoctorCMPCert, @NonNull ImageView imageDoctorCert,
            @NonNull ImageView imageIdCardBack, @NonNull ImageView imageIdCardFront,
            @NonNull LinearLayout layoutContainer, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.buttonDoctorCMPCert = buttonDoctorCMPCert;
        this.buttonDoctorCert = buttonDoctorCert;
        this.buttonIdCardBack = buttonIdCardBack;
        this.buttonIdCardFront = buttonIdCardFront;
        this.buttonSubmit = buttonSubmit;
        this.editIdCard = editIdCard;
        this.editName = editName;
        this.imageDoctorCMPCert = imageDoctorCMPCert;
        this.imageDoctorCert = imageDoctorCert;
        this.imageIdCardBack = imageIdCardBack;
        this.imageIdCardFront = imageIdCardFront;
        this.layoutContainer = layoutContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMineVerifiedNameCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineVerifiedNameCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent supplies the root's layout params without attaching; the next step
        // attaches only on request and then needs that parent to be non-null.
        View root = inflater.inflate(R.layout.activity_mine_verified_name_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineVerifiedNameCardBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Any failed lookup breaks here to the error path, with id left on the view that was not
        // found.
        missingId: {
            id = com.renbeno.wireless.doctor.R.id.buttonDoctorCMPCert;
            MaterialCardView buttonDoctorCMPCert = rootView.findViewById(id);
            if (buttonDoctorCMPCert == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.buttonDoctorCert;
            MaterialCardView buttonDoctorCert = rootView.findViewById(id);
            if (buttonDoctorCert == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.buttonIdCardBack;
            MaterialCardView buttonIdCardBack = rootView.findViewById(id);
            if (buttonIdCardBack == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.buttonIdCardFront;
            MaterialCardView buttonIdCardFront = rootView.findViewById(id);
            if (buttonIdCardFront == null) {
                break missingId;
            }

            // Declared as TextView, so a Button in the layout with this id still satisfies the
            // lookup because Button extends TextView.
            id = com.renbeno.wireless.doctor.R.id.buttonSubmit;
            TextView buttonSubmit = rootView.findViewById(id);
            if (buttonSubmit == null) {
                break missingId;
            }

            // The two EditText lookups are checked like the others; a missing field here stops
            // bind before the image lookups run.
            id = com.renbeno.wireless.doctor.R.id.editIdCard;
            EditText editIdCard = rootView.findViewById(id);
            if (editIdCard == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.editName;
            EditText editName = rootView.findViewById(id);
            if (editName == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.imageDoctorCMPCert;
            ImageView imageDoctorCMPCert = rootView.findViewById(id);
            if (imageDoctorCMPCert == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.imageDoctorCert;
            ImageView imageDoctorCert = rootView.findViewById(id);
            if (imageDoctorCert == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.imageIdCardBack;
            ImageView imageIdCardBack = rootView.findViewById(id);
            if (imageIdCardBack == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.imageIdCardFront;
            ImageView imageIdCardFront = rootView.findViewById(id);
            if (imageIdCardFront == null) {
                break missingId;
            }

            // Example: if only layoutContainer is missing, the eleven lookups before it succeed,
            // the toolbar lookup is skipped, and the exception names layoutContainer.
            id = com.renbeno.wireless.doctor.R.id.layoutContainer;
            LinearLayout layoutContainer = rootView.findViewById(id);
            if (layoutContainer == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only with all thirteen views found; the cast fails if the layout root is not
            // a LinearLayout.
            return new ActivityMineVerifiedNameCardBinding((LinearLayout) rootView,
                    buttonDoctorCMPCert, buttonDoctorCert, buttonIdCardBack, buttonIdCardFront,
                    buttonSubmit, editIdCard, editName, imageDoctorCMPCert, imageDoctorCert,
                    imageIdCardBack, imageIdCardFront, layoutContainer, toolbar);
        }
        // The message carries the full "package:id/name" resource name of the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
