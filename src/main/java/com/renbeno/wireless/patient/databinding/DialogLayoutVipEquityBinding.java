/*
 * Binds the member-equity dialog layout: two action rows and a status text view of type
 * AppCompatTextView. Callers either inflate the layout or pass an existing root to bind. bind
 * resolves the three children in order and returns an instance only when all are present. The
 * first absent child ends the lookup with an exception carrying its resource name.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

/**
 * 会员权益弹窗
 */
public final class DialogLayoutVipEquityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llCloseService;

    @NonNull
    public final LinearLayout llSettingEquity;

    /**
     * The layout must declare this view as an AppCompatTextView or a subclass. Otherwise the
     * assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final AppCompatTextView tvServiceStatus;

    private DialogLayoutVipEquityBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llCloseService, @NonNull LinearLayout llSettingEquity,
            @NonNull AppCompatTextView tvServiceStatus) {
        this.rootView = rootView;
        this.llCloseService = llCloseService;
        this.llSettingEquity = llSettingEquity;
        this.tvServiceStatus = tvServiceStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLayoutVipEquityBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLayoutVipEquityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; the parent, if any, only provides layout params for the root.
        View root = inflater.inflate(R.layout.dialog_layout_vip_equity, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLayoutVipEquityBinding bind(@NonNull View rootView) {
        int id;
        // After a break, id names the child that was not found.
        missingId: {
            id = com.renbeno.wireless.doctor.R.id.ll_close_service;
            LinearLayout llCloseService = rootView.findViewById(id);
            if (llCloseService == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.ll_setting_equity;
            LinearLayout llSettingEquity = rootView.findViewById(id);
            if (llSettingEquity == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_service_status;
            AppCompatTextView tvServiceStatus = rootView.findViewById(id);
            if (tvServiceStatus == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed. The root must be a LinearLayout.
            return new DialogLayoutVipEquityBinding((LinearLayout) rootView, llCloseService,
                    llSettingEquity, tvServiceStatus);
        }
        // Resolves the missing ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
