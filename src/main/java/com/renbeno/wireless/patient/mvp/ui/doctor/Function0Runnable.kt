/*
 * Wraps a Kotlin function as a Runnable and discards its result.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

internal class Function0Runnable(private val function: () -> Any) : Runnable {
    override fun run() {
        function()
    }
}
