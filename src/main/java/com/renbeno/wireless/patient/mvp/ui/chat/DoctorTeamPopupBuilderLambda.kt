/*
 * Swaps the title's arrow icon when the team popup from DoctorTeamPopupLambda reports whether it
 * is shown.
 */
package com.renbeno.wireless.patient.mvp.ui.chat

import com.renbeno.core.extensions.setCompoundDrawables
import com.renbeno.wireless.patient.R

/**
 * 设置标题团队展开/收起箭头图标
 */
internal class DoctorTeamPopupBuilderLambda(private val dialog: DoctorTeamPopupLambda) : Function1<Boolean, Unit> {
    /**
     * Only the third drawable slot changes: icon_collasped_team while shown and icon_expanded_team
     * otherwise.
     */
    override fun invoke(show: Boolean) {
        dialog.fragment.titleBar.titleView.setCompoundDrawables(
            0,
            0,
            if (show) R.drawable.icon_collasped_team else R.drawable.icon_expanded_team,
            0
        )
    }
}
