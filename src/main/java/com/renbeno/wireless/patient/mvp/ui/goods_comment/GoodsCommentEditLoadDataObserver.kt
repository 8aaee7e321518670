/*
 * Handles the result of the photo upload for a product review. On success it closes the loading
 * dialog and sends the activity's pending review through viewModel.commentAdd. The review combines
 * the bean's text and goods rating with the uploaded file names, the ratingBarLogic and
 * ratingBarShop ratings and the anonymous toggle. On failure it closes the dialog and passes the
 * error to GoodsCommentEditUploadFailedToast.
 */
package com.renbeno.wireless.patient.mvp.ui.goods_comment

import androidx.lifecycle.Observer
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.wireless.patient.mvp.model.cloud.QiniuToken
import kotlinx.android.synthetic.main.act_comment_edit.*

/**
 * The photos of the review being submitted ([GoodsCommentEdit.goodsCommentBean]) were uploaded:
 * the review is sent with the uploaded names. A failed upload is toasted.
 */
internal class GoodsCommentEditLoadDataObserver(private val activity: GoodsCommentEdit) :
    Observer<Result<Pair<Int, QiniuToken?>>> {

    override fun onChanged(result: Result<Pair<Int, QiniuToken?>>) {
        if (result is Result.Success) {
            activity.loading.dismiss()
            val bean = activity.goodsCommentBean ?: return
            // Names are comma-joined in keyPairs order, e.g. a.jpg and b.jpg give "a.jpg,b.jpg"; a
            // null token sends an empty string.
            val images = result.data.second?.keyPairs.orEmpty().joinToString(",") { it.uploadFileName }
            activity.viewModel.commentAdd(
                bean.content.orEmpty(),
                images,
                (bean.rating ?: 0f).toString(),
                activity.ratingBarLogic.rating.toString(),
                activity.ratingBarShop.rating.toString(),
                if (activity.tvAnonymous.isSelected) "1" else "2",
                bean.orderId,
                bean.goodId
            )
        }
        result.failed {
            activity.loading.dismiss()
            GoodsCommentEditUploadFailedToast(activity).invoke(it)
        }
    }
}
