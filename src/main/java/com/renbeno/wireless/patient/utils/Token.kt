/*
 * Keeps the logged-in user's identity, profile, location and first-run guide flags in memory,
 * backed by the default MMKV store. Each property reads its stored value once, the first time the
 * object is used, and later reads come from memory only. Each assignment updates the in-memory
 * value first and then an observer writes the change under that property's key. clear() drops only
 * the account identity, so other saved data survives a logout-style reset.
 */
package com.renbeno.wireless.patient.utils

import com.tencent.mmkv.MMKV
import kotlin.properties.Delegates

object Token {

    /**
     * Each key names one entry in the default MMKV instance; renaming a key makes the old value
     * unreachable, and the property falls back to its decode default.
     */
    private const val userIdExtra = "extra_user_id"
    private const val patientIdExtra = "extra_patient_id"
    private const val doctorIdExtra = "extra_doctor_id"
    private const val userTypeExtra = "extra_user_type"
    private const val certificatedExtra = "extra_certificated"
    private const val locationAdCodeExtra = "extra_location_adCode"
    private const val locationAreaExtra = "extra_location_area"
    private const val locationLatitudeExtra = "extra_location_latitude"
    private const val locationLongitudeExtra = "extra_location_longitude"
    private const val userNameExtra = "extra_user_name"
    private const val userAvatarExtra = "extra_user_avatar"
    private const val userMobileExtra = "extra_user_mobile"
    private const val userGuideExtra = "extra_user_guide"
    private const val memberGuideExtra = "extra_member_guide"

    /**
     * An empty string is the default when nothing is stored; a value written to MMKV by other code
     * is not seen here until the object is next created.
     */
    var userMobile: String by Delegates.observable(
        MMKV.defaultMMKV().decodeString(userMobileExtra, "")
    ) { _, old, new ->
        if (old !== new) {
            MMKV.defaultMMKV().encode(
                userMobileExtra, new
            )
        }
    }

    var userAvatar: String by Delegates.observable(
        MMKV.defaultMMKV().decodeString(userAvatarExtra, "")
    ) { _, old, new ->
        if (old !== new) {
            MMKV.defaultMMKV().encode(
                userAvatarExtra, new
            )
        }
    }

    var userName: String by Delegates.observable(
        MMKV.defaultMMKV().decodeString(userNameExtra, "")
    ) { _, old, new ->
        if (old !== new) {
            MMKV.defaultMMKV().encode(
                userNameExtra, new
            )
        }
    }

    /**
     * The fallback here is "0" rather than an empty string, unlike the other location fields.
     */
    var locationAdCode: String by Delegates.observable(
        MMKV.defaultMMKV().decodeString(locationAdCodeExtra, "0")
    ) { _, old, new ->
        if (old !== new) {
            MMKV.defaultMMKV().encode(
                locationAdCodeExtra, new
            )
        }
    }

    var locationArea: String by Delegates.observable(
        MMKV.defaultMMKV().decodeString(locationAreaExtra, "")
    ) { _, old, new ->
        if (old !== new) {
            MMKV.defaultMMKV().encode(
                locationAreaExtra, new
            )
        }
    }

    var locationLatitude: String by Delegates.observable(
        MMKV.defaultMMKV().decodeString(locationLatitudeExtra, "")
    ) { _, old, new ->
        if (old !== new) {
            MMKV.defaultMMKV().encode(
                locationLatitudeExtra, new
            )
        }
    }

    var locationLongitude: String by Delegates.observable(
        MMKV.defaultMMKV().decodeString(locationLongitudeExtra, "")
    ) { _, old, new ->
        if (old !== new) {
            MMKV.defaultMMKV().encode(
                locationLongitudeExtra, new
            )
        }
    }

    /**
     * False until something is stored, like both guide flags below.
     */
    var certificated: Boolean by Delegates.observable(
        MMKV.defaultMMKV().decodeBool(certificatedExtra, false)
    ) { _, old, new ->
        if (old != new) {
            MMKV.defaultMMKV().encode(
                certificatedExtra, new
            )
        }
    }

    /**
     * -1 is both the nothing-stored default and the value clear() restores, while the id fields
     * use 0.
     */
    var userType: Int  by Delegates.observable(
        MMKV.defaultMMKV().decodeInt(userTypeExtra, -1)
    ) { _, old, new ->
        if (old != new) {
            MMKV.defaultMMKV().encode(
                userTypeExtra, new
            )
        }
    }

    var doctorId: Int by Delegates.observable(
        MMKV.defaultMMKV().decodeInt(doctorIdExtra, 0)
    ) { _, old, new ->
        if (old != new) {
            MMKV.defaultMMKV().encode(
                doctorIdExtra, new
            )
        }
    }

    var patientId: Int by Delegates.observable(
        MMKV.defaultMMKV().decodeInt(patientIdExtra, 0)
    ) { _, old, new ->
        if (old != new) {
            MMKV.defaultMMKV().encode(
                patientIdExtra, new
            )
        }
    }

    var userId: Int  by Delegates.observable(
        MMKV.defaultMMKV().decodeInt(userIdExtra, 0)
    ) { _, old, new ->
        if (old != new) {
            MMKV.defaultMMKV().encode(
                userIdExtra, new
            )
        }
    }

    var userGuide: Boolean by Delegates.observable(
        MMKV.defaultMMKV().decodeBool(userGuideExtra, false)
    ) { _, old, new ->
        if (old != new) {
            MMKV.defaultMMKV().encode(
                userGuideExtra, new
            )
        }
    }

    var userMemberGuide: Boolean by Delegates.observable(
        MMKV.defaultMMKV().decodeBool(memberGuideExtra, false)
    ) { _, old, new ->
        if (old != new) {
            MMKV.defaultMMKV().encode(
                memberGuideExtra, new
            )
        }
    }

    // Getter call forms (Token.getUserId()) that many screens use; JvmName keeps them apart from the property getters.
    @JvmName("userIdValue") fun getUserId(): Int = userId
    /**
     * Each getter returns the in-memory property and does not read MMKV.
     */
    @JvmName("userTypeValue") fun getUserType(): Int = userType
    @JvmName("userAvatarValue") fun getUserAvatar(): String = userAvatar
    @JvmName("userMobileValue") fun getUserMobile(): String = userMobile
    @JvmName("locationAdCodeValue") fun getLocationAdCode(): String = locationAdCode
    @JvmName("locationAreaValue") fun getLocationArea(): String = locationArea

    /**
     * Only the doctor, patient and user ids and the user type are reset; name, avatar, mobile,
     * location, certificated and both guide flags keep their stored values.
     */
    fun clear() {
        // Each assignment goes through its observer, so only a changed value is written: a userId
        // of 42 becomes 0 and 0 is stored under extra_user_id, while a userId already at 0 writes
        // nothing.
        doctorId = 0
        patientId = 0
        userId = 0
        userType = -1
    }


}
