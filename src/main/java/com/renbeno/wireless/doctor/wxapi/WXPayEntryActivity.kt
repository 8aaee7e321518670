/*
 * Exposes the patient WXPayEntryActivity unchanged under the doctor wxapi package.
 */
package com.renbeno.wireless.doctor.wxapi

class WXPayEntryActivity : com.renbeno.wireless.patient.wxapi.WXPayEntryActivity() {

}
