/*
 * Shows a centred dialog with a text field and passes the trimmed, non-empty text to a callback.
 * show stores the callback and then displays the fragment. onCreateView styles the window and
 * inflates the layout, onActivityCreated wires the cancel and add buttons, and onStart sets the
 * window width. Every dismissal goes through an override that hides the soft keyboard first.
 */
package com.renbeno.wireless.patient.mvp.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.renbeno.wireless.doctor.R
import com.renbeno.wireless.patient.utils.showCenterToast

class InputDialogFragment : DialogFragment(), View.OnClickListener {

    /**
     * Set only in show; if the fragment is shown any other way, this stays a no-op.
     */
    private var mCallBack: (text: String) -> Unit = {}
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_dialog_cancel -> this.dismiss()
            R.id.tv_dialog_add -> {
                // Trims the input, so "  abc " is delivered as "abc". Input of only spaces becomes
                // empty, gets a toast, and leaves the dialog open.
                val text =
                    requireView().findViewById<EditText>(com.renbeno.wireless.patient.R.id.ed_dialog_input).text?.trim().toString()
                if (!TextUtils.isEmpty(text)) {
                    mCallBack(text)
                    this.dismiss()
                } else {
                    showCenterToast("内容不能为空")
                }
            }
        }
    }

    /**
     * requireView throws when no view exists, so this override only works while the fragment's
     * view is alive.
     */
    override fun dismiss() {
        // 隐藏键盘
        KeyboardUtils.hideSoftInput(requireView().findViewById<EditText>(com.renbeno.wireless.patient.R.id.ed_dialog_input))
        super.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A window feature must be requested before content is set, which is why it is done here,
        // before inflation.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setGravity(Gravity.CENTER)
        return inflater.inflate(com.renbeno.wireless.patient.R.layout.layout_input_dialog, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<TextView>(com.renbeno.wireless.patient.R.id.tv_dialog_cancel).setOnClickListener(this)
        requireView().findViewById<TextView>(com.renbeno.wireless.patient.R.id.tv_dialog_add).setOnClickListener(this)
    }

    override fun onStart() {
        super.onStart()
        // 宽度为屏幕宽度减去116dp
        dialog?.window?.setLayout(ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(116f), ViewGroup.LayoutParams.WRAP_CONTENT)
    }


    /**
     * The callback must be stored before showing, because tapping add calls it.
     */
    fun show(manager: FragmentManager, callback: (String) -> Unit) {
        mCallBack = callback
        super.show(manager, "if")
    }
}
