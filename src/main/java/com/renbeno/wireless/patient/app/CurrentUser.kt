/*
 * Keeps the signed-in user's profile and tokens in one process-wide object, backed by MMKV's
 * default store. Each property reads its saved value when the object is first used. Its observable
 * delegate writes a new value back only when it differs from the old one. Login screens call login
 * to set the profile and newToken to set the tokens, and isLogin turns true only once both are
 * done and the id is non-zero. logout resets every field that login or newToken sets, then deletes
 * those keys.
 */
package com.renbeno.wireless.patient.app

import com.tencent.mmkv.MMKV
import com.renbeno.wireless.patient.mvp.model.user.UserType
import com.renbeno.wireless.patient.utils.InstantMessagingUtil
import kotlin.properties.Delegates

object CurrentUser {

    /**
     * Every key below starts with this prefix, which keeps this object's entries apart from other
     * data in the default MMKV store.
     */
    private const val prefix = "CurrentUser#"
    private const val extraUserType = "${prefix}userType"
    private const val extraUserId = "${prefix}userId"
    private const val extraUserMobile = "${prefix}userMobile"
    private const val extraUserName = "${prefix}userName"
    private const val extraSpecialty = "${prefix}specialty"
    private const val extraAssociation = "${prefix}association"
    private const val extraUserAvatar = "${prefix}userAvatar"
    private const val extraUserCertificated = "${prefix}userCertificated"
    private const val extraAccessToken = "${prefix}accessToken"
    private const val extraRefreshToken = "${prefix}refreshToken"

    // Each property is loaded from MMKV and written back whenever its value changes.
    var userType: UserType by Delegates.observable(
            UserType.valueOf(MMKV.defaultMMKV().decodeInt(extraUserType, UserType.Unknown.value))
    ) { _, oldValue, newValue ->
        if (oldValue != newValue) MMKV.defaultMMKV().encode(extraUserType, newValue.value)
    }
        /**
         * The type changes only through login and logout.
         */
        private set
    /**
     * Zero stands for no user, and isLogin checks for it; all these initial reads run when the
     * object is first used, so MMKV must already be initialized by then.
     */
    var userId: Long by Delegates.observable(MMKV.defaultMMKV().decodeLong(extraUserId, 0L)) { _, oldValue, newValue ->
        if (oldValue != newValue) MMKV.defaultMMKV().encode(extraUserId, newValue)
    }
        private set
    /**
     * A missing key decodes to null and is read as an empty string, the same value logout assigns.
     */
    var userMobile: String by Delegates.observable(MMKV.defaultMMKV().decodeString(extraUserMobile) ?: "") { _, oldValue, newValue ->
        if (oldValue != newValue) MMKV.defaultMMKV().encode(extraUserMobile, newValue)
    }
        private set
    var userName: String by Delegates.observable(MMKV.defaultMMKV().decodeString(extraUserName) ?: "") { _, oldValue, newValue ->
        if (oldValue != newValue) MMKV.defaultMMKV().encode(extraUserName, newValue)
    }
        private set
    /**
     * Neither login nor logout sets specialty or association; specialty, unlike association, can
     * also be assigned from outside.
     */
    var specialty: String by Delegates.observable(MMKV.defaultMMKV().decodeString(extraSpecialty) ?: "") { _, oldValue, newValue ->
        if (oldValue != newValue) MMKV.defaultMMKV().encode(extraSpecialty, newValue)
    }

    var association: String by Delegates.observable(MMKV.defaultMMKV().decodeString(extraAssociation) ?: "") { _, oldValue, newValue ->
        if (oldValue != newValue) MMKV.defaultMMKV().encode(extraAssociation, newValue)
    }
        private set
    var userAvatar: String by Delegates.observable(MMKV.defaultMMKV().decodeString(extraUserAvatar) ?: "") { _, oldValue, newValue ->
        if (oldValue != newValue) MMKV.defaultMMKV().encode(extraUserAvatar, newValue)
    }
        private set
    /**
     * This setter is public, so callers can change certification without calling login.
     */
    var userCertificated: Boolean by Delegates.observable(MMKV.defaultMMKV().decodeBool(extraUserCertificated, false)) { _, oldValue, newValue ->
        if (oldValue != newValue) MMKV.defaultMMKV().encode(extraUserCertificated, newValue)
    }
    /**
     * Only newToken and logout assign the tokens.
     */
    var accessToken: String by Delegates.observable(MMKV.defaultMMKV().decodeString(extraAccessToken) ?: "") { _, oldValue, newValue ->
        if (oldValue != newValue) MMKV.defaultMMKV().encode(extraAccessToken, newValue)
    }
        private set
    var refreshToken: String by Delegates.observable(MMKV.defaultMMKV().decodeString(extraRefreshToken) ?: "") { _, oldValue, newValue ->
        if (oldValue != newValue) MMKV.defaultMMKV().encode(extraRefreshToken, newValue)
    }
        private set

    /**
     * After login with id 42 but before newToken, accessToken is still empty, so this returns
     * false.
     */
    fun isLogin(): Boolean = userId != 0L && accessToken.isNotEmpty() && refreshToken.isNotEmpty()

    /**
     * The Long id is narrowed with toInt before it is passed on; imPassword below does the same
     * and also uses the mobile number.
     */
    val imUserName: String
        get() = InstantMessagingUtil.getImUserName(userId.toInt())

    val imPassword: String
        get() = InstantMessagingUtil.getImUserPassword(userId.toInt(), userMobile)

    /**
     * Sets only the profile fields and leaves both tokens unchanged, so newToken is still needed
     * before isLogin returns true.
     */
    fun login(userType: UserType, userId: Long, userMobile: String, userName: String, userAvatar: String, userCertificated: Boolean) {
        this.userType = userType
        this.userId = userId
        this.userMobile = userMobile
        this.userName = userName
        this.userAvatar = userAvatar
        this.userCertificated = userCertificated
    }

    // Getter call forms some screens use; JvmName keeps them apart from the property getters.
    @JvmName("userIdValue") fun getUserId(): Long = userId
    @JvmName("userTypeValue") fun getUserType(): UserType = userType

    /** The form the login screens call, with the entity's int id and nullable avatar. */
    fun login(userType: UserType, id: Int, mobile: String, name: String, avatar: String?, certificated: Boolean) =
        login(userType, id.toLong(), mobile, name, avatar.orEmpty(), certificated)

    /**
     * The default argument is read at call time, so newToken("a") replaces the access token and
     * keeps the current refresh token.
     */
    fun newToken(accessToken: String, refreshToken: String = this.refreshToken) {
        this.accessToken = accessToken
        this.refreshToken = refreshToken
    }

    /**
     * Each assignment first writes its reset value through its delegate.
     */
    fun logout() {
        userType = UserType.Unknown
        userId = 0L
        userMobile = ""
        userName = ""
        userAvatar = ""
        userCertificated = false
        accessToken = ""
        refreshToken = ""
        // Removing the keys means the next launch decodes the defaults for these fields instead of
        // reading stored values.
        with(MMKV.defaultMMKV()) {
            removeValueForKey(extraUserType)
            removeValueForKey(extraUserId)
            removeValueForKey(extraUserMobile)
            removeValueForKey(extraUserName)
            removeValueForKey(extraUserAvatar)
            removeValueForKey(extraUserCertificated)
            removeValueForKey(extraAccessToken)
            removeValueForKey(extraRefreshToken)
        }
    }

}
