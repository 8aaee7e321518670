/*
 * Shows modal center popups through the XPopup builder. showMessagePopup fills popup_message with
 * a title, a message, an optional close button and one confirm button. showConfirmPopup fills
 * popup_confirm the same way and adds a cancel button and a dismiss callback. Each base function
 * sets the back-press, touch-outside and autoDismiss flags on the builder, fills the views in
 * onCreate, then calls focusAndProcessBackPress and show. The overloads below only map their
 * argument names and nullable values onto those two functions, and lerp is a standalone linear
 * interpolation.
 */
package com.renbeno.core.extensions

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.renbeno.R

/**
 * Shows a one-button message popup. An empty title or message hides that view. On a confirm click
 * the popup first dismisses itself when autoDismiss is true and then calls confirmListener with
 * the popup. With autoDismiss false, the listener has to close the popup itself.
 */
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
    // autoDismiss is used twice: it is passed to the builder, and it is captured by the confirm
    // click handler, which checks it before dismissing.
    val popup: BasePopupView = XPopup.Builder(this)
        .dismissOnBackPressed(dismissOnBackPressed)
        .dismissOnTouchOutside(dismissOnTouchOutside)
        .autoDismiss(autoDismiss)
        .asCustom(object : CenterPopupView(this@showMessagePopup) {
            // Fills the views of the inflated layout from the captured function arguments, after
            // super.onCreate() has run.
            override fun onCreate() {
                super.onCreate()
                // Keeps a reference to the popup because inside the anonymous OnClickListener
                // below, this is the listener and not the popup, and confirmListener needs the
                // popup.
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
                    // Gravity is set only when centerMessage is true; otherwise the message keeps
                    // the gravity from the layout.
                    if (centerMessage) {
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
                            // Dismiss is called before the listener, so the popup has already
                            // started closing when confirmListener runs.
                            if (autoDismiss) dismiss()
                            confirmListener(popup)
                        }
                    })
                }
            }

            // This layout must contain textTitle, textMessage, buttonClose and buttonConfirm,
            // because onCreate looks them up by these ids.
            override fun getImplLayoutId(): Int {
                return R.layout.popup_message
            }
        })
    popup.focusAndProcessBackPress()
    popup.show()
}

/**
 * Two-button variant with the same flag, title and message handling as showMessagePopup. It adds a
 * cancel button whose click follows the same dismiss-then-listener order as confirm, and a
 * dismissListener that is called from onDismiss instead of from a button.
 */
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
    dismissOnTouchOutside: Boolean = true,
    centerMessage: Boolean = false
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
                    if (centerMessage) it.gravity = Gravity.CENTER_HORIZONTAL
                }
                this.findViewById<View>(R.id.buttonClose).also {
                    it.visibility =
                        if (enabledCloseButton) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }
                // A null or empty cancelText hides the cancel button. Its text is still set, and a
                // null text shows as empty.
                this.findViewById<TextView>(R.id.buttonCancel).also {
                    it.visibility =
                        if (cancelText != null && cancelText.isNotEmpty())
                            View.VISIBLE
                        else
                            View.GONE
                    it.text = cancelText
                    it.setOnClickListener {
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

            // super.onDismiss() runs first, then dismissListener gets this popup, whichever way
            // the dismiss was started.
            override fun onDismiss() {
                super.onDismiss()
                dismissListener(this)
            }

            // Besides the ids used by popup_message, this layout must also contain buttonCancel.
            override fun getImplLayoutId(): Int {
                return R.layout.popup_confirm
            }
        })
    popup.focusAndProcessBackPress()
    popup.show()
}

/**
 * A nullable function type, so the overloads can tell an omitted listener (null) from a given one
 * and pick the first non-null with ?:.
 */
typealias PopupAction = ((popup: CenterPopupView) -> Unit)?

/** showMessagePopup under the other argument names the screens use; content is message, isShowCloseIcon and isShowCancel show the close button. */
fun Context.showMessagePopup(
    message: String? = null, content: String? = null, confirmText: String? = null, okButtonText: String? = null,
    onConfirm: (popup: CenterPopupView) -> Unit = {}, isShowCloseIcon: Boolean = false, isShowCancel: Boolean = false,
    singleButton: Boolean = true, dismissOnBackPressed: Boolean = true, dismissOnTouchOutside: Boolean = true
) = showMessagePopup(
    message = message ?: content ?: "", confirmText = confirmText ?: okButtonText ?: "确定", confirmListener = onConfirm,
    enabledCloseButton = isShowCloseIcon || isShowCancel, dismissOnBackPressed = dismissOnBackPressed, dismissOnTouchOutside = dismissOnTouchOutside
)

/**
 * showConfirmPopup under the other argument names the screens use: content, text and contentStr are the message; the
 * confirm, cancel and dismiss listeners go by several names (the first given wins); a null title shows none; a null
 * cancelable hides the cancel button; a trailing lambda is the confirm listener.
 */
fun Context.showConfirmPopup(
    title: String? = "提示信息", message: String? = null, cancelText: String? = "取消", cancelListener: PopupAction = null,
    confirmText: String? = "确定", confirmListener: PopupAction = null, content: String? = null, text: String? = null,
    contentStr: String? = null, cancel: PopupAction = null, cancelAction: PopupAction = null, onCancelClick: PopupAction = null,
    cancelable: Boolean? = true, confirm: PopupAction = null, confirmAction: PopupAction = null, rightAction: PopupAction = null,
    onOkClick: PopupAction = null, onAffirm: PopupAction = null, onConfirmed: PopupAction = null, okAction: PopupAction = null,
    onConfirmButtonClick: PopupAction = null, onDismiss: PopupAction = null, backPressed: Boolean = true,
    touchOutSide: Boolean = true, autoDismiss: Boolean = true, onConfirm: PopupAction = null
) {
    // Takes the first non-null cancel alias in the order listed. For example, when both cancel and
    // onCancelClick are passed, cancel is used.
    val onCancel = cancelListener ?: cancel ?: cancelAction ?: onCancelClick
    // Uses the same first-wins rule over the confirm aliases. onConfirm, which a trailing lambda
    // fills, is checked last, so an explicit confirmListener passed together with a trailing
    // lambda wins.
    val onOk = confirmListener ?: confirm ?: confirmAction ?: rightAction ?: onOkClick ?: onAffirm ?: onConfirmed ?: okAction
        ?: onConfirmButtonClick ?: onConfirm
    // cancelText is kept only when cancelable is exactly true; false or null makes it null, which
    // hides the cancel button. A null title becomes empty and hides the title view. Listeners that
    // are still null are wrapped in lambdas that do nothing when called.
    showConfirmPopup(
        title ?: "", message ?: content ?: text ?: contentStr ?: "", cancelText.takeIf { cancelable == true },
        { onCancel?.invoke(it) }, confirmText ?: "确定", { onOk?.invoke(it) }, { onDismiss?.invoke(it) },
        autoDismiss = autoDismiss, dismissOnBackPressed = backPressed, dismissOnTouchOutside = touchOutSide
    )
}

/** The form with msg: leftTxt and rightTxt are the cancel and confirm texts (a null leftTxt hides cancel); the listeners take no popup. */
fun Context.showConfirmPopup(
    onDismiss: () -> Unit = {}, title: String? = "提示信息", msg: String?, leftTxt: String? = "取消",
    rightTxt: String? = "确定", onConfirm: () -> Unit = {}, confirmListener: () -> Unit = onConfirm
) = showConfirmPopup(title ?: "", msg ?: "", leftTxt, {}, rightTxt ?: "确定", { confirmListener() }, { onDismiss() })

/** The form whose confirm listener also gets the clicked confirm button; null texts keep the default ones. */
fun Context.showConfirmPopup(
    title: String?, content: String, btnConfirm: (popup: CenterPopupView, view: View?) -> Unit, confirmText: String? = null,
    btnCancel: (popup: CenterPopupView) -> Unit = {}, cancelText: String? = null, isCenter: Boolean = false
) = showConfirmPopup(
    title ?: "", content, cancelText ?: "取消", btnCancel, confirmText ?: "确定",
    { btnConfirm(it, it.findViewById(R.id.buttonConfirm)) }, centerMessage = isCenter
)

/** The form called without a receiver, on a given context. */
fun showConfirmPopup(context: Context, message: String, confirm: (popup: CenterPopupView) -> Unit) =
    context.showConfirmPopup(message = message, confirmListener = confirm)

/**
 * Linear interpolation: t = 0 gives a, t = 1 gives b, and values of t outside 0..1 extrapolate.
 * For example, lerp(2f, 10f, 0.25f) = 2 + 0.25 * 8 = 4, and lerp(2f, 10f, 1.5f) = 14.
 */
fun lerp(a: Float, b: Float, t: Float): Float {
    return a + t * (b - a)
}
