/*
 * Binds a picker layout whose root is a CardView: a cancel and a submit TextView, a title, a
 * LinearLayout container and six WheelView columns for year, month, day, hour, minute and second.
 * inflate builds R.layout.layout_outpatient_pickerview and passes the root to bind. bind searches
 * for the ten children in turn. It returns a binding only if all of them are found, and otherwise
 * throws a NullPointerException naming the first one missing.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.renbeno.wireless.patient.R;

/**
 * Unlike most of the other bindings here, the root type is CardView, so getRoot returns a
 * CardView.
 */
public final class LayoutOutpatientPickerviewBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnSubmit;

    @NonNull
    public final WheelView day;

    @NonNull
    public final WheelView hour;

    @NonNull
    public final WheelView min;

    @NonNull
    public final WheelView month;

    @NonNull
    public final WheelView second;

    /**
     * A LinearLayout child found by its own id; it is a separate view from the CardView root.
     */
    @NonNull
    public final LinearLayout timepicker;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final WheelView year;

    /**
     * Only assigns fields; all null checks have already been made in bind.
     */
    private LayoutOutpatientPickerviewBinding(@NonNull CardView rootView, @NonNull TextView btnCancel,
                                              @NonNull TextView btnSubmit, @NonNull WheelView day,
                                              @NonNull WheelView hour, @NonNull WheelView min,
                                              @NonNull WheelView month, @NonNull WheelView second,
                                              @NonNull LinearLayout timepicker,
                                              @NonNull TextView tvTitle, @NonNull WheelView year) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.day = day;
        this.hour = hour;
        this.min = min;
        this.month = month;
        this.second = second;
        this.timepicker = timepicker;
        this.tvTitle = tvTitle;
        this.year = year;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutOutpatientPickerviewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is left detached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, since addView is called on it.
     */
    @NonNull
    public static LayoutOutpatientPickerviewBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only to build layout params; attach is forced off so the call
        // returns the inflated root, which is then added by hand if asked.
        View root = inflater.inflate(R.layout.layout_outpatient_pickerview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOutpatientPickerviewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Lookups run in alphabetical order of their id names, from btnCancel to year, not in
        // screen order, so when several views are missing the one reported is the alphabetically
        // first. A failed check breaks out of this block with id still set to that view.
        missingId: {
            id = R.id.btnCancel;
            TextView btnCancel = rootView.findViewById(R.id.btnCancel);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            TextView btnSubmit = rootView.findViewById(R.id.btnSubmit);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.day;
            WheelView day = rootView.findViewById(R.id.day);
            if (day == null) {
                break missingId;
            }

            id = R.id.hour;
            WheelView hour = rootView.findViewById(R.id.hour);
            if (hour == null) {
                break missingId;
            }

            id = R.id.min;
            WheelView min = rootView.findViewById(R.id.min);
            if (min == null) {
                break missingId;
            }

            id = R.id.month;
            WheelView month = rootView.findViewById(R.id.month);
            if (month == null) {
                break missingId;
            }

            id = R.id.second;
            WheelView second = rootView.findViewById(R.id.second);
            if (second == null) {
                break missingId;
            }

            id = R.id.timepicker;
            LinearLayout timepicker = rootView.findViewById(R.id.timepicker);
            if (timepicker == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tvTitle);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.year;
            WheelView year = rootView.findViewById(R.id.year);
            if (year == null) {
                break missingId;
            }

            // Reached only when all ten lookups found a view, so none of the arguments is null.
            return new LayoutOutpatientPickerviewBinding((CardView) rootView, btnCancel, btnSubmit,
                    day, hour, min, month, second, timepicker, tvTitle, year);
        }
        // getResourceName gives the full resource name of the failed id, for example one ending in
        // id/hour, for the message below.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning a partial binding, so callers never see a null WheelView or
        // button.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
