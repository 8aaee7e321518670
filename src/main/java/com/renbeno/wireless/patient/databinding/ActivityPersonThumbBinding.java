package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.renbeno.wireless.patient.R;

/**
 * Auto-generated view binding class for {@code activity_person_thumb.xml}.
 */
public final class ActivityPersonThumbBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Container wrapping the {@code ViewPager}.
     */
    @NonNull
    public final FrameLayout flViewPagerContainer;

    /**
     * Back navigation button displayed on the image preview screen.
     */
    @NonNull
    public final ImageView ivThumbBack;

    /**
     * Settings text displayed on the preview screen.
     */
    @NonNull
    public final TextView tvSettingThumb;

    /**
     * Image preview carousel.
     */
    @NonNull
    public final ViewPager viewPagerImg;

    private ActivityPersonThumbBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flViewPagerContainer,
            @NonNull ImageView ivThumbBack, @NonNull TextView tvSettingThumb, @NonNull ViewPager viewPagerImg) {
        this.rootView = rootView;
        this.flViewPagerContainer = flViewPagerContainer;
        this.ivThumbBack = ivThumbBack;
        this.tvSettingThumb = tvSettingThumb;
        this.viewPagerImg = viewPagerImg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@link ActivityPersonThumbBinding} from layout resource.
     *
     * @param inflater the {@link android.view.LayoutInflater} to use for inflation.
     */
    @NonNull
    public static ActivityPersonThumbBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent no layout params are generated for the root, so its layout_width and
        // layout_height attributes take effect only once it is added to a parent that supplies
        // them.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link ActivityPersonThumbBinding} from layout resource and optionally
     * attaches to a parent view group.
     *
     * @param inflater the {@link android.view.LayoutInflater} to use for inflation.
     * @param parent the parent view group (optional).
     * @param attachToParent whether to attach layout to parent view.
     */
    @NonNull
    public static ActivityPersonThumbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout params only. Attaching is
        // done by hand below, so the view handed to bind is always this layout's root and never
        // the parent.
        View root = inflater.inflate(R.layout.activity_person_thumb, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the view hierarchy and returns generated binding.
     *
     * @param rootView the root view of inflated layout.
     */
    @NonNull
    public static ActivityPersonThumbBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the null test, so after a break id names the first
        // missing view in lookup order.
        missingId: {
            id = com.renbeno.wireless.doctor.R.id.fl_view_pager_container;
            FrameLayout flViewPagerContainer = rootView.findViewById(id);
            if (flViewPagerContainer == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.iv_thumb_back;
            ImageView ivThumbBack = rootView.findViewById(id);
            if (ivThumbBack == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_setting_thumb;
            TextView tvSettingThumb = rootView.findViewById(id);
            if (tvSettingThumb == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.view_pager_img;
            ViewPager viewPagerImg = rootView.findViewById(id);
            if (viewPagerImg == null) {
                break missingId;
            }

            // Throws ClassCastException unless rootView is a FrameLayout, even when every child id
            // was found.
            return new ActivityPersonThumbBinding((FrameLayout) rootView, flViewPagerContainer, ivThumbBack,
                    tvSettingThumb, viewPagerImg);
        }
        // Reached only through a break. The message carries the full resource name, in the form
        // "<package>:id/iv_thumb_back".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
