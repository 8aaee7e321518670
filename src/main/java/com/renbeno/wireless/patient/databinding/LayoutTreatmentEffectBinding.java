/*
 * Gives typed access to a treatment-effect block: an ExpandableTextView from an external library
 * and two TextViews under a LinearLayout root. inflate builds the tree and delegates to bind,
 * which looks up the three children in order and throws for the first one missing.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.renbeno.wireless.patient.R;

public final class LayoutTreatmentEffectBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ExpandableTextView tvExpandTreatment;
    public final TextView tvOverallEffect;
    public final TextView tvOverallEffectContent;

    private LayoutTreatmentEffectBinding(LinearLayout rootView, ExpandableTextView tvExpandTreatment, TextView tvOverallEffect, TextView tvOverallEffectContent) {
        this.rootView = rootView;
        this.tvExpandTreatment = tvExpandTreatment;
        this.tvOverallEffect = tvOverallEffect;
        this.tvOverallEffectContent = tvOverallEffectContent;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutTreatmentEffectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutTreatmentEffectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is honoured by addView after inflation, not by the inflater, so the root
        // returned is the layout root either way.
        View root = inflater.inflate(R.layout.layout_treatment_effect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutTreatmentEffectBinding bind(View rootView) {
        // All three ids are read from the doctor R class. Each lookup overwrites i so the failure
        // message below can name the view that was not found.
        int i = com.renbeno.wireless.doctor.R.id.tv_expand_treatment;
        ExpandableTextView tvExpandTreatment = (ExpandableTextView) rootView.findViewById(i);
        if (tvExpandTreatment != null) {
            i = com.renbeno.wireless.doctor.R.id.tv_overall_effect;
            TextView tvOverallEffect = (TextView) rootView.findViewById(i);
            if (tvOverallEffect != null) {
                i = com.renbeno.wireless.doctor.R.id.tv_overall_effect_content;
                TextView tvOverallEffectContent = (TextView) rootView.findViewById(i);
                if (tvOverallEffectContent != null) {
                    // The root is cast to LinearLayout only after every child is found; a root of
                    // another type throws ClassCastException at this point.
                    return new LayoutTreatmentEffectBinding((LinearLayout) rootView, tvExpandTreatment, tvOverallEffect, tvOverallEffectContent);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
