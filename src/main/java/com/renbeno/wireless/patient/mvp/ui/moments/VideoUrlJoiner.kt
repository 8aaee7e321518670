/*
 * Turns a list of video URLs into one comma-separated string, tagging each URL with its width and
 * height, which are read through the view model's shared MediaMetadataRetriever.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import android.media.MediaMetadataRetriever
import com.renbeno.wireless.patient.utils.ImageUrl

internal class VideoUrlJoiner(
    private val videoUrlList: List<String>,
    private val viewModel: MomentsViewModel
) {
    // Appends the video's dimensions as query parameters; keeps the plain uri if they can't be read
    private fun mapUri(uri: String): String {
        return try {
            // The retriever belongs to the view model and is pointed at each URI in turn, so its
            // width and height reads refer to the most recent source.
            viewModel
                .mediaMetadataRetriever
                .setDataSource(ImageUrl(uri).toString(), hashMapOf())

            // For a 1280x720 video this gives "?width=1280&height=720"; a key the retriever cannot
            // read is written as "null".
            val suffix = "?width=${
                viewModel.mediaMetadataRetriever
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            }&height=${
                viewModel.mediaMetadataRetriever
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            }"

            "$uri$suffix"
        } catch (e: Exception) {
            uri
        }
    }

    suspend fun join(): String {
        // URLs keep their list order; an empty list gives an empty string.
        return videoUrlList.joinToString(",") { mapUri(it) }
    }
}
