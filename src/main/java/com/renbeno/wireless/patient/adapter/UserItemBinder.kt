/*
 * Binds one user row. It picks the real name or the nickname as the main label, hides the join
 * control, loads a round avatar and opens the user profile on tap.
 */
package com.renbeno.wireless.patient.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.core.extensions.getDp
import com.renbeno.core.extensions.load
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.main.UserBean
import com.renbeno.wireless.patient.mvp.ui.user.startUserProfileActivity

/**
 * 用户列表
 */
class UserItemBinder(private val adapter: SearchResultAdapter) : (BaseViewHolder, UserBean) -> Unit{
    override fun invoke(holder: BaseViewHolder, bean: UserBean) {
        // When the name is null or empty, the highlighted nickname becomes the main label and
        // textNickName is hidden. Otherwise the name is the main label, and textNickName shows
        // only if a nickname exists. For example, with no name and nickname "abc", the label is
        // "abc" and the nickname line is gone.
        holder.getView<View>(R.id.textNickName).apply {
            if(bean.name.isNullOrEmpty()){//name为空时取消显示nickName，名称显示nickName
                this.visibility = View.GONE
                holder.setText(com.renbeno.wireless.doctor.R.id.textName,adapter.matcherSearchText(adapter.searchTextPattern, bean.nickname?:""))
            }else{
                holder.setText(com.renbeno.wireless.doctor.R.id.textName,adapter.matcherSearchText(adapter.searchTextPattern, bean.name?:""))
                // Visibility is set in every branch, because holders are reused and would
                // otherwise keep the last row's state.
                if(!bean.nickname.isNullOrEmpty()){
                    holder.setText(R.id.textNickName,"昵称："+adapter.matcherSearchText(adapter.searchTextPattern, bean.nickname?:""))
                    this.visibility = View.VISIBLE
                }else{
                    this.visibility = View.GONE
                }
            }

        }
        // textJoin is always hidden in search results.
        holder.setVisible(R.id.textJoin, false)
        //查看用户个人信息
        holder.itemView.setOnClickListener{
            startUserProfileActivity(it.context, bean.id)
        }
        holder.getView<ImageView>(com.renbeno.wireless.doctor.R.id.imageAvatar).load(
            "http://attachment.example/${bean.avatar}",
            placeholderResId = R.drawable.icon_default_avatar,
            roundingRadius = 2.getDp(), isCircle = true, borderColor = -1
        )
    }
}
