/*
 * Menu action that shows a template picker. The chosen template's content, converted with
 * toString, is inserted into the chat input through inputMenu.
 */
package com.renbeno.wireless.patient.mvp.ui.chat

import com.lxj.xpopup.XPopup
import com.renbeno.wireless.patient.mvp.model.entity.TemplateEntity
import com.renbeno.wireless.patient.mvp.ui.popupwindow.MedicalTemplatePopup

/**
 * 点击医嘱模板
 */
internal class MedicalTemplateLambda(private val host: DoctorChatMenuHost) : Function0<Unit> {
    /**
     * The picker is built and shown right away, and each pick inserts text once.
     */
    override fun invoke() {

        // 选择模板
        XPopup.Builder(host.fragment.requireContext())
                .asCustom(MedicalTemplatePopup(host.fragment.requireContext()) { data: TemplateEntity ->
                    host.fragment.inputMenu.insertText(data.content.toString())
                }).show()
    }
}
