/*
 * Flattens a list of carts into one row list for a shopping-cart screen, with three row types: a
 * title row for the cart's user, one goods row per cart item, and a blank bottom row that closes
 * each cart. addListData fills the rows in that order, and the bindings in init draw them. Taps on
 * the select and delete views and on the title row's buttons go out through the base adapter's
 * click hooks. Amount changes go to the AllAmountListener.
 */
package com.renbeno.wireless.patient.mvp.ui.shopping_car

import android.view.View
import android.widget.ImageView
import com.renbeno.core.extensions.load
import com.renbeno.core.widget.recyclerview.BaseAdapter
import com.renbeno.core.widget.recyclerview.addData
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.utils.ImageUrl
import com.renbeno.wireless.patient.widget.AmountView

/**
 * mAllAmountChange receives every amount change from the goods rows, together with the row's
 * position in the whole adapter list.
 */
class ShoppingCarAdapter(var mAllAmountChange: AllAmountListener) : BaseAdapter() {

    init {
        addItemType(R.layout.item_shopping_car_title) { itemData: CartUser ->
            setText(R.id.tvTitle, itemData.nickname)
            getView<ImageView>(R.id.ivFactory).load(ImageUrl(itemData.avatar.toString()).toString(), radius = 8)
            val ivTitleGoods = getView<ImageView>(R.id.iv_title_goods)
            // The title row's selected state comes only from the CartUser's isSelect flag, so a
            // select-all toggle must update that flag and rebind the row.
            ivTitleGoods.isSelected = itemData.isSelect
            addOnClickListener(R.id.iv_title_goods, R.id.tv_go)
        }
        addItemType(R.layout.item_shopping_car) { itemData: CartIndexBean ->
            getView<ImageView>(R.id.ivGoods).load(itemData.goods.image.toString(), radius = 8)
            setText(R.id.textName, itemData.goods.title)
            setText(R.id.textSpecification, "规格：" + itemData.spec.name)
            setText(R.id.textPrice, "￥" + itemData.spec.price)

            val amountView = getView<AmountView>(R.id.amountView)
            amountView.setGoodsStorage(999)
            amountView.setAmount(itemData.buy_number)

            addOnLongClickListener(R.id.iv_goods)
            // The cart item id is stored as the view's tag, so a long-click handler can read the
            // item id from the view without looking up the row.
            getView<ImageView>(R.id.iv_goods).tag = itemData.id
            val ivSelectGoods = getView<ImageView>(R.id.iv_select_goods)
            ivSelectGoods.isSelected = itemData.isSelect

            amountView.setOnAmountChangeListener(object : AmountView.OnAmountChangeListener {
                override fun onAmountChange(view: View?, amount: Int) {
                    // layoutPosition counts title and bottom rows too. For example, with a first
                    // cart that has a user and two goods, its goods sit at positions 1 and 2 and
                    // the bottom row at 3, so the listener must index the flat adapter list, not
                    // cart.list.
                    mAllAmountChange.onAmountListener(this@addItemType.layoutPosition, amount)
                }
            })
            addOnClickListener(R.id.iv_select_goods, R.id.tv_delete, R.id.textSpecification)
        }
        addItemType(R.layout.item_bottom_white_round)
    }

    fun addListData(cartList: List<Cart>) {
        cartList.forEach { cart ->
            if (cart.user != null) {
                // goodsLenght records how many goods rows follow this title row, before those rows
                // are added.
                cart.user?.goodsLenght = cart.list.size
                addData(R.layout.item_shopping_car_title, cart.user)
            }
            cart.list.forEach {
                // Each goods row is tagged with its cart owner's id. When the cart has no user,
                // userid keeps whatever value it already had.
                cart.user?.id?.let { id -> it.userid = id }
                addData(R.layout.item_shopping_car, it)
            }
            // A bottom row is added after every cart, even a cart with no user and no goods.
            addData(R.layout.item_bottom_white_round, "")
        }
    }
}
