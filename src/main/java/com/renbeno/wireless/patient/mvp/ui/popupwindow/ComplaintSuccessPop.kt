/*
 * Shows a centered, transparent-backed success notice that closes on its own after a short
 * countdown and then tells the caller.
 */
package com.renbeno.wireless.patient.mvp.ui.popupwindow

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView
import com.renbeno.wireless.patient.R

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * @Description: 投诉成功提示
 */
class ComplaintSuccessPop(context: Context) : CenterPopupView(context) {

    /**
     * Caps the width at four fifths of the screen, e.g. 864px on a 1080px-wide screen.
     */
    override fun getMaxWidth(): Int = ScreenUtils.getScreenWidth() * 4 / 5

    /**
     * 回调
     */
    private var mCallBack: () -> Unit = {}

    /**
     * 带参数构造函数
     */
    constructor(context: Context, callBack: () -> Unit) : this(context) {
        mCallBack = callBack
    }

    override fun getImplLayoutId() = R.layout.layout_complaint_success_popup

    override fun onCreate() {
        super.onCreate()
        // Emits 0, 1 and 2 at 0s, 1s and 2s and completes right after the last one, so roughly two
        // seconds pass before the completion handler runs the callback and then dismisses, both on
        // the main thread.
        Flowable.intervalRange(0L, 3, 0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                mCallBack.invoke()
                dismiss()
            }
            .subscribe()
    }

    /**
     * The transparent drawable replaces the popup's default background.
     */
    override fun getBackground(): Drawable = ColorDrawable(Color.TRANSPARENT)
}
