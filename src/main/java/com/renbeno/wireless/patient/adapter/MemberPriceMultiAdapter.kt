/*
 * Lists membership price options together with an extra row for adding a price, and picks each
 * item's layout from its itemType. Only price rows are bound: each shows the period text and the
 * actual price, plus a struck-through list price when the two differ, and a recommended badge and
 * highlighted background for recommended options. The close icon is shown only when the adapter is
 * built with showClose, and taps on it go to the adapter's child-click listener.
 */
package com.renbeno.wireless.patient.adapter

import android.graphics.Paint
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.MemberEquityEntity
import com.renbeno.wireless.patient.mvp.model.entity.MultiPriceEntity

/**
 * Defaults to false, which collapses every close icon.
 */
class MemberPriceMultiAdapter(private val showClose:Boolean=false) : BaseMultiItemQuickAdapter<MultiPriceEntity, BaseViewHolder>(null) {


    init {
        // Item types: 8849682 = price setting row, 8849681 = add-price row
        addItemType(8849682, R.layout.item_member_price_setting);
        addItemType(8849681, R.layout.item_member_price_add);

    }

    override fun convert(helper: BaseViewHolder, bean: MultiPriceEntity) {
        // Add-price rows are left exactly as their layout was inflated.
        if (bean.itemType == 8849682) {
            helper.setGone(R.id.iv_price_close,showClose)
            // The cast is unchecked, so a price row must carry a PriceListBean or binding throws
            // ClassCastException.
            val priceEntity = bean.data as MemberEquityEntity.PriceListBean
            helper.setVisible(R.id.iv_member_price_recommend, priceEntity.isRecommended)
            helper.setText(R.id.tv_price_date, priceEntity.timesString)
            helper.setText(R.id.tv_actual_price, "¥${priceEntity.actualPrice}")
            // With price 99 and actualPrice 69, the row shows ¥69 with ¥99 struck through; when
            // the two are equal, the struck-through view is collapsed.
            if (priceEntity.price != priceEntity.actualPrice) {
                helper.setGone(R.id.tv_member_price, true)
                helper.getView<AppCompatTextView>(R.id.tv_member_price).paint!!.flags = Paint.STRIKE_THRU_TEXT_FLAG
                helper.setText(R.id.tv_member_price, "¥${priceEntity.price}")
            } else {
                helper.setGone(R.id.tv_member_price, false)
            }
            if (priceEntity.isRecommended) {
                helper.setBackgroundRes(R.id.ll_price_container, R.drawable.shape_price_checked)
            } else {
                helper.setBackgroundRes(R.id.ll_price_container, R.drawable.shape_price_unchecked)
            }
            helper.addOnClickListener(R.id.iv_price_close)
        }

    }
}
