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
            mActivity = lambda.fragment.requireActivity(),
            mMedicalId = lambda.fragment.mMedicalId,
            mOrderId = lambda.fragment.mChatData.orderNumber,
            isEdit = false,
            isChat = true
        )
    }
}
