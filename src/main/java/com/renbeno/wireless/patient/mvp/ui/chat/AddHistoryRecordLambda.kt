/*
 * Menu action that opens the add-record screen for this chat's patient and order. It reads the
 * fragment's current state through the host each time it runs.
 */
package com.renbeno.wireless.patient.mvp.ui.chat

import com.renbeno.wireless.patient.mvp.ui.activity.AddHistoryRecordActivity

/**
 * 添加诊疗记录
 */
internal class AddHistoryRecordLambda(
    private val host: DoctorChatMenuHost
) : Function0<Unit> {
    override fun invoke() {
        // History is hidden and the chat flag is set. requireActivity throws if the fragment is no
        // longer attached.
        AddHistoryRecordActivity.actionAddRecord(
            activity = host.fragment.requireActivity(),
            patientId = host.fragment.mMedicalId,
            orderNumber = host.fragment.mChatData.orderNumber,
            showHistory = false,
            chatFlag = true
        )
    }
}
