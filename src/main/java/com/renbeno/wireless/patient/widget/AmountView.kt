/*
 * Shows a quantity with decrease and increase buttons, an optional editable text field and a
 * listener that reports the value after each button click. The inflated layout supplies the text
 * view and the two buttons, and styled attributes set their backgrounds and the field's width and
 * text size. `amount` is the single value shared by the buttons, `setAmount`, the text watcher and
 * `getAmount`. The decrease button never goes below 1 and the increase button never goes above
 * `goods_storage`. `setAmount` applies the upper limit only after `setGoodsStorage` has been
 * called.
 */
package com.renbeno.wireless.patient.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.renbeno.wireless.patient.R

class AmountView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs),
    View.OnClickListener {

    /**
     * Always starts at 1, the lowest value the decrease button allows.
     */
    private var amount = 1
    /**
     * Upper limit for the increase button. With the default of 1 and amount 1, increase clicks
     * change nothing until `setGoodsStorage` raises it.
     */
    private var goods_storage: Int = 1
    /**
     * Set only by `setGoodsStorage`. While false, `setAmount` accepts any value.
     */
    private var storageSet = false
    private val etAmount: TextView
    private val btnDecrease: ImageView
    private val btnIncrease: ImageView
    private var mListener: OnAmountChangeListener? = null
    /**
     * Attached only through `setEditEnable(true)`. It copies typed text into `amount` without
     * notifying the listener, and empty or non-numeric text leaves `amount` unchanged.
     */
    private val amountWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            s?.toString()?.toIntOrNull()?.let { amount = it }
        }
    }

    init {

        LayoutInflater.from(context).inflate(R.layout.view_amount, this)
        etAmount = findViewById(R.id.etAmount)
        btnDecrease = findViewById(R.id.btnDecrease)
        btnIncrease = findViewById(R.id.btnIncrease)
        btnDecrease.setOnClickListener(this)
        btnIncrease.setOnClickListener(this)

        //属性默认值
        var btnWidth = LayoutParams.WRAP_CONTENT
        var tvWidth = 80
        var textSize = 0
        var tvHeight = 0
        var btnBg = 0
        var tvBg = 0
        val typedArray =
            getContext().obtainStyledAttributes(attrs, R.styleable.AmountView)
        //按 R.styleable.AmountView 中的下标读取
        btnWidth = typedArray.getDimensionPixelSize(
            2,
            LayoutParams.WRAP_CONTENT
        )
        tvWidth = typedArray.getDimensionPixelSize(5, 80)
        textSize = typedArray.getDimensionPixelSize(4, 0)
        tvHeight = typedArray.getDimensionPixelSize(1, 0)
        btnBg = typedArray.getResourceId(0, 0)
        tvBg = typedArray.getResourceId(3, 0)
        // Recycle only after every read, because the typed array cannot be read afterwards.
        typedArray.recycle()

        //赋值
        if (btnBg != 0) {
            btnDecrease.setBackgroundResource(btnBg)
            btnIncrease.setBackgroundResource(btnBg)
        }
        if (tvBg != 0) etAmount.setBackgroundResource(tvBg)

        // The width is in pixels, so the default is 80 px, not 80 dp.
        val params = LayoutParams(tvWidth, LayoutParams.MATCH_PARENT);
        etAmount.setLayoutParams(params)

        if (textSize != 0) etAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
    }

    fun setOnAmountChangeListener(onAmountChangeListener: OnAmountChangeListener?) {
        mListener = onAmountChangeListener
    }


    /**
     * Values above the limit are ignored once a limit is set: with storage 5, `setAmount(7)` keeps
     * the old value. The listener is not called, and there is no lower bound.
     */
    fun setAmount(amount: Int) {

        if (!storageSet || amount <= goods_storage) {
            this.amount = amount
            etAmount.text = "" + amount
        }


    }

    fun getAmount(): Int {
        return amount
    }

    /**
     * When `enable` is false, this only disables the field and leaves any watcher that is already
     * attached in place.
     */
    fun setEditEnable(enable: Boolean) {
        etAmount.setEnabled(enable)
        if (enable)
            etAmount.addTextChangedListener(amountWatcher)
    }

    fun setGoodsStorage(goods_storage: Int) {
        this.goods_storage = goods_storage
        storageSet = true
    }

    /**
     * The listener runs on every click, even when the value hits a bound. For example, with amount
     * 3 and storage 3, an increase click still reports 3.
     */
    override fun onClick(v: View) {
        val id = v.id;
        if (id == R.id.btnDecrease) {
            if (amount > 1) {
                etAmount.text = "${--amount}"
            }
        } else if (id == R.id.btnIncrease) {
            if (amount < goods_storage) {
                etAmount.text = "${++amount}"
            }
        }
        etAmount.clearFocus()
        mListener?.onAmountChange(this, amount);
    }


    /**
     * 数量改监听
     */
    interface OnAmountChangeListener {

        /**
         * amount变更后触发
         *
         * @param view   AmountView
         * @param amount amount
         */
        fun onAmountChange(view: View?, amount: Int)
    }

    companion object {
        private const val TAG = "AmountView"
    }

}
