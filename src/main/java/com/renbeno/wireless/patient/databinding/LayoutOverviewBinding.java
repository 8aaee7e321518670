/*
 * Binds a layout whose root is a LinearLayout to four TextViews: advantage, disadvantage, good
 * comment and bad comment. inflate builds R.layout.layout_overview and passes the root to bind.
 * bind finds each view in turn and returns a binding only when all four exist; otherwise it throws
 * a NullPointerException naming the first missing id.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

/**
 * The constructor is private, so instances come only from bind and every field is final.
 */
public final class LayoutOverviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAdvantage;

    @NonNull
    public final TextView tvCommentBad;

    @NonNull
    public final TextView tvCommentGood;

    @NonNull
    public final TextView tvDisadvantage;

    /**
     * Stores references that bind has already confirmed are non-null.
     */
    private LayoutOverviewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAdvantage,
                                  @NonNull TextView tvCommentBad, @NonNull TextView tvCommentGood,
                                  @NonNull TextView tvDisadvantage) {
        this.rootView = rootView;
        this.tvAdvantage = tvAdvantage;
        this.tvCommentBad = tvCommentBad;
        this.tvCommentGood = tvCommentGood;
        this.tvDisadvantage = tvDisadvantage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached, with no parent layout params, for the caller to attach itself.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since addView is called on it
     * otherwise.
     */
    @NonNull
    public static LayoutOverviewBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params from it, while forcing attach to
        // false keeps the returned view as the inflated root, which is attached below if asked.
        View root = inflater.inflate(R.layout.layout_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOverviewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Any failed lookup jumps past this block with id holding the searched id. Because the
        // order is advantage, bad, good, disadvantage, a layout missing both comment views reports
        // tv_comment_bad.
        missingId: {
            id = com.renbeno.wireless.doctor.R.id.tv_advantage;
            TextView tvAdvantage = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_advantage);
            if (tvAdvantage == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_comment_bad;
            TextView tvCommentBad = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_comment_bad);
            if (tvCommentBad == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_comment_good;
            TextView tvCommentGood = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_comment_good);
            if (tvCommentGood == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_disadvantage;
            TextView tvDisadvantage = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_disadvantage);
            if (tvDisadvantage == null) {
                break missingId;
            }

            // Reached only after all four lookups succeeded.
            return new LayoutOverviewBinding((LinearLayout) rootView, tvAdvantage, tvCommentBad,
                    tvCommentGood, tvDisadvantage);
        }
        // Resolves the numeric id to its full resource name, so the message is readable without
        // looking up the integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
