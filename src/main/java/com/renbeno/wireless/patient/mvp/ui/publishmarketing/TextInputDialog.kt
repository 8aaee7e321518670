/*
 * Builds a centered text-input popup and reports failed loads of the precise-customer screen.
 * TextInputDialogBuilder collects the title, hint, input type, button texts and listeners, and
 * create wraps a new TextInputDialog in an XPopup popup. The dialog reads those builder fields in
 * onCreate. A button with no listener just dismisses the popup, while a set listener must dismiss
 * it itself. LoadDataErrorObserver passes only Result.Error values on to LoadDataErrorHandler, and
 * LoadDataErrorToast shows an error's message as a toast.
 */
package com.renbeno.wireless.patient.mvp.ui.publishmarketing

import android.content.Context
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.renbeno.service.api.Result
import com.renbeno.wireless.patient.R

/** Actions of a [TextInputDialog]'s buttons. */
object TextInputDialogAction {
    /** [which] is [BUTTON_POSITIVE] or [BUTTON_NEGATIVE]. */
    fun interface ActionListener {
        fun onClick(dialog: TextInputDialog, which: Int)
    }

    /**
     * Negative values, the same as DialogInterface's button constants, so listeners can tell the
     * two buttons apart by which.
     */
    const val BUTTON_POSITIVE = -1
    const val BUTTON_NEGATIVE = -2
}

/** A centered popup with a title, one text field and confirm / cancel buttons. */
class TextInputDialog internal constructor(context: Context, private val builder: TextInputDialogBuilder) : CenterPopupView(context) {

    /**
     * Null until onCreate has run, then it caches the inflated field.
     */
    private var editText: EditText? = null

    override fun getImplLayoutId() = R.layout.popup_publish_moment_add_links

    /**
     * Falls back to a fresh lookup when onCreate has not cached the field yet.
     */
    fun getEditText(): EditText = editText ?: findViewById(R.id.editLinks)

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.textTitle).text = builder.title
        editText = findViewById<EditText>(R.id.editLinks).apply {
            hint = builder.placeholder
            inputType = builder.inputType
        }
        findViewById<TextView>(R.id.buttonConfirm).apply {
            text = builder.positiveText
            setOnClickListener {
                // onClick returns Unit, never null, so dismiss runs only when no positive listener
                // was set.
                builder.positiveListener?.onClick(this@TextInputDialog, TextInputDialogAction.BUTTON_POSITIVE) ?: dismiss()
            }
        }
        // Shared by the cancel and close buttons, so both report BUTTON_NEGATIVE. Inside this SAM
        // lambda this is still the dialog.
        val cancel = View.OnClickListener {
            builder.negativeListener?.onClick(this, TextInputDialogAction.BUTTON_NEGATIVE) ?: dismiss()
        }
        findViewById<TextView>(R.id.buttonCancel).apply {
            text = builder.negativeText
            setOnClickListener(cancel)
        }
        findViewById<View>(R.id.buttonClose).setOnClickListener(cancel)
    }
}

/** Builds a [TextInputDialog]; [create] returns the popup ready to show. */
class TextInputDialogBuilder(private val context: Context) {
    internal var title: CharSequence = ""
    internal var placeholder: CharSequence = ""
    internal var inputType: Int = InputType.TYPE_CLASS_TEXT
    /**
     * The default button texts stay unless setPositiveButton or setNegativeButton replaces them.
     */
    internal var positiveText: CharSequence = "确定"
    internal var negativeText: CharSequence = "取消"
    internal var positiveListener: TextInputDialogAction.ActionListener? = null
    internal var negativeListener: TextInputDialogAction.ActionListener? = null

    fun setTitle(title: CharSequence) = apply { this.title = title }
    fun setPlaceholder(placeholder: CharSequence) = apply { this.placeholder = placeholder }
    fun setInputType(inputType: Int) = apply { this.inputType = inputType }
    fun setPositiveButton(text: CharSequence, listener: TextInputDialogAction.ActionListener) =
        apply { positiveText = text; positiveListener = listener }
    fun setNegativeButton(text: CharSequence, listener: TextInputDialogAction.ActionListener) =
        apply { negativeText = text; negativeListener = listener }

    /**
     * The dialog keeps this builder and reads it only in onCreate, so builder changes made after
     * create but before the first show still take effect.
     */
    fun create(): BasePopupView = XPopup.Builder(context).asCustom(TextInputDialog(context, this))
}

/** Observes load results of the precise-customer screen: a failure is toasted, the loading closed. */
open class LoadDataErrorObserver(internal val customer: FragmentPreciseCustomer) : androidx.lifecycle.Observer<Result<*>> {
    override fun onChanged(result: Result<*>) {
        // Loading and success results are ignored, and each error gets a new handler.
        if (result is Result.Error) LoadDataErrorHandler(this).invoke(result)
    }
}

/** A failed upload or submission on the precise-customer screen: its message is toasted. */
class LoadDataErrorToast(private val observer: FragmentPreciseCustomerLoadDataObserver<*>) : (Result.Error) -> Unit {
    override fun invoke(error: Result.Error) {
        ToastUtils.show(error.message)
    }
}
