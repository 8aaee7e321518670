/*
 * Builds a full-screen PopupWindow (-1 means MATCH_PARENT) around a rating view, and its callback
 * passes ratings to the view model.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.widget.PopupWindow
import com.renbeno.wireless.patient.mvp.ui.moments.MomentRatingPopupView

/**
 * @description : 动态详情展示评分弹窗
 */
class MomentRatingPopupProvider(private val activity: DynamicDetailActivity) : Function0<PopupWindow> {
    override fun invoke(): PopupWindow {
        val view = MomentRatingPopupView(activity)
        view.setOnRatingCallback { moment, item ->
            val canVote = moment.rating?.voterRole == 2 || moment.rating?.voterRole == 3
            // The rating needs voterRole 2 or 3 and must come less than 300000 ms after the first
            // rating. A missing first time counts as now. For example, 240000 ms passes and 360000
            // ms is silently ignored.
            if (canVote && System.currentTimeMillis() - (moment.rating?.usersFirstRatingTime
                            ?: System.currentTimeMillis()) < 300000) {
                //矫正间隔时间为5分钟
                activity.viewModel.ratingMoment(moment, item)
            }

        }
        return PopupWindow(view, -1, -1)
    }
}
