/*
 * Shows a banner of product images and videos from a list of Urls, making type-1 image holders for
 * entries whose type is "image" and type-2 video holders for all others. Binding records each
 * bound holder in vhMap by position. For videos it sets a cover frame and the media source. An
 * ExoPlayerHelper is hooked to the RecyclerView on attach and unhooked on detach. Its callback
 * plays a video holder with the shared player's volume set to 0, or pauses the last one. It tells
 * onPlayListener false when a video starts and true otherwise.
 */
package com.renbeno.wireless.patient.adapter

import android.content.Context
import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renbeno.core.extensions.load
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.app.exoplayer.ExoPlayerHelper
import com.renbeno.wireless.patient.app.exoplayer.ExoPlayerHolder
import com.renbeno.wireless.patient.app.exoplayer.ExoPlayerManager
import com.renbeno.wireless.patient.mvp.ui.goods.Urls
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class GoodsImageOrVideoAdapter(
    var context: Context,
    var mDatas: List<Urls>?,
    private val onPlayListener: (Boolean) -> Unit = {}) : BannerAdapter<Urls, RecyclerView.ViewHolder>(mDatas) {

    // Keyed by the position given to onBindView; binding the same position again replaces the
    // earlier holder.
    val vhMap = SparseArray<RecyclerView.ViewHolder>()
    // Set only when the helper reports a video holder as playing; it is not cleared after a pause,
    // so later pauses hit the same holder.
    var lastVisibleViewHolder: ExoPlayerHolder? = null
    // The callback's first argument is ignored. A non-video holder, or a false status, pauses
    // whatever holder last played.
    private val exoPlayerHelper = ExoPlayerHelper { _, viewholdr, playStatus ->
        if (viewholdr is GoodDetailVideoHolder) {
            if (playStatus) {
                viewholdr.play()
                ExoPlayerManager.getSharedPlayerManager(context).setVolume(0f)
                onPlayListener(false)
                lastVisibleViewHolder = viewholdr
            } else {
                onPlayListener(true)
                lastVisibleViewHolder?.pause()
            }
        } else {
            onPlayListener(true)
            lastVisibleViewHolder?.pause()
        }
    }

    // Returns null when no video has played yet.
    fun pause() = lastVisibleViewHolder?.pause()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        exoPlayerHelper.attachedToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        exoPlayerHelper.detachedFromRecyclerView(recyclerView)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any viewType other than 1 or 2 falls back to an image holder.
        when (viewType) {
            1 -> {
                return ImageHolder(BannerUtils.getView(parent, R.layout.banner_image))
            }
            2 -> {
                return GoodDetailVideoHolder(BannerUtils.getView(parent, R.layout.banner_goods_video))
            }
            else -> {
                return ImageHolder(BannerUtils.getView(parent, R.layout.banner_image))
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // getRealData maps the banner position to its data entry; null data or any type besides
        // "image" becomes video type 2.
        val data = getRealData(position)
        if (data?.type == "image") {
            return 1
        }
        return 2
    }


    override fun onBindView(
        holder: RecyclerView.ViewHolder?,
        data: Urls?,
        position: Int,
        size: Int
    ) {
        if (holder?.itemViewType == 1) {
            val viewHolder = holder as ImageHolder
            vhMap.append(position, viewHolder)
            viewHolder.imageView.load(data?.url.toString())
        } else if (holder?.itemViewType == 2) {
            val viewHolder = holder as GoodDetailVideoHolder
            // A missing or empty url detaches the player and leaves the holder out of vhMap.
            if (data?.url.isNullOrEmpty()) {
                viewHolder.exoPlayer.setPlayer(null)
            } else {
                val coverUrl = data?.url.toString()
                // The cover suffix is joined with "&" when the url already has a "?" after its
                // first character, else with "?": "a.mp4?x=1" gives
                // "a.mp4?x=1&vframe/jpg/offset/1", and "a.mp4" gives "a.mp4?vframe/jpg/offset/1".
                if (coverUrl.indexOf("?", 0, false) > 0)
                    viewHolder.exoPlayer.setArtworkSource("$coverUrl&vframe/jpg/offset/1")
                else viewHolder.exoPlayer.setArtworkSource("$coverUrl?vframe/jpg/offset/1")
                viewHolder.exoPlayer.setMediaSource(data?.url.toString())
                vhMap.append(position, viewHolder)
            }
        }
    }
}
