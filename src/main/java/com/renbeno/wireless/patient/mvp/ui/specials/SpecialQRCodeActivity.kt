/*
 * Shows one special's QR code and lets the user save it to the gallery. start() passes the
 * SpecialDetails as a Parcelable extra, which is read lazily when onCreate builds the image URL
 * from its id. Saving renders the image view to a bitmap and inserts it into MediaStore. The
 * returned URI is then resolved to a file for the media scanner to index.
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.UriUtils
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.toast
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.app.GlobalConfiguration
import com.renbeno.wireless.patient.mvp.model.specials.SpecialDetails

class SpecialQRCodeActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, details: SpecialDetails) {
            context.startActivity(Intent(context, SpecialQRCodeActivity::class.java)
                    .putExtra("specialDetails", details))
        }
    }

    /**
     * Read on first use in onCreate, so the activity must be started through start() for the extra
     * to be present.
     */
    private val specialDetails by lazy { intent.getParcelableExtra<SpecialDetails>("specialDetails") }

    override fun getLayoutId(): Int = R.layout.activity_group_qrcode

    override fun getStatusBarColor(): Int = Color.parseColor("#f5f6f7")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        createQRCode(specialDetails)

        findViewById<AppCompatTextView>(R.id.buttonSave).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val bitmap = ImageUtils.view2Bitmap(findViewById<ImageView>(R.id.imageQRCode))
                // insertImage returns null when the insert fails; that shows the failure toast and
                // ends the handler. The special's name is used as both title and description.
                val uri = MediaStore.Images.Media.insertImage(contentResolver, bitmap, specialDetails.name, specialDetails.name) ?: return toast("保存失败")
                val file = UriUtils.uri2File(Uri.parse(uri))

                // The success toast waits for the scan callback, not just the insert.
                MediaScannerConnection.scanFile(applicationContext, arrayOf(file.toString()), arrayOf("image/*"), object : MediaScannerConnection.OnScanCompletedListener {
                    override fun onScanCompleted(path: String?, uri: Uri?) {
                        toast("保存成功")
                    }
                })
            }
        })
    }

    private fun createQRCode(details: SpecialDetails) {
        // The QR image is fetched from the server, keyed by the special's id. The setting
        // renbeno.api.url (GlobalConfiguration), when given, points the code's host at that server.
        val host = System.getProperty(GlobalConfiguration.API_URL_PROPERTY)?.trim()?.trimEnd('/')?.takeIf { it.isNotEmpty() } ?: "https://app.clinic.example"
        // For id 42, the requested path is the host followed by
        // /home/mkdirSpecialtyQR?scene=specialtyId=42.
        findViewById<ImageView>(R.id.imageQRCode).load("$host/home/mkdirSpecialtyQR?scene=specialtyId=${details.id}")
    }
}
