/*
 * Wraps a FrameLayout-rooted player control layout and exposes eight required child views:
 * duration and position text, five image buttons, and one view typed only as View. inflate builds
 * the layout, optionally adds it to a parent, and hands the root to bind. bind can also be called
 * directly on a view inflated elsewhere. It looks the eight IDs up one after another and either
 * returns a binding holding all of them or throws, naming the first ID it failed to find.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ExoPlayerCustomControlIndexDoctorCardViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView exoDuration;

    @NonNull
    public final ImageButton exoFullscreen;

    @NonNull
    public final ImageButton exoNext;

    @NonNull
    public final ImageButton exoPause;

    @NonNull
    public final ImageButton exoPlay;

    @NonNull
    public final TextView exoPosition;

    @NonNull
    public final ImageButton exoPrev;

    /**
     * Typed as plain View, so a widget of any kind under this ID satisfies the lookup.
     */
    @NonNull
    public final View exoProgressPlaceholder;

    private ExoPlayerCustomControlIndexDoctorCardViewBinding(@NonNull FrameLayout rootView, @NonNull TextView exoDuration, @NonNull ImageButton exoFullscreen, @NonNull ImageButton exoNext, @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay, @NonNull TextView exoPosition, @NonNull ImageButton exoPrev, @NonNull View exoProgressPlaceholder) {
        this.rootView = rootView;
        this.exoDuration = exoDuration;
        this.exoFullscreen = exoFullscreen;
        this.exoNext = exoNext;
        this.exoPause = exoPause;
        this.exoPlay = exoPlay;
        this.exoPosition = exoPosition;
        this.exoPrev = exoPrev;
        this.exoProgressPlaceholder = exoProgressPlaceholder;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExoPlayerCustomControlIndexDoctorCardViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExoPlayerCustomControlIndexDoctorCardViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attaching false lets the inflater apply parent's layout params to
        // the root without adding it. The add happens below only when requested, and it needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.exo_player_custom_control_index_doctor_card_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups form a chain of eight nested checks. From the second lookup on, id holds the ID
     * of the lookup in progress, so a break leaves it naming the missing view.
     */
    @NonNull
    public static ExoPlayerCustomControlIndexDoctorCardViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            TextView exoDuration = rootView.findViewById(R.id.exo_duration);
            if (exoDuration != null) {
                id = R.id.exo_fullscreen;
                ImageButton exoFullscreen = rootView.findViewById(R.id.exo_fullscreen);
                if (exoFullscreen != null) {
                    id = R.id.exo_next;
                    ImageButton exoNext = rootView.findViewById(R.id.exo_next);
                    if (exoNext != null) {
                        id = R.id.exo_pause;
                        ImageButton exoPause = rootView.findViewById(R.id.exo_pause);
                        if (exoPause != null) {
                            id = R.id.exo_play;
                            ImageButton exoPlay = rootView.findViewById(R.id.exo_play);
                            if (exoPlay != null) {
                                id = R.id.exo_position;
                                TextView exoPosition = rootView.findViewById(R.id.exo_position);
                                if (exoPosition != null) {
                                    id = R.id.exo_prev;
                                    ImageButton exoPrev = rootView.findViewById(R.id.exo_prev);
                                    if (exoPrev != null) {
                                        id = R.id.exo_progress_placeholder;
                                        View exoProgressPlaceholder = rootView.findViewById(R.id.exo_progress_placeholder);
                                        if (exoProgressPlaceholder != null) {
                                            return new ExoPlayerCustomControlIndexDoctorCardViewBinding((FrameLayout) rootView, exoDuration, exoFullscreen, exoNext, exoPause, exoPlay, exoPosition, exoPrev, exoProgressPlaceholder);
                                        }
                                        // Each break leaves the labeled block with id still set to
                                        // the view just searched. For example, if exo_prev is
                                        // missing after the first six lookups succeed, id is
                                        // R.id.exo_prev.
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            // The first lookup, exo_duration, has no id set before it, so its failure is handled
            // by this fall-through assignment.
            id = R.id.exo_duration;
        }
        // The resource name of the failed ID is appended to the message of a NullPointerException.
        // This is what callers see when the layout lacks a view this binding requires.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
