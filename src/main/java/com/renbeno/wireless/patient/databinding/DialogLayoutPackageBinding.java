/*
 * Binds the add-member and delete-package dialog layout to three typed LinearLayout fields.
 * inflate creates the layout view and hands it to bind, which finds each option row in order. bind
 * throws, naming the resource, at the first row that is missing. Otherwise it returns an instance
 * wrapping the root and the three rows.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

/**
 * 添加会员或删除套餐弹窗
 */
public final class DialogLayoutPackageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llAddNormalVip;

    @NonNull
    public final LinearLayout llAddSuperVip;

    @NonNull
    public final LinearLayout llDeletePackage;

    private DialogLayoutPackageBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llAddNormalVip, @NonNull LinearLayout llAddSuperVip,
            @NonNull LinearLayout llDeletePackage) {
        this.rootView = rootView;
        this.llAddNormalVip = llAddNormalVip;
        this.llAddSuperVip = llAddSuperVip;
        this.llDeletePackage = llDeletePackage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLayoutPackageBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: no parent, so there are no container layout params and no
        // attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLayoutPackageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached. Attachment, when requested, happens below, so the layout root rather
        // than the parent is what gets bound.
        View root = inflater.inflate(R.layout.dialog_layout_package, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLayoutPackageBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks to the exception path, leaving id set to the missing view's
        // ID.
        missingId: {
            id = com.renbeno.wireless.doctor.R.id.ll_add_normal_vip;
            LinearLayout llAddNormalVip = rootView.findViewById(id);
            if (llAddNormalVip == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.ll_add_super_vip;
            LinearLayout llAddSuperVip = rootView.findViewById(id);
            if (llAddSuperVip == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.ll_delete_package;
            LinearLayout llDeletePackage = rootView.findViewById(id);
            if (llDeletePackage == null) {
                break missingId;
            }

            // Reached only when all three rows exist. The root must be a LinearLayout for the cast
            // to succeed.
            return new DialogLayoutPackageBinding((LinearLayout) rootView, llAddNormalVip,
                    llAddSuperVip, llDeletePackage);
        }
        // Turns the numeric ID into its resource name, so the exception message points at the
        // absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
