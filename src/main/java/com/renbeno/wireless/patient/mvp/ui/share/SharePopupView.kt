/*
 * Shows a bottom sheet that shares content to WeChat chat or Moments through the shared WXApi
 * instance. Each share method follows the same sequence: show the loader, build a SendMessageToWX
 * request on the IO dispatcher where Glide loads thumbnails with blocking calls, send it with a
 * toast callback, then dismiss the loader and the sheet. The sheet's own MainScope runs these jobs
 * and is cancelled in onDismiss.
 */
package com.renbeno.wireless.patient.mvp.ui.share

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.renbeno.core.extensions.toast
import com.renbeno.core.utils.compress
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.wxapi.WXApi
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * bitmap and miniProgramPath decide which message type the chat button sends; thumbUrl supplies
 * thumbnails for the non-image shares.
 */
class SharePopupView(
    context: Context,
    private val title: String,
    private val description: String?,
    private val pageUrl: String,
    private val miniProgramPath: String? = null,
    private val thumbUrl: String? = null,
    private val bitmap: Bitmap? = null
) : BottomPopupView(context), CoroutineScope by MainScope() {

    override fun getImplLayoutId(): Int = R.layout.layout_share_popup

    /**
     * Built on first use, so closing the sheet without sharing never creates the loader.
     */
    private val loading: LoadingPopupView by lazy { XPopup.Builder(context).asLoading() }

    override fun onCreate() {
        super.onCreate()
        // The priority is bitmap, then mini program, then web page. For example, a null bitmap and
        // a miniProgramPath of "" skip both checks and send a web page to the chat scene.
        findViewById<TextView>(R.id.buttonInviteWXSceneSession).setOnClickListener {
            when {
                bitmap != null -> shareImageToSession()
                !miniProgramPath.isNullOrEmpty() -> shareMiniProgramToSession()
                else -> shareToTimeline(SendMessageToWX.Req.WXSceneSession)
            }
        }
        // Moments always receives a web page, even when a bitmap or mini program path is set.
        findViewById<TextView>(R.id.buttonInviteWXWXSceneTimeline).setOnClickListener {
            shareToTimeline(SendMessageToWX.Req.WXSceneTimeline)
        }
        findViewById<TextView>(R.id.buttonInviteMore).let { it.visibility = View.GONE }
    }

    /**
     * The !! below holds because this is only called when bitmap is non-null, and bitmap is a val.
     */
    private fun shareImageToSession(): Job = launch {
        loading.show()
        // Glide's submit().get() blocks, so loading and encoding must stay off the main thread.
        withContext(Dispatchers.IO) {
            val byteArray =
                ByteArrayOutputStream().use { output ->
                    bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, output)
                    output.toByteArray()
                }
            val wxapi = WXApi.getSharedWXApi(context)
            val req = SendMessageToWX.Req().apply {
                transaction = "miniprogram:${System.currentTimeMillis()}"
                message = WXMediaMessage(WXImageObject(byteArray)).apply {
                    this.title = this@SharePopupView.title
                    // A null description falls back to the title.
                    this.description = this@SharePopupView.description
                        ?: this@SharePopupView.title
                    // The thumbnail is the same bitmap center-cropped to 250x250. The ?. only
                    // satisfies the nullable return type, since bitmap is non-null on this path.
                    thumbData = loadBitmap(bitmap, 250, 250)?.compress(
                        100_000,
                        Bitmap.CompressFormat.JPEG
                    )
                }
                scene = SendMessageToWX.Req.WXSceneSession
            }
            // The toast is passed as a callback; the loader and sheet are dismissed below either
            // way.
            wxapi.sendRequest(req) { context.toast("分享成功") }
        }
        // This runs back on the main dispatcher after withContext returns. dismiss() leads to
        // onDismiss, which cancels the scope, so it comes last.
        loading.dismiss()
        dismiss()
    }

    private fun shareMiniProgramToSession(): Job = launch {
        loading.show()
        withContext(Dispatchers.IO) {
            val wxapi = WXApi.getSharedWXApi(context)
            val req = SendMessageToWX.Req().apply {
                transaction = "miniprogram:${System.currentTimeMillis()}"
                message = WXMediaMessage(WXMiniProgramObject().apply {
                    webpageUrl = pageUrl
                    userName = "MINI_PROGRAM_USER_NAME"
                    path = miniProgramPath
                    miniprogramType = 0
                }).apply {
                    this.title = this@SharePopupView.title
                    this.description = this@SharePopupView.description
                        ?: this@SharePopupView.title
                    // The String overload never returns null because it falls back to the app
                    // icon, so no safe call is needed here.
                    thumbData = loadBitmap(thumbUrl, 250, 200).compress(
                        100_000,
                        Bitmap.CompressFormat.JPEG
                    )
                }
                scene = SendMessageToWX.Req.WXSceneSession
            }
            wxapi.sendRequest(req) { context.toast("分享成功") }
        }
        loading.dismiss()
        dismiss()
    }

    private fun shareToTimeline(scene: Int): Job = launch {
        loading.show()
        withContext(Dispatchers.IO) {
            val wxapi = WXApi.getSharedWXApi(context)
            val req = SendMessageToWX.Req().apply {
                transaction = "webpage:${System.currentTimeMillis()}"
                message = WXMediaMessage(WXWebpageObject(pageUrl)).apply {
                    this.title = this@SharePopupView.title
                    this.description = this@SharePopupView.description
                        ?: this@SharePopupView.title
                    // Web page thumbnails are cropped smaller, to 100x100, and compressed with
                    // 30_000 instead of 100_000.
                    thumbData = loadBitmap(thumbUrl, 100, 100).compress(
                        30_000,
                        Bitmap.CompressFormat.JPEG
                    )
                }
                // Taking the scene as a parameter lets one builder serve both the chat fallback
                // and Moments.
                this.scene = scene
            }
            wxapi.sendRequest(req) { context.toast("分享成功") }
        }
        loading.dismiss()
        dismiss()
    }

    /**
     * Returns null only for a null input. Otherwise it re-decodes the bitmap through Glide at the
     * requested center-cropped size, blocking the caller.
     */
    private fun loadBitmap(bitmap: Bitmap?, width: Int, height: Int): Bitmap? = bitmap?.let {
        Glide.with(this@SharePopupView)
            .asBitmap()
            .load(it)
            .centerCrop()
            .submit(width, height)
            .get()
    }

    // Falls back to the app icon when the url is empty or cannot be loaded
    private fun loadBitmap(url: String?, width: Int, height: Int): Bitmap = if (url.isNullOrEmpty())
        Glide.with(this)
            .asBitmap()
            .load(context.applicationInfo.icon)
            .centerCrop()
            .submit(width, height)
            .get()
    else
        try {
            // frame(1) asks Glide for the frame at 1 microsecond, so a video URL yields an early
            // frame as its thumbnail.
            Glide.with(this@SharePopupView)
                .asBitmap()
                .load(url)
                .frame(1)
                .centerCrop()
                .submit(width, height)
                .get()
        } catch (e: Exception) {
            // A failed load throws from get(); the catch swaps in the app icon, as for an empty
            // url.
            Glide.with(this)
                .asBitmap()
                .load(context.applicationInfo.icon)
                .centerCrop()
                .submit(width, height)
                .get()
        }


    override fun onDismiss() {
        super.onDismiss()
        // Stops any share job from this sheet that is still running once the sheet is dismissed.
        cancel()
    }
}
