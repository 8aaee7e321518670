/*
 * Uploads a file to Qiniu storage, either by path or as a File, and reports progress, success and
 * failure through a QiniuCallback. Each call builds a fresh UploadManager from uploadManager().
 * When the system property is set, that manager points at one fixed host over plain HTTP. The
 * completion handler counts a "file exists" error as success.
 */
package com.renbeno.wireless.patient.utils

import com.qiniu.android.common.FixedZone
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import java.io.File

object QiniuUpload {
    /** Uploads go to the host of the system property renbeno.upload.host when it is set (as the base URLs do), else to Qiniu's own. */
    fun uploadManager(): UploadManager = System.getProperty("renbeno.upload.host")
        ?.let { UploadManager(Configuration.Builder().zone(FixedZone(arrayOf(it))).useHttps(false).build()) } ?: UploadManager()

    fun uploadFile2QiNiu(filePath: String, qiniuToken: String, qiniuKey: String, callback: QiniuCallback) {
        //创建七牛UploadManager，用来上传文件
        val uploadManager = uploadManager()
        //调用put方法上传
        uploadManager.put(filePath, qiniuKey, qiniuToken, { key, info, response ->
            if (info?.isOK == true || info?.error == "file exists") {
                 // This reports the key the caller asked for, not the one in the response, so an
                 // upload skipped as a duplicate still yields a usable key.
                 callback.fileUploadSuccess(qiniuKey)
            } else {
                // The fallback message is used when info is null or carries no error text.
                val errStr = info?.error ?: "上传失败"
                callback.fileUploadFail(errStr)
            }
        }, UploadOptions(null, null, false,
                { key, percent -> callback.fileUploadProgress(percent) }, { false })
        )
    }

    /**
     * This overload works like the path version but takes a nullable File and passes an empty
     * params map. In both overloads the { false } cancellation signal means the upload is never
     * cancelled.
     */
    fun uploadFile2QiNiu(file: File?, qiniuToken: String, qiniuKey: String, callback: QiniuCallback) {
        //创建七牛UploadManager，用来上传文件
        val uploadManager = uploadManager()

        //调用put方法上传
        uploadManager.put(file, qiniuKey, qiniuToken, { key, info, response ->
            if (info?.isOK == true || info?.error == "file exists") {
                 callback.fileUploadSuccess(qiniuKey)
            } else {
                val errStr = info?.error ?: "上传失败"
                callback.fileUploadFail(errStr)
            }
        }, UploadOptions(HashMap<String, String>(), null, false,
                { key, percent -> callback.fileUploadProgress(percent) }, { false }) )
    }
}
