/*
 * Builds the confirm-order screen as a multi-type list in which each row type is keyed by its
 * layout resource, with one binding block registered per layout in init. addDataOrder flattens an
 * OrderUiDataBean into rows in a fixed order: the address, then for each seller a title row, its
 * goods rows and a fee row, then an optional total, and finally a payment picker. addAddressData
 * later swaps the top row for a newly chosen address. The payment picker writes the selected
 * channel into the PayType instance it is bound to.
 */
package com.renbeno.wireless.patient.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import com.renbeno.core.extensions.load
import com.renbeno.core.widget.recyclerview.BaseAdapter
import com.renbeno.core.widget.recyclerview.addData
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.address.AddressListBean
import com.renbeno.wireless.patient.mvp.ui.goods.User
import com.renbeno.wireless.patient.mvp.ui.goods_order.Address
import com.renbeno.wireless.patient.mvp.ui.goods_order.Money
import com.renbeno.wireless.patient.mvp.ui.goods_order.OrderGoodsBean
import com.renbeno.wireless.patient.mvp.ui.goods_order.OrderUiDataBean
import com.renbeno.wireless.patient.mvp.ui.goods_order.OrderUiDataListBean
import com.renbeno.wireless.patient.mvp.ui.goods_order.PayType
import com.renbeno.wireless.patient.utils.ImageUrl

class ComfimOrderAdapter : BaseAdapter() {

    init {
        addItemType(R.layout.item_addres) { address: Address? ->
            if (address != null && address.name != null && address.mobile != null && address.address != null) {
                // Name and mobile are joined with no separator, and both spans cover only the
                // mobile part: a 2-character name with an 11-digit mobile gives the range 2 to 13,
                // drawn in color_85 at 13sp.
                val s = SpannableString(StringBuilder(address.name).append(address.mobile).toString())
                s.setSpan(
                    ForegroundColorSpan(
                        mContext.resources.getColor(R.color.color_85)
                    ),
                    address.name.length,
                    "${address.name}${address.mobile}".length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                s.setSpan(
                    AbsoluteSizeSpan(13, true),
                    address.name.length,
                    "${address.name}${address.mobile}".length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setText(R.id.tvAddress, address.address)
                setText(R.id.tvTitle, s)
                getView<TextView>(R.id.tvEmpty).visibility = View.GONE
            } else {
                setText(R.id.tvAddress, "")
                setText(R.id.tvTitle, "")
                getView<TextView>(R.id.tvEmpty).visibility = View.VISIBLE
            }
            // The click target is registered in both branches, so the empty placeholder row can be
            // tapped as well as a filled one.
            addOnClickListener(R.id.layout_root)
        }
        addItemType(R.layout.item_order_title) { itemData: User ->
            setText(R.id.tvTitle, itemData.nickname)
            getView<ImageView>(R.id.ivFactory).load(ImageUrl(itemData.avatar.toString()).toString(), 0, 0, false, 8)
        }
        addItemType(R.layout.item_order_goods) { itemData: OrderGoodsBean ->
            getView<ImageView>(R.id.ivGoods).load(itemData.image.toString(), 0, 0, false, 8)
            setText(R.id.textName, itemData.title)
            setText(R.id.textSpecification, "规格：${itemData.name}")
            setText(R.id.textPrice,
                SpannableString("¥ ${itemData.price}").apply {
                    // The range 0 to 1 covers only the currency sign, so the sign is sized apart
                    // from the amount.
                    setSpan(AbsoluteSizeSpan(14, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                })
            setText(R.id.textMemberPrice,
                SpannableString("¥ ${itemData.vip_price}").apply {
                    setSpan(AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                })
        }
        addItemType(R.layout.item_order_fee) { item: OrderUiDataListBean ->
            setText(R.id.textNumber, StringBuilder("X ").append(item.buy_number.toString()))
            // Zero or negative freight shows the free-shipping label instead of an amount.
            if (item.total_freight <= 0) {
                setText(R.id.tvFreight, "包邮")
            } else {
                setText(R.id.tvFreight, "¥ ${item.total_freight}")
            }
        }
        addItemType(R.layout.item_money_total) { item: Money ->
            setText(R.id.tvPayMondey, SpannableString("¥ ${item.pay_money}"))
            setText(R.id.tvAllFreight, item.total_freight)
        }
        addItemType(R.layout.item_pay_type) { payType: PayType ->
            getView<RadioGroup>(R.id.radio_group).setOnCheckedChangeListener { _, checkedId ->
                if (checkedId == R.id.radio_ant) {
                    payType.type = "payment.alipay.app"
                } else {
                    payType.type = "payment.wechat.app"
                }
            }
        }
    }

    fun addDataOrder(data: OrderUiDataBean) {
        addData(R.layout.item_addres, data.address)
        for (item in data.list) {
            addData(R.layout.item_order_title, item.user)
            // Goods rows sit between their seller's title row and fee row, so each seller's block
            // stays contiguous in the list.
            for (goods in item.list) {
                addData(R.layout.item_order_goods, goods)
            }
            addData(R.layout.item_order_fee, item)
        }
        // The total row is only shown when there is more than one goods entry overall
        if (data.money != null && data.list.isNotEmpty() && (data.list.size > 1 || data.list[0].list.size > 1)) {
            // Two sellers with one goods each, or one seller with two goods, add this row; a
            // single seller with a single goods skips it.
            addData(R.layout.item_money_total, data.money)
        }
        addData(R.layout.item_pay_type, PayType())
    }

    fun addAddressData(addressBean: AddressListBean) {
        val address = Address(
            addressBean.address, addressBean.address_detail, addressBean.id,
            addressBean.mobile, addressBean.name
        )
        // The view type at position 0 is checked so that an address row added earlier is replaced
        // rather than duplicated. The new address is then always inserted at the top.
        if (data[0].itemViewType == R.layout.item_addres) {
            remove(0)
        }
        addData(0, R.layout.item_addres, address)
    }
}
