/*
 * Supplies a new DialogDoctorsAdapter each time it is invoked.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

internal object DialogDoctorsAdapterProvider :
    () -> DialogDoctorsAdapter {
    override fun invoke(): DialogDoctorsAdapter {
        return DialogDoctorsAdapter()
    }
}
