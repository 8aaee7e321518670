/*
 * Binds one reply row inside a comment's nested list: avatar, sender nickname and time. The
 * content's text before the first colon is coloured through HTML. Click ids are registered here
 * for the outer adapter to route.
 */
package com.renbeno.wireless.patient.adapter

import android.text.TextUtils
import android.widget.ImageView
import androidx.core.text.HtmlCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.core.utils.TimeUtils
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.MomentCommentEntity
import com.renbeno.wireless.patient.utils.ImageLoaderUtil
import com.renbeno.wireless.patient.utils.Token

class CommentInternalAdapter :
    BaseQuickAdapter<MomentCommentEntity.ReplayEntity, BaseViewHolder>(R.layout.item_moment_comment_replay) {

    override fun convert(helper: BaseViewHolder, item: MomentCommentEntity.ReplayEntity) {
        val avatar = helper.getView<ImageView>(R.id.iv_replay_user_avatar)
        ImageLoaderUtil.loadCircleImg(mContext, avatar, item.fromUserAvatar)
        helper.setText(R.id.tv_replay_name, item.fromUserNickname)
        // Only content that holds a colon is split, and both substring calls use the first colon.
        // For example, "Ann:see: here" gives the name "Ann" and the content "see: here". Without a
        // colon the raw text is shown unstyled.
        if (!TextUtils.isEmpty(item.content) && item.content.contains(":")) {
            // Highlight the part before the first colon
            val replayName = item.content.substringBefore(":")
            val replayContent = item.content.substringAfter(":")
            val text: String = "<font color=\"#1977f1\">$replayName:</font>$replayContent"
            helper.setText(
                R.id.tv_replay_content,
                HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
            )
        } else {
            helper.setText(R.id.tv_replay_content, item.content)
        }
        // The delete action shows only on replies whose sender id matches the signed-in user.
        helper.setGone(R.id.tv_reply_delete, item.fromUserId == Token.getUserId())
            .setText(R.id.tv_replay_time, TimeUtils.getFriendlyTimeSpanByNow(item.createTime))
            .addOnClickListener(R.id.ll_internal_container)
            .addOnClickListener(R.id.tv_reply_delete)
            .addOnClickListener(R.id.iv_replay_user_avatar)
    }
}
