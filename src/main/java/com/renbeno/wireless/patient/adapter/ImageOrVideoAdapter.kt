/*
 * Feeds a banner whose slides are either pictures or videos. getItemViewType turns each item's
 * type string into 1 or 2, onCreateHolder inflates the matching holder, and onBindView fills it
 * and records it in vhMap under its position so a slide's holder can be found later.
 */
package com.renbeno.wireless.patient.adapter

import android.content.Context
import android.util.Log
import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renbeno.core.extensions.load
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.user.SimpleUserInfo
import com.renbeno.wireless.patient.utils.ImageUrl
import com.renbeno.wireless.patient.utils.play_ui.TikTokView
import com.renbeno.wireless.patient.widget.CornerTransform
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils
import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videoplayer.controller.BaseVideoController
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView

/**
 *  DES 通用支持图片和视频的banner
 */
class ImageOrVideoAdapter constructor(
    private val context: Context,
    var mDatas: List<SimpleUserInfo.Banner>?
) : BannerAdapter<SimpleUserInfo.Banner, RecyclerView.ViewHolder>(mDatas) {

    /**
     * Holders keyed by the position passed to onBindView; a rebind at the same position replaces
     * the earlier entry, since SparseArray.append falls back to put for keys not above the
     * largest.
     */
    val vhMap = SparseArray<RecyclerView.ViewHolder>()

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val view = BannerUtils.getView(parent, R.layout.banner_image)
                ImageHolder(view)
            }
            2 -> {
                val view = BannerUtils.getView(parent, R.layout.banner_video)
                VideoHolder(view)
            }
            else -> {
                // Unknown view types fall back to the image layout.
                val view = BannerUtils.getView(parent, R.layout.banner_image)
                ImageHolder(view)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only the exact string "img" gives 1; any other type, and a missing item, gives 2, so the
        // slide is bound as a video.
        return if (getRealData(position)?.type == "img") {
            1
        } else {
            2
        }
    }

    override fun onBindView(
        holder: RecyclerView.ViewHolder?,
        data: SimpleUserInfo.Banner?,
        position: Int,
        size: Int
    ) {
        var itemType = holder?.itemViewType
        when (itemType) {
            1 -> {
                var trans = CornerTransform(context, 20f)
                var imgHolder = holder as ImageHolder
                vhMap.append(position, imgHolder)
                imgHolder.apply {
                    imageView.load(ImageUrl(data?.url.toString()).toString())
                }
            }
            2 -> {
                var videoHolder = holder as VideoHolder
                //设置视频地址
                Log.e(
                    "onBindView---",
                    "mediaSources:${data?.mediaSources}---position:$position"
                )
                // Player calls are null-safe, so a holder without a player skips the URL, looping
                // and controller setup.
                videoHolder.player?.setUrl(data?.mediaSources)
                //设置视频是否循环播放
                videoHolder.player?.setLooping(true)
                //使用自定义的控制器
                val controller = StandardVideoController(context)
                // A fresh controller is built on every bind, so a recycled holder never keeps the
                // previous slide's controller. Dragging the position is turned off and TikTokView
                // is added as a control component.
                controller.setCanChangePosition(false)
                controller.addControlComponent(TikTokView(context))
                videoHolder.player?.setVideoController(controller)
                vhMap.append(position, videoHolder)
                return
            }
        }
        return
    }
}
