/*
 * Shows a web page in the base web screen, picking the address from the optional "url" extra. An
 * empty value opens the default consultation page, an absolute address is used as given, and
 * anything else is appended after the "#" of the portal address. When the launching intent carries
 * a non-empty "taskId", the presenter's pushCount is called with it.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.renbeno.core.extensions.isNotEmpty
import com.renbeno.wireless.patient.R

class RenbenoNewsActivity : BaseWebActivity() {


    override fun getLayoutId(): Int {
        return R.layout.activity_base_web
    }

    override fun getParentView(): ViewGroup {
        return findViewById<FrameLayout>(R.id.fl_web_container)
    }

    /**
     * The check is case-sensitive, and "https" also matches the "http" prefix; for example, a url
     * of "/news/3" becomes the portal address followed by "#/news/3".
     */
    override fun getUrl(): String {
        return when {
            url.isEmpty() -> {
                "https://api.health-portal.example:9999/#/home/consultation"
            }
            url.startsWith("http", false) -> {
                url
            }
            else -> {
                "https://api.health-portal.example:9999/#$url"
            }
        }
    }

    private var url: String = ""

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        // The url is assigned before super.initView runs, so any getUrl call made there already
        // sees the extra.
        intent.getStringExtra("url")?.apply { url = this }
        super.initView(savedInstanceState, contentView)
        val taskId = intent.getStringExtra("taskId") ?: ""
        if (taskId.isNotEmpty()) {
            mPresenter?.pushCount(taskId)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    companion object {

        /**
         * Only the "url" extra is set here, so screens opened through this helper skip the
         * pushCount call.
         */
        fun actionNews(context: Context, url: String = "") {
            val intent = Intent(context, RenbenoNewsActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }
}
