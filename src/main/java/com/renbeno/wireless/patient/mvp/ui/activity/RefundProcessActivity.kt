/*
 * Shows a refund progress timeline as a vertical list. initView sets up the toolbar and the
 * RecyclerView, then loadData fills the adapter with TimeItem rows built in code. The adapter
 * styles the first row differently from the rest, so the top entry reads as the current step.
 * initData is empty, and handleMessage only passes to the base class.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.contract.RefundProcessContract
import com.renbeno.wireless.patient.mvp.model.entity.TimeItem
import com.renbeno.wireless.patient.mvp.presenter.RefundProcessPresenter

import kotlinx.android.synthetic.main.activity_refund_process.*

import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

class RefundProcessActivity : BaseMVPActivity<RefundProcessPresenter>(), RefundProcessContract.View {

    companion object {
        /**
         * Starts the screen with no extras, because nothing here reads from the intent.
         */
        fun actionRefund(activity: Activity) {
            activity.startActivity(Intent(activity, RefundProcessActivity::class.java))
        }
    }

    /**
     * It is assigned in initView before loadData uses it, so loadData must not run earlier or it
     * throws on the uninitialized property.
     */
    private lateinit var mRefundAdapter: RefundAdapter


    override fun handleMessage(message: Message) {
        super.handleMessage(message)
    }


    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        iv_toolbar_back.setOnClickListener {
            finish()
        }
        tv_toolbar_title.text = resources.getString(R.string.txt_refund_process)
        recycler_view_refund.isNestedScrollingEnabled = false
        recycler_view_refund.layoutManager = LinearLayoutManager(this)
        mRefundAdapter = RefundAdapter()
        recycler_view_refund.adapter = mRefundAdapter
        // This runs last, after the adapter is attached and mRefundAdapter is initialized.
        loadData()
    }

    private fun loadData() {
        val list = ArrayList<TimeItem>()
        // The range 0..14 is inclusive, so it builds 15 entries. Even indices get the short title
        // and detail and odd ones the long text, so rows alternate between short and wrapped
        // content. Every entry gets the same time string.
        for (i in 0..14) {
            val item = TimeItem()
            if (i % 2 == 0) {
                item.title = "等待您的处理"
                item.detail = "您的退款已被微信受理"
            } else {
                item.title = "等待您的处理等待您的处理等待您的处理等待您的处理"
                item.detail = "您的退款已被微信受理您的退款已被微信受理您的退款已被微信受理您的退款已被微信受理您的退款已被微信受理"
            }
            item.time = "2018-09-17 09:17"
            list.add(item)
        }
        // setNewData replaces whatever the adapter held with this list.
        mRefundAdapter.setNewData(list)
    }

    inner class RefundAdapter : BaseQuickAdapter<TimeItem, BaseViewHolder>(R.layout.item_refund_process) {
        override fun convert(helper: BaseViewHolder, item: TimeItem) {
            // Row 0 hides its connecting line and gets the accent dot, while every later row shows
            // the line and the divider-colored dot. adapterPosition is read at bind time, so the
            // styling follows the row's current place in the list.
            helper.setVisible(R.id.view_line, helper.adapterPosition != 0)
            if (helper.adapterPosition == 0) {
                helper.setImageResource(R.id.iv_refund_pot, R.drawable.shape_circle_accent)
            } else {
                helper.setImageResource(R.id.iv_refund_pot, R.drawable.shape_circle_divider)
            }
            helper.setText(R.id.tv_refund_title, item.title)
            helper.setText(R.id.tv_refund_content, item.detail)
            helper.setText(com.renbeno.wireless.doctor.R.id.tv_refund_time, item.time)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun obtainPresenter(): RefundProcessPresenter {
        return RefundProcessPresenter(ArtUtils.obtainAppComponentFromContext(this), this)
    }


    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_refund_process
    }
}
