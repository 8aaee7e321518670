/*
 * Shows either a remote URL or an inline HTML string in a WebView, with a toolbar back button.
 * Each companion launcher starts the activity with one of two extras. initView configures the
 * WebView and then loads the URL if that extra is present, otherwise it renders the content extra
 * as HTML. initData does nothing.
 */
package com.renbeno.wireless.patient.mvp.ui.web

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.activity.BaseActivity

import kotlinx.android.synthetic.main.activity_web.*

import timber.log.Timber

class CustomWebActivity : BaseActivity() {
    companion object {
        /**
         * These keys are shared by the launchers and initView, so the exact strings must stay in
         * sync.
         */
        private const val EXTRA_WEB_URL = "extra_web_url"
        private const val EXTRA_WEB_CONTENT = "extra_web_cotent"
        fun actionWeb(context: Context, url: String) {
            Timber.d(url)
            context.startActivity(Intent(context, CustomWebActivity::class.java).apply {
                putExtra(EXTRA_WEB_URL, url)
            })
        }

        fun actionWebContent(context: Context, content: String) {
            context.startActivity(Intent(context, CustomWebActivity::class.java).apply {
                putExtra(EXTRA_WEB_CONTENT, content)
            })
        }
    }

    override fun getLayoutId() = R.layout.activity_web

    override fun initView(savedInstanceState: Bundle?) {
        ivToolbarBack.setOnClickListener { finish() }
        // JavaScript is enabled and every zoom control is turned off.
        web.getSettings().apply {
            javaScriptEnabled = true
            setSupportZoom(false)
            setBuiltInZoomControls(false)
            setDisplayZoomControls(false)
            defaultTextEncodingName = "utf-8"
        }
        // The URL extra wins. The content extra is used only when no URL was passed.
        if (intent.getStringExtra(EXTRA_WEB_URL) != null) {
            web.loadUrl(intent.getStringExtra(EXTRA_WEB_URL))
        } else {
            // The content is rendered as UTF-8 HTML with no base URL and no history URL.
            web.loadDataWithBaseURL(
                null,
                intent.getStringExtra(EXTRA_WEB_CONTENT),
                "text/html",
                "utf-8",
                null
            )
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }
}
