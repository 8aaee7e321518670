/*
 * Attaches a player layout to a caller-supplied parent and binds four required views from inside
 * it: a buffering progress bar, an aspect-ratio content frame, a PlayerControlView controller and
 * a cover image. The only inflate takes a parent, requires it to be non-null, and binds the parent
 * itself, which getRoot then returns. bind searches the given root's subtree in a fixed order and
 * throws, naming the first ID it does not find.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.renbeno.wireless.patient.R;

import java.util.Objects;

public final class ExoPlayerCustomIndexDoctorCardViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ContentLoadingProgressBar exoBuffering;

    @NonNull
    public final AspectRatioFrameLayout exoContentFrame;

    /**
     * Typed as the library's PlayerControlView. The view under exo_controller must be that class
     * or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final PlayerControlView exoController;

    @NonNull
    public final AppCompatImageView exoCover;

    private ExoPlayerCustomIndexDoctorCardViewBinding(@NonNull View rootView, @NonNull ContentLoadingProgressBar exoBuffering, @NonNull AspectRatioFrameLayout exoContentFrame, @NonNull PlayerControlView exoController, @NonNull AppCompatImageView exoCover) {
        this.rootView = rootView;
        this.exoBuffering = exoBuffering;
        this.exoContentFrame = exoContentFrame;
        this.exoController = exoController;
        this.exoCover = exoCover;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * requireNonNull rejects a null parent with the message "parent". Inflating with a non-null
     * root attaches the layout to it, and bind then runs against parent, not against the inflated
     * view.
     */
    @NonNull
    public static ExoPlayerCustomIndexDoctorCardViewBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.exo_player_custom_index_doctor_card_view, parent);
        return bind(parent);
    }

    @NonNull
    public static ExoPlayerCustomIndexDoctorCardViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            ContentLoadingProgressBar exoBuffering = rootView.findViewById(R.id.exo_buffering);
            if (exoBuffering != null) {
                id = R.id.exo_content_frame;
                AspectRatioFrameLayout exoContentFrame = rootView.findViewById(R.id.exo_content_frame);
                if (exoContentFrame != null) {
                    id = R.id.exo_controller;
                    PlayerControlView exoController = rootView.findViewById(R.id.exo_controller);
                    if (exoController != null) {
                        id = R.id.exo_cover;
                        AppCompatImageView exoCover = rootView.findViewById(R.id.exo_cover);
                        if (exoCover != null) {
                            return new ExoPlayerCustomIndexDoctorCardViewBinding(rootView, exoBuffering, exoContentFrame, exoController, exoCover);
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            // Only a failed first lookup lands here, so id is set to the buffering view's ID after
            // the fact.
            id = R.id.exo_buffering;
        }
        // For example, a layout with every view except exo_cover produces an exception whose
        // message ends with id/exo_cover.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
