/*
 * Shows a QR code for the group passed in the launching intent and lets the user save it to the
 * gallery. The activity is its own main-thread coroutine scope. onCreate encodes the code on the
 * IO dispatcher and sets the bitmap, and onDestroy cancels that scope. Saving captures the image
 * view, inserts it into the media store and scans the file before confirming.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

import android.graphics.Color
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.UriUtils
import com.renbeno.core.extensions.dp
import com.renbeno.core.extensions.toast
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.groups.GroupDetail
import kotlinx.android.synthetic.main.activity_group_qrcode.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GroupQRCodeActivity : BaseActivity(), CoroutineScope by MainScope() {
    override fun getLayoutId() = R.layout.activity_group_qrcode

    override fun getStatusBarColor(): Int {
        return Color.parseColor("#f5f6f7")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbar.setNavigationOnClickListener { finish() }

        val groupDetail = intent.getParcelableExtra<GroupDetail>("groups.groupDetail")
        createQRCode(groupDetail)

        buttonSave.setOnClickListener {
            val bitmap = ImageUtils.view2Bitmap(imageQRCode)
            // insertImage returns the new content URI as a string, or null if the insert fails; in
            // that case the listener shows a failure toast and returns.
            val path = MediaStore.Images.Media.insertImage(
                contentResolver,
                bitmap,
                groupDetail.name,
                groupDetail.introduction
            ) ?: return@setOnClickListener toast("保存失败")
            val file = UriUtils.uri2File(Uri.parse(path))
            // The success toast is only shown from the scan-completion callback.
            MediaScannerConnection.scanFile(applicationContext, arrayOf(file.toString()), arrayOf("image/*")) { _, _ ->
                toast("保存成功")
            }

        }
    }

    private fun createQRCode(groupDetail: GroupDetail) {
        launch {
            val qr = withContext(Dispatchers.IO) {
                // The encoded link carries the group's id, and the size is 150 dp converted to
                // pixels.
                QRCodeEncoder.syncEncodeQRCode("renbeno://group?groupId=${groupDetail.id}", 150.dp, Color.BLACK)
            }
            imageQRCode.setImageBitmap(qr)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope stops a pending encode from setting a bitmap after the activity is
        // destroyed.
        cancel()
    }
}
