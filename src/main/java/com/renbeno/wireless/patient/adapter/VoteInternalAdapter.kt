/*
 * Binds one reply row for a vote comment: a circular avatar, the nickname, the reply text, and
 * gmtCreate, a millisecond timestamp that blankj's TimeUtils.millis2String formats as a date-time
 * string in its default pattern.
 */
package com.renbeno.wireless.patient.adapter

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.VoteReplayListEntity
import com.renbeno.wireless.patient.utils.ImageLoaderUtil

class VoteInternalAdapter : BaseQuickAdapter<VoteReplayListEntity, BaseViewHolder>(R.layout.item_internal_comment){
    override fun convert(helper: BaseViewHolder, item: VoteReplayListEntity) {
        ImageLoaderUtil.loadCircleImg(mContext,helper.getView(R.id.iv_replay_user_avatar), item.fromUserAvatar)
        helper.setText(R.id.tv_replay_name, item.fromUserNickname)
        helper.setText(R.id.tv_replay_content, item.content)
        helper.setText(R.id.tv_replay_time, TimeUtils.millis2String(item.gmtCreate))
    }
}
