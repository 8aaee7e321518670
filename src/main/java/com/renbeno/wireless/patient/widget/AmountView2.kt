/*
 * Shows a month count with decrease and increase buttons. It has the same limit rules as
 * AmountView, but the count is not editable and is shown with the month suffix. Only the button
 * and text backgrounds are read from the AmountView styleable, at indices 0 and 3. `amount` is
 * changed only by `setAmount` and the button clicks, and the listener hears only about clicks.
 */
package com.renbeno.wireless.patient.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.renbeno.wireless.patient.R

class AmountView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs),
    View.OnClickListener {

    private var amount = 1
    /**
     * Upper limit for increase clicks. With the default of 1, the count stays at 1 until
     * `setGoodsStorage` raises it.
     */
    private var goods_storage: Int = 1
    private var storageSet = false
    private val etAmount: TextView
    private val btnDecrease: ImageView
    private val btnIncrease: ImageView
    private var mListener: OnAmountChangeListener? = null

    init {

        LayoutInflater.from(context).inflate(R.layout.view_amount2, this)
        etAmount = findViewById(R.id.etAmount)
        btnDecrease = findViewById(R.id.btnDecrease)
        btnIncrease = findViewById(R.id.btnIncrease)
        btnDecrease.setOnClickListener(this)
        btnIncrease.setOnClickListener(this)

        //属性默认值
        var btnBg = 0
        var tvBg = 0
        val typedArray =
            getContext().obtainStyledAttributes(attrs, R.styleable.AmountView)
        //按 R.styleable.AmountView 中的下标读取
        btnBg = typedArray.getResourceId(0, 0)
        tvBg = typedArray.getResourceId(3, 0)
        typedArray.recycle()
        //赋值
        if (btnBg != 0) {
            btnDecrease.setBackgroundResource(btnBg)
            btnIncrease.setBackgroundResource(btnBg)
        }
        if (tvBg != 0) etAmount.setBackgroundResource(tvBg)

    }

    fun setOnAmountChangeListener(onAmountChangeListener: OnAmountChangeListener?) {
        mListener = onAmountChangeListener
    }


    fun setAmount(amount: Int) {

        // Ignores values above the limit once `setGoodsStorage` has run. There is no lower bound,
        // and the listener is not told.
        if (!storageSet || amount <= goods_storage) {
            this.amount = amount
            etAmount.text = amount.toString() + "个月"
        }

    }

    fun getAmount(): Int {
        return amount
    }

    fun setGoodsStorage(goods_storage: Int) {
        this.goods_storage = goods_storage
        storageSet = true
    }

    /**
     * Decrease stops at 1 and increase stops at `goods_storage`, for example 4 to 5 with storage 6
     * but not beyond. The listener is called even when nothing changed.
     */
    override fun onClick(v: View) {
        val id = v.id;
        if (id == R.id.btnDecrease) {
            if (amount > 1) {
                etAmount.text = (--amount).toString() + "个月"
            }
        } else if (id == R.id.btnIncrease) {
            if (amount < goods_storage) {
                etAmount.text = (++amount).toString() + "个月"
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
