/*
 * Binds a layout that consists of a single CheckedTextView, which serves both as the root and as
 * the currTime field. inflate creates the view, optionally adds it to a parent, and passes it to
 * bind, which does no ID lookup at all.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

import java.util.Objects;

public final class ExoplayerSimpleControlViewBinding implements ViewBinding {
    @NonNull
    private final CheckedTextView rootView;

    /**
     * Refers to the same object as rootView.
     */
    @NonNull
    public final CheckedTextView currTime;

    private ExoplayerSimpleControlViewBinding(@NonNull CheckedTextView rootView, @NonNull CheckedTextView currTime) {
        this.rootView = rootView;
        this.currTime = currTime;
    }

    @Override
    @NonNull
    public CheckedTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ExoplayerSimpleControlViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExoplayerSimpleControlViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching requires a non-null parent.
        View root = inflater.inflate(R.layout.exoplayer_simple_control_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExoplayerSimpleControlViewBinding bind(@NonNull View rootView) {
        // A null root fails here with the message "rootView". A root that is not a CheckedTextView
        // fails at the cast below with ClassCastException.
        Objects.requireNonNull(rootView, "rootView");
        CheckedTextView currTime = (CheckedTextView) rootView;
        return new ExoplayerSimpleControlViewBinding((CheckedTextView) rootView, currTime);
    }
}
