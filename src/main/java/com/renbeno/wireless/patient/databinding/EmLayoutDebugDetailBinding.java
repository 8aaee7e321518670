/*
 * Binds a debug detail layout of eight text views for a stream: its ID, a username, the
 * resolution, the video frame rate, and the audio and video bitrates and packet losses. inflate
 * creates the layout, and bind resolves the eight views in declaration order, all with IDs from
 * this module's R class. An instance is built only when every lookup succeeds. The first missing
 * view stops binding, and its resource name goes into the thrown exception's message.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class EmLayoutDebugDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAudioBitrate;

    @NonNull
    public final TextView tvAudioPackLoss;

    @NonNull
    public final TextView tvResolution;

    @NonNull
    public final TextView tvStreamId;

    @NonNull
    public final TextView tvUsernameDebug;

    @NonNull
    public final TextView tvVideoBitrate;

    @NonNull
    public final TextView tvVideoFps;

    @NonNull
    public final TextView tvVideoPackLoss;

    /**
     * Private, so instances come only from bind, with all eight views already found.
     */
    private EmLayoutDebugDetailBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvAudioBitrate, @NonNull TextView tvAudioPackLoss,
            @NonNull TextView tvResolution, @NonNull TextView tvStreamId,
            @NonNull TextView tvUsernameDebug, @NonNull TextView tvVideoBitrate,
            @NonNull TextView tvVideoFps, @NonNull TextView tvVideoPackLoss) {
        this.rootView = rootView;
        this.tvAudioBitrate = tvAudioBitrate;
        this.tvAudioPackLoss = tvAudioPackLoss;
        this.tvResolution = tvResolution;
        this.tvStreamId = tvStreamId;
        this.tvUsernameDebug = tvUsernameDebug;
        this.tvVideoBitrate = tvVideoBitrate;
        this.tvVideoFps = tvVideoFps;
        this.tvVideoPackLoss = tvVideoPackLoss;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmLayoutDebugDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmLayoutDebugDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; the parent, if any, only provides layout params.
        View root = inflater.inflate(R.layout.em_layout_debug_detail, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmLayoutDebugDetailBinding bind(@NonNull View rootView) {
        // Always holds the ID of the current lookup, so after a break it identifies the missing
        // view.
        int id;
        missingId: {
            // Lookups run in this fixed order, so when several views are missing only the first is
            // reported. For example, with both tv_resolution and tv_video_fps absent, the message
            // names tv_resolution.
            id = R.id.tv_audio_bitrate;
            TextView tvAudioBitrate = rootView.findViewById(id);
            if (tvAudioBitrate == null) {
                break missingId;
            }

            id = R.id.tv_audio_pack_loss;
            TextView tvAudioPackLoss = rootView.findViewById(id);
            if (tvAudioPackLoss == null) {
                break missingId;
            }

            id = R.id.tv_resolution;
            TextView tvResolution = rootView.findViewById(id);
            if (tvResolution == null) {
                break missingId;
            }

            id = R.id.tv_stream_id;
            TextView tvStreamId = rootView.findViewById(id);
            if (tvStreamId == null) {
                break missingId;
            }

            id = R.id.tv_username_debug;
            TextView tvUsernameDebug = rootView.findViewById(id);
            if (tvUsernameDebug == null) {
                break missingId;
            }

            id = R.id.tv_video_bitrate;
            TextView tvVideoBitrate = rootView.findViewById(id);
            if (tvVideoBitrate == null) {
                break missingId;
            }

            id = R.id.tv_video_fps;
            TextView tvVideoFps = rootView.findViewById(id);
            if (tvVideoFps == null) {
                break missingId;
            }

            id = R.id.tv_video_pack_loss;
            TextView tvVideoPackLoss = rootView.findViewById(id);
            if (tvVideoPackLoss == null) {
                break missingId;
            }

            // Reached only when all eight views exist. The root must be a LinearLayout.
            return new EmLayoutDebugDetailBinding((LinearLayout) rootView, tvAudioBitrate,
                    tvAudioPackLoss, tvResolution, tvStreamId, tvUsernameDebug, tvVideoBitrate,
                    tvVideoFps, tvVideoPackLoss);
        }
        // Converts the missing ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
