/*
 * A Matisse picker filter that refuses video items longer than 300000 milliseconds and shows the
 * reason in a dialog.
 */
package com.renbeno.wireless.patient.utils

import android.content.Context
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.IncapableCause
import com.zhihu.matisse.internal.entity.Item

/**
 * 视频时间不能超过5分钟：300000毫秒
 * 只能分享5分钟以下的视频
 */
class VideoDurationFilter : Filter() {

    override fun filter(context: Context?, item: Item): IncapableCause? {
        return when {
            // Items that needFiltering rules out, going by constraintTypes, are left selectable.
            !needFiltering(context, item) -> null
            // The comparison is strictly greater, so a video of exactly 300000 ms is accepted and
            // one of 300001 ms is refused.
            item.duration > 300000L -> IncapableCause(
                IncapableCause.DIALOG,
                "不能分享超过5分钟的视频"
            )
            else -> null
        }
    }

    override fun constraintTypes(): MutableSet<MimeType> {
        return MimeType.ofVideo()
    }
}
