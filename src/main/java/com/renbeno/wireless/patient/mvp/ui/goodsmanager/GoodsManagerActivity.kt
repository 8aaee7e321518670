/*
 * Shows a draggable list of goods loaded through GoodsManagerViewModel, and lets the user reorder
 * or remove items and see a commission figure. onCreate registers observers before onResume
 * requests the index, so the first result is delivered. A successful index result replaces the
 * whole adapter list. Removals and drag reorders are sent through spreadOp, and every spreadOp
 * emission triggers a fresh index request, so the list is rebuilt from the reloaded data rather
 * than edited locally.
 */
package com.renbeno.wireless.patient.mvp.ui.goodsmanager

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.viewModels
import com.renbeno.core.widget.recyclerview.baseDraggableAdapter
import com.renbeno.service.api.Result
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.activity.AccountBalanceActivity

class GoodsManagerActivity : BaseActivity() {

    /**
     * Built lazily on first access, which is in initAdapter. Each row shows the image, title,
     * price and commission, and registers textRemove as a child click that the listener in
     * initAdapter handles.
     */
    private val mAdapter: BaseItemDraggableAdapter<GoodsManagerItemBean, BaseViewHolder> by lazy {
        baseDraggableAdapter<GoodsManagerItemBean>(R.layout.item_goods_manager) { item ->
            getView<ImageView>(R.id.ivHead).load(item.image.toString(), 0, 0, false, 8)
            setText(R.id.textName, item.title)

            setText(R.id.tvValue, "定价   ¥" + item.price)

            setText(R.id.tvEarn, "每单赚   ¥" + item.commission)

            addOnClickListener(R.id.textRemove)
        }
    }

    /**
     * Shared by the observers in loadData, the refresh in onResume, and the sort and delete calls.
     */
    private val viewModel: GoodsManagerViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.activity_goods_manager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initInfo()
        initAdapter()
        loadData()
    }

    private fun initInfo() {
        findViewById<AppCompatImageView>(R.id.ivToolbarTack).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.textAddGoods).setOnClickListener {
            startActivity(Intent(this, AddGoodsManagerAct::class.java))
        }

        findViewById<TextView>(R.id.tvWithdraw).setOnClickListener {
            AccountBalanceActivity.actionAccountBalance(this@GoodsManagerActivity)
        }
    }

    /**
     * Requests the index on every resume, including the first. The list therefore also reloads
     * after returning from the add-goods or balance screens.
     */
    override fun onResume() {
        super.onResume()
        viewModel.spreadGoodsManagerIndex()
    }

    private fun loadData() {
        // Only Result.Success with non-null data changes the screen. Other results leave the
        // current list and amount as they are.
        viewModel.spreadGoodsManagerIndex.observe(this, Observer { result: Result<GoodsManagerListBean>? ->
            if (result is Result.Success) {
                result.data?.let { bean ->
                    mAdapter.data.clear()
                    mAdapter.data.addAll(bean.list)
                    mAdapter.notifyDataSetChanged()

                    val span = SpannableString("¥ " + bean.filter.commission)
                    val absoluteSizeSpan = AbsoluteSizeSpan(16, true)

                    span.setSpan(absoluteSizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // textMoney receives the raw commission string from the result's filter.
                    findViewById<TextView>(R.id.textMoney).text =bean.filter.commission
                }
            }
        })

        // The emitted value is ignored. Any spreadOp result, for either sort or delete, causes a
        // full reload.
        viewModel.spreadOp.observe(this, Observer {
            viewModel.spreadGoodsManagerIndex()
        })
    }

    /**
     * Attached to the adapter in initAdapter. It fades the row background while the row is dragged
     * and reports the new order when the drag ends.
     */
    val listener: OnItemDragListener = object : OnItemDragListener {
        override fun onItemDragMoving(source: RecyclerView.ViewHolder, from: Int, target: RecyclerView.ViewHolder, to: Int) {

        }

        override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
            val holder = viewHolder as BaseViewHolder
            //拖动开始时条目背景由白色渐变为浅灰色
            val colorFrom: Int = Color.WHITE
            val colorTo = Color.rgb(245, 245, 245)
            // ValueAnimator.ofArgb exists only from API 21. On older devices the row keeps its
            // background during the drag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val colorAnim = ValueAnimator.ofArgb(colorFrom, colorTo)
                colorAnim.addUpdateListener { animation ->
                    //获取每次渐变的颜色并设置为条目背景
                    holder.itemView.setBackgroundColor(animation.animatedValue as Int)
                }
                colorAnim.duration = 300
                colorAnim.start()
            }
        }

        // The end fade mirrors the start fade. Both run for 300 ms, from white to rgb(245,245,245)
        // and back.
        override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
            val holder = viewHolder as BaseViewHolder
            //拖动结束时条目背景由浅灰色渐变回白色
            val colorFrom: Int = Color.rgb(245, 245, 245)
            val colorTo = Color.WHITE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val colorAnim = ValueAnimator.ofArgb(colorFrom, colorTo)
                colorAnim.addUpdateListener { animation ->
                    //获取每次渐变的颜色并设置为条目背景
                    holder.itemView.setBackgroundColor(animation.animatedValue as Int)
                }
                colorAnim.duration = 300
                colorAnim.start()
            }

            // Sends ids in the adapter's current order, which is the order the drag left it in.
            // Ids 3, 1, 2 become "3,1,2". This is sent on every drag end, even when the item was
            // dropped where it started.
            viewModel.spreadOp("sort",mAdapter.data.map { it.id }.joinToString(","))
        }
    }

    private fun initAdapter() {
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter

        //Item Touch,实现拖动功能
        val itemDragAndSwipeCallback = ItemDragAndSwipeCallback(mAdapter)

        // The callback works on mAdapter's data. The helper must be attached to this RecyclerView
        // before enableDragItem hands it to the adapter.
        val itemTouchHelper = ItemTouchHelper(itemDragAndSwipeCallback)
        itemTouchHelper.attachToRecyclerView(recyclerView)
        mAdapter.setOnItemDragListener(listener)
        mAdapter.enableDragItem(itemTouchHelper)

        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.textRemove -> {
                    // Uses the item's id at the clicked position. The row stays visible until the
                    // reload triggered by spreadOp replaces the list.
                    viewModel.spreadOp("delete", mAdapter.getItem(position)?.id.toString())
                }
            }
        }
    }

    companion object {
        fun start(context: Activity) {
            context.startActivityForResult(Intent(context, GoodsManagerActivity::class.java), 17)
        }
    }
}
