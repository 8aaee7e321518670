/*
 * Attaches a player layout to a caller-supplied parent and binds four required views found inside
 * it by ID. The two-argument inflate adds the layout to the parent, then calls bind on the parent
 * itself, so the parent becomes the root that getRoot returns. bind checks the views in a fixed
 * order and stops at the first one it cannot find, throwing an exception that names that view's
 * resource.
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

public final class ExoPlayerBannerCustomViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ContentLoadingProgressBar exoBuffering;

    @NonNull
    public final AspectRatioFrameLayout exoContentFrame;

    @NonNull
    public final ExoCustomControllerView exoController;

    @NonNull
    public final AppCompatImageView exoCover;

    private ExoPlayerBannerCustomViewBinding(@NonNull View rootView, @NonNull ContentLoadingProgressBar exoBuffering, @NonNull AspectRatioFrameLayout exoContentFrame, @NonNull ExoCustomControllerView exoController, @NonNull AppCompatImageView exoCover) {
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
     * A null parent fails at requireNonNull with the message "parent" before anything is inflated.
     * bind receives parent rather than the inflated view, so the returned binding's root is the
     * caller's container.
     */
    @NonNull
    public static ExoPlayerBannerCustomViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.exo_player_banner_custom_view, parent);
        return bind(parent);
    }

    /**
     * Each lookup runs only if the previous one succeeded. id is set just before each later
     * lookup, so after a break it names the view that came back null.
     */
    @NonNull
    public static ExoPlayerBannerCustomViewBinding bind(@NonNull View rootView) {
        int id;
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
                            return new ExoPlayerBannerCustomViewBinding(rootView, exoBuffering, exoContentFrame, exoController, exoCover);
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            // Reached only when the first lookup fails, since no id is assigned before it. For
            // example, a layout lacking exo_buffering ends here with id = R.id.exo_buffering.
            id = R.id.exo_buffering;
        }
        // getResourceName turns the numeric ID into a readable package:type/entry name for the
        // message. A missing exo_cover, for example, gives a message ending in id/exo_cover.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
