/*
 * Dismisses the floating window tagged chant_float when a message with code 0x11 arrives, and it
 * ignores every other code.
 */
package com.renbeno.wireless.patient.mvp.ui.chat

import android.os.Handler
import android.os.Message
import com.lzf.easyfloat.EasyFloat

/**
 * 收到消息后关闭悬浮窗
 */
class HandlerShowHandler : Handler() {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (msg.what == 0x11) {
            EasyFloat.dismiss("chant_float")
        }
    }
}
