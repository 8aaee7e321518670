/*
 * Receives WeChat's return intents, on first start and on reuse, hands each to the shared WXApi so
 * the waiting callback runs, then closes at once.
 */
package com.renbeno.wireless.patient.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

open class WXEntryActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXApi.getSharedWXApi(this).handleIntent(intent)
        finish()
    }
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        WXApi.getSharedWXApi(this).handleIntent(intent)
        finish()
    }
}
