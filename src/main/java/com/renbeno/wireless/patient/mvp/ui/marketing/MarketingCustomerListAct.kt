/*
 * Shows the customers tied to the marketing id passed in the launching intent. On creation it
 * wires the back button and the recycler view, subscribes to the view model's spreadList data, and
 * only then asks the view model to load the list for the "spreadId" extra. Each successful result
 * is added to the adapter, which draws one row per SpreadListBean.
 */
package com.renbeno.wireless.patient.mvp.ui.marketing

import android.os.Bundle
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
import android.widget.ImageView

/**
 * 营销客户列表
 */
class MarketingCustomerListAct : BaseActivity() {

    private val viewModel: MarketingViewModel by viewModels()

    /**
     * Created on first access in initInfo; each row binds avatar, name, phone, description and
     * creation time, and registers textAdd as a child click target.
     */
    private val adapter by lazy {
        baseAdapter<SpreadListBean>(R.layout.item_customer) { item ->
            getView<ImageView>(R.id.ivHead).load(item.avatar.toString(), 0, 0, false, 8)
            setText(R.id.textName, item.name)
            // The phone number is shown after a fixed label, so "138" becomes "电话：138".
            setText(R.id.textFans, "电话：" + item.mobile)
            setText(R.id.textEntryFee,item.desc)
            setText(R.id.textTime, item.create_time)
            addOnClickListener(R.id.textAdd)

        }
    }

    override fun getLayoutId(): Int {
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

        // Only Result.Success is handled; other results change nothing. Rows are added without
        // clearing, so each success grows the list.
        viewModel.spreadList.observe(this, Observer {
            when (it) {
                is Result.Success -> {
                    it.data?.let {
                        adapter.addData(it)
                    }

                }
            }
        })
        // Is null when the intent carries no "spreadId" extra, and is passed on unchanged.
        val spreadId = intent.getStringExtra("spreadId")
        viewModel.spreadList(spreadId)

    }
}
