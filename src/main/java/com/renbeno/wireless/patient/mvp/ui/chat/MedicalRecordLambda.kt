/*
 * Menu action that opens the patient's medical history for this chat's order.
 */
package com.renbeno.wireless.patient.mvp.ui.chat

import com.renbeno.wireless.patient.mvp.ui.patient.MedicalHistoryActivity

/**
 * 查看病历
 */
internal class MedicalRecordLambda(
        private val host: DoctorChatMenuHost) : Function0<Unit> {
    override fun invoke() {
        // The history opens with editing off and the chat flag on, and mMedicalId is passed as the
        // userId.
        MedicalHistoryActivity.actionMedicalRecord(
                activity = host.fragment.requireActivity(),
                orderNumber = host.fragment.mChatData.orderNumber,
                userId = host.fragment.mMedicalId,
                edit = false,
                chat = true)

    }
}
