/*
 * Builds a goods detail screen as one multi-type list. The constructor registers a layout and a
 * bind block for each row kind, and list() then adds rows in a fixed order from one Goods record
 * and an optional Specialty. Rows are keyed by layout id, so the data passed to addData for a
 * layout must be the type that layout's block expects. The goods id saved by list() is read later
 * by the comment title's click handler. HTML text goes through getHtmlData before it reaches
 * either the WebView row or the expandable text row.
 */
package com.renbeno.wireless.patient.adapter

import android.text.Html
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.donkingliang.labels.LabelsView
import com.tencent.smtt.sdk.WebView
import com.renbeno.core.extensions.load
import com.renbeno.core.widget.recyclerview.BaseAdapter
import com.renbeno.core.widget.recyclerview.addData
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.goods.Goods
import com.renbeno.wireless.patient.mvp.ui.goods.GoodsComment
import com.renbeno.wireless.patient.mvp.ui.goods.GoodsDetailAct
import com.renbeno.wireless.patient.mvp.ui.goods.LabelsBean
import com.renbeno.wireless.patient.mvp.ui.goods.Specialty
import com.renbeno.wireless.patient.mvp.ui.goods_comment.GoodsCommentAct
import com.renbeno.wireless.patient.utils.ImageUrl

class GoodsAdapter(var act:GoodsDetailAct) : BaseAdapter() {
    /**
     * Stays -1 until list() stores the goods id, which happens before any row using it is added.
     */
    private var goods_id = -1
    init {
        // The rounded-corner rows are registered without a bind block, so they only inflate their
        // layout.
        addItemType(R.layout.item_top_white_round)
        addItemType(R.layout.item_bottom_white_round)
        addItemType<Goods>(R.layout.item_goods_assure){ holder, t ->
            holder.setText(R.id.tvExplain, t.guarantee_list.map { it.guarantee }.map { it.explain }.joinToString("·"))
            holder.setText(R.id.tvLogisticsText, t.logistics_text.toString())
            // The tap is reported through the adapter's child-click callback, not handled here.
            holder.addOnClickListener(R.id.tvExplain)
        }

        addItemType<Goods>(R.layout.item_goods_comment_title) { helper, t ->
            if (t.goods_comments_count > 0){
                helper.setText(R.id.tvCommentTitle,"用户评价(${t.goods_comments_count})")
            }else{
                helper.setText(R.id.tvCommentTitle,"暂无评价")
            }
            helper.getView<LabelsView>(com.renbeno.wireless.doctor.R.id.labels)
                .setLabels<LabelsBean>(t.labels, LabelsView.LabelTextProvider<LabelsBean> { label, position, data ->  data?.name.toString()})
            helper.getView<TextView>(R.id.tvAllComment).setOnClickListener {
                // Reads goods_id at tap time, so it uses the id from the latest list() call.
                GoodsCommentAct.start(act, goods_id.toString())
            }
        }
        addItemType<GoodsComment>(R.layout.item_goods_comment){ holder, t ->
            holder.setText(com.renbeno.wireless.doctor.R.id.textName, t.user.nickname)
            holder.setText(com.renbeno.wireless.doctor.R.id.textTime, t.create_time)
            holder.setText(com.renbeno.wireless.doctor.R.id.textComment, t.content)
            holder.getView<ImageView>(com.renbeno.wireless.doctor.R.id.imageAvatar).load(t.user.avatar.toString(), isCircle = true)
        }
        addItemType<Specialty>(R.layout.item_goods_factory){ holder, t ->
            holder.getView<ImageView>(com.renbeno.wireless.doctor.R.id.imageAvatar).load(
                ImageUrl(t.avatar.toString()).toString(),R.drawable.icon_shop_defalut, isCircle = true)
            holder.setText(com.renbeno.wireless.doctor.R.id.textName,t.name)
            holder.setText(R.id.textShopScore,t.score)
            // Score is a numeric string, so "4.5" shows "4.5 高", while "4" shows "4 分" because the
            // test is strictly greater than 4.
            if (t.score.toFloat() > 4){
                holder.setText(R.id.textShopScore,t.score+" 高")
            }else{
                holder.setText(R.id.textShopScore,t.score+" 分")
            }
            holder.addOnClickListener(com.renbeno.wireless.doctor.R.id.buttonConcerned)
            holder.getView<RatingBar>(com.renbeno.wireless.doctor.R.id.ratingBar).rating=t.score.toFloat()
        }

        addItemType<String>(R.layout.item_goods_introduce){ helper,StringData->

            val myWebview=helper.getView<WebView>(R.id.web)
            val setting = myWebview.getSettings()
            setting.setJavaScriptEnabled(true)
            setting.setSupportZoom(false)
            setting.setBuiltInZoomControls(false)
            setting.setDisplayZoomControls(false)
            setting.setDefaultTextEncodingName("utf-8")
            // The null base URL means the HTML has no origin for resolving relative links.
            myWebview.loadDataWithBaseURL(null, getHtmlData(StringData), "text/html", "utf-8",null)
        }

        addItemType<String>(R.layout.item_price_protect){ helper, t ->
            val textExpandableText=helper.getView<TextView>(R.id.textExpandalbeText)
            textExpandableText.setText(Html.fromHtml(getHtmlData(t)))

            val textEx=helper.getView<TextView>(R.id.textEx)
            val resources = mContext.resources
            // setCompoundDrawables uses each drawable's own bounds, so they are set to the minimum
            // size here; without this the arrows would not show.
            val statusDrawable = resources.getDrawable(R.drawable.icon_arrow_up)
            statusDrawable.setBounds(
                0, 0,
                statusDrawable.minimumWidth,
                statusDrawable.minimumHeight
            )

            val openstatusDrawable = resources.getDrawable(R.drawable.icon_arrow_down)
            openstatusDrawable.setBounds(
                0, 0,
                openstatusDrawable.minimumWidth,
                openstatusDrawable.minimumHeight
            )

            textEx.setOnClickListener {
                // A line count of exactly 4 is treated as collapsed and expands to up to 1000
                // lines with the down arrow. Any other count collapses back to 4 lines with the up
                // arrow.
                if (textExpandableText.lineCount == 4){
                    textExpandableText.setMaxLines(1000)
                    textEx.setCompoundDrawables(null, null,openstatusDrawable, null)

                }else{
                    textExpandableText.setMaxLines(4)
                    textEx.setCompoundDrawables(null, null,statusDrawable, null)

                }
            }
        }
    }
    /**
     * Rows are added in this order: guarantees (only if any), comment title, each comment and a
     * closing rounded row (only if comments exist), shop (only if sp is non-null), introduction,
     * then price note. For example, no guarantees, 2 comments and a null sp give 6 rows.
     */
    fun list(t: Goods, sp: Specialty?){
        goods_id=t.id
        if (!t.guarantee_list.isEmpty()) {
            addData(R.layout.item_goods_assure, t)
        }
        addData(R.layout.item_goods_comment_title, t)
        val comments= t.new_goods_comments
        if (comments != null && !comments.isEmpty()){
            for (item in comments){
                addData(R.layout.item_goods_comment, item)
            }
            addData(R.layout.item_bottom_white_round, "")
        }

        if (sp != null){
            addData(R.layout.item_goods_factory, sp)
        }

        addData(R.layout.item_goods_introduce, t.content)

        addData(R.layout.item_price_protect, t.price_description)

    }

    /**
     * 拼接html
     */
    private fun getHtmlData(bodyHTML: String): String {

        // Adds a viewport meta that turns off user scaling and sets a grey body background around
        // the given fragment.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"/> </head><body  style=\"background:#f1f1f1;\">"+bodyHTML+"</body></html>"
    }


}
