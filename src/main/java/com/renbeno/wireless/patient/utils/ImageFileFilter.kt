/*
 * Matisse filter that checks only image types and rejects images larger than 10 MB with a dialog
 * message. Returning null leaves an item selectable.
 */
package com.renbeno.wireless.patient.utils

import android.content.Context

import com.zhihu.matisse.MimeType
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.IncapableCause
import com.zhihu.matisse.internal.entity.Item

class ImageFileFilter : Filter() {
    override fun constraintTypes(): Set<MimeType> {
        return MimeType.ofImage()
    }

    override fun filter(context: Context?, item: Item): IncapableCause? {
        //如果文件不要过滤，则返回null
        if (!needFiltering(context, item)) {
            return null
        }
        //如果文件过大，则返回不可用原因
        if (item.size>10*1024*1024) {
            return IncapableCause(IncapableCause.DIALOG,"不能选择超过10M的文件")
        }
        return null
    }
}
