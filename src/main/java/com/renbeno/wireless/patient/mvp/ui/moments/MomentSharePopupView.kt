/*
 * Builds and sends a share of a Moment from a bottom popup, either as a mini-program card to a
 * chat session or as a web page link to the timeline. Both share paths start on the main scope,
 * show a loading popup that cannot be dismissed by the user, then move to the IO dispatcher, where
 * createThumbData draws a 500x400 thumbnail that is then scaled down. createThumbData draws a
 * header row with the name and creation time, then picks one body renderer in priority order:
 * vote, video, images, plain text. The drawing helpers share and change titlePaint and the bounds
 * Rect passed to them, so the order of steps inside createThumbData matters.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.text.format.DateFormat
import android.view.View
import android.widget.TextView

import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.renbeno.core.extensions.toast
import com.renbeno.core.utils.compress
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.app.CurrentUser
import com.renbeno.wireless.patient.mvp.model.moments.Moment
import com.renbeno.wireless.patient.wxapi.WXApi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MomentSharePopupView(context: Context, private val moment: Moment) : BottomPopupView(context), CoroutineScope {
    /**
     * Every launch in this popup runs on the main dispatcher; blocking work is moved off it with
     * withContext(Dispatchers.IO).
     */
    override val coroutineContext = MainScope().coroutineContext
    /**
     * A forwarded moment shows the forwarded author's nickname; otherwise userHeader.name is used.
     * If the chosen value is null or empty, userHeader.nickname is used instead.
     */
    private val name: String = (moment.forwardContent?.nickname ?: moment.userHeader.name).let {
        if (it.isNullOrEmpty()) moment.userHeader.nickname else it
    }.toString()

    /**
     * Forwarded text wins over the moment's own text. If both are missing or empty, a fixed
     * sentence built around name is used, so content is never empty.
     */
    private val content: String = (moment.forwardContent?.text ?: moment.content.myContent?.text).let {
        if (it.isNullOrEmpty()) "来自@$name 的动态" else it
    }.toString()
    /**
     * A moment counts as a vote only when voteId and voteDetail are both set; it then gets a tag
     * prefix. The prefix is added after take(50), so a vote title can be up to 50 characters plus
     * the prefix.
     */
    private val title: String = if (moment.voteId!=null&&moment.voteDetail!=null) "【技能投票】" + content.take(50) else content.take(50)
    private val description: String = content.take(200)
    private val pageUrl: String = "http://api.share-host.example:8989/share_dynamic?Did=${moment.id}&shareUid=${CurrentUser.userId}"
    private val miniProgramPath: String = "/pages/dynamic/dynamic?Did=${moment.id}&shareUid=${CurrentUser.userId}"
    /**
     * Built lazily so the loading popup is created on first share. It cannot be closed by back
     * press or an outside tap, which keeps the user in place until the share call returns.
     */
    private val loading by lazy {
        XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asLoading()
    }

    override fun getImplLayoutId() = R.layout.layout_share_popup

    override fun onCreate() {
        super.onCreate()
        // The session button sends a mini-program card and the timeline button sends a plain web
        // page link; the third button is hidden.
        findViewById<TextView>(R.id.buttonInviteWXSceneSession).setOnClickListener { shareMiniProgramToSession() }
        findViewById<TextView>(R.id.buttonInviteWXWXSceneTimeline).setOnClickListener { shareToTimeline() }
        findViewById<TextView>(R.id.buttonInviteMore).visibility = View.GONE
    }

    /**
     * Shared by all thumbnail drawing. drawVoteThumb and drawCharacters change its color,
     * alignment, text size and typeface in place.
     */
    private val titlePaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textSize = 28f
        textAlign = Paint.Align.LEFT
    }

    /**
     * Loading is shown on the main thread. The thumbnail work inside withContext blocks on Glide
     * .get(), so it must stay on IO. Both popups are dismissed only after that block returns.
     */
    fun shareMiniProgramToSession() = launch {
        loading.show()
        withContext(Dispatchers.IO) {
            val api = WXApi.getSharedWXApi(context)
            val req = SendMessageToWX.Req()
            // The transaction is prefixed by share type and stamped with the current time in
            // milliseconds, which gives each request its own id.
            req.transaction = "miniprogram:" + System.currentTimeMillis()
            val miniProgram = WXMiniProgramObject()
            miniProgram.webpageUrl = pageUrl
            miniProgram.userName = "gh_xxxxxxxxxxxx" // 小程序原始ID
            miniProgram.path = miniProgramPath
            miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE // 正式版:0，测试版:1，体验版:2
            req.message = WXMediaMessage(miniProgram)
            req.message.title = title
            req.message.description = description
            // The 500x400 canvas is scaled to 250x200 with a center crop, then passed through the
            // project's compress extension with a 120_000 budget. The timeline share uses a
            // smaller 30_000 budget.
            req.message.thumbData = loadBitmap(createThumbData(), 250, 200)?.compress(120_000, Bitmap.CompressFormat.JPEG)
            req.scene = SendMessageToWX.Req.WXSceneSession
            // The toast appears only from the response callback given to sendRequest.
            api.sendRequest<BaseResp>(req) {
                context.toast("分享成功")
            }
        }
        loading.dismiss()
        dismiss()
    }

    /**
     * Follows the same sequence as shareMiniProgramToSession, but sends a WXWebpageObject for
     * pageUrl to the timeline scene.
     */
    private fun shareToTimeline() = launch {
        loading.show()
        withContext(Dispatchers.IO) {
            val api = WXApi.getSharedWXApi(context)
            val req = SendMessageToWX.Req()
            req.transaction = "webpage:" + System.currentTimeMillis()
            req.message = WXMediaMessage(WXWebpageObject(pageUrl))
            req.message.title = title
            req.message.description = description
            req.message.thumbData = loadBitmap(createThumbData(), 250, 200)?.compress(30_000, Bitmap.CompressFormat.JPEG)
            req.scene = SendMessageToWX.Req.WXSceneTimeline
            api.sendRequest<BaseResp>(req) {
                context.toast("分享成功")
            }
        }
        loading.dismiss()
        dismiss()
    }

    /**
     * The canvas is 500x400 with a white fill. The header baseline comes from the text bounds of
     * one sample character. For example, bounds top -26 and bottom 2 give height 28 and baseline
     * 28-2=26, so the glyph's top touches y=0.
     */
    private fun createThumbData(): Bitmap {
        val bitmap = Bitmap.createBitmap(500, 400, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val bounds = Rect()
        titlePaint.getTextBounds("狄普", 0, 1, bounds)
        // Stretching bounds to the canvas width gives the right edge for the right-aligned
        // timestamp.
        bounds.right = canvas.width
        val top = bounds.height() - bounds.bottom.toFloat()
        titlePaint.textAlign = Paint.Align.LEFT
        canvas.drawText(name, 0f, top, titlePaint)
        titlePaint.textAlign = Paint.Align.RIGHT
        canvas.drawText("${DateFormat.format("MM-dd HH:mm", moment.createTime)} ", bounds.right.toFloat(), top, titlePaint)
        // Height is read before bottom changes, so with the numbers above the body area starts at
        // 28+16=44 and runs to 400.
        bounds.top = bounds.height() + 16
        bounds.bottom = canvas.height
        // Only one body is drawn. A vote takes priority over a video, a video over images, and
        // images over plain text.
        if (moment.voteId!=null&&moment.voteDetail!=null) {
            drawVoteThumb(canvas, bounds)
        } else if (moment.videoUrl != null) {
            drawVideoThumb(canvas, bounds)
        } else if (moment.imageUrls.isNotEmpty()) {
            drawImagesThumb(canvas, bounds)
        } else {
            drawCharacters(canvas, bounds)
        }
        return bitmap
    }
    /**
     * Draws a tinted frame with a white card inside it. The vote title goes at the top of the
     * card, ellipsized after 8 lines. Then comes one bar per vote option, each filled in
     * proportion to its rate.
     */
    private fun drawVoteThumb(canvas: Canvas, bounds: Rect) {
        titlePaint.color = Color.parseColor("#FCE8DF")
        canvas.drawRect(bounds, titlePaint)

        bounds.inset(20, 20)

        titlePaint.color = Color.WHITE
        canvas.drawRect(bounds, titlePaint)

        // Two insets shrink the area. With the 500x356 body above, that is about 500-80=420 wide
        // and 356-72=284 high, minus the header's left offset.
        bounds.inset(20, 16)
        val description = moment.voteDetail?.title.orEmpty()
        titlePaint.textAlign = Paint.Align.LEFT
        titlePaint.color = Color.DKGRAY
        val layout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout.Builder.obtain(description, 0, description.length, titlePaint, bounds.width())
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(0f, 1.1f)
                .setEllipsize(TextUtils.TruncateAt.END)
                .setEllipsizedWidth(bounds.width())
                .setMaxLines(8)
                .build()
        } else {
            StaticLayout(
                description,
                0,
                description.length,
                titlePaint,
                bounds.width(),
                Layout.Alignment.ALIGN_NORMAL,
                1.1f,
                0f,
                true,
                TextUtils.TruncateAt.END,
                bounds.width()
            )
        }
        // The text is rendered into its own bitmap, no taller than the card, so a long layout is
        // cut off at the card's bottom.
        val bitmap = Bitmap.createBitmap(bounds.width(), if (layout.height < bounds.height()) layout.height else bounds.height(), Bitmap.Config.ARGB_8888)
        val bitmapCanvas = Canvas(bitmap)
        layout.draw(bitmapCanvas)
        canvas.drawBitmap(bitmap, bounds.left.toFloat(), bounds.top.toFloat(), null)
        // Options start 20 pixels below the text's full layout height.
        bounds.top += layout.height + 20

        val p = Rect()
        // The width of the sample string "100.0%" is reserved on the right for the rate label.
        // Each bar is the text height plus 24 tall, and ends that width plus 10 before the right
        // edge.
        titlePaint.getTextBounds("100.0%", 0, 6, p)
        p.bottom = bounds.top + p.height() + 24
        p.top = bounds.top
        p.right = bounds.right - p.width() - 10
        p.left = bounds.left
        val dp = Paint(Paint.ANTI_ALIAS_FLAG)
        dp.color = Color.parseColor("#3d1977f1")
        // The option with the highest rate is highlighted, counting null rates as 0. When rates
        // tie, the first option wins. With no options the value is -1, which matches no option.
        val maxVoteItemId = moment.voteDetail?.items?.maxByOrNull { it.itemVoteRate?:0f }?.voteItemId ?: -1L
        titlePaint.textSize = 24.0f
        moment.voteDetail?.items?.forEach {
            // p only moves down after a drawn row, so once one row overflows, every later option
            // is skipped as well.
            if (p.bottom > bounds.bottom) {
                // options that no longer fit are skipped
            } else {
                dp.color = Color.parseColor(if (it.voteItemId==maxVoteItemId) "#D0E2FE" else "#E5EBF0")

                // The bar fills rate/100 of p's width. For example, a rate of 50 on a 350-pixel
                // track gives a bar 175 pixels long.
                canvas.drawRoundRect(RectF(p.left.toFloat(), p.top.toFloat(), (it.itemVoteRate?:0f) / 100 * p.width() + p.left, p.bottom.toFloat()), 10.0f, 10.0f, dp)

                titlePaint.typeface = Typeface.DEFAULT
                titlePaint.textAlign = Paint.Align.LEFT
                canvas.drawText(it.content.orEmpty(), bounds.left.toFloat() + 10, p.bottom.toFloat() - 14, titlePaint)
                titlePaint.typeface = Typeface.DEFAULT_BOLD
                titlePaint.textAlign = Paint.Align.RIGHT
                canvas.drawText("${it.itemVoteRate}%", bounds.right.toFloat(), p.bottom.toFloat() - 14, titlePaint)
                p.offset(0, (p.height() + 20))
            }
        }
    }

    /**
     * One image fills the body. Two images split it into left and right halves with an 8-pixel
     * gap. Three or more put the first image across the top half and the next two side by side
     * below it, so images past the third are not drawn.
     */
    private fun drawImagesThumb(canvas: Canvas, bounds: Rect) {
        val list = mutableListOf<Pair<String, Rect>>()
        moment.imageUrls.apply urls@{
            when (size) {
                1 -> list.add(this[0] to bounds)
                2 -> {
                    bounds.apply {
                        val r1 = Rect(this)
                        r1.right = width() / 2 - 4
                        list.add(this@urls[0] to r1)
                        val r2 = Rect(this)
                        r2.left = width() / 2 + 4
                        list.add(this@urls[1] to r2)
                    }
                }
                else -> {
                    bounds.apply {
                        val r1 = Rect(this)
                        r1.bottom = top + height() / 2 - 4
                        list.add(this@urls[0] to r1)
                        val r2 = Rect(this)
                        r2.top += height() / 2 + 4
                        r2.right = width() / 2 - 4
                        list.add(this@urls[1] to r2)
                        val r3 = Rect(this)
                        r3.top += height() / 2 + 4
                        r3.left = width()/2+4
                        list.add(this@urls[2] to r3)
                    }
                }
            }
        }
        // Each bitmap is fetched at the size of its target rect. loadBitmap blocks on the calling
        // IO thread and falls back to the app icon if a load fails.
        list.forEach { (url, rect) ->
            canvas.drawBitmap(loadBitmap(url, rect.width(), rect.height()), null, rect, null)
        }
    }

    /**
     * The video URL goes through loadBitmap, whose frame(1) request lets Glide return a still
     * frame. The play icon is centered horizontally on width alone and vertically inside bounds.
     * For example, with a height of 356 from top 44 and an 80-pixel icon, it sits at
     * y=178-40+44=182.
     */
    private fun drawVideoThumb(canvas: Canvas, bounds: Rect) {
        val bitmap = loadBitmap(moment.videoUrl!!, bounds.width(), bounds.height())
        canvas.drawBitmap(bitmap, null, bounds, null)
        val playButton = Glide.with(this).asBitmap()
                .load(R.mipmap.player_icon_start_play)
                .centerCrop()
                .submit().get()
        canvas.drawBitmap(playButton, bounds.width() / 2f - playButton.width / 2f, bounds.height() / 2f - playButton.height / 2f + bounds.top, null)
    }

    /**
     * Uses the same framed card as the vote thumbnail, filled with description, which holds up to
     * 200 characters. Text shorter than the card is centered vertically; taller text is drawn into
     * the card area, cut off at 8 lines or at the bottom.
     */
    private fun drawCharacters(canvas: Canvas, bounds: Rect) {
        titlePaint.color = Color.parseColor("#FCE8DF")
        canvas.drawRect(bounds, titlePaint)

        bounds.inset(20, 20)

        titlePaint.color = Color.WHITE
        canvas.drawRect(bounds, titlePaint)

        bounds.inset(20, 16)
        val description = this.description
        titlePaint.textAlign = Paint.Align.LEFT
        titlePaint.color = Color.DKGRAY
        val layout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout.Builder.obtain(description, 0, description.length, titlePaint, bounds.width())
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(0f, 1.1f)
                .setEllipsize(TextUtils.TruncateAt.END)
                .setEllipsizedWidth(bounds.width())
                .setMaxLines(8)
                .build()
        } else {
            StaticLayout(
                description,
                0,
                description.length,
                titlePaint,
                bounds.width(),
                Layout.Alignment.ALIGN_NORMAL,
                1.1f,
                0f,
                true,
                TextUtils.TruncateAt.END,
                bounds.width()
            )
        }
        val bitmap = Bitmap.createBitmap(bounds.width(), if (layout.height < bounds.height()) layout.height else bounds.height(), Bitmap.Config.ARGB_8888)
        val bitmapCanvas = Canvas(bitmap)
        layout.draw(bitmapCanvas)
        if (layout.height < bounds.height()) {
            canvas.drawBitmap(bitmap, bounds.left.toFloat(), bounds.height() / 2f - layout.height / 2f + bounds.top, null)
        } else {
            canvas.drawBitmap(bitmap, null, bounds, null)
        }
    }

    /**
     * Blocks until Glide returns a bitmap center-cropped to width by height. A null or empty URL,
     * or any exception during loading, returns the application icon instead.
     */
    private fun loadBitmap(url: String?, width: Int, height: Int): Bitmap {
        return if (url == null || url.isEmpty()) {
            Glide.with(this).asBitmap()
                    .load(context.applicationInfo.icon)
                    .centerCrop()
                    .submit(width, height)
                    .get()
        } else {
            try {
                Glide.with(this).asBitmap()
                        .load(url)
                        .frame(1)
                        .centerCrop()
                        .submit(width, height)
                        .get()
            } catch (e: Exception) {
                Glide.with(this).asBitmap()
                        .load(context.applicationInfo.icon)
                        .centerCrop()
                        .submit(width, height)
                        .get()
            }
        }
    }

    /**
     * Rescales an already drawn bitmap through Glide with a center crop; a null input gives null.
     */
    private fun loadBitmap(bitmap: Bitmap?, width: Int, height: Int): Bitmap? {
        return if (bitmap != null) {
            Glide.with(this).asBitmap()
                    .load(bitmap)
                    .centerCrop()
                    .submit(width, height)
                    .get()
        } else null
    }
}
