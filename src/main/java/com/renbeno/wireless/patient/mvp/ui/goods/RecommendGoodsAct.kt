/*
 * Shows a scrolling list of recommended goods and sends each row's buttons to search, detail,
 * store or a spec popup that leads to ordering. On creation the activity wires the toolbar and
 * search, binds the lazily built adapter, registers the click and data observers, then asks the
 * view model to load the index. Successful results are appended to the adapter. Tapping buy stores
 * the row in mGoodsDetailBean, which the cached spec popup reads when shown and again on confirm,
 * passing goods id, spec id and count to the order screen.
 */
package com.renbeno.wireless.patient.mvp.ui.goods

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.jaeger.library.StatusBarUtil
import com.lxj.xpopup.XPopup
import com.renbeno.core.extensions.XPopupCallback
import com.renbeno.core.extensions.viewModels
import com.renbeno.core.extensions.load
import com.renbeno.core.widget.recyclerview.baseAdapter
import com.renbeno.service.api.Result
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.goods.viewmodel.GoodsIndexBean
import com.renbeno.wireless.patient.mvp.ui.goods.viewmodel.GoodsIndexListBean
import com.renbeno.wireless.patient.mvp.ui.goods.viewmodel.RecommendGoodsViewModel
import com.renbeno.wireless.patient.mvp.ui.goods_order.GoodsOrderActivity
import com.renbeno.wireless.patient.mvp.ui.searchlist.GoodsSearchActivity
import com.renbeno.wireless.patient.mvp.ui.specials.SpecialActivity
import com.renbeno.wireless.patient.pop.PopRecommendGoodsSpecs

class RecommendGoodsAct : BaseActivity() {
    /**
     * Created on the first buy tap and reused afterwards; each showing refreshes its goods through
     * setGoodsDetail.
     */
    private var popGoodsSpecs: PopRecommendGoodsSpecs? = null

    /**
     * Row last chosen through its buy button; the popup's confirm callback reads it at confirm
     * time, so the order uses the latest selection.
     */
    private var mGoodsDetailBean: GoodsIndexBean? = null
    private val viewModel: RecommendGoodsViewModel by viewModels()
    private val mAdapter by lazy {
        baseAdapter<GoodsIndexBean>(R.layout.item_recommend_goods) { helper, item ->
            val priceStr = "¥ ${item.price}"
            val priceSpan = SpannableString(priceStr)
            val textSizeSpan =
                AbsoluteSizeSpan(14, true)
            // Only the first character, the currency sign, is resized to 14dp; for price 99 the
            // text "¥ 99" keeps its digits at the layout's size.
            priceSpan.setSpan(textSizeSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_price, priceSpan)
            helper.setText(R.id.tv_saler, "已售：${item.sale}")
            helper.setText(R.id.tv_title, item.title)
            helper.setText(com.renbeno.wireless.doctor.R.id.tv_member_price, "¥ ${item.vip_price}")
            helper.addOnClickListener(R.id.textBuy)
            helper.addOnClickListener(R.id.iv_bg)
            // A specialty_id of 0 means the row has no store, so the jump link is hidden.
            helper.setVisible(R.id.tv_jump_store, item.specialty_id != 0)
            helper.addOnClickListener(R.id.tv_jump_store)
            helper.getView<AppCompatImageView>(com.renbeno.wireless.doctor.R.id.iv)
                .load(item.image.toString(), width = 22, height = 22)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setDarkMode(this)
        findViewById<AppCompatImageView>(R.id.ivToolbarBack).setOnClickListener { finish() }

        // Alpha runs from 0 to 255, so 80 leaves these backgrounds about one third opaque.
        findViewById<AppCompatImageView>(R.id.ivToolbarBack).background.alpha=80
        findViewById<MaterialCardView>(R.id.buttonMessageSearch).background.alpha=80
        findViewById<TextView>(R.id.textSearch).setOnClickListener {
            GoodsSearchActivity.start(this)
        }
        initInfo()
    }

    private fun showPopGOodsSpecs() {
        if (popGoodsSpecs == null) {
            // The popup is built only when a row is selected; otherwise the field stays null and
            // creation is retried on a later call.
            popGoodsSpecs = if (mGoodsDetailBean != null) PopRecommendGoodsSpecs(
                this,
                object : PopRecommendGoodsSpecs.PopGoodsSpecsClickListeren {
                    override fun onConfirmGoods(specId: String, count: Int) {
                        GoodsOrderActivity.startBuyAct(
                            this@RecommendGoodsAct,
                            mGoodsDetailBean?.id.toString(),
                            specId.toString(),
                            count.toString()
                        )
                    }
                }) else null

        }

        popGoodsSpecs?.apply {
            setGoodsDetail(mGoodsDetailBean)
        }

        XPopup.Builder(this)
            .hasShadowBg(false)
            .moveUpToKeyboard(false) //是否移动到软键盘上面
            .dismissOnBackPressed(true)
            .hasShadowBg(true)
            .setPopupCallback(XPopupCallback(onDismiss = {

            }))
            .asCustom(popGoodsSpecs).show()
    }


    override fun getLayoutId(): Int {
        return R.layout.activiity_recommend_goods
    }

    private fun initInfo() {
        StatusBarUtil.setColor(this, Color.parseColor("#000000"), 4)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        // Child clicks are dispatched by view id to the three ids registered in the row binder.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.textBuy -> {
                    mGoodsDetailBean = mAdapter.getItem(position)
                    showPopGOodsSpecs()
                }
                R.id.iv_bg -> {
                    val item = mAdapter.getItem(position)
                    GoodsDetailAct.start(this, item?.id.toString())
                }
                R.id.tv_jump_store -> {
                    val specialtyId = mAdapter.getItem(position)?.specialty_id
                    SpecialActivity.start(this, specialtyId!!)
                }
            }
        }
        viewModel.goodIndex.observe(this) {
            // Only successful results change the list, and other Result variants are ignored. The
            // payload is cast to GoodsIndexListBean and its list is appended, so repeated
            // emissions add rows rather than replace them.
            if (it is Result.Success<*>) {
                it.data?.let { payload ->
                    val data = payload as GoodsIndexListBean
                    mAdapter.addData(data.list)
                    mAdapter.notifyDataSetChanged()
                }

            }
        }
        // Starts the load once the click handler and observer are attached.
        viewModel.goodIndex()
    }
}
