/*
 * Binds a RelativeLayout-rooted layout with two required children, a com.youth.banner Banner and
 * an ImageView. inflate builds the root, optionally attaches it, and passes it to bind. bind looks
 * up bannerPaint, then ivClose, and throws naming the first one that is missing.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;
import com.youth.banner.Banner;

public final class FloatBannerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Banner bannerPaint;

    @NonNull
    public final ImageView ivClose;

    private FloatBannerBinding(@NonNull RelativeLayout rootView, @NonNull Banner bannerPaint, @NonNull ImageView ivClose) {
        this.rootView = rootView;
        this.bannerPaint = bannerPaint;
        this.ivClose = ivClose;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FloatBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FloatBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached. When attachToParent is true it is added explicitly,
        // which assumes parent is not null.
        View root = inflater.inflate(R.layout.float_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FloatBannerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            Banner bannerPaint = rootView.findViewById(R.id.bannerPaint);
            if (bannerPaint != null) {
                id = R.id.ivClose;
                ImageView ivClose = rootView.findViewById(R.id.ivClose);
                if (ivClose != null) {
                    // Reached only when both children exist. The root must also be a
                    // RelativeLayout for the cast to succeed.
                    return new FloatBannerBinding((RelativeLayout) rootView, bannerPaint, ivClose);
                }
                break missingId;
            }
            // A missing bannerPaint ends up here. A missing ivClose breaks out with id already set
            // to R.id.ivClose.
            id = R.id.bannerPaint;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
