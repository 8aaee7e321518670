package com.renbeno.wireless.patient.mvp.model.entity

import com.renbeno.wireless.patient.app.constant.HttpCode

data class BaseResponse<out T>(val code: Int, val message: String, val data: T) {
    /**
     * Only code 20000 counts as success; every other code returns false.
     */
    fun isSuccessful(): Boolean = code == HttpCode.SUCCESS_CODE

    /** The same check in the property form most callers read. */
    val isSuccessful: Boolean
        @JvmName("isSuccessfulValue") get() = isSuccessful()
}
