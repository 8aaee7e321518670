package com.renbeno.wireless.patient.mvp.ui.doctor

import android.content.Context
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember

/**
 * 打开医生会员购买
 */
fun Context.buyDoctorMembers(doctorId: Int,
                             type: DoctorMember.Type = DoctorMember.Type.Unknown) {
    // Always opens in buy mode.
    DoctorMembersActivity.start(this, doctorId, true, type)
}

/**
 * 打开医生会员列表
 */
fun Context.doctorMembers(doctorId: Int,
                          buy: Boolean = false,
                          type: DoctorMember.Type = DoctorMember.Type.Unknown) {
    // Opens the list without buying unless asked.
    DoctorMembersActivity.start(this, doctorId, buy, type)
}
