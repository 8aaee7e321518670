/*
 * Shows a centered consent dialog with privacy text containing two tappable document titles, and
 * reports the user's choice to confirmListener. onCreate fills the content text first, then wires
 * the two buttons: agree stores a true flag under "isShowPriacyPop" in the default MMKV store and
 * passes 0, while disagree passes 1 and stores nothing. Both buttons then dismiss the popup. Each
 * title opens CommonWebActivity on act with its own fixed URL.
 */
package com.renbeno.wireless.patient.pop

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.tencent.mmkv.MMKV
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.activity.CommonWebActivity

class PrivacyPopup(
    var act: Activity,
    var confirmListener: (Int) -> Unit,
) : CenterPopupView(act) {
    override fun onCreate() {
        super.onCreate()
        initContent()
        // These lookups are not null-safe, unlike the content lookups below, so the privacy_popup
        // layout must contain both the agree and disagree ids.
        findViewById<TextView>(R.id.agree).setOnClickListener {
            // The flag is written before confirmListener runs, so the callback can already read it
            // back.
            MMKV.defaultMMKV().putBoolean("isShowPriacyPop", true)
            confirmListener(0)
            this.dismiss()
        }
        findViewById<TextView>(R.id.disagree).setOnClickListener {
            confirmListener(1)
            this.dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.privacy_popup
    }


    private fun initContent() {
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append("1.为了更好的为你提供服务，我们制定了")
        val serviceAgreementTitle = SpannableString("《服务协议》")
        val serviceAgreementClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                CommonWebActivity.actionWeb(act,
                    "https://api.medapp.example:9999/#/mine/set/agreement?tag=15")
            }

            // Calling super first applies the paint's default link styling, and then only the
            // underline is removed, so the title stands out by color alone.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false//文字不需要下划线，默认的有
            }
        }
        // The span covers the whole six-character title, from 0 to 6. Because it is exclusive at
        // both ends, text appended later does not become clickable.
        serviceAgreementTitle.setSpan(serviceAgreementClick, 0, serviceAgreementTitle.length, Spanned
            .SPAN_EXCLUSIVE_EXCLUSIVE)

        serviceAgreementTitle.setSpan(
            ForegroundColorSpan(Color.parseColor("#1977f1")),
            0,
            serviceAgreementTitle.length,
            Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.append(serviceAgreementTitle)
        spannableStringBuilder.append("和")
        val privacyPolicyTitle = SpannableString("《隐私政策》")
        val privacyPolicyClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                CommonWebActivity.actionWeb(
                    act,
                    "https://api.medapp.example:9999/#/mine/set/agreement?tag=2"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false//文字不需要下划线，默认的有
            }
        }
        privacyPolicyTitle.setSpan(privacyPolicyClick, 0, privacyPolicyTitle.length, Spanned
            .SPAN_EXCLUSIVE_EXCLUSIVE)
        privacyPolicyTitle.setSpan(
            ForegroundColorSpan(Color.parseColor("#1977f1")),
            0,
            privacyPolicyTitle.length,
            Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.append(privacyPolicyTitle)

        spannableStringBuilder.append("，对使用过程中可能出现的使用情况和权限收集等进行了说明，请在使用前认真阅读。\n")

        // This second newline leaves a blank line between items 1 and 2.
        spannableStringBuilder.append("\n")

        spannableStringBuilder.append("2.在使用时，为了保障服务所需，请授权我们使用你的设备信息和位置权限，如果你同意，请点击“同意”开始接受我们的服务。")


        // Without LinkMovementMethod, taps on a ClickableSpan never reach onClick, so the titles
        // would be colored but inert.
        findViewById<TextView>(R.id.content)?.movementMethod =
            LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.content)?.text = spannableStringBuilder
    }
}
