/*
 * Binds R.layout.my_banner: a LinearLayout root holding a youth Banner, an ImageView, two
 * RelativeLayouts and a TextView. inflate creates the tree, and bind fetches the five children by
 * ID in a fixed order. An instance is returned only when all five are found; otherwise a
 * NullPointerException names the first missing ID.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;
import com.youth.banner.Banner;

/**
 * 轮播图
 */
public final class MyBannerBinding implements ViewBinding {
    /**
     * Returned as LinearLayout by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Banner banner;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RelativeLayout rlBanner;

    @NonNull
    public final RelativeLayout rlClose;

    @NonNull
    public final TextView textRecommend;

    /**
     * rlBanner and rlClose are both RelativeLayout, so their argument order in bind decides which
     * view each field holds.
     */
    private MyBannerBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
            @NonNull ImageView ivClose, @NonNull RelativeLayout rlBanner,
            @NonNull RelativeLayout rlClose, @NonNull TextView textRecommend) {
        this.rootView = rootView;
        this.banner = banner;
        this.ivClose = ivClose;
        this.rlBanner = rlBanner;
        this.rlClose = rlClose;
        this.textRecommend = textRecommend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the parent only supplies layout params for the root. With
        // true, a null parent throws at addView.
        View root = inflater.inflate(R.layout.my_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyBannerBinding bind(@NonNull View rootView) {
        int id;
        // id is written before every lookup so that a break leaves the failing ID available for
        // the message.
        missingId: {
            // The banner ID is taken from com.renbeno.wireless.doctor.R, and the other four from
            // this package's R. findViewById matches on the integer value alone.
            id = com.renbeno.wireless.doctor.R.id.banner;
            Banner banner = rootView.findViewById(id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rl_banner;
            RelativeLayout rlBanner = rootView.findViewById(id);
            if (rlBanner == null) {
                break missingId;
            }

            id = R.id.rl_close;
            RelativeLayout rlClose = rootView.findViewById(id);
            if (rlClose == null) {
                break missingId;
            }

            id = R.id.textRecommend;
            TextView textRecommend = rootView.findViewById(id);
            if (textRecommend == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new MyBannerBinding((LinearLayout) rootView, banner, ivClose, rlBanner, rlClose,
                    textRecommend);
        }
        // getResourceName gives the package:type/entry form of the missing ID for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
