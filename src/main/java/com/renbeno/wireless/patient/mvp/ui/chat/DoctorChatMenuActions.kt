package com.renbeno.wireless.patient.mvp.ui.chat

/*
 * The entries of the doctor chat's right menu (DoctorChatMenuClickListener). Each runs the
 * fragment action of the same purpose through the existing action classes, given a
 * DoctorChatMenuHost.
 */

private fun DoctorChatMenuClickListener.actions() = DoctorChatMenuHost(chatFragment)

/** 查看病史 */
internal class ViewMedicalHistoryAction(private val listener: DoctorChatMenuClickListener) : () -> Unit {
    override fun invoke() = MedicalRecordLambda(listener.actions()).invoke()
}

/** 添加病史记录 */
internal class AddMedicalHistoryAction(private val listener: DoctorChatMenuClickListener) : () -> Unit {
    override fun invoke() = AddHistoryRecordLambda(listener.actions()).invoke()
}

/** 快捷回复模板 */
internal class QuickReplyTemplateAction(private val listener: DoctorChatMenuClickListener) : () -> Unit {
    override fun invoke() = MedicalTemplateLambda(listener.actions()).invoke()
}

/** 禁言 / 解除禁言 */
internal class ToggleProhibitAction(private val listener: DoctorChatMenuClickListener) : () -> Unit {
    override fun invoke() = ProhibitedHandleLambda(listener.actions()).invoke()
}

/** 结束本次咨询 */
internal class EndConsultAction(private val listener: DoctorChatMenuClickListener) : () -> Unit {
    override fun invoke() = FinishConsultLambda(listener.actions()).invoke()
}

/** 取消: closes the menu. */
internal class CancelAction(private val listener: DoctorChatMenuClickListener) : () -> Unit {
    override fun invoke() = DismissRightMenuLambda(listener.actions()).invoke()
}

/** Runs the action of the picked menu row. */
internal class MenuItemSelectedAction(private val items: List<com.renbeno.wireless.patient.mvp.model.entity.ItemDataEntity>) :
    (Int) -> Unit {
    override fun invoke(position: Int) {
        items.getOrNull(position)?.action?.invoke()
    }
}
