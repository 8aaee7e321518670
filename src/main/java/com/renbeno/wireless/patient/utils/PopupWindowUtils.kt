/*
 * Works out where to show a popup next to an anchor view. The popup is always right-aligned to the
 * screen and goes below the anchor unless too little screen height remains, in which case it goes
 * above.
 */
package com.renbeno.wireless.patient.utils

import android.view.View

import com.blankj.utilcode.util.ScreenUtils

/**
 * @Description: PopupWindow
 */
object PopupWindowUtils {

    /**
     * 计算出来的位置，y方向就在anchorView的上面和下面对齐显示，x方向就是与屏幕右边对齐显示
     * 如果anchorView的位置有变化，就可以适当自己额外加入偏移来修正
     * @param anchorView  呼出window的view
     * @param contentView   window的内容布局
     * @param callback 回调window显示的左上角的xOff,yOff坐标及是否在anchorView上方显示
     */
    fun calculatePopWindowPos(
        anchorView: View,
        contentView: View?,
        callback : (IntArray, Boolean) -> Unit
    ) {
        val windowPos = IntArray(2)
        val anchorLoc = IntArray(2)
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc)
        val anchorHeight = anchorView.height

        // 获取屏幕信息
        val screenHeight: Int = ScreenUtils.getScreenHeight()
        val screenWidth: Int = ScreenUtils.getScreenWidth() //屏幕宽度
        // Measuring with UNSPECIFIED gives the content's natural size. A null contentView counts
        // as 0 by 0, so the popup goes below at x equal to the screen width.
        contentView?.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val windowHeight = contentView?.measuredHeight ?: 0// 获取contentView的高
        val windowWidth = contentView?.measuredWidth ?: 0// 获取contentView的宽
        // Example: screen height 2000, anchor top 1700 and height 100 leave 200 below. A popup 300
        // tall therefore shows above, at y = 1400.
        val isNeedShowUp = screenHeight - anchorLoc[1] - anchorHeight < windowHeight// 计算contentView的高宽和显示位置的x,y坐标
        if (isNeedShowUp) {
            windowPos[0] = screenWidth - windowWidth
            windowPos[1] = anchorLoc[1] - windowHeight
        } else {
            windowPos[0] = screenWidth - windowWidth
            windowPos[1] = anchorLoc[1] + anchorHeight
        }
        callback(windowPos, isNeedShowUp)
    }
}
