/*
 * Fetches the Huawei push token as background work. enqueueWork schedules this job under a fixed
 * job id. onHandleWork then runs on a worker thread, asks HmsInstanceId for the token and passes
 * it to unionPush.
 */
package com.renbeno.push.platform.huawei

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.huawei.hms.aaid.HmsInstanceId
import com.renbeno.push.unionPush

/**
 * @ClassName HWMessageTokenService
 * @Description 用于获取token的jobService
 */
class HWMessageTokenService : JobIntentService() {

    companion object {
        private const val JOB_ID = 2

        @JvmStatic
        fun enqueueWork(context: Context) {
            enqueueWork(context, HWMessageTokenService::class.java, JOB_ID, Intent())
        }
    }

    override fun onHandleWork(intent: Intent) {
        val token = HmsInstanceId.getInstance(applicationContext).getToken(null, null)
        unionPush.onTokenReceived(token)
    }
}
