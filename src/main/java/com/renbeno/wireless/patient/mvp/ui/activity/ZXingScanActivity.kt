/*
 * Runs a QR scanner screen. The scanner view reports results to this activity as its delegate.
 * onScanQRCodeSuccess parses the lowercased text as a URI and sends it to a user screen, a group
 * screen or a web page. Bad codes or parameters go to showMessage, whose popup callback restarts
 * recognition. The camera follows the lifecycle: onStart starts it with spotting, onResume and
 * onPause resume and stop spotting, onStop stops the camera and onDestroy releases the view.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Vibrator

import cn.bingoogolapple.qrcode.core.QRCodeView

import com.jaeger.library.StatusBarUtil
import com.lxj.xpopup.XPopup
import com.renbeno.core.extensions.toast
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.groups.GroupActivity
import com.renbeno.wireless.patient.mvp.ui.popupwindow.ConfirmPopup
import com.renbeno.wireless.patient.mvp.ui.user.UserQRCodeActivity

import java.util.Locale

import kotlinx.android.synthetic.main.activity_zxing_scan.*

import timber.log.Timber

class ZXingScanActivity : BaseActivity(), QRCodeView.Delegate {

    override fun onScanQRCodeSuccess(result: String) {
        vibrate()

        Timber.d(result)

        // The whole text is lowercased, so scheme, host, path and query names match the lowercase
        // literals below, and query values are lowercased as well.
        val format = result.toLowerCase(Locale.getDefault())

        val uri = Uri.parse(format)


        // renbeno://user?usertype=0&userid=34419
        if (uri.scheme == "renbeno") {

            when(uri.host) {
                "user" -> {
                    toUserActivity(uri)
                }
                "group" -> {
                    toGroupActivity(uri)
                }
                else -> {
                    showMessage("错误", "不支持的二维码类型")
                }
            }
        } else if ((uri.scheme == "http" || uri.scheme == "https") && uri.host == "api.clinic-app.example") {
            // Only this exact path goes to a user screen; any other path on that host opens in the
            // in-app web page with the lowercased URL.
            when (uri.path) {
                "/doctor_info" -> toUserActivity(uri)
                else -> CommonWebActivity.actionWeb(this, uri.toString())
            }
        } else {
            showMessage("错误", "不支持的二维码类型")
        }
    }

    private fun toGroupActivity(uri: Uri) {
        // A missing or non-numeric groupid yields null and stops with an error popup.
        val groupid = uri.getQueryParameter("groupid")?.toLongOrNull()

        if (groupid == null) {
            showMessage("参数错误", "社群Id不能为空")
            return
        }

        GroupActivity.start(this, groupid)
    }

    private fun toUserActivity(uri: Uri) {
        // A missing or non-numeric usertype defaults to 1, so a code with only userid=5 opens the
        // doctor center; an unparsable userid stops with an error.
        val userType = uri.getQueryParameter("usertype")?.toIntOrNull() ?: 1
        val userId = uri.getQueryParameter("userid")?.toIntOrNull()

        if (userId == null) {
            showMessage("参数错误", "用户Id不能为空")
            return
        }

        when (userType) {
            0 -> PatientCenterActivity.actionPatientCenter(this, userId, true)

            1 -> DoctorCenterActivity.actionDoctorCenter(this, userId, true)

            else -> {
                showMessage("参数错误", "错误的用户类型")
            }
        }
    }

    fun showMessage(title: String = "提示信息", message: String) {
        // The popup's callback calls startSpot, so recognition resumes after the message is
        // handled.
        XPopup.Builder(this)
                .asCustom(ConfirmPopup(this, message, {
                    startSpot()
                })).show()
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
        val tipText = zxing_view.scanBoxView.tipText
        val ambientBrightnessTip = "\n" + "环境过暗，请打开闪光灯"
        if (isDark) {
            // The contains check keeps the tip from being appended again on every dark callback.
            if (!tipText.contains(ambientBrightnessTip)) {
                zxing_view.scanBoxView.tipText = tipText + ambientBrightnessTip
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                // Keeps only the text before the first occurrence of the tip, restoring the text
                // from before it was appended.
                val tip = tipText.substring(0, tipText.indexOf(ambientBrightnessTip))
                zxing_view.scanBoxView.tipText = tip
            }
        }
    }

    override fun onScanQRCodeOpenCameraError() {
        toast("打开相机出错~")
    }

    /**
     * 震动
     *
     */
    private fun vibrate() {
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Vibrates for 200 milliseconds to signal that a code was read.
        vibrator.vibrate(200)
    }

    override fun useLightMode(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparentForImageView(this, toolbar)

        toolbar.setNavigationOnClickListener {
            finish()
        }

        iv_scan_qrcode.setOnClickListener {
            // Opens the user's own QR code screen in doctor mode and closes the scanner.
            UserQRCodeActivity.start(this, isDoctor = true)

            finish()
        }

        zxing_view.setDelegate(this)
    }

    override fun useTranslucent(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_zxing_scan
    }


    override fun onStart() {
        super.onStart()
        zxing_view.startCamera()
        zxing_view.startSpotAndShowRect()
    }

    override fun onResume() {
        super.onResume()

        // Restarts recognition when returning to the foreground, pairing with stopSpot in onPause.
        startSpot()
    }

    private fun startSpot() {
        zxing_view.startSpot()
    }

    override fun onPause() {
        super.onPause()

        zxing_view.stopSpot()
    }

    override fun onStop() {
        // Releases the camera whenever the screen stops; onStart opens it again.
        zxing_view.stopCamera()
        super.onStop()
    }

    override fun onDestroy() {
        // Releases the scanner view's own resources before the activity is destroyed.
        zxing_view.onDestroy()

        super.onDestroy()
    }

    companion object {
        fun actionQRCodeActivity(activity: Context) {

            activity.startActivity(Intent(activity, ZXingScanActivity::class.java))
        }
    }
}
