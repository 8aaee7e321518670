/*
 * Shows the orders tied to the marketing id in the intent's "spreadId" extra, using the customer
 * list screen's layout. On creation it wires the back button and recycler view, observes the view
 * model's spreadOrder data, then requests it. Each successful result clears the adapter and adds
 * the new orders, so the screen shows only the latest list. Each row shows one SpreadOrderBean's
 * image, title, price, spec, quantity, description and time.
 */
package com.renbeno.wireless.patient.mvp.ui.marketing

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.viewModels
import com.renbeno.core.widget.recyclerview.baseAdapter
import com.renbeno.service.api.Result
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R

/**
 * 营销订单列表
 */
class MarketingOrderListAct : BaseActivity() {

    private val viewModel: MarketingViewModel by viewModels()

    private val adapter by lazy {
        baseAdapter<SpreadOrderBean>(R.layout.item_spread_order) { item ->
            getView<ImageView>(R.id.ivHead).load(item.image.toString(), 0, 0, false, 8)
            setText(R.id.textName, item.title)

            setText(R.id.textPirce,"￥ " + item.price)
            setText(R.id.textSpce,item.spec_name)
            // With buy_number 3 the text reads "共 3 件".
            setText(R.id.textNumber,"共 "+ item.buy_number +" 件")
            setText(R.id.textFans, item.desc)
            setText(R.id.textTime, item.create_time2)

            addOnClickListener(R.id.textAdd)

        }
    }

    override fun getLayoutId(): Int {
        // The shared layout gives the ivToolbarTack and recyclerView ids that initInfo looks up.
        return R.layout.act_customer_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initInfo()

    }

    private fun initInfo() {

        findViewById<AppCompatImageView>(R.id.ivToolbarTack).setOnClickListener {
            finish()
        }

        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        // Only Result.Success is handled; clearing before adding stops repeated results from
        // stacking rows.
        viewModel.spreadOrder.observe(this, Observer {
            when (it) {
                is Result.Success -> {
                    it.data?.let {
                        adapter.data.clear()
                        adapter.addData(it)
                    }

                }
            }
        })

        val spreadId = intent.getStringExtra("spreadId")
        viewModel.spreadOrder(spreadId)

    }
}
