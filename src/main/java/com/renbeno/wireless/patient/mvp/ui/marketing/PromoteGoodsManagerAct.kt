/*
 * Lets the user pick goods to promote and hands the picks back to the calling screen. A
 * preselected list may arrive as JSON under the "goodsList" extra, and tapping an item's add
 * button adds it to or drops it from that same list. The view model loads one page of goods, and
 * items whose id matches a preselected entry are marked before being shown. Commit returns the
 * list as JSON with RESULT_OK. The back arrow finishes without a result. initInfo must run before
 * loadData so the marking sees the incoming selection.
 */
package com.renbeno.wireless.patient.mvp.ui.marketing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.viewModels
import com.renbeno.core.widget.recyclerview.baseAdapter
import com.renbeno.service.api.Result
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.goodsmanager.GoodsAddItemBean
import com.renbeno.wireless.patient.utils.JsonUtils

class PromoteGoodsManagerAct : BaseActivity() {
    /**
     * Source of truth for what gets returned: seeded from the intent and edited only by the
     * add-button handler.
     */
    private var goodsList :ArrayList<GoodsAddItemBean> = arrayListOf()  //默认已选中的数据

    private val viewModel: PromoteGoodsViewModel by viewModels<PromoteGoodsViewModel>()

    private val mGoodAdapter : BaseQuickAdapter<GoodsAddItemBean, BaseViewHolder> by lazy {
        baseAdapter<GoodsAddItemBean>(R.layout.item_goods_promote) { holder, item ->
            val mHead = holder.getView<ImageView>(R.id.ivHead)
            // Item rows keep their selected state in item.isSelect, which the click handler writes
            // and this binding reads back.
            mHead.load(item.image.toString(), radius = 8)
            holder.setText(com.renbeno.wireless.doctor.R.id.textName, item.title)
            holder.setText(R.id.tvValue, "定价   ¥"+item.price)
            holder.setText(R.id.tvEarn, "¥"+item.commission)
            holder.addOnClickListener(R.id.textRemove)
            val tvSelect = holder.getView<TextView>(R.id.textAdd)
            // The view's isSelected mirrors the item flag, because the click handler decides add
            // versus remove from the view, not the item.
            tvSelect.isSelected = item.isSelect
            if(item.isSelect){
                tvSelect.text="已添加"
            }else{
                tvSelect.text="添加"
            }
            holder.addOnClickListener(R.id.textAdd)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.act_goods_promote
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initInfo()

        initAdapter()

        loadData()
    }

    private fun initInfo() {
        // The list is only replaced when the extra is present; otherwise it stays empty.
        if(null != intent.getStringExtra("goodsList")){
            goodsList = JsonUtils.jsonToArray(intent.getStringExtra("goodsList"), GoodsAddItemBean::class.java) as ArrayList<GoodsAddItemBean>
        }
        findViewById<AppCompatImageView>(R.id.ivToolbarTack).setOnClickListener {
            finish()
        }
        // The result goes back under the same key it was read from, so a caller can feed it
        // straight into the next launch.
        findViewById<TextView>(R.id.textCommit).setOnClickListener {
            val resultIntent = Intent()
            resultIntent.putExtra("goodsList",JsonUtils.arrayToJson(goodsList))
            setResult(Activity.RESULT_OK,resultIntent)
            finish()
        }
    }

    private fun initAdapter() {
        val mRecyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = mGoodAdapter
        mGoodAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener{
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                if (view.id==R.id.textAdd){
                    // Removal matches by id because preselected entries come from parsed JSON and
                    // are different objects from the page items.
                    if(view.isSelected){
                        mGoodAdapter.getItem(position)?.let { item -> goodsList.removeAll { it.id == item.id } }
                    }
                    // Example: tapping an unselected row flips it to selected and appends the page
                    // item; tapping it again removes every entry with that id.
                    view.isSelected = !view.isSelected
                    if(view.isSelected){
                        mGoodAdapter.getItem(position)?.let { goodsList.add(it) }
                    }
                    // Copying the state onto the item keeps it when the row is rebound after
                    // notifyItemChanged or recycling.
                    mGoodAdapter.getItem(position)?.isSelect = view.isSelected

                    mGoodAdapter.notifyItemChanged(position)
                }
            }

        })
    }

    private fun loadData() {
        viewModel.spreadPromoteGoods.observe(this, Observer {
            if (it is Result.Success) {

                it.data?.let {page->
                    if(goodsList.size>0){
                        goodsList.forEach {chosen->
                            page.list.forEach {goods->
                                if (goods.id == chosen.id){
                                    goods.isSelect = true
                                    return@forEach
                                }
                            }
                        }
                    }
                    // addData appends, so each emission adds rows after any shown before.
                    mGoodAdapter.addData(page.list)
                }
            }
        })

        // The request is issued only after the observer is registered.
        viewModel.spreadPromoteGoods()
    }
}
