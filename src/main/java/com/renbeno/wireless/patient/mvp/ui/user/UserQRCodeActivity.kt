/*
 * Shows a user's QR code card and lets the user share it to a WeChat chat or save it to the
 * gallery. onCreate observes two view-model streams and then asks for the simple user info. A
 * patient gets a QR bitmap encoded on the device. Any other type triggers a second request for a
 * doctor card, whose QR image is loaded from the server. Every coroutine runs in the activity's
 * MainScope, which onDestroy cancels, so pending encodes and shares stop once the screen is gone.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaScannerConnection
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.drawToBitmap
import androidx.core.widget.TextViewCompat
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import com.blankj.utilcode.util.UriUtils
import com.bumptech.glide.Glide
import com.jaeger.library.StatusBarUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.impl.LoadingPopupView
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.renbeno.core.extensions.dp
import com.renbeno.core.extensions.listOfNotEmpty
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.setCompoundDrawables
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.toggle
import com.renbeno.core.extensions.viewModels
import com.renbeno.core.utils.compress
import com.renbeno.core.utils.insert
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.service.api.loading
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.app.GlobalConfiguration
import com.renbeno.wireless.patient.mvp.model.entity.ItemDataEntity
import com.renbeno.wireless.patient.mvp.model.user.DoctorInfoCard
import com.renbeno.wireless.patient.mvp.model.user.SimpleUserInfo
import com.renbeno.wireless.patient.mvp.model.user.UserType
import com.renbeno.wireless.patient.mvp.ui.popupwindow.CommonPopup
import com.renbeno.wireless.patient.utils.Token
import com.renbeno.wireless.patient.wxapi.WXApi
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserQRCodeActivity : AppCompatActivity(R.layout.activity_user_qrcode),
    CoroutineScope by MainScope() {
    companion object {
        /**
         * Passes the target user and a flag through intent extras; isDoctor is stored as
         * showMicroprogram, which later decides whether the more button is shown.
         */
        fun start(
            context: Context,
            userId: Long = Token.userId.toLong(),
            isDoctor: Boolean = false
        ) {
            context.startActivity(Intent(context, UserQRCodeActivity::class.java).apply {
                putExtra("userId", userId)
                putExtra("showMicroprogram", isDoctor)
            })
        }
    }

    private val viewModel: UserViewModel by viewModels()

    private val userId: Long by lazy {
        // Falls back to -1 when the extra is absent; being lazy, it is read only after the intent
        // is attached.
        intent.getLongExtra("userId", -1L)
    }

    private val showMicroprogram: Boolean by lazy {
        intent.getBooleanExtra("showMicroprogram", false)
    }

    /**
     * The user cannot dismiss this blocking loader; both observers and the share flow show and
     * hide it.
     */
    val loading: LoadingPopupView by lazy {
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asLoading()
    }

    /**
     * Only the first item carries a callback (downloadQrImage); the second item only closes the
     * sheet.
     */
    private val morePopup: BasePopupView by lazy {
        val list = listOf(
            ItemDataEntity(R.drawable.icon_qr_download, "保存图片", ::downloadQrImage),
            ItemDataEntity(R.drawable.icon_close_service, "取消")
        )
        XPopup.Builder(this)
            .popupPosition(PopupPosition.Bottom)
            .asCustom(CommonPopup(this, list))
    }

    fun downloadQrImage() {
        val container = findViewById<ConstraintLayout>(R.id.container)
        // Captures whatever the container currently shows, so saving must happen after the card
        // has been filled in; drawToBitmap throws if the view has not been laid out.
        val image = container.drawToBitmap()
        val uri = image.insert(this@UserQRCodeActivity, "qr", "qr")
        if (uri == null) {
            toast("保存失败，请稍后再试")
            return
        }
        val file = UriUtils.uri2File(uri)
        // Scanning the new file makes it visible to gallery apps; the toast names the folder only
        // after the scan completes.
        MediaScannerConnection.scanFile(
            applicationContext,
            arrayOf(file.toString()),
            arrayOf("image/png")
        ) { _, _ ->
            toast("图片已保存至${file.parent}文件夹中")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setLightMode(this)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        // The doctor card arrives only after the simple info proves the user is not a patient; a
        // failure closes the screen, since it would otherwise stay empty.
        viewModel.doctorInfoCard.observe(this@UserQRCodeActivity) {
            val result = it.loading { loading.toggle(it) }
            if (result is Result.Success) {
                result.data?.let(::setupDoctorDetail)
            }
            result.failed {
                toast(it.message)
                finish()
            }
        }
        // Both branches fill the bottom bar first; patients then get a locally encoded QR, and
        // others start the doctor card request using the id returned by the server.
        viewModel.simpleUserInfo.observe(this@UserQRCodeActivity) {
            val result = it.loading { loading.toggle(it) }
            if (result is Result.Success) {
                result.data?.let {
                    setupBottomContainer(it)
                    if (it.type.isPatient) {
                        setupSimpleInfo(it)
                    } else {
                        viewModel.doctorInfoCard(it.id.toLong())
                    }
                }
            }
            result.failed {
                toast(it.message)
                finish()
            }
        }
        // Observers are registered before this request, so its loading state and result reach
        // them.
        viewModel.simpleUserInfo(userId)
    }

    fun setupBottomContainer(info: SimpleUserInfo) {
        findViewById<LinearLayout>(R.id.bottomContainer).apply {
            visibility = View.VISIBLE
        }
        // Falls back from name to nickname to an empty title.
        val title = info.name ?: info.nickname ?: ""
        findViewById<AppCompatTextView>(R.id.buttonShare).setOnClickListener {
            // The bitmap is taken at click time, so the share contains the card as it looks at
            // that moment.
            val container = findViewById<ConstraintLayout>(R.id.container)
            val image = container.drawToBitmap()
            shareImageToSession(
                title,
                title,
                image,
            )
        }
        // The same button saves the image for patients but opens a QR popup for other types; the
        // label, icon and click action below are switched to match.
        if (info.type == UserType.Patient) {
            TextViewCompat.setCompoundDrawableTintList(
                findViewById<AppCompatTextView>(R.id.buttonDownload),
                ColorStateList.valueOf(Color.parseColor("#1977f1")),
            )
            findViewById<AppCompatTextView>(R.id.buttonDownload)
                .text = "保存图片"
            findViewById<AppCompatTextView>(R.id.buttonDownload)
                .setCompoundDrawables(R.drawable.icon_qr_download)
        } else {
            findViewById<AppCompatTextView>(R.id.buttonDownload)
                .text = "我的二维码"
            findViewById<AppCompatTextView>(R.id.buttonDownload)
                .setCompoundDrawables(R.drawable.icon_qr_mine)
        }
        // Calling this again replaces the earlier listener rather than adding a second one.
        findViewById<AppCompatTextView>(R.id.buttonDownload).setOnClickListener {
            if (info.type == UserType.Patient) {
                downloadQrImage()
            } else {
                showDoctorQrPopup(info.id)
            }
        }
    }

    fun setupSimpleInfo(info: SimpleUserInfo) {
        findViewById<CardView>(R.id.cardSimpleInfo)
            .apply {
                visibility = View.VISIBLE
            }
        // Encoding runs asynchronously; the image view stays blank until generateQrCode finishes.
        generateQrCode(info.id, findViewById<ImageView>(R.id.imageSimpleQrCode))
        findViewById<ImageView>(R.id.imageSimpleAvatar)
            .load(
                "${info.avatar}", circleCrop = true,
                circleBorderSize = 1.dp, circleBorderColor = Color.parseColor("#eeeeee")
            )
    }

    fun setupDoctorDetail(infoCard: DoctorInfoCard) {
        findViewById<CardView>(R.id.cardDoctorInfo)
            .apply {
                visibility = View.VISIBLE
            }
        findViewById<CardView>(R.id.cardDoctorAvatar)
            .apply {
                visibility = View.VISIBLE
            }
        findViewById<ImageView>(R.id.buttonMore).apply {
            // Shown only when the activity was started with isDoctor set to true.
            visibility = if (showMicroprogram) View.VISIBLE else View.GONE
        }
        findViewById<ImageView>(R.id.buttonMore).setOnClickListener {
            morePopup.toggle()
        }
        // The doctor QR is fetched by the userId from the intent, not by the id in infoCard. The setting
        // renbeno.api.url (GlobalConfiguration), when given, points the code's host at that server.
        val host = System.getProperty(GlobalConfiguration.API_URL_PROPERTY)?.trim()?.trimEnd('/')?.takeIf { it.isNotEmpty() } ?: "https://qrcode.example"
        findViewById<ImageView>(R.id.imageQRCode).load(
            "$host/home/qrcode/create/$userId.png?userId=${userId}",
            radius = 16.dp
        )
        // Values are joined with a single space, for example hospital A and specialty B give "A
        // B".
        val hospital = listOfNotEmpty(infoCard.hospitalName, infoCard.specialtyName)
            .joinToString(separator = " ")
        val desease =
            listOfNotEmpty(*infoCard.diseases?.map { it.diseaseName }.orEmpty().toTypedArray())
                .joinToString(separator = " ")
        findViewById<AppCompatImageView>(R.id.imageAvatar).load(
            "${infoCard.avatar}", circle = true,
        )
        findViewById<TextView>(R.id.textUserName).text =
            if (infoCard.name.isNullOrEmpty()) "暂无数据" else infoCard.name
        findViewById<TextView>(R.id.textUserNameEN).text =
            if (infoCard.pinyin.isNullOrEmpty()) "暂无数据" else infoCard.pinyin
        findViewById<TextView>(R.id.textJob).text =
            if (hospital.isEmpty()) "暂无数据" else hospital
        findViewById<TextView>(R.id.textTitle).text =
            if (infoCard.title.isNullOrEmpty()) "暂无数据" else infoCard.title
        findViewById<TextView>(R.id.textDisease).text =
            if (desease.isEmpty()) "暂无数据" else desease
    }

    /**
     * Returns the Job; encoding runs on the IO dispatcher and the bitmap is set back on the main
     * thread, where MainScope runs.
     */
    fun generateQrCode(userId: Int, image: ImageView) = launch {
        val content = "http://api.example:8989/doctor_info?userType=1&userId=${userId}"
        val qrImage = withContext(Dispatchers.IO) {
            // Produces a square bitmap 125 dp on each side, drawn in the color_qr_code color.
            QRCodeEncoder.syncEncodeQRCode(
                content,
                125.dp,
                ContextCompat.getColor(applicationContext, R.color.color_qr_code)
            )
        }
        image.setImageBitmap(qrImage)
    }

    private fun showDoctorQrPopup(userId: Int) {
        XPopup.Builder(this)
            .asCustom(object : CenterPopupView(this) {
                override fun onCreate() {
                    super.onCreate()
                    // Inside the popup, findViewById resolves against the popup's own layout, so
                    // imageAvatar here is the popup's image, not the activity's avatar.
                    generateQrCode(userId, findViewById<ImageView>(R.id.imageAvatar))
                    findViewById<View>(R.id.buttonClose).setOnClickListener {
                        dismiss()
                    }
                }

                override fun getImplLayoutId() = R.layout.layout_micro_program_popup
            })
            .show()
    }


    private fun shareImageToSession(title: String, description: String?, bitmap: Bitmap) = launch {
        loading.show()
        withContext(Dispatchers.IO) {
            // The full bitmap is encoded as PNG at quality 100 and becomes the shared image
            // payload.
            val thumbData = ByteArrayOutputStream().use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                outputStream.toByteArray()
            }
            val appApi = WXApi.getSharedWXApi(this@UserQRCodeActivity)
            SendMessageToWX.Req()
                .apply {
                    // The timestamp makes each request's transaction string unique.
                    this.transaction = "miniprogram:" + System.currentTimeMillis()
                    this.message = WXMediaMessage(WXImageObject(thumbData)).apply {
                        this.title = title
                        this.description = description ?: title
                        // The thumbnail is a separate 250 by 250 center crop, passed through
                        // compress with a limit of 100_000.
                        this.thumbData = loadBitmap(bitmap, 250, 250)?.compress(100_000)
                    }
                    // Sends to a single chat session rather than to Moments.
                    this.scene = SendMessageToWX.Req.WXSceneSession
                }
                .let { appApi.sendRequest(it) { toast("分享成功") } }
        }
        // Runs back on the main dispatcher once the IO block returns.
        loading.dismiss()
    }

    fun loadBitmap(bitmap: Bitmap?, width: Int, height: Int): Bitmap? {
        return bitmap?.let {
            // submit().get() blocks until Glide has decoded the image and throws if called on the
            // main thread, so callers must run it on a background dispatcher, as
            // shareImageToSession does.
            Glide.with(this@UserQRCodeActivity)
                .asBitmap()
                .load(it)
                .centerCrop()
                .submit(width, height)
                .get()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the MainScope so launched encodes and shares stop with the activity.
        cancel()
    }
}
