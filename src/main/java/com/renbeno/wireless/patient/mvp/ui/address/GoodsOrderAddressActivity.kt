/*
 * Lets the user replace the delivery address of one goods order. It loads the order detail, shows
 * the order's current address as one list row, and adds the user's saved addresses as selectable
 * rows. Tapping a saved row's background marks it as the single selection, tracked by its adapter
 * position. The confirm button then sends that address, with the order's address id, to the view
 * model. Results come back through LiveData observers set up in loadData, and a successful update
 * returns RESULT_OK to the caller and closes the screen.
 */
package com.renbeno.wireless.patient.mvp.ui.address

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.ToastUtils
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.viewModels
import com.renbeno.core.widget.recyclerview.addData
import com.renbeno.core.widget.recyclerview.baseAdapter
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.service.api.getMessage
import com.renbeno.service.api.success
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.goods_order.AddressLogistics
import com.renbeno.wireless.patient.mvp.ui.goods_order.GoodsOrderDetailBean

class GoodsOrderAddressActivity : BaseActivity() {


    companion object {
        /**
         * Launches for result with request code 20. The caller gets RESULT_OK only after a
         * successful address update, which it can use as the signal to refresh.
         */
        fun start(act: Activity, orderId: String) {
            Intent(act, GoodsOrderAddressActivity::class.java)
                .apply {
                    putExtra("orderId", orderId)
                }.run {
                    act.startActivityForResult(this, 20)
                }
        }
    }

    private var orderId: String? = null


    /**
     * Taken from the loaded order detail and stays 0 until that request succeeds. The update call
     * sends this id, not an id from the chosen row.
     */
    private var addressId = 0

    private val viewModel: AddressViewModel by viewModels()

    // Adapter position of the selected new address, -1 while none is selected
    private var lastPos = -1

    /**
     * Holds two row kinds in one data list: the order's current address and the saved addresses.
     * Selection positions therefore index the combined list.
     */
    private val mAdapter by lazy {
        baseAdapter {
            addItemType(R.layout.item_order_address) { holder, data: AddressLogistics ->
                holder.setText(R.id.tvAddress, data.address_detail)
                    .setText(com.renbeno.wireless.doctor.R.id.tvTitle, StringBuilder(data.name).append(" ").append(data.mobile))
                    .getView<TextView>(R.id.textAddAddress).setOnClickListener {
                        // The result returns to onActivityResult, which rebuilds the list on
                        // RESULT_OK.
                        this@GoodsOrderAddressActivity.startActivityForResult(
                            Intent(this@GoodsOrderAddressActivity, EditAddressActivity::class.java),
                            8
                        )
                    }
            }
            addItemType(R.layout.item_order_change_address) { holder, data: AddressListBean ->
                val s = SpannableString(data.name + data.mobile)
                val color = findViewById<RecyclerView>(R.id.recyclerView).resources.getColor(R.color.color_85)
                s.setSpan(ForegroundColorSpan(color), data.name?.length!!, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                s.setSpan(
                    AbsoluteSizeSpan(13, true), data.name.length, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                holder.setText(R.id.tvAddress, data.address)
                    .setText(com.renbeno.wireless.doctor.R.id.tvTitle, s)
                    .setGone(R.id.tvDefault, data.is_default == 1)
                    .getView<ImageView>(R.id.ivRight)
                    .isSelected = data.isSelect
                // Only this row kind registers a child click. So the selection listener in
                // initAdapter reacts only to saved-address rows.
                holder.addOnClickListener(R.id.iv_bg)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initInfo()
        initAdapter()
        loadData()
    }

    private fun initInfo() {
        orderId = intent.getStringExtra("orderId")
        findViewById<AppCompatImageView>(R.id.ivToolbarTack).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvAddAddress).setOnClickListener {
            if (lastPos == -1) {
                ToastUtils.show("请选择新地址")
                return@setOnClickListener
            }
            // lastPos indexes the whole adapter data, with the current-address row included, so it
            // points straight at the chosen saved address.
            val data = mAdapter.data[lastPos].data as AddressListBean
            viewModel.goodsAddressUpdate(
                addressId.toString(), data.name, data.mobile, data.address, data.address_detail
            )
        }
    }

    private fun initAdapter() {
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        mAdapter.setOnItemChildClickListener { _, view, i ->
            if (view.id == R.id.iv_bg) {
                // Clearing the previous flag first keeps at most one row selected. Tapping the
                // same row again clears it and then sets it again.
                if (lastPos != -1) {
                    mAdapter.getItem(lastPos)?.data.let {
                        it as AddressListBean
                        it.isSelect = false
                        mAdapter.notifyItemChanged(lastPos)
                    }
                }
                mAdapter.getItem(i)?.data.let {
                    it as AddressListBean
                    it.isSelect = true
                    mAdapter.notifyItemChanged(i)
                    lastPos = i
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activiity_order_modify_address_list
    }


    private fun loadData() {
        // Observers are registered here, before the first request at the end of this method. The
        // server message is shown whether the update succeeds or fails.
        viewModel.goodsAddressUpdate.observe(this) {
            ToastUtils.show(it.getMessage())
            it.success {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        viewModel.addressIndex.observe(this) {
            it.success {
                mAdapter.addData(R.layout.item_order_change_address, it)
                mAdapter.notifyDataSetChanged()
            }

            // Without the saved addresses there is nothing to choose from, so the screen closes.
            it.failed {
                toast(it.message)
                finish()
            }

        }
        viewModel.orderDetail.observe(this) {
            it.success {
                addressId = it.address_id
                // The saved list is requested only once the order detail has arrived. Its rows are
                // added by the addressIndex observer, while the current-address row is added right
                // here.
                viewModel.addressIndex()
                findViewById<TextView>(R.id.textNotice).visibility = View.VISIBLE
                mAdapter.addData(R.layout.item_order_address, it.address)
            }
            it.failed {
                ToastUtils.show("网络有错误，请重试")
            }

        }
        viewModel.orderDetail(orderId.toString())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Any RESULT_OK, whatever the request code, clears both row kinds and resets the
            // selection, because old positions no longer hold. Reloading the order detail then
            // fetches the saved list again.
            mAdapter.data.clear()
            lastPos = -1
            viewModel.orderDetail(orderId.toString())
        }
    }

}
