/*
 * Inflates a control layout with a FrameLayout root, or wraps one already inflated, and exposes
 * four required child views found by ID. Both inflate overloads lead into bind, which looks the
 * views up in a fixed order and throws on the first one that is absent. The duration and volume
 * IDs are read from the R class of the doctor package, while the pause and play IDs come from this
 * package's R.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ExoPlayerCustomControlBannerViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView exoDurationLeft;

    @NonNull
    public final ImageButton exoPause;

    @NonNull
    public final ImageButton exoPlay;

    @NonNull
    public final CheckedTextView exoVolume;

    private ExoPlayerCustomControlBannerViewBinding(@NonNull FrameLayout rootView, @NonNull TextView exoDurationLeft, @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay, @NonNull CheckedTextView exoVolume) {
        this.rootView = rootView;
        this.exoDurationLeft = exoDurationLeft;
        this.exoPause = exoPause;
        this.exoPlay = exoPlay;
        this.exoVolume = exoVolume;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExoPlayerCustomControlBannerViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExoPlayerCustomControlBannerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attaching, so the addView below is the only place the
        // root is added. Passing true for attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.exo_player_custom_control_banner_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExoPlayerCustomControlBannerViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            TextView exoDurationLeft = rootView.findViewById(com.renbeno.wireless.doctor.R.id.exo_duration_left);
            if (exoDurationLeft != null) {
                id = R.id.exo_pause;
                ImageButton exoPause = rootView.findViewById(R.id.exo_pause);
                if (exoPause != null) {
                    id = R.id.exo_play;
                    ImageButton exoPlay = rootView.findViewById(R.id.exo_play);
                    if (exoPlay != null) {
                        id = com.renbeno.wireless.doctor.R.id.exo_volume;
                        CheckedTextView exoVolume = rootView.findViewById(com.renbeno.wireless.doctor.R.id.exo_volume);
                        if (exoVolume != null) {
                            // The cast requires the layout's root to be a FrameLayout. Any other
                            // root type makes bind throw ClassCastException after every child has
                            // been found.
                            return new ExoPlayerCustomControlBannerViewBinding((FrameLayout) rootView, exoDurationLeft, exoPause, exoPlay, exoVolume);
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            // Only a failure of the first lookup arrives here, because id stays unassigned until
            // that lookup succeeds.
            id = com.renbeno.wireless.doctor.R.id.exo_duration_left;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
