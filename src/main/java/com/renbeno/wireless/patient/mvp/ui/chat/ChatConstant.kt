/*
 * Holds intent extra keys for chat data and its users, plus the command action names for switching
 * prohibition on and off.
 */
package com.renbeno.wireless.patient.mvp.ui.chat

object ChatConstant {
    const val EXTRA_CHAT_DATA = "extra_chat_data"
    const val EXTRA_CHAT_FROM_USER = "extra_chat_from_user"
    const val EXTRA_CHAT_TO_USER = "extra_chat_to_user"


    const val CMD_ACTION_PROHIBIT_ON = "ProhibitOn"
    const val CMD_ACTION_PROHIBIT_OFF = "ProhibitOff"
}
