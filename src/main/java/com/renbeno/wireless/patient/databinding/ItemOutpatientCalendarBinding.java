/*
 * Binds the item_outpatient_calendar layout: a LinearLayout root holding a date view and a week
 * TextView. inflate builds the view tree without attaching it through the inflater and then calls
 * bind. bind looks up the two IDs in order and either returns a holder with both fields set or
 * throws a NullPointerException naming the missing ID.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

@SuppressWarnings("ALL")
public final class ItemOutpatientCalendarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as AppCompatTextView rather than plain TextView, so bind casts the date view to
     * that subclass, and a plain TextView at this ID would fail the cast.
     */
    @NonNull
    public final AppCompatTextView tvCalendarDate;

    @NonNull
    public final TextView tvCalendarWeek;

    private ItemOutpatientCalendarBinding(@NonNull LinearLayout rootView,
                                          @NonNull AppCompatTextView tvCalendarDate, @NonNull TextView tvCalendarWeek) {
        this.rootView = rootView;
        this.tvCalendarDate = tvCalendarDate;
        this.tvCalendarWeek = tvCalendarWeek;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOutpatientCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent container and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOutpatientCalendarBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the root; the add is done by hand below. If attachToParent
        // is true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_outpatient_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOutpatientCalendarBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            // The date ID is checked before the week ID, so if both are missing the error names
            // tv_calendar_date.
            id = R.id.tv_calendar_date;
            AppCompatTextView tvCalendarDate = (AppCompatTextView) rootView.findViewById(id);
            if (tvCalendarDate == null) {
                break missingId;
            }

            id = R.id.tv_calendar_week;
            TextView tvCalendarWeek = (TextView) rootView.findViewById(id);
            if (tvCalendarWeek == null) {
                break missingId;
            }

            // The root is cast to LinearLayout without a check, so a root of another type throws
            // ClassCastException here.
            return new ItemOutpatientCalendarBinding((LinearLayout) rootView, tvCalendarDate,
                    tvCalendarWeek);
        }
        // Reached only by a break, with id set to the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
