/*
 * Opens a page in a BaseWebActivity, either from a URL or from raw HTML passed in the intent. Each
 * launcher puts one extra. getUrl prefers the URL extra and otherwise wraps the content in a
 * base64 data URL. getParentView returns fl_web_container from activity_base_web.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.ViewGroup
import android.widget.FrameLayout

import com.renbeno.wireless.patient.R

import timber.log.Timber

/**
 * Declared open so other screens can subclass it and reuse the URL and container logic.
 */
open class CommonWebActivity : BaseWebActivity() {


    override fun initData(savedInstanceState: Bundle?) {

    }


    override fun getLayoutId(): Int =R.layout.activity_base_web


    /**
     * NO_WRAP keeps the base64 payload free of line breaks, so the whole data URL stays on one
     * line.
     */
    override fun getUrl(): String {

        // Uses EXTRA_WEB_URL when present, as actionWeb sets it; otherwise the content from
        // actionWebContent is served as an HTML data URL.
        return intent.getStringExtra(EXTRA_WEB_URL)
            ?: "data:text/html;charset=utf-8;base64," + Base64.encodeToString(
                intent.getStringExtra(EXTRA_WEB_CONTENT).orEmpty().toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

    }


    override fun getParentView(): ViewGroup {
        return findViewById<FrameLayout>(R.id.fl_web_container)

    }



    companion object {

        /**
         * Private, so only the companion launchers can set this key.
         */
        private  const val EXTRA_WEB_URL="extra_web_url"

        private  const val EXTRA_WEB_CONTENT="extra_web_cotent"


        /**
         * 启动网页界面
         */

        fun  actionWeb(context: Context, url: String) {
            // Writes the URL to the debug log before launching.
            Timber.d(url)
            val intent = Intent(context, CommonWebActivity::class.java)
            intent.putExtra(EXTRA_WEB_URL, url)
            context.startActivity(intent)
        }


        /**
         * Sets no URL extra, so getUrl falls back to encoding this content as HTML.
         */
        fun  actionWebContent(context: Context, content: String) {
            val intent = Intent(context,CommonWebActivity::class.java)
            intent.putExtra(EXTRA_WEB_CONTENT, content)
            context.startActivity(intent)
        }


    }
}
