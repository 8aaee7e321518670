/*
 * Holds typed references to a popup's views: an image, three texts, a progress bar and a
 * FrameLayout around it. The inflate overloads create the LinearLayout tree and pass it to bind,
 * which must find all six children in a fixed order before it builds the binding. Callers update
 * these views directly; the binding stores nothing else.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutUpdatePopupBinding implements ViewBinding {
    public final FrameLayout flProgressContainer;
    public final ImageView ivClose;
    /**
     * Kept private and exposed through getRoot, whose return type is LinearLayout rather than
     * View, so callers need no cast.
     */
    private final LinearLayout rootView;
    public final TextView tvNewVersion;
    public final TextView tvProgressText;
    public final TextView tvUpdateContent;
    public final ProgressBar updateProgressBar;

    private LayoutUpdatePopupBinding(LinearLayout rootView, FrameLayout flProgressContainer, ImageView ivClose, TextView tvNewVersion, TextView tvProgressText, TextView tvUpdateContent, ProgressBar updateProgressBar) {
        this.rootView = rootView;
        this.flProgressContainer = flProgressContainer;
        this.ivClose = ivClose;
        this.tvNewVersion = tvNewVersion;
        this.tvProgressText = tvProgressText;
        this.tvUpdateContent = tvUpdateContent;
        this.updateProgressBar = updateProgressBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutUpdatePopupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutUpdatePopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A given parent is used by the inflater only to create the root's layout parameters. The
        // third argument false keeps the inflater from attaching, and the branch below does it
        // instead.
        View root = inflater.inflate(R.layout.layout_update_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutUpdatePopupBinding bind(View rootView) {
        // Every id here comes from this app's own R class. Each null check nests the next lookup,
        // so no later view is searched once one is missing.
        int i = R.id.fl_progress_container;
        FrameLayout flProgressContainer = (FrameLayout) rootView.findViewById(i);
        if (flProgressContainer != null) {
            i = R.id.iv_close;
            ImageView ivClose = (ImageView) rootView.findViewById(i);
            if (ivClose != null) {
                i = R.id.tv_new_version;
                TextView tvNewVersion = (TextView) rootView.findViewById(i);
                if (tvNewVersion != null) {
                    i = R.id.tv_progress_text;
                    TextView tvProgressText = (TextView) rootView.findViewById(i);
                    if (tvProgressText != null) {
                        i = R.id.tv_update_content;
                        TextView tvUpdateContent = (TextView) rootView.findViewById(i);
                        if (tvUpdateContent != null) {
                            i = R.id.update_progress_bar;
                            ProgressBar updateProgressBar = (ProgressBar) rootView.findViewById(i);
                            if (updateProgressBar != null) {
                                return new LayoutUpdatePopupBinding((LinearLayout) rootView, flProgressContainer, ivClose, tvNewVersion, tvProgressText, tvUpdateContent, updateProgressBar);
                            }
                        }
                    }
                }
            }
        }
        // i is the id of the failed lookup. For example, a layout without update_progress_bar
        // passes the first five checks, and the message reports that id's resource name.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
