/*
 * Places an invisible EditText under a row of six boxes drawn on top of it. The field takes focus
 * and keyboard input, and its afterTextChanged watcher repaints the boxes from the text length and
 * calls the listener. The field's length filter caps input at PASSWORD_LENGTH, so there are never
 * more dots than boxes. The listener can be set or replaced at any time; changes made while none
 * is set go unreported.
 */
package com.renbeno.wireless.patient.widget.gridpasswordview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.renbeno.wireless.patient.R

/**
 * A digit password typed into a row of PASSWORD_LENGTH boxes, each filled box showing a dot. The digits
 * go into the layout's hidden input field (R.layout.gridpasswordview, id inputView); every change is
 * reported, and the whole password once all boxes are filled.
 */
class GridPasswordView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    interface OnPasswordChangedListener {
        fun onTextChanged(psw: String?)

        fun onInputFinish(psw: String?)
    }

    /**
     * Assigned in init from the inflated layout, which must contain an EditText with the id
     * inputView.
     */
    private val inputView: EditText
    /**
     * Holds PASSWORD_LENGTH boxes from left to right; box i shows a dot once the password has more
     * than i digits.
     */
    private val boxes = ArrayList<TextView>()
    private var listener: OnPasswordChangedListener? = null

    init {
        val density = resources.displayMetrics.density
        minimumHeight = (48 * density).toInt()
        LayoutInflater.from(context).inflate(R.layout.gridpasswordview, this)
        inputView = findViewById(R.id.inputView)
        inputView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // Drops any typing beyond six characters, so the text can reach six but never exceed it.
        inputView.filters = arrayOf(InputFilter.LengthFilter(PASSWORD_LENGTH))
        inputView.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        // Transparent text, no background and a hidden cursor keep the real field invisible;
        // turning off long-click keeps its text-selection menu from appearing.
        inputView.setTextColor(Color.TRANSPARENT)
        inputView.background = null
        inputView.isCursorVisible = false
        inputView.isLongClickable = false

        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        // The row is added after the field and sits on top of it; because the row handles no
        // touches, taps fall through to the field.
        row.isClickable = false
        row.isFocusable = false
        for (i in 0 until PASSWORD_LENGTH) {
            val box = TextView(context)
            box.gravity = Gravity.CENTER
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            box.setTextColor(Color.BLACK)
            box.background = GradientDrawable().apply {
                setColor(Color.WHITE)
                // The stroke is at least 1 px, so the border stays visible where 1dp rounds down
                // to 0 px.
                setStroke((1 * density).toInt().coerceAtLeast(1), Color.parseColor("#d9d9d9"))
            }
            // Equal weights split the width evenly between the six boxes.
            row.addView(box, LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            boxes.add(box)
        }
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        inputView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val password = s?.toString() ?: ""
                // For example, "123" puts dots in boxes 0-2 and clears boxes 3-5; this also
                // handles deletions.
                boxes.forEachIndexed { index, box -> box.text = if (index < password.length) "●" else "" }
                listener?.onTextChanged(password)
                // Fires on every change that leaves six digits, for example each time the last
                // digit is deleted and typed again.
                if (password.length == PASSWORD_LENGTH) listener?.onInputFinish(password)
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Focusing on attach means typed input goes to the hidden field without a tap first.
        inputView.requestFocus()
    }

    fun setOnPasswordChangedListener(listener: OnPasswordChangedListener?) {
        this.listener = listener
    }

    private companion object {
        const val PASSWORD_LENGTH = 6
    }
}
