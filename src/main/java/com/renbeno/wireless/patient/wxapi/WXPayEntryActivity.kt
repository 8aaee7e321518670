/*
 * Payment returns take the same path as WXEntryActivity, unchanged.
 */
package com.renbeno.wireless.patient.wxapi

open class WXPayEntryActivity : WXEntryActivity()
