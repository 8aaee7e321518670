package com.renbeno.wireless.patient.utils

/**
 * Reports upload progress, then success with a URL or failure message.
 */
interface QiniuCallback {

    fun fileUploadProgress(percent: Double)

    fun fileUploadSuccess(url: String)

    fun fileUploadFail(message: String)
}
