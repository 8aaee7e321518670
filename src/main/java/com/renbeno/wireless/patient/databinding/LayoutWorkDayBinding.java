/*
 * Binds R.layout.layout_work_day, a LinearLayout root with seven AppCompatCheckedTextView fields
 * and two TextViews. inflate creates the tree and, when asked, adds it to a parent. bind then
 * fetches all nine children by ID in a fixed order and stops with a NullPointerException at the
 * first one absent. Callers read the checked state and set click handlers through the public
 * fields.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

/**
 * Instances are immutable: every field is final and set once in the private constructor.
 */
public final class LayoutWorkDayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The seven checked-view fields are declared in alphabetical order (Fri, Mon, Sat, Sun, Thu,
     * Tue, Wed), not calendar order. The constructor parameters and the constructor call in bind
     * follow the same alphabetical order.
     */
    @NonNull
    public final AppCompatCheckedTextView cbFri;

    @NonNull
    public final AppCompatCheckedTextView cbMon;

    @NonNull
    public final AppCompatCheckedTextView cbSat;

    @NonNull
    public final AppCompatCheckedTextView cbSun;

    @NonNull
    public final AppCompatCheckedTextView cbThu;

    @NonNull
    public final AppCompatCheckedTextView cbTue;

    @NonNull
    public final AppCompatCheckedTextView cbWed;

    @NonNull
    public final TextView tvWorkDayCancel;

    @NonNull
    public final TextView tvWorkDayConfirm;

    /**
     * Ten arguments are taken by position, and seven of them share the same type. Swapping two of
     * them still compiles but stores a view under the wrong field name, so the parameter order
     * must match the call in bind.
     */
    private LayoutWorkDayBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatCheckedTextView cbFri, @NonNull AppCompatCheckedTextView cbMon,
            @NonNull AppCompatCheckedTextView cbSat, @NonNull AppCompatCheckedTextView cbSun,
            @NonNull AppCompatCheckedTextView cbThu, @NonNull AppCompatCheckedTextView cbTue,
            @NonNull AppCompatCheckedTextView cbWed, @NonNull TextView tvWorkDayCancel,
            @NonNull TextView tvWorkDayConfirm) {
        this.rootView = rootView;
        this.cbFri = cbFri;
        this.cbMon = cbMon;
        this.cbSat = cbSat;
        this.cbSun = cbSun;
        this.cbThu = cbThu;
        this.cbTue = cbTue;
        this.cbWed = cbWed;
        this.tvWorkDayCancel = tvWorkDayCancel;
        this.tvWorkDayConfirm = tvWorkDayConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWorkDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWorkDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the parent only shapes the root's layout params. With true it
        // must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.layout_work_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWorkDayBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first null. For example, if cb_sun is absent, cb_thu through
        // tv_work_day_confirm are never queried, and id is left at cb_sun for the message.
        missingId: {
            // All nine IDs in this method are read from com.renbeno.wireless.doctor.R, not from
            // this package's R imported above. findViewById matches only the integer value.
            id = com.renbeno.wireless.doctor.R.id.cb_fri;
            AppCompatCheckedTextView cbFri = rootView.findViewById(id);
            if (cbFri == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.cb_mon;
            AppCompatCheckedTextView cbMon = rootView.findViewById(id);
            if (cbMon == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.cb_sat;
            AppCompatCheckedTextView cbSat = rootView.findViewById(id);
            if (cbSat == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.cb_sun;
            AppCompatCheckedTextView cbSun = rootView.findViewById(id);
            if (cbSun == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.cb_thu;
            AppCompatCheckedTextView cbThu = rootView.findViewById(id);
            if (cbThu == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.cb_tue;
            AppCompatCheckedTextView cbTue = rootView.findViewById(id);
            if (cbTue == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.cb_wed;
            AppCompatCheckedTextView cbWed = rootView.findViewById(id);
            if (cbWed == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_work_day_cancel;
            TextView tvWorkDayCancel = rootView.findViewById(id);
            if (tvWorkDayCancel == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_work_day_confirm;
            TextView tvWorkDayConfirm = rootView.findViewById(id);
            if (tvWorkDayConfirm == null) {
                break missingId;
            }

            // Arguments are listed in the same alphabetical order as the constructor parameters.
            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new LayoutWorkDayBinding((LinearLayout) rootView, cbFri, cbMon, cbSat, cbSun,
                    cbThu, cbTue, cbWed, tvWorkDayCancel, tvWorkDayConfirm);
        }
        // The resource name of the first missing ID becomes the message of the
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
