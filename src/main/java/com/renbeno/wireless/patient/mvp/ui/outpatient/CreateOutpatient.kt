/*
 * Holds, in one mutable data class, the fields of an outpatient entry: a title, start and end
 * times as plain strings, a head count, two BigDecimal prices, a hospital id and several integer
 * codes.
 */
package com.renbeno.wireless.patient.mvp.ui.outpatient

import java.math.BigDecimal

/**
 * Every parameter has a default, so CreateOutpatient() builds an instance with empty strings, zero
 * prices and ids, and consultationType, status and available set to 1.
 */
data class CreateOutpatient(
    /** 标题 */
    var title: String = "",
    /** 指定接诊 */
    var assignType: Int = 0,
    /** 会诊方式 */
    var consultationType: Int = 1,
    var strFromDateTime: String = "",
    var strToDateTime: String = "",
    /** 会诊人次(总共看多少人) */
    var totalAmount: Int = 0,
    /** 原价 */
    var price: BigDecimal = BigDecimal.ZERO,
    /** 价格 */
    var actualPrice: BigDecimal = BigDecimal.ZERO,
    /** 医院id */
    var hospitalId: Long = 0L,
    /** 周期性 */
    var repeatType: Int = 0,
    /** 状态 */
    var status: Int = 1,
    /** 是否可用 */
    var available: Int = 1
)
