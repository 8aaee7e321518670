/*
 * Shows a centered popup with an avatar and an amount field prefilled with the reference price. On
 * confirm it parses the typed text and rejects blank, non-numeric or too-large values with a
 * toast. Otherwise it passes the number to the callback and closes. The full constructor stores
 * the values, and onCreate reads them when it builds the view.
 */
package com.renbeno.wireless.patient.mvp.ui.popupwindow

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.renbeno.wireless.doctor.R
import com.renbeno.wireless.patient.utils.ImageLoaderUtil
import com.renbeno.wireless.patient.utils.showCenterToast

class InputAmountPopup : CenterPopupView {
    private var mCallBack: (Double) -> Unit = {}
    /**
     * Set only by the full constructor and read in onCreate to load the avatar image.
     */
    private lateinit var mAvatar: String
    private var mReferencePrice = 0.0
    /**
     * This is the upper bound for a confirmed amount, and an equal value passes. With 100.0 here,
     * 100 is accepted and 100.01 is rejected.
     */
    private var mFreezeAmount = 0.0

    constructor(context: Context) : super(context)
    constructor(
        context: Context, avatar: String,
        referencePrice: Double,
        freezeAmount: Double,
        callBack:(Double)->Unit
    ) : this(
        context
    ) {
        mCallBack=callBack
        mAvatar=avatar
        mReferencePrice=referencePrice
        mFreezeAmount=freezeAmount
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_input_amount_popup
    }

    override fun getBackground(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun onCreate() {
        super.onCreate()
        ImageLoaderUtil.loadImg(context, findViewById<ImageView>(R.id.iv_doctor_avatar), mAvatar)
        val assignEd = findViewById<EditText>(R.id.ed_assign_amount)
        // Double.toString is used, so a reference price of 50.0 shows as "50.0" in the field.
        assignEd.setText(mReferencePrice.toString())
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            val amount = assignEd.text.trim().toString()
            if (TextUtils.isEmpty(amount)) {
                showCenterToast("请输入分配金额~")
                return@setOnClickListener
            }
            // Trimmed text that does not parse, such as "12a", gets the same toast as empty input.
            val assignAmount = amount.toDoubleOrNull()
            if (assignAmount == null) {
                showCenterToast("请输入分配金额~")
                return@setOnClickListener
            }
            if (assignAmount > mFreezeAmount) {
                showCenterToast("分配金额高于可用金额~")
                return@setOnClickListener
            }
            // The callback runs before dismiss, so the caller receives the amount while the popup
            // is still showing.
            mCallBack(assignAmount)
            dismiss()
        }
    }
}
