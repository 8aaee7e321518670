/*
 * Binds layout_moments_recommend_patients: a LinearLayout root with a "more" text button, top and
 * bottom divider views and a RecyclerView. inflate creates the tree and hands its root to bind.
 * bind resolves the four children in order, all by ids from the doctor package's R class. It
 * throws a NullPointerException naming the first id it cannot find, so every field of a returned
 * binding is non-null.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutMomentsRecommendPatientsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView buttonRecommendPatientMore;

    /**
     * Declared as a plain View, so any view class under the dividerBottom id is accepted without a
     * cast failure.
     */
    @NonNull
    public final View dividerBottom;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final RecyclerView listRecommendPatients;

    private LayoutMomentsRecommendPatientsBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView buttonRecommendPatientMore, @NonNull View dividerBottom,
            @NonNull View dividerTop, @NonNull RecyclerView listRecommendPatients) {
        this.rootView = rootView;
        this.buttonRecommendPatientMore = buttonRecommendPatientMore;
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
        this.listRecommendPatients = listRecommendPatients;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMomentsRecommendPatientsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMomentsRecommendPatientsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout root rather than parent. The root
        // is added to parent below only when requested, and parent must then be non-null.
        View root = inflater.inflate(R.layout.layout_moments_recommend_patients, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMomentsRecommendPatientsBinding bind(@NonNull View rootView) {
        // A missing required view breaks out of the block with its id.
        int id;
        missingId: {
            AppCompatTextView buttonRecommendPatientMore = rootView.findViewById(com.renbeno.wireless.doctor.R.id.buttonRecommendPatientMore);
            if (buttonRecommendPatientMore == null) {
                id = com.renbeno.wireless.doctor.R.id.buttonRecommendPatientMore;
                break missingId;
            }

            // dividerBottom is looked up before dividerTop, so when both are missing the exception
            // names dividerBottom.
            View dividerBottom = rootView.findViewById(com.renbeno.wireless.doctor.R.id.dividerBottom);
            if (dividerBottom == null) {
                id = com.renbeno.wireless.doctor.R.id.dividerBottom;
                break missingId;
            }

            View dividerTop = rootView.findViewById(com.renbeno.wireless.doctor.R.id.dividerTop);
            if (dividerTop == null) {
                id = com.renbeno.wireless.doctor.R.id.dividerTop;
                break missingId;
            }

            // Assigning to RecyclerView means a view of another class under this id throws
            // ClassCastException rather than reaching the null check.
            RecyclerView listRecommendPatients = rootView.findViewById(com.renbeno.wireless.doctor.R.id.listRecommendPatients);
            if (listRecommendPatients == null) {
                id = com.renbeno.wireless.doctor.R.id.listRecommendPatients;
                break missingId;
            }

            return new LayoutMomentsRecommendPatientsBinding((LinearLayout) rootView,
                    buttonRecommendPatientMore, dividerBottom, dividerTop, listRecommendPatients);
        }
        // Only a break reaches here, so id always holds the missing view's id. getResourceName
        // turns it into the package:type/name form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
