/*
 * Shows the message of a failed Result.Error as a toast on the GoodsCommentEdit screen.
 */
package com.renbeno.wireless.patient.mvp.ui.goods_comment

import com.renbeno.core.extensions.toast
import com.renbeno.service.api.Result

internal class GoodsCommentEditUploadFailedToast(private val activity: GoodsCommentEdit) : (Result.Error) -> Unit {
    override fun invoke(error: Result.Error) {
        activity.toast(error.message)
    }
}
