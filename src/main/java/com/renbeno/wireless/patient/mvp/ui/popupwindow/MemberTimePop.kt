/*
 * Drop-down popup with two choices that reports the picked one as an int and then closes. On a tap
 * it resets both labels to the main text color and highlights the tapped one in navy blue. It then
 * calls mCallBack with 1 for the abort-time label or 0 for the newest-member label.
 */
package com.renbeno.wireless.patient.mvp.ui.popupwindow

import android.content.Context
import android.view.View
import android.widget.TextView

import com.lxj.xpopup.impl.PartShadowPopupView
import com.renbeno.wireless.patient.R

class MemberTimePop @JvmOverloads constructor(context: Context, private var mCallBack: (Int) -> Unit = { }) :
    PartShadowPopupView(context), View.OnClickListener {
    override fun onClick(v: View?) {

        findViewById<TextView>(R.id.tv_member_abort_time).setTextColor(
            context.resources.getColor(R.color.color_main_txt)
        )
        findViewById<TextView>(R.id.tv_newest_member).setTextColor(
            context.resources.getColor(R.color.color_main_txt)
        )
        // The cast holds because onCreate gives this listener only to the two TextViews.
        val textView = v as TextView
        textView.setTextColor(context.resources.getColor(R.color.navy_blue))
        when (textView.id) {
            R.id.tv_member_abort_time -> {
                mCallBack.invoke(1)
            }
            R.id.tv_newest_member -> {
                mCallBack.invoke(0)
            }
        }
        dismiss()

    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_member_abort_time).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_newest_member).setOnClickListener(this)

    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_member_time
    }
}
