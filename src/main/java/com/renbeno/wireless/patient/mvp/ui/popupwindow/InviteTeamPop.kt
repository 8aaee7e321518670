/*
 * Shows a centered popup, at most four fifths of the screen wide, with a title, an editable
 * message and a send button whose texts come from the constructor. Cancel and send share one click
 * handler. Send is blocked with a toast while the message field is empty, and otherwise the
 * no-argument callback runs. The edited message is never handed back.
 */
package com.renbeno.wireless.patient.mvp.ui.popupwindow

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.utils.showCenterToast

class InviteTeamPop : CenterPopupView, View.OnClickListener {

    private var mCallBack: () -> Unit = {}
    private var title = "邀请队友"
    private var content = "真诚邀请您加入我的医生团队"
    /**
     * The one-argument constructor keeps these field defaults, and onCreate writes them into the
     * views.
     */
    private var buttonText = "发送邀请"

    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        title: String = "邀请队友",
        content: String = "真诚邀请您加入我的医生团队",
        buttonText: String = "发送邀请",
        callBack: () -> Unit
    ) : this(context) {
        mCallBack = callBack
        this.title = title
        this.content = content
        this.buttonText = buttonText
    }



    /**
     * Only the empty-message return skips the final dismiss. Cancel, send and any other or null id
     * all close the popup.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_cancel_invite -> {
                // cancel only dismisses the popup
            }
            R.id.tv_send_invite -> {
                val content = findViewById<EditText>(R.id.ed_invite_content)
                // No trimming is done here, so a message of only spaces counts as non-empty.
                if (TextUtils.isEmpty(content.text.toString())) {
                    showCenterToast("内容不能为空!")
                    return
                }
                mCallBack.invoke()
            }
        }
        dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_invite_team_popup
    }

    override fun getMaxWidth(): Int {
        // A 1080-pixel-wide screen gives 1080*4/5 = 864 pixels.
        return ScreenUtils.getScreenWidth()*4/5
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_invite_title).text = title
        findViewById<EditText>(R.id.ed_invite_content).setText(content)
        findViewById<TextView>(R.id.tv_send_invite).text = buttonText
        (findViewById<TextView>(R.id.tv_cancel_invite)).setOnClickListener(this)
        (findViewById<TextView>(R.id.tv_send_invite)).setOnClickListener(this)
    }


}
