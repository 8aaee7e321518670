package com.renbeno.wireless.patient.mvp.ui.publishmarketing

/**
 * Immutable payload of alipay and pay_status; equality compares both fields.
 */
data class SpreadSubmitBean(val alipay: String, val pay_status: Int) {
    /** The alipay order string under the name the submit observer reads. */
    val orderStr: String get() = alipay
}
