/*
 * Holds order money, order count, user count and roi as text values.
 */
package com.renbeno.wireless.patient.mvp.ui.marketing

data class FilterSpread(val order_money: String, val order_count: String, val user_count: String, val roi: String)
