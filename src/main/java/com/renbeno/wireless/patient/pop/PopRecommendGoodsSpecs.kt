/*
 * Shows a goods item in a bottom popup with its image, price, member price, selectable spec labels
 * and a quantity picker, then reports the chosen spec id and quantity to the listener. The goods
 * data may arrive before or after the popup is created. setGoodsDetail stores the bean and fills
 * the views only once onCreate has bound them. onCreate binds the views and fills them from any
 * bean stored earlier. Changing the selected label refreshes the price text, and the buy button
 * dismisses the popup and fires the callback.
 */
package com.renbeno.wireless.patient.pop

import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.widget.ImageView
import android.widget.TextView
import com.donkingliang.labels.LabelsView
import com.lxj.xpopup.core.BottomPopupView
import com.renbeno.core.extensions.load
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.goods.Spec
import com.renbeno.wireless.patient.mvp.ui.goods.viewmodel.GoodsIndexBean
import com.renbeno.wireless.patient.widget.AmountView

class PopRecommendGoodsSpecs(act: Activity, var mPopGoodsSpecsListeren: PopGoodsSpecsClickListeren) : BottomPopupView(act) {

    //goods info
    private var ivGoods: ImageView? = null
    private lateinit var tvPrice: TextView
    private lateinit var tvMemberPrice: TextView
    private lateinit var labels: LabelsView
    private lateinit var textSpecs: TextView
    private lateinit var amountView: AmountView
    private lateinit var textBuy: TextView

    /**
     * Kept so onCreate can render data supplied before the popup was shown, and so the label
     * listener can look up the spec at the selected position.
     */
    private var goodsDetailBean: GoodsIndexBean? = null

    fun setGoodsDetail(mGoodsDetailBean: GoodsIndexBean?) {
        this.goodsDetailBean = mGoodsDetailBean
        // views exist only after onCreate
        if (ivGoods != null) {
            ivGoods?.load(url = goodsDetailBean?.image.toString(), radius = 10, placeholder = R.drawable.shape_empty_thumb_gray)
            // Only the first spec is rendered and preselected. With an empty spec list the price,
            // spec text and labels keep their previous content.
            if (goodsDetailBean?.specs?.size!!>0){
                val firstSpec: Spec? = goodsDetailBean?.specs?.get(0)
                val string = SpannableString("¥" + firstSpec?.price)
                // Sets only the first character, the currency sign, to 14dp, since the true flag
                // means device-independent units. For example, in "¥99" the "99" keeps the
                // layout's text size.
                string.setSpan(AbsoluteSizeSpan(14, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvPrice.text = string
                tvMemberPrice.text = firstSpec?.vip_price
                textSpecs.text = "已选择：" + firstSpec?.name

                labels.setLabels(goodsDetailBean?.specs) { _, _, spec ->
                    spec?.name.toString()
                }

                // Preselecting index 0 keeps the label selection matched to the first-spec price
                // just shown, and gives the buy button a selected spec to read.
                labels.setSelects(0)
                amountView.setGoodsStorage(999)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        //获取商品信息的控件
        ivGoods = findViewById(R.id.ivGoods)
        tvPrice = findViewById(R.id.tvPrice)
        tvMemberPrice = findViewById(R.id.tvMemberPrice)
        labels = findViewById(R.id.labels)
        textSpecs = findViewById(R.id.textSpecs)
        amountView = findViewById(R.id.amountView)
        textBuy = findViewById(R.id.textBuy)

        ivGoods?.load(url = goodsDetailBean?.image.toString(), radius = 10, placeholder = R.drawable.shape_empty_thumb_gray)
        // The elvis default treats a null bean or null spec list as empty, so the popup can open
        // before setGoodsDetail is called.
        if ((goodsDetailBean?.specs?.size ?: 0) > 0){
            val firstSpec: Spec? = goodsDetailBean?.specs?.get(0)
            val string = SpannableString("¥" + firstSpec?.price)
            string.setSpan(AbsoluteSizeSpan(14, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvPrice.text = string
            tvMemberPrice.text = firstSpec?.vip_price
            textSpecs.text = "已选择：" + firstSpec?.name

            labels.setLabels(goodsDetailBean?.specs) { _, _, spec ->
                spec?.name.toString()
            }

            labels.setSelects(0)
            amountView.setGoodsStorage(999)
        }

        // position indexes the same specs list passed to setLabels, so both prices follow the
        // chosen label. The selected-spec line takes the label's own text.
        labels.setOnLabelSelectChangeListener { label, data, isSelect, position ->
            val string = SpannableString("¥" + goodsDetailBean?.specs?.get(position)?.price)
            string.setSpan(AbsoluteSizeSpan(14, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvPrice.text = string
            tvMemberPrice.text = goodsDetailBean?.specs?.get(position)?.vip_price
            textSpecs.text = "已选择：" + label.text.toString()
        }

        textBuy.setOnClickListener {
            dialog.dismiss()
            // Sends the id of the first selected spec, as a string, together with the quantity
            // from the amount view.
            mPopGoodsSpecsListeren.onConfirmGoods(labels.getSelectLabelDatas<Spec>()[0].id.toString(), amountView.getAmount())
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_goods_specs
    }

    interface PopGoodsSpecsClickListeren {
        fun onConfirmGoods(specId: String, count: Int)
    }


}
