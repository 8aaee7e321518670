/*
 * Returns a new SimpleDateFormat for compact year-month-day strings on each call.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import java.text.SimpleDateFormat

internal object DateFormatFactory : () -> SimpleDateFormat {

    override fun invoke() = SimpleDateFormat("yyyyMMdd")
}
