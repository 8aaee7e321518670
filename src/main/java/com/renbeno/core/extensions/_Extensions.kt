package com.renbeno.core.extensions

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.renbeno.R

fun Context.showMessagePopup(
    title: String = "提示信息",
    message: String,
    confirmText: String = "确定",
    confirmListener: (popup: CenterPopupView) -> Unit = {},
    enabledCloseButton: Boolean = false,
    autoDismiss: Boolean = true,
    dismissOnBackPressed: Boolean = true,
    dismissOnTouchOutside: Boolean = true,
    centerMessage: Boolean = false
) {
    val popup: BasePopupView = XPopup.Builder(this)
        .dismissOnBackPressed(dismissOnBackPressed)
        .dismissOnTouchOutside(dismissOnTouchOutside)
        .autoDismiss(autoDismiss)
        .asCustom(object : CenterPopupView(this@showMessagePopup) {
            override fun onCreate() {
                super.onCreate()
                // Captured here because inside the anonymous OnClickListener below, `this` is the
                // listener, not the popup.
                val popup = this
                this.findViewById<TextView>(R.id.textTitle).also {
                    // An empty title hides the view, so the message moves up instead of leaving a
                    // blank row.
                    it.visibility =
                        if (title.isNotEmpty()) View.VISIBLE else View.GONE
                    it.text = title
                }
                this.findViewById<TextView>(R.id.textMessage).also {
                    it.visibility =
                        if (message.isNotEmpty()) View.VISIBLE else View.GONE
                    it.text = message
                    if (centerMessage) {
                        // Only horizontal centering is forced; otherwise the layout's own gravity
                        // stays.
                        it.gravity = Gravity.CENTER_HORIZONTAL
                    }
                }
                this.findViewById<View>(R.id.buttonClose).also {
                    it.visibility =
                        if (enabledCloseButton) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }
                this.findViewById<TextView>(R.id.buttonConfirm).also {
                    it.text = confirmText
                    it.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // With autoDismiss false the popup stays open, so confirmListener must
                            // call dismiss() on the popup itself.
                            if (autoDismiss) dismiss()
                            confirmListener(popup)
                        }
                    })
                }
            }

            override fun getImplLayoutId(): Int {
                return R.layout.popup_message
            }
        })
    popup.focusAndProcessBackPress()
    popup.show()
}

fun Context.showConfirmPopup(
    title: String = "提示信息",
    message: String = "",
    cancelText: String? = "取消",
    cancelListener: (popup: CenterPopupView) -> Unit = {},
    confirmText: String = "确定",
    confirmListener: (popup: CenterPopupView) -> Unit = {},
    dismissListener: (popup: CenterPopupView) -> Unit = {},
    enabledCloseButton: Boolean = false,
    autoDismiss: Boolean = true,
    dismissOnBackPressed: Boolean = true,
    dismissOnTouchOutside: Boolean = true
) {
    val popup: BasePopupView = XPopup.Builder(this)
        .dismissOnBackPressed(dismissOnBackPressed)
        .dismissOnTouchOutside(dismissOnTouchOutside)
        .autoDismiss(autoDismiss)
        .asCustom(object : CenterPopupView(this@showConfirmPopup) {
            override fun onCreate() {
                super.onCreate()
                val popup = this
                this.findViewById<TextView>(R.id.textTitle).also {
                    it.visibility =
                        if (title.isNotEmpty()) View.VISIBLE else View.GONE
                    it.text = title
                }
                this.findViewById<TextView>(R.id.textMessage).also {
                    it.visibility =
                        if (message.isNotEmpty()) View.VISIBLE else View.GONE
                    it.text = message
                }
                this.findViewById<View>(R.id.buttonClose).also {
                    it.visibility =
                        if (enabledCloseButton) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }
                this.findViewById<TextView>(R.id.buttonCancel).also {
                    // A null or empty cancelText hides the cancel button, leaving confirm as the
                    // only action.
                    it.visibility =
                        if (cancelText != null && cancelText.isNotEmpty())
                            View.VISIBLE
                        else
                            View.GONE
                    it.text = cancelText
                    it.setOnClickListener {
                        // Dismisses before the listener runs, so the listener gets a popup that is
                        // already closing.
                        if (autoDismiss) dismiss()
                        cancelListener(popup)
                    }
                }
                this.findViewById<TextView>(R.id.buttonConfirm).also {
                    it.text = confirmText
                    it.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            if (autoDismiss) dismiss()
                            confirmListener(popup)
                        }
                    })
                }
            }

            // Runs on every dismissal, whether from confirm, cancel, back press or an outside
            // touch, so it also fires after confirmListener or cancelListener.
            override fun onDismiss() {
                super.onDismiss()
                dismissListener(this)
            }

            override fun getImplLayoutId(): Int {
                return R.layout.popup_confirm
            }
        })
    popup.focusAndProcessBackPress()
    popup.show()
}

/**
 * t is not clamped: 0 gives a, 1 gives b, and values outside 0..1 extrapolate. Example: lerp(10f,
 * 20f, 0.25f) = 10 + 0.25 * 10 = 12.5.
 */
fun lerp(a: Float, b: Float, t: Float): Float {
    return a + t * (b - a)
}
