/*
 * Shows a centered popup with a message on a transparent background, then closes itself on a
 * timer. The three-argument constructor stores the message and callback; onCreate needs the
 * message already set and reads both. When the timer completes, the callback runs and then the
 * popup dismisses.
 */
package com.renbeno.wireless.patient.mvp.ui.popupwindow

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView
import com.renbeno.wireless.patient.R
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 定时自动关闭的弹窗
 */
class AcceptInvitePopup : CenterPopupView {
    constructor(context: Context) : super(context)

    private lateinit var mMsgContent: String
    private var mCallBack: () -> Unit = {}

    constructor(
            context: Context,
            title: String,
            callBack: () -> Unit
    ) : this(context) {
        mCallBack = callBack
        mMsgContent = title
    }

    override fun getBackground(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_invite_accept_popup
    }

    override fun getMaxWidth(): Int {
        // The width is capped at three fifths of the app screen width, so 1080 px gives 648.
        return ScreenUtils.getAppScreenWidth() * 3 / 5
    }

    @SuppressLint("CheckResult")
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_msg_title).text = mMsgContent
        // This emits 0, 1 and 2 one second apart, starting at once, so completion (callback, then
        // dismiss) comes about two seconds after creation.
        Flowable.intervalRange(0, 3, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    mCallBack.invoke()
                    dismiss()
                }.subscribe()
    }
}
