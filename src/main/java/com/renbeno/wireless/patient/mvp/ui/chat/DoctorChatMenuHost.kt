/*
 * Holds the chat fragment so the menu action classes can reach its state.
 */
package com.renbeno.wireless.patient.mvp.ui.chat

internal class DoctorChatMenuHost(val fragment: DoctorChatFragment)
