/*
 * Sends a device push token to the app server as a WorkManager job and, for four vendor push
 * types, also hands it to the Hyphenate push helper. enqueue packs the type and token into input
 * data, cancels earlier requests with the same tag and queues a new one, so only the latest token
 * is pending. doWork reads both values back and runs the server step, then the Hyphenate step.
 */
package com.renbeno.wireless.patient.mvp.ui.service

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.hyphenate.push.EMPushHelper
import com.hyphenate.push.EMPushType
import com.renbeno.push.unionPushLog
import com.renbeno.service.api.Result as ApiResult
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import me.jessyan.art.utils.ArtUtils
import timber.log.Timber

/**
 * 发送推送Token任务
 */
class SendPushTokenWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    companion object {
        /**
         * enqueue writes under these keys and doWork reads under them, so the two must stay
         * identical.
         */
        private const val EXTRA_PUSH_TYPE = "SendPushTokenWorker#pushType"
        private const val EXTRA_PUSH_TOKEN = "SendPushTokenWorker#pushToken"

        /**
         * This tag is how enqueue finds earlier requests to cancel.
         */
        private const val WORKER_TAG = "worker#SendPushTokenWorker"

        fun enqueue(context: Context, pushType: String, pushToken: String) {
            val inputData = Data.Builder()
                    .putString(EXTRA_PUSH_TYPE, pushType)
                    .putString(EXTRA_PUSH_TOKEN, pushToken)
                    .build()
            val sendPushTokenRequest = OneTimeWorkRequestBuilder<SendPushTokenWorker>()
                    .addTag(WORKER_TAG)
                    .setInputData(inputData)
                    .build()
            // Cancelling before enqueuing means a second call, for example after a token refresh,
            // drops any pending or running request for the old token.
            with(WorkManager.getInstance(context)) {
                cancelAllWorkByTag(WORKER_TAG)
                enqueue(sendPushTokenRequest)
            }
        }
    }

    /**
     * The service is built on first use, so doWork creates it only when both inputs are present.
     */
    private val apiService: CommonService by lazy {
        ArtUtils.obtainAppComponentFromContext(context).repositoryManager().createRetrofitService(CommonService::class.java)
    }

    override suspend fun doWork(): ListenableWorker.Result {
        val pushType = inputData.getString(EXTRA_PUSH_TYPE)
        val pushToken = inputData.getString(EXTRA_PUSH_TOKEN)
        return try {
            // If the type or the token is missing or empty, both steps are skipped but the work
            // still reports success, so it is not retried.
            if (!pushType.isNullOrEmpty() && !pushToken.isNullOrEmpty()) {
                // 推送Token
                unionPushLog("Send push token to server. type:$pushType, token:$pushToken")
                // 请求失败只记录日志，不影响后续处理
                try {
                    val response = apiService.pushToken(pushType, pushToken)
                    if (response.succeeded) {
                        if (response.data != null) {
                            ApiResult.success(response.data!!, response.message)
                        } else {
                            ApiResult.complete(response.message)
                        }
                    } else {
                        ApiResult.failure(response.message)
                    }
                } catch (e: Exception) {
                    // An exception from the request is caught here and logged under the OkHttp
                    // tag, so the Hyphenate step below still runs.
                    Timber.tag("OkHttp").e(e)
                    ApiResult.failure(e)
                }

                // 兼容环信即时通讯库
                when (pushType) {
                    "huawei" -> EMPushType.HMSPUSH
                    "xiaomi" -> EMPushType.MIPUSH
                    "oppo" -> EMPushType.OPPOPUSH
                    "meizu" -> EMPushType.MEIZUPUSH
                    else -> null
                }?.apply {
                    // Reached only for "huawei", "xiaomi", "oppo" or "meizu". Any other type, for
                    // example "vivo", makes the when yield null, so this block is skipped. Here
                    // this is the mapped EMPushType.
                    unionPushLog("Send push token to hyphenate server. hyphenate type: $this, token:$pushToken")
                    EMPushHelper.getInstance().onReceiveToken(this, pushToken)
                }
            }
            // Success is returned even when the server request failed, because that failure was
            // caught above.
            ListenableWorker.Result.success()
        } catch (throwable: Throwable) {
            // Only a throwable that escapes the logging or the Hyphenate step reaches this point.
            // The work is then marked failed and is not retried.
            ListenableWorker.Result.failure()
        }
    }

}
