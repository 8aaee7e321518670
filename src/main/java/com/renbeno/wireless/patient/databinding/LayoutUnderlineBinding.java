/*
 * Binds a layout that has no child views to look up, so bind only checks the root and wraps it.
 * inflate follows the same path as in the other bindings.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

import java.util.Objects;

public final class LayoutUnderlineBinding implements ViewBinding {
    private final View rootView;

    private LayoutUnderlineBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static LayoutUnderlineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutUnderlineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_underline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutUnderlineBinding bind(View rootView) {
        View view = rootView;
        // The check runs after the copy into view but before the constructor, so a null root
        // throws NullPointerException with the message rootView and no binding is created.
        Objects.requireNonNull(rootView, "rootView");
        return new LayoutUnderlineBinding(view);
    }
}
