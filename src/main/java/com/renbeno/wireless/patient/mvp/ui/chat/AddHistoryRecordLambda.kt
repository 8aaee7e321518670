package com.renbeno.wireless.patient.mvp.ui.chat

import com.renbeno.wireless.patient.mvp.ui.activity.AddHistoryRecordActivity

/**
 * 添加诊疗记录
 */
internal class AddHistoryRecordLambda(
    private val lambda: SetUpView6Lambda
) : Function0<Unit> {
    override fun invoke() {
        // Opens in add mode (isEdit false) from chat for the current medical id and order.
        AddHistoryRecordActivity.actionAddRecord(
            activity = lambda.fragment.requireActivity(),
            patientId = lambda.fragment.mMedicalId,
            orderNumber = lambda.fragment.mChatData.orderNumber,
            showHistory = false,
            chatFlag = true
        )
    }
}
