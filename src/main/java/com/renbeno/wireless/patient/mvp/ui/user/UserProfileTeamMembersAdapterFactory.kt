/*
 * Builds a quick adapter for team member rows by calling baseAdapter with the item_team layout;
 * each row is bound through UserProfileTeamMemberBinder.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.core.widget.recyclerview.baseAdapter
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.user.SimpleUserInfo

internal object UserProfileTeamMembersAdapterFactory : Function0<BaseQuickAdapter<SimpleUserInfo, BaseViewHolder>> {
    override fun invoke() = baseAdapter(
            R.layout.item_team,
            binder = UserProfileTeamMemberBinder)
}
