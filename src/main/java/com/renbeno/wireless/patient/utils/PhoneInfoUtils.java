/*
 * Reads the device's line-1 phone number from the telephony service.
 */
package com.renbeno.wireless.patient.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

public class PhoneInfoUtils {

    public static String getPhoneInfo(Context context) {
        //备注：需要先获取READ_PHONE_STATE权限
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Android may return null or an empty string when the number is not stored on the SIM; the
        // result is returned unchanged.
        @SuppressLint("MissingPermission") String phoneNumber = telephonyManager.getLine1Number();
        return phoneNumber;
    }
}
