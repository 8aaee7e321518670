/*
 * Binds the special-feature dialog layout to a name text, a content text and a container. The
 * container is not looked up: bind treats the root view itself as the container, so
 * llCommonContainer and getRoot return the same LinearLayout. The two text views are resolved in
 * order. The first missing one ends binding with an exception naming its resource.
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

public final class DialogSpecialFeatureBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView, so children added to it sit directly under the layout root.
     */
    @NonNull
    public final LinearLayout llCommonContainer;

    @NonNull
    public final TextView textContent;

    @NonNull
    public final TextView textName;

    private DialogSpecialFeatureBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llCommonContainer, @NonNull TextView textContent,
            @NonNull TextView textName) {
        this.rootView = rootView;
        this.llCommonContainer = llCommonContainer;
        this.textContent = textContent;
        this.textName = textName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSpecialFeatureBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSpecialFeatureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_special_feature, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSpecialFeatureBinding bind(@NonNull View rootView) {
        // The root layout itself serves as the common container.
        LinearLayout llCommonContainer = (LinearLayout) rootView;

        // The cast above runs before any lookup. A root that is not a LinearLayout therefore fails
        // with a ClassCastException even when both text views exist.
        int id;
        missingId: {
            id = com.renbeno.wireless.doctor.R.id.textContent;
            TextView textContent = rootView.findViewById(id);
            if (textContent == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.textName;
            TextView textName = rootView.findViewById(id);
            if (textName == null) {
                break missingId;
            }

            // rootView is cast again here, so both fields refer to the single root instance.
            return new DialogSpecialFeatureBinding((LinearLayout) rootView, llCommonContainer, textContent, textName);
        }
        // Reached only by a break; id holds whichever of the two text views was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
