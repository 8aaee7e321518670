/*
 * Centered dialog asking the user to complete real-name verification. Confirm opens the
 * verification card screen and closes the dialog. An optional protocol line links to a web
 * agreement page. The stored callback is not run here; VerifiedPopupOnCreateListener invokes it.
 */
package com.renbeno.wireless.patient.mvp.ui.popupwindow

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView
import com.renbeno.core.widget.UnderlineClickableSpan
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.activity.CommonWebActivity
import com.renbeno.wireless.patient.mvp.ui.user.VerifiedNameCardActivity

class VerifiedPopup(context: Context) : CenterPopupView(context) {
    /**
     * Internal so VerifiedPopupOnCreateListener can call it.
     */
    internal var mCallBack: () -> Unit = {}

    constructor(context: Context, callBack: () -> Unit) : this(context) {
        mCallBack = callBack
    }

    override fun getMaxWidth(): Int {
        // Caps the width at three quarters of the app screen, for example 1080 px wide gives 810.
        return ScreenUtils.getAppScreenWidth() * 3 / 4
    }

    override fun getBackground(): Drawable {
        return ColorDrawable(0)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_verified_popup
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.tv_verified_title).run {
            text = "请先完成实名认证"
        }

        findViewById<TextView>(com.renbeno.R.id.tv_confirm).run {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    VerifiedNameCardActivity.actionVerifiedName(this@VerifiedPopup.context)
                    dismiss()
                }
            })
        }


        // The ?.run skips the protocol text when the layout has no textProtocol view.
        findViewById<TextView>(com.renbeno.wireless.doctor.R.id.textProtocol)?.run {
            // Without LinkMovementMethod, taps would not reach the clickable span.
            movementMethod = LinkMovementMethod.getInstance()
            val spanBuilder = SpannableStringBuilder().apply {
                append("实名认证即代表您已阅读并同意").appendln()
                val color = Color.parseColor("#0562CC")
                val colorSpan = ForegroundColorSpan(color)
                // Recorded after the prompt and its line break, so the color span covers only the
                // agreement title.
                val start = length
                // Arguments evaluate left to right. The span starts at the length before the title
                // is appended and ends at append(...).length, the length after it, so the span
                // covers exactly the title.
                setSpan(object : UnderlineClickableSpan() {
                    override fun onClick(widget: View) {
                        CommonWebActivity.actionWeb(context, "https://api.medapp.example:9999/#/mine/set/agreement?tag=14")
                    }
                }, length, append("《康达医生合作协议》").length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                // Colors the same range the clickable span covers.
                setSpan(colorSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            // Copies the builder into an immutable SpannedString before display.
            text = SpannedString(spanBuilder)
        }
    }
}
