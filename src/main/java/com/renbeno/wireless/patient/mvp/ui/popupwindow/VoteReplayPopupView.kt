/*
 * Bottom sheet for typing a reply. It opens the soft keyboard on creation and hides it on dismiss.
 * The text reaches the callback, and the sheet closes, only when its length is within range.
 * Otherwise a toast appears and the sheet stays open.
 */
package com.renbeno.wireless.patient.mvp.ui.popupwindow

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.blankj.utilcode.util.KeyboardUtils
import com.lxj.xpopup.core.BottomPopupView
import com.renbeno.wireless.doctor.R
import com.renbeno.wireless.patient.utils.showCenterToast

class VoteReplayPopupView(context: Context) : BottomPopupView(context) {
    private var mCallBack: (String) -> Unit = {}

    constructor(context: Context, callBack: (String) -> Unit) : this(context) {
        mCallBack = callBack
    }

    override fun getImplLayoutId(): Int {
        return com.renbeno.wireless.patient.R.layout.layout_vote_replay_popup
    }

    override fun onDismiss() {
        // Hides the keyboard before the base dismissal proceeds, so it does not stay up after the
        // sheet is gone.
        KeyboardUtils.hideSoftInput(this)
        super.onDismiss()
    }

    override fun onCreate() {
        super.onCreate()
        val edReplay = findViewById<EditText>(R.id.ed_replay_comment)
        val ivSend = findViewById<ImageView>(R.id.iv_comment_send)
        KeyboardUtils.showSoftInput(this)
        ivSend.setOnClickListener(object :View.OnClickListener {
            override fun onClick(view: View?) {
                val s = edReplay.text.toString()
                // The check uses the raw, untrimmed text. Five characters toast, 6 through 127
                // pass and 128 toast. Empty text fails the emptiness check first.
                if (!TextUtils.isEmpty(s) && s.length in 6..127){
                    mCallBack(s)
                    dismiss()
                }else{
                    showCenterToast("回复字数必须在6到127之间")
                }
            }
        })
    }
}
