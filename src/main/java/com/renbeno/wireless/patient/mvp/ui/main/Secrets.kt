package com.renbeno.wireless.patient.mvp.ui.main

/** The server the debug start-up menu picked: false for production (正式), true for test (测试). */
object Secrets {
    var isTestMode: Boolean = false
        private set

    fun setMode(test: Boolean) {
        isTestMode = test
    }
}
