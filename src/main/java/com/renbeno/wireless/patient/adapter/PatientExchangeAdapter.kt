/*
 * Binds each recommended patient to a row showing the avatar, the nickname, the disease name (only
 * when non-empty) and a follow toggle. The toggle's checked state is the inverse of isFollowed.
 * Its taps go to the child-click listener, and nothing here changes isFollowed, so the caller must
 * update the item and rebind it.
 */
package com.renbeno.wireless.patient.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.RecommendPatientsEntity
import com.renbeno.wireless.patient.utils.ImageLoaderUtil

class PatientExchangeAdapter : BaseQuickAdapter<RecommendPatientsEntity.ListBean, BaseViewHolder>(R.layout.item_patient_exchange) {
    override fun convert(helper: BaseViewHolder, item: RecommendPatientsEntity.ListBean) {
        val avatar: ImageView = helper.getView(R.id.iv_exchange_avatar)
        ImageLoaderUtil.loadCircleImg(mContext, avatar, item.avatar)
        helper.setText(R.id.tv_exchange_name, item.nickname)
                .setText(R.id.tv_exchange_entity, item.diseaseCnName)
                .setGone(R.id.tv_exchange_entity, item.diseaseCnName?.isNotEmpty() == true)
                .setText(R.id.cb_exchange_state, if (item.isFollowed) "已关注" else "+关注")
                .setChecked(R.id.cb_exchange_state, !item.isFollowed)
                .addOnClickListener(R.id.cb_exchange_state)
    }
}
