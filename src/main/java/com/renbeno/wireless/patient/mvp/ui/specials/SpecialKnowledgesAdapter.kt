/*
 * Shows a paged list in which each row holds up to three SpecialKnowledge entries, laid out in one
 * of three layouts (center, left or right) chosen from the row's itemViewType. In the left and
 * right layouts one slot is double size, and when that slot holds a video it shows an inline
 * player. ExoPlayerHelper is connected while the adapter is attached to a RecyclerView and reports
 * holders becoming visible or hidden. The callback plays a visible holder and remembers it in
 * lastVisibleViewHolder. The host screen's onResume and onPause then resume or pause that
 * remembered holder.
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.renbeno.core.extensions.inflate
import com.renbeno.core.extensions.load
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.app.exoplayer.ExoCustomPlayerView
import com.renbeno.wireless.patient.app.exoplayer.ExoPlayerHelper
import com.renbeno.wireless.patient.app.exoplayer.ExoPlayerHolder
import com.renbeno.wireless.patient.mvp.model.specials.SpecialKnowledge
import com.renbeno.wireless.patient.mvp.model.specials.SpecialKnowledgeAdapterData
import com.renbeno.wireless.patient.mvp.ui.moments.MomentDetailActivity
import kotlinx.android.extensions.LayoutContainer

class SpecialKnowledgesAdapter :
    PagedListAdapter<SpecialKnowledgeAdapterData, RecyclerView.ViewHolder>(SpecialKnowledgeAdapterData.Diff) {

    /**
     * The holder most recently told to play. It is only ever replaced, never cleared, so a holder
     * that has gone off screen stays here in a paused state.
     */
    private var lastVisibleViewHolder: ExoPlayerHolder? = null

    /**
     * Only ViewHolder and its subclasses can play. A hidden holder, or a holder of any other type,
     * pauses lastVisibleViewHolder, which is not necessarily the holder passed in.
     */
    private val exoPlayerHelper = ExoPlayerHelper { _, viewHolder, isVisible ->
        if (viewHolder is ViewHolder) {
            if (isVisible) {
                viewHolder.play()
                lastVisibleViewHolder = viewHolder
            } else {
                lastVisibleViewHolder?.pause()
            }
        } else {
            lastVisibleViewHolder?.pause()
        }
    }

    // 图片宽度
    private val smallItemWidth = ScreenUtils.getScreenWidth() / 3

    /**
     * Connects the helper to this list. This is paired with detachedFromRecyclerView below.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        exoPlayerHelper.attachedToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        exoPlayerHelper.detachedFromRecyclerView(recyclerView)
    }

    /**
     * viewType is the layout resource id returned by getItemViewType, so any other value throws.
     * Every branch returns a ViewHolder, which lets onBindViewHolder's type check pass.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            R.layout.item_special_knowledge_center -> ViewHolder(parent, smallItemWidth)
            R.layout.item_special_knowledge_left -> ViewHolderLeft(parent, smallItemWidth)
            R.layout.item_special_knowledge_right -> ViewHolderRight(parent, smallItemWidth)
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * getItem can return null for a paging placeholder. bind then changes no views.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            holder.bind(getItem(position))
        }
    }

    /**
     * itemViewType -1 selects left and 1 selects right. Any other value, or a null placeholder
     * item, falls back to center.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)?.itemViewType) {
            -1 -> R.layout.item_special_knowledge_left
            1 -> R.layout.item_special_knowledge_right
            else -> R.layout.item_special_knowledge_center
        }
    }

    /**
     * layoutId picks the inflated layout and decides which image slot is enlarged; it is also
     * checked again in bindImage.
     */
    open class ViewHolder(
        parent: ViewGroup,
        smallItemWidth: Int,
        private val layoutId: Int = R.layout.item_special_knowledge_center,
    ) : RecyclerView.ViewHolder(parent.inflate(layoutId)), LayoutContainer, ExoPlayerHolder {

        override val containerView: View = itemView

        /**
         * Sizes are square multiples of a third of the screen width. For example, a 1080 px screen
         * gives smallItemWidth 360, so image1 is 720x720 in the left layout, image3 is 720x720 in
         * the right layout, and every other slot is 360x360.
         */
        init {
            //设置图片宽高
            containerView.findViewById<ImageView>(R.id.image1).updateLayoutParams {
                width =
                    if (layoutId == R.layout.item_special_knowledge_left) smallItemWidth * 2 else smallItemWidth
                height =
                    if (layoutId == R.layout.item_special_knowledge_left) smallItemWidth * 2 else smallItemWidth
            }

            //设置图片宽高
            containerView.findViewById<ImageView>(R.id.image3).updateLayoutParams {
                width =
                    if (layoutId == R.layout.item_special_knowledge_right) smallItemWidth * 2 else smallItemWidth
                height =
                    if (layoutId == R.layout.item_special_knowledge_right) smallItemWidth * 2 else smallItemWidth
            }

            //设置图片宽高
            containerView.findViewById<ImageView>(R.id.image2).updateLayoutParams {
                width = smallItemWidth
                height = smallItemWidth
            }
        }

        override fun getPlayerView(): View? = containerView.findViewById<ExoCustomPlayerView>(R.id.exoPlayer)

        /**
         * Fills one slot from data, or hides the image, the icon and the player when data is null.
         * For video (type 1) the image URL gets the frame suffix appended with "?" or "&". For
         * example, "a.mp4" gains "?vframe/jpg/offset/1" and "a.mp4?x=1" gains
         * "&vframe/jpg/offset/1". Because the check is indexOf > 0, a "?" at index 0 is treated as
         * absent.
         */
        private fun bindImage(
            imageView: ImageView,
            iconView: ImageView,
            data: SpecialKnowledge?,
        ) {
            if (data != null) {
                var url = data.url.toString()
                if (data.type == 1) {
                    url = if (url.indexOf("?") > 0) {
                        "$url&vframe/jpg/offset/1"
                    } else {
                        "$url?vframe/jpg/offset/1"
                    }
                }

                // 如果是视频，自动播放
                if ((
                            (layoutId == R.layout.item_special_knowledge_left && imageView.id == R.id.image1)
                                    || (layoutId == R.layout.item_special_knowledge_right && imageView.id == R.id.image3)
                            )
                    && data.type == 1
                ) {
                    // Only the enlarged slot with a video gets the player. The frame URL is used
                    // as artwork and the raw URL as the media source.
                    containerView.findViewById<ExoCustomPlayerView>(R.id.exoPlayer).apply {
                        visibility = VISIBLE
                        setArtworkSource(url)
                        setMediaSource(data.url.toString())
                        setOnClickListener {
                            MomentDetailActivity.start(itemView.context, data.id)
                        }
                    }
                } else if ((layoutId == R.layout.item_special_knowledge_left && imageView.id == R.id.image1)
                    || (layoutId == R.layout.item_special_knowledge_right && imageView.id == R.id.image3)
                ) {
                    // An enlarged slot without a video hides the player, so a recycled holder does
                    // not keep an earlier row's video.
                    containerView.findViewById<ExoCustomPlayerView?>(R.id.exoPlayer)?.isVisible = false
                }

                imageView.load(url)
                imageView.setOnClickListener {
                    MomentDetailActivity.start(itemView.context, data.id)
                }
                imageView.visibility = VISIBLE
                iconView.visibility = VISIBLE
                // Shows the video icon for type 1 and the multi-image icon for type 2 with more
                // than one picture. Otherwise it uses resource 0, which leaves no icon drawable.
                iconView.setImageResource(
                    when (data.type) {
                        1 -> R.drawable.ic_moment_type_video //视频
                        2 -> {
                            if (data.picCount > 1) R.drawable.ic_moment_type_images else 0  //多图
                        }
                        else -> 0
                    }
                )
            } else {
                imageView.visibility = GONE
                iconView.visibility = GONE

                containerView.findViewById<ExoCustomPlayerView?>(R.id.exoPlayer)?.isVisible = false
            }
        }

        /**
         * Slots are filled from items at indexes 0, 1 and 2. getOrNull hides any slot with no
         * entry, so a row with one item shows only image1.
         */
        fun bind(item: SpecialKnowledgeAdapterData?) = item?.apply {
            val image1: ImageView =
                containerView.findViewById(R.id.image1)
            val icon1: ImageView = containerView.findViewById(R.id.icon1)
            bindImage(image1, icon1, items.getOrNull(0))

            val image2: ImageView =
                containerView.findViewById(R.id.image2)
            val icon2: ImageView = containerView.findViewById(R.id.icon2)
            bindImage(image2, icon2, items.getOrNull(1))

            val image3: ImageView =
                containerView.findViewById(R.id.image3)
            val icon3: ImageView = containerView.findViewById(R.id.icon3)
            bindImage(image3, icon3, items.getOrNull(2))
        }

        override fun pause() {
            containerView.findViewById<ExoCustomPlayerView>(R.id.exoPlayer).pause()
        }

        /**
         * The player only plays when visible, so a holder whose enlarged slot was not bound as a
         * video stays idle.
         */
        override fun play() {
            if (containerView.findViewById<ExoCustomPlayerView>(R.id.exoPlayer).visibility == VISIBLE) {
                containerView.findViewById<ExoCustomPlayerView>(R.id.exoPlayer).play()
            }
        }
    }

    class ViewHolderLeft(
        parent: ViewGroup,
        smallItemWidth: Int,
    ) : ViewHolder(parent, smallItemWidth, R.layout.item_special_knowledge_left)

    class ViewHolderRight(
        parent: ViewGroup,
        smallItemWidth: Int,
    ) : ViewHolder(parent, smallItemWidth, R.layout.item_special_knowledge_right)

    /**
     * Called from the host's onResume to restart the remembered video.
     */
    fun onResume() {
        lastVisibleViewHolder?.play()
    }

    fun onPause() {
        lastVisibleViewHolder?.pause()
    }

}
