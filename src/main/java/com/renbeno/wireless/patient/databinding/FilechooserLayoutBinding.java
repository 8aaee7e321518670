/*
 * Binds a RelativeLayout-rooted layout holding a FrameLayout and an X5WebView, both required.
 * inflate produces the root and hands it to bind. bind finds the frame first and the web view
 * second, throwing with the resource name of whichever comes back null first.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;
import com.renbeno.wireless.patient.utils.webview.X5WebView;

public final class FilechooserLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout frameWebVideo;

    @NonNull
    public final X5WebView webFilechooser;

    private FilechooserLayoutBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frameWebVideo, @NonNull X5WebView webFilechooser) {
        this.rootView = rootView;
        this.frameWebVideo = frameWebVideo;
        this.webFilechooser = webFilechooser;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilechooserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilechooserLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, so the addView below, taken only when attachToParent is true, is the
        // single place the root joins parent. That path needs parent to be non-null.
        View root = inflater.inflate(R.layout.filechooser_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilechooserLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            FrameLayout frameWebVideo = rootView.findViewById(R.id.frame_web_video);
            if (frameWebVideo != null) {
                id = R.id.web_filechooser;
                X5WebView webFilechooser = rootView.findViewById(R.id.web_filechooser);
                if (webFilechooser != null) {
                    // The root must be a RelativeLayout. Another root type passes both lookups and
                    // then throws ClassCastException here.
                    return new FilechooserLayoutBinding((RelativeLayout) rootView, frameWebVideo, webFilechooser);
                }
                break missingId;
            }
            // Covers a missing frame_web_video. A missing web_filechooser has already left id set
            // by the break above.
            id = R.id.frame_web_video;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
