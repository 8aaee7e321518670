/*
 * Binds the views of the activity_group_qrcode layout, whose root is a ConstraintLayout, to final
 * typed fields. inflate creates the layout and passes its root to bind, which finds eight required
 * views by id in declaration order. bind then either builds the binding or throws, naming the
 * first missing id.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

/**
 * getRoot returns a ConstraintLayout here, so callers that need the root's type get it without
 * casting.
 */
public final class ActivityGroupQrcodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView buttonSave;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView imageQRCode;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The four fields typed View accept a view of any class with the matching id; bind applies no
     * narrower type check to them.
     */
    @NonNull
    public final View viewLeftBottom;

    @NonNull
    public final View viewLeftTop;

    @NonNull
    public final View viewRightBottom;

    @NonNull
    public final View viewRightTop;

    /**
     * Private; only bind calls it, after every lookup has succeeded, so each field is non-null.
     */
    private ActivityGroupQrcodeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView buttonSave, @NonNull CardView cardView,
            @NonNull ImageView imageQRCode, @NonNull Toolbar toolbar,
            @NonNull View viewLeftBottom, @NonNull View viewLeftTop,
            @NonNull View viewRightBottom, @NonNull View viewRightTop) {
        this.rootView = rootView;
        this.buttonSave = buttonSave;
        this.cardView = cardView;
        this.imageQRCode = imageQRCode;
        this.toolbar = toolbar;
        this.viewLeftBottom = viewLeftBottom;
        this.viewLeftTop = viewLeftTop;
        this.viewRightBottom = viewRightBottom;
        this.viewRightTop = viewRightTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGroupQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupQrcodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind needs; a true
        // attachToParent then adds it through addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_group_qrcode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroupQrcodeBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        missingId: {
            // The first four ids come from com.renbeno.wireless.doctor.R and the four after them
            // from this package's R; findViewById matches only the int value, so the tree must
            // carry views with exactly those values.
            id = com.renbeno.wireless.doctor.R.id.buttonSave;
            AppCompatTextView buttonSave = rootView.findViewById(com.renbeno.wireless.doctor.R.id.buttonSave);
            if (buttonSave == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.cardView;
            CardView cardView = rootView.findViewById(com.renbeno.wireless.doctor.R.id.cardView);
            if (cardView == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.imageQRCode;
            ImageView imageQRCode = rootView.findViewById(com.renbeno.wireless.doctor.R.id.imageQRCode);
            if (imageQRCode == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(com.renbeno.wireless.doctor.R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            // A null here breaks out with id left at this value, and the three lookups after it
            // are skipped.
            id = R.id.view_left_bottom;
            View viewLeftBottom = rootView.findViewById(R.id.view_left_bottom);
            if (viewLeftBottom == null) {
                break missingId;
            }

            id = R.id.view_left_top;
            View viewLeftTop = rootView.findViewById(R.id.view_left_top);
            if (viewLeftTop == null) {
                break missingId;
            }

            id = R.id.view_right_bottom;
            View viewRightBottom = rootView.findViewById(R.id.view_right_bottom);
            if (viewRightBottom == null) {
                break missingId;
            }

            id = R.id.view_right_top;
            View viewRightTop = rootView.findViewById(R.id.view_right_top);
            if (viewRightTop == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ActivityGroupQrcodeBinding((ConstraintLayout) rootView, buttonSave, cardView,
                    imageQRCode, toolbar, viewLeftBottom, viewLeftTop, viewRightBottom,
                    viewRightTop);
        }
        // Only reached through a break; getResourceName turns the failing id into a
        // package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
