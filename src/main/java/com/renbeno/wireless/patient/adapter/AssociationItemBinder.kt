/*
 * Binds one patient-community row. It shows the name with search matches coloured, the member
 * count and a round avatar loaded from the attachment server, and a tap opens GroupActivity for
 * the community's id.
 */
package com.renbeno.wireless.patient.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.core.extensions.getDp
import com.renbeno.core.extensions.load
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.main.AssociationBean
import com.renbeno.wireless.patient.mvp.ui.groups.GroupActivity

/**
 * 医患社群列表
 */
class AssociationItemBinder(private val adapter: SearchResultAdapter) : (BaseViewHolder, AssociationBean) -> Unit{
    override fun invoke(holder: BaseViewHolder, bean: AssociationBean) {
        // A null name skips the update, so a reused holder keeps whatever an earlier bind wrote
        // there.
        if(bean.name!=null){
            holder.setText(com.renbeno.wireless.doctor.R.id.textName, adapter.matcherSearchText(adapter.searchTextPattern, bean.name?:""))
        }
        holder.setText(com.renbeno.wireless.doctor.R.id.textFans, "粉丝："+bean.memberCount.toString())
        // The avatar path is appended to a fixed attachment base and loaded as a bordered circle,
        // with the default-avatar drawable as placeholder.
        holder.getView<ImageView>(com.renbeno.wireless.doctor.R.id.imageAvatar).load(
            "http://attachment.example/${bean.avatar}",
            placeholderResId = R.drawable.icon_default_avatar,
            roundingRadius = 2.getDp(), isCircle = true, borderColor = -1
        )
        //查看社群详情
        holder.itemView.setOnClickListener{
            GroupActivity.start(it.context, bean.id)
        }
    }
}
