/*
 * Wraps an inflated toolbar layout so callers reach its two icons and three texts through typed
 * fields. Either inflate overload builds the view tree and hands it to bind, which looks up each
 * child by id in a fixed order and stops at the first one that is absent. The binding holds only
 * these references and changes nothing in the views.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutToolBarBinding implements ViewBinding {
    public final AppCompatImageView ivToolbarAdd;
    public final AppCompatImageView ivToolbarBack;
    /**
     * Same object as toolbar below: bind passes the cast root for both, so getRoot and the toolbar
     * field return one view.
     */
    private final Toolbar rootView;
    public final Toolbar toolbar;
    public final AppCompatTextView tvToolbarEdit;
    public final TextView tvToolbarPublish;
    public final AppCompatTextView tvToolbarTitle;

    private LayoutToolBarBinding(Toolbar rootView, AppCompatImageView ivToolbarAdd, AppCompatImageView ivToolbarBack, Toolbar toolbar, AppCompatTextView tvToolbarEdit, TextView tvToolbarPublish, AppCompatTextView tvToolbarTitle) {
        this.rootView = rootView;
        this.ivToolbarAdd = ivToolbarAdd;
        this.ivToolbarBack = ivToolbarBack;
        this.toolbar = toolbar;
        this.tvToolbarEdit = tvToolbarEdit;
        this.tvToolbarPublish = tvToolbarPublish;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public Toolbar getRoot() {
        return this.rootView;
    }

    public static LayoutToolBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutToolBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; the branch below does it instead, so the returned root
        // is always the layout's own root. If attachToParent is true with a null parent, addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_tool_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutToolBarBinding bind(View rootView) {
        // i always holds the id of the lookup just made, so the error below names that view. Most
        // ids are read from the doctor R class, and each must equal the id in the inflated layout
        // or findViewById returns null.
        int i = com.renbeno.wireless.doctor.R.id.iv_toolbar_add;
        AppCompatImageView ivToolbarAdd = (AppCompatImageView) rootView.findViewById(i);
        if (ivToolbarAdd != null) {
            i = com.renbeno.wireless.doctor.R.id.iv_toolbar_back;
            AppCompatImageView ivToolbarBack = (AppCompatImageView) rootView.findViewById(i);
            if (ivToolbarBack != null) {
                // The root itself is the toolbar; a root of any other type throws
                // ClassCastException here.
                Toolbar toolbar = (Toolbar) rootView;
                i = com.renbeno.wireless.doctor.R.id.tv_toolbar_edit;
                AppCompatTextView tvToolbarEdit = (AppCompatTextView) rootView.findViewById(i);
                if (tvToolbarEdit != null) {
                    i = R.id.tv_toolbar_publish;
                    TextView tvToolbarPublish = (TextView) rootView.findViewById(i);
                    if (tvToolbarPublish != null) {
                        i = com.renbeno.wireless.doctor.R.id.tv_toolbar_title;
                        AppCompatTextView tvToolbarTitle = (AppCompatTextView) rootView.findViewById(i);
                        if (tvToolbarTitle != null) {
                            return new LayoutToolBarBinding(toolbar, ivToolbarAdd, ivToolbarBack, toolbar, tvToolbarEdit, tvToolbarPublish, tvToolbarTitle);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if tv_toolbar_edit is absent, i
        // still holds its id, and the message ends with its full resource name in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
