/*
 * Hashes a string's bytes, taken in the platform default charset, with SHA-256 and returns
 * lowercase hex. The IM password is this hash of "userId.mobile".
 */
package com.renbeno.wireless.patient.utils

import java.nio.charset.Charset

import okio.Buffer

/**
 * 密码加密
 */
object PasswordEncoder {

    /**
     * 加密
     * @param rawPassword String
     * @return String
     */
    fun encode(rawPassword: String): String {
        val hex: String
        val buffer = Buffer()
        buffer.use {
            hex = it.writeString(rawPassword, Charset.defaultCharset()).sha256().hex()
        }
        return hex
    }

    /**
     * IM 用户密码算法
     */
    fun getImUserPassword(userId: Int, mobile: String) = encode("$userId.$mobile")
}
