/*
 * Inflates a player layout into an existing parent and binds four required views found under that
 * parent: a buffering progress bar, an aspect-ratio content frame, an ExoCustomControllerView
 * controller and a cover image. Because inflate hands the parent to bind, the parent is both the
 * search root and the view getRoot returns. bind fails fast with an exception naming the first
 * required ID it cannot find.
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
import com.renbeno.wireless.patient.R;
import com.renbeno.wireless.patient.app.exoplayer.ExoCustomControllerView;

import java.util.Objects;

public final class ExoPlayerCustomViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ContentLoadingProgressBar exoBuffering;

    @NonNull
    public final AspectRatioFrameLayout exoContentFrame;

    /**
     * The view under this ID must be an ExoCustomControllerView. A view of another class makes
     * bind throw ClassCastException instead of the missing-view exception.
     */
    @NonNull
    public final ExoCustomControllerView exoController;

    @NonNull
    public final AppCompatImageView exoCover;

    private ExoPlayerCustomViewBinding(@NonNull View rootView, @NonNull ContentLoadingProgressBar exoBuffering, @NonNull AspectRatioFrameLayout exoContentFrame, @NonNull ExoCustomControllerView exoController, @NonNull AppCompatImageView exoCover) {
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
     * Only an inflate that takes a parent exists. A null parent is refused with the message
     * "parent" before inflation.
     */
    @NonNull
    public static ExoPlayerCustomViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.exo_player_custom_view, parent);
        return bind(parent);
    }

    @NonNull
    public static ExoPlayerCustomViewBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup reaches the shared throw below by breaking out of this labeled block,
        // with id naming the failed view.
        missingId: {
            ContentLoadingProgressBar exoBuffering = rootView.findViewById(R.id.exo_buffering);
            if (exoBuffering != null) {
                id = R.id.exo_content_frame;
                AspectRatioFrameLayout exoContentFrame = rootView.findViewById(R.id.exo_content_frame);
                if (exoContentFrame != null) {
                    id = R.id.exo_controller;
                    ExoCustomControllerView exoController = rootView.findViewById(R.id.exo_controller);
                    if (exoController != null) {
                        id = R.id.exo_cover;
                        AppCompatImageView exoCover = rootView.findViewById(R.id.exo_cover);
                        if (exoCover != null) {
                            return new ExoPlayerCustomViewBinding(rootView, exoBuffering, exoContentFrame, exoController, exoCover);
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            // id has no value before the first lookup, so this line supplies it when exo_buffering
            // is missing.
            id = R.id.exo_buffering;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
