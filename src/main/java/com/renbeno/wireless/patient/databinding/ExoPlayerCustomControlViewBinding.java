/*
 * Binds a FrameLayout-rooted control layout with three required children: a duration text view, a
 * play button and a CheckedTextView for volume. inflate creates the root and passes it to bind,
 * and bind finds the children in order, throwing on the first missing one. The duration and volume
 * IDs come from the doctor package's R class, while the play ID and the layout come from this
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

public final class ExoPlayerCustomControlViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView exoDurationLeft;

    @NonNull
    public final ImageButton exoPlay;

    @NonNull
    public final CheckedTextView exoVolume;

    private ExoPlayerCustomControlViewBinding(@NonNull FrameLayout rootView, @NonNull TextView exoDurationLeft, @NonNull ImageButton exoPlay, @NonNull CheckedTextView exoVolume) {
        this.rootView = rootView;
        this.exoDurationLeft = exoDurationLeft;
        this.exoPlay = exoPlay;
        this.exoVolume = exoVolume;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExoPlayerCustomControlViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExoPlayerCustomControlViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached. It is added to parent only when attachToParent is true,
        // which needs parent to be non-null.
        View root = inflater.inflate(R.layout.exo_player_custom_control_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExoPlayerCustomControlViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            TextView exoDurationLeft = rootView.findViewById(com.renbeno.wireless.doctor.R.id.exo_duration_left);
            if (exoDurationLeft != null) {
                id = R.id.exo_play;
                ImageButton exoPlay = rootView.findViewById(R.id.exo_play);
                if (exoPlay != null) {
                    id = com.renbeno.wireless.doctor.R.id.exo_volume;
                    CheckedTextView exoVolume = rootView.findViewById(com.renbeno.wireless.doctor.R.id.exo_volume);
                    if (exoVolume != null) {
                        // Reached only after all three lookups succeed. The root must be a
                        // FrameLayout or the cast throws.
                        return new ExoPlayerCustomControlViewBinding((FrameLayout) rootView, exoDurationLeft, exoPlay, exoVolume);
                    }
                    break missingId;
                }
                break missingId;
            }
            // Handles a missing duration view, the one case where no id was assigned before the
            // check.
            id = com.renbeno.wireless.doctor.R.id.exo_duration_left;
        }
        // Turns the failed ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
