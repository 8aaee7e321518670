/*
 * Holds only a static launcher that opens MemberPackageDetailActivity for a membership id, with
 * created defaulting to false.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.content.Context

import com.renbeno.wireless.patient.mvp.ui.doctor.MemberPackageDetailActivity

/**
 * 套餐设置
 */

class MemberSettingActivity {

    companion object {
        fun actionMemberArea(activity: Context, membershipId: Int, created: Boolean = false) {
            MemberPackageDetailActivity.start(activity, membershipId, created)
        }

    }
}
