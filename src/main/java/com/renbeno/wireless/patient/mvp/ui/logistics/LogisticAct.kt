/*
 * Shows the logistics timeline and shipping summary for one product order. On creation the
 * activity wires the back button and pull-to-refresh, attaches a two-type adapter to the list,
 * then observes the view model's order-detail stream before requesting data for the order id
 * passed in the intent. Each result drives the refresh spinner, and a success with data replaces
 * the timeline and fills the header views. A refresh gesture repeats the same request, so one
 * observer handles both the first load and reloads.
 */
package com.renbeno.wireless.patient.mvp.ui.logistics

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.observe
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.viewModels
import com.renbeno.core.widget.recyclerview.BaseAdapter
import com.renbeno.core.widget.recyclerview.addData
import com.renbeno.core.widget.recyclerview.baseAdapter
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.service.api.loading
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.goods_order.GoodsOrderDetailBean
import com.renbeno.wireless.patient.mvp.ui.goods_order.GoodsOrderDetailViewModle
import com.renbeno.wireless.patient.mvp.ui.goods_order.LogisticsBean
import kotlinx.android.synthetic.main.act_logistics.*

/**
 * 查看物流
 */
class LogisticAct : BaseActivity() {
    // Built lazily on first access, which is when initAdapter attaches it to the RecyclerView.
    internal val logisticsAdapter: BaseAdapter by lazy {
        baseAdapter {
            //物流列表
            addItemType(R.layout.item_logistics) { viewHolder: BaseViewHolder, itemData: LogisticsBean ->
                val textColor = if (viewHolder.layoutPosition == 0) {
                    // Status and content text use color_03 on the top row and color_85 on every
                    // other row.
                    resources.getColor(R.color.color_03)
                } else {
                    resources.getColor(R.color.color_85)
                }

                // Each timeline view's flag depends on the row's position and on data.size, the
                // number of logistics entries. With three entries, row 0 flags iv_new, rows 1 and
                // 2 flag iv_old and the short line, and rows 0 and 1 flag the long and bottom
                // lines. With a single entry, neither marker flag is true.
                viewHolder.setGone(
                    R.id.iv_new,
                    viewHolder.layoutPosition == 0 && data.size > 1
                )
                    .setGone(
                        R.id.iv_old,
                        viewHolder.layoutPosition != 0 && data.size > 1
                    )
                    .setVisible(
                        R.id.v_short_line,
                        viewHolder.layoutPosition != 0
                    )
                    .setGone(
                        R.id.v_long_line, viewHolder.layoutPosition != data.size - 1
                    )
                    .setGone(
                        R.id.v_bottom_line,
                        viewHolder.layoutPosition != data.size - 1
                    )
                    .setTextColor(R.id.tv_status, textColor)
                    .setTextColor(R.id.tv_content, textColor)
                    .setText(R.id.tv_status, itemData.status)
                    .setText(R.id.tv_date, itemData.ftime)
                    .setText(R.id.tv_content, itemData.context)
            }

            //商品订单信息
            addItemType(R.layout.item_order_message) { viewHolder: BaseViewHolder, itemData: GoodsOrderDetailBean ->
                viewHolder.getView<TextView>(R.id.textPay).text = "¥ ${itemData.pay_money}"
                viewHolder.getView<TextView>(R.id.textTotalFreight).text = " ${itemData.total_freight}"
                viewHolder.getView<TextView>(R.id.textExpressNumber).text = " ${itemData.express_number}"
                viewHolder.getView<TextView>(com.renbeno.wireless.doctor.R.id.textCreatedTime).text = " ${itemData.create_time}"
                viewHolder.getView<TextView>(R.id.textDriver).text = " ${itemData.driver_text}"
            }
        }
    }

    // Read from the "order_id" intent extra in initLoad, and reused by every refresh.
    private var order_id: String? = null
    private val viewModel by viewModels<GoodsOrderDetailViewModle>()

    override fun getLayoutId(): Int {
        return R.layout.act_logistics
    }

    // initAdapter runs before initLoad so the list has its adapter before any result arrives.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_logistics)
        initInfo()
        initAdapter()
        initLoad()
    }

    //初始化控件
    private fun initInfo() {
        ivToolbarBack.setOnClickListener {
            finish()
        }
        swipeRefresh.setOnRefreshListener {
            viewModel.orderDetail(order_id.toString())
        }
        // The spinner is shown right away because onCreate starts the first request without a pull
        // gesture.
        swipeRefresh.isRefreshing = true
        swipeRefresh.setColorSchemeResources(R.color.color_03)
    }


    //初始化适配器
    private fun initAdapter() {
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerViewLogistics)
        recyclerView.layoutManager = LinearLayoutManager(this@LogisticAct)
        recyclerView.adapter = logisticsAdapter
    }

    /**
     * 初始化加载
     */
    private fun initLoad() {
        // Registered before the first request, so its result is observed.
        viewModel.orderDetail.observe(this) {
            // The refreshing flag from loading drives the spinner, and the returned value is
            // matched below.
            val result = it.loading { refreshing ->
                swipeRefresh.isRefreshing = refreshing
            }
            if (result is Result.Success) {
                val data = result.data
                if (data != null) {
                    swipeRefresh.isRefreshing = false
                    llContent.visibility = View.VISIBLE
                    // The list is cleared before adding, so a refresh replaces entries instead of
                    // appending them.
                    logisticsAdapter.data.clear()
                    // A null logistics list leaves the timeline empty while the header views are
                    // still filled.
                    data.logistics_list?.forEach {
                        logisticsAdapter.addData(R.layout.item_logistics, it)
                    }
                    // The cover shows the image of the first goods item in the order.
                    ivCover.load(data.order_goods_list[0].image)
                    tvLogisticsStatus.text = data.status_text
                    tvDeliverCompany.text = data.express_company
                    tvWaybillNumber.text = data.express_number
                }
            }
            // A failure only stops the spinner and leaves the views as they were.
            result.failed {
                swipeRefresh.isRefreshing = false
            }

        }
        order_id = intent.getStringExtra("order_id")
        // Starts the first load, whose result reaches the observer registered above.
        viewModel.orderDetail(order_id.toString())
    }
}
