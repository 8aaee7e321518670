/*
 * Wraps the default SPUtils store: per-key boolean flags read false until they are set, and the
 * FIRST_OPEN flag reads true until putFirstInstall stores false.
 */
package com.renbeno.wireless.patient.app.constant

import com.blankj.utilcode.util.SPUtils

object SpConstant {


    fun putStartService(key: String, state: Boolean) {
        SPUtils.getInstance().put(key, state)
    }

    fun getStartService(key: String) =
        SPUtils.getInstance().getBoolean(key, false)

    fun putFirstInstall(state: Boolean) {
        SPUtils.getInstance().put(FIRST_OPEN, state)
    }

    fun getFirstInstall() =
        SPUtils.getInstance().getBoolean(FIRST_OPEN, true)

    const val FIRST_OPEN = "first_open"
}
