/*
 * Wraps the item_outpatient_comment layout, whose root is itself a single TextView with no child
 * views to look up. inflate creates that view and bind only casts it, so the holder exposes the
 * TextView through getRoot.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

@SuppressWarnings("ALL")
public final class ItemOutpatientCommentBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemOutpatientCommentBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOutpatientCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOutpatientCommentBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; the root is added by hand instead. parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_outpatient_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOutpatientCommentBinding bind(@NonNull View rootView) {
        // There are no child views whose absence could be reported, so the only check is on
        // rootView itself. A non-TextView root fails at the cast below instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemOutpatientCommentBinding((TextView) rootView);
    }
}
