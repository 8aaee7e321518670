/*
 * Shows a bottom popup where the user picks a spec of a goods item and a quantity, then reports
 * that choice. On creation it shows the first image and the first spec's price, member price and
 * name, builds one label per spec and preselects the first. Choosing another label refreshes the
 * price texts from the spec at that position. Tapping buy closes the popup and passes the selected
 * spec's id and the quantity to the listener.
 */
package com.renbeno.wireless.patient.pop

import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.widget.ImageView
import android.widget.TextView
import com.donkingliang.labels.LabelsView
import com.lxj.xpopup.core.BottomPopupView
import com.renbeno.core.extensions.load
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.goods.Goods
import com.renbeno.wireless.patient.mvp.ui.goods.Spec
import com.renbeno.wireless.patient.widget.AmountView

class PopGoodsSpecs(
        act: Activity,
        var goodsDtailBean: Goods?,
        var mPopGoodsSpecsListeren: PopGoodsSpecsClickListeren
) : BottomPopupView(act) {
    interface PopGoodsSpecsClickListeren {
        fun onConfirmGoods(specId: String, count: Int)
    }

    override fun onCreate() {
        super.onCreate()
        val ivGoods = findViewById<ImageView>(R.id.ivGoods)
        val tvPrice = findViewById<TextView>(com.renbeno.wireless.doctor.R.id.tvPrice)
        val tvMemberPrice = findViewById<TextView>(com.renbeno.wireless.doctor.R.id.tvMemberPrice)
        val labels = findViewById<LabelsView>(com.renbeno.wireless.doctor.R.id.labels)
        val textSpecs = findViewById<TextView>(R.id.textSpecs)
        val amountView = findViewById<AmountView>(com.renbeno.wireless.doctor.R.id.amountView)
        val textBuy = findViewById<TextView>(R.id.textBuy)
        // The goods and its image list must be non-null here, or the !! throws; an empty list
        // leaves the image unset.
        if (goodsDtailBean?.images?.size!! > 0) {
            ivGoods.load(
                    goodsDtailBean?.images?.get(0),
                    placeholder = R.drawable.shape_empty_thumb_gray,
                    radius = 10
            )
        }
        if (goodsDtailBean?.specs?.size!! > 0) {
            val spanStr = SpannableString("¥${goodsDtailBean?.specs?.get(0)?.price}")
            // Only the range 0 to 1, the leading "¥", gets the 14-unit size (true means dip), so
            // for "¥12.5" the digits keep the view's own size.
            spanStr.setSpan(
                    AbsoluteSizeSpan(14, true),
                    0,
                    1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvPrice.text = spanStr
            tvMemberPrice.text = goodsDtailBean?.specs?.get(0)?.vip_price
            textSpecs.text = "已选择：${goodsDtailBean?.specs?.get(0)?.name}"
            labels.setLabels(
                    goodsDtailBean?.specs,
                    LabelsView.LabelTextProvider<Spec?> { _: TextView, _: Int, data: Spec? ->
                        data?.name.toString()
                    }
            )
            // Preselecting index 0 gives buy a selection to read; that only happens when specs
            // exist.
            labels.setSelects(0)
            amountView.setGoodsStorage(999)
        }
        // The labels were built from specs in order, so position indexes the same list.
        labels.setOnLabelSelectChangeListener { label: TextView, _: Any?, _: Boolean, position: Int ->
            val spanStrs = SpannableString("¥${goodsDtailBean?.specs?.get(position)?.price}")
            spanStrs.setSpan(
                    AbsoluteSizeSpan(14, true),
                    0,
                    1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvPrice.text = spanStrs
            tvMemberPrice.text = goodsDtailBean?.specs?.get(position)?.vip_price
            // The label text is the spec name set by the text provider above.
            textSpecs.text = "已选择：${label.text}"
        }
        textBuy.setOnClickListener {
            dialog.dismiss()
            // The first selected label's data is cast back to Spec to get its id.
            mPopGoodsSpecsListeren.onConfirmGoods(
                (labels.getSelectLabelDatas<Any>()[0] as Spec).id.toString(),
                amountView.getAmount()
            )
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_goods_specs
    }
}
