/*
 * Fills a multi-type goods detail list in which each row layout is registered with a binder for
 * its item type. The init block sets up six layouts. list() then appends the seller user, the HTML
 * content and the price description, and the order of those calls is the order the rows appear.
 * The address, title and comment layouts are registered but never filled by list().
 */
package com.renbeno.wireless.patient.adapter

import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.tencent.smtt.sdk.WebView
import com.renbeno.core.extensions.load
import com.renbeno.core.widget.recyclerview.BaseAdapter
import com.renbeno.core.widget.recyclerview.addData
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.goods.Goods
import com.renbeno.wireless.patient.mvp.ui.goods.GoodsComment
import com.renbeno.wireless.patient.mvp.ui.goods.User

class GoodsOrderDetailAdapter : BaseAdapter() {

    private var goods_id: Int = -1

    init {
        addItemType(R.layout.item_order_addres)
        // The title row's Goods item is ignored and the title text is cleared.
        addItemType(R.layout.item_order_detail_title) { _: Goods ->
            setText(R.id.tvTitle, "")
        }
        addItemType(R.layout.item_goods_comment) { item: GoodsComment ->
            setText(R.id.textName, item.user.nickname)
            setText(R.id.textTime, item.create_time)
            setText(R.id.textComment,item.content)
            // avatars are drawn as circles
            getView<ImageView>(R.id.imageAvatar).load(
                item.user.avatar.toString(), isCircle = true
            )
        }
        addItemType(R.layout.item_goods_factory) { item: User ->
            getView<ImageView>(R.id.imageAvatar).load(
                item.avatar.toString(), isCircle = true
            )
            setText(R.id.textName, item.nickname)
            setText(R.id.textShopScore, item.shop_score)
            // shop_score is a string parsed as a float and throws on non-numeric text. Scores
            // above 4 get " 高", others " 分": "4.5" gives "4.5 高", and "4" gives "4 分".
            if (item.shop_score.toFloat() > 4) {
                setText(R.id.textShopScore, item.shop_score + " 高")
            } else {
                setText(R.id.textShopScore, item.shop_score + " 分")
            }
             // The rating bar shows the same parsed score.
             getView<RatingBar>(R.id.ratingBar).rating = item.shop_score.toFloat()
        }
        addItemType(R.layout.item_goods_introduce) { item: String ->
            val view = getView<WebView>(R.id.web)
            // The content string is rendered as HTML with no base URL, so relative links in it
            // have nothing to resolve against.
            view.loadDataWithBaseURL(null,item,"text/html", "utf-8", null)
        }
        addItemType(R.layout.item_price_protect){ item: String ->
            val textEx = getView<ExpandableTextView>(R.id.textExpandalbeText)
            textEx.text = item.toString()
            // The mention flag starts false on each bind and each tap on textEx flips it.
            textEx.setNeedMention(false)
            getView<TextView>(R.id.textEx).setOnClickListener{_ ->
                textEx.setNeedMention(! textEx.ismNeedMention())
            }
        }
    }

    fun list(goods: Goods) {
        goods_id = goods.id
        // Each addData appends a row, so the call order sets the row order.
        this.addData(R.layout.item_goods_factory, goods.user)
        this.addData(R.layout.item_goods_introduce, goods.content)
        this.addData(R.layout.item_price_protect, goods.price_description)
    }
}
