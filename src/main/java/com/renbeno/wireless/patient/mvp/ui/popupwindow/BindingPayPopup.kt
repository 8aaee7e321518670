/*
 * Prompts the user to bind a payment account, with the text and icon chosen by mBingWay: 0 shows
 * WeChat and 1 shows Alipay. Any other value leaves the layout's default text and icon. Pressing
 * the bind button runs the callback and then dismisses the popup.
 */
package com.renbeno.wireless.patient.mvp.ui.popupwindow

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView
import com.renbeno.wireless.patient.R

/**
 * Description:绑定支付方式
 */
class BindingPayPopup : CenterPopupView {

    private var mCallBack: () -> Unit = {}
    private var mBingWay: Int = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, way: Int, callback: () -> Unit) : this(context) {
        mCallBack = callback
        mBingWay = way
    }

    override fun onCreate() {
        super.onCreate()
        val tvBindingWay = findViewById<TextView>(R.id.tv_binding_way)
        val ivBindingWay = findViewById<ImageView>(R.id.iv_binding_way)
        when (mBingWay) {
            0 -> {
                tvBindingWay.text = "请绑定微信"
                ivBindingWay.setImageResource(R.drawable.icon_binding_wechat)
            }
            1 -> {
                tvBindingWay.text = "请绑定支付宝"
                ivBindingWay.setImageResource(R.drawable.icon_binding_alipay)
            }
        }
        findViewById<TextView>(R.id.tv_go_binding).setOnClickListener {
            // Both branches run the same callback. Values other than 0 and 1 skip the callback but
            // still dismiss.
            when (mBingWay) {
                0 -> {
                    mCallBack.invoke()
                }
                1 -> {
                    mCallBack.invoke()
                }
            }
            dismiss()
        }
    }

    override fun getMaxWidth(): Int {
        // The width is capped at four fifths of the screen width, so 1080 px gives 864.
        return ScreenUtils.getScreenWidth() * 4 / 5
    }

    override fun getImplLayoutId(): Int = R.layout.layout_binding_popup
}
