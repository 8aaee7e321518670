/*
 * Shows a list of marketing campaigns: one summary row, then one row per campaign, each with its
 * own horizontal list of doctors. MarketingViewModel exposes three LiveData streams (spreadIndex,
 * spreadOp, indexGroupChat) that the activity observes to fill a multi-type adapter, report
 * operation results and open a chat screen. Child clicks on a campaign row either call back into
 * the view model (delete, cancel, stop, group chat) or open a detail screen. After a successful
 * operation, or a RESULT_OK return from the publish screen, page is reset to 0 and spreadIndex()
 * reloads the list.
 */
package com.renbeno.wireless.patient.mvp.ui.marketing

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.observe
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.ToastUtils
import com.renbeno.core.extensions.createViewModelLazy
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.toggle
import com.renbeno.core.widget.recyclerview.BaseAdapter
import com.renbeno.core.widget.recyclerview.addData
import com.renbeno.core.widget.recyclerview.baseAdapter
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.service.api.getMessage
import com.renbeno.service.api.loading
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.chat.CustomerActivity
import com.renbeno.wireless.patient.mvp.ui.publishmarketing.PusblishMarketingAct

/**
 * 我的营销
 * */
class MarketingAct : BaseActivity() {
    /**
     * The view model is scoped to this activity's own viewModelStore, so it survives configuration
     * changes but not finishing the activity.
     */
    private val viewModel by createViewModelLazy(MarketingViewModel::class,{viewModelStore},null,{this})
    /**
     * Built lazily on first use in initInfo. Its two item types are keyed by layout id, so every
     * addData call must pass the layout id that matches the bean type.
     */
    private val marketOrderAdapter by lazy {
        baseAdapter {
            this.addItemType(R.layout.item_marketing_statistics) { itemData: FilterSpread ->
                val trunover = "¥" + itemData.order_money
                val style = SpannableStringBuilder(trunover)
                // The span covers only index 0 to 1, the "¥" sign, at 12dp (the true flag means
                // dip). For example, order_money "88.5" becomes "¥88.5" and only "¥" is shrunk.
                style.setSpan(AbsoluteSizeSpan(12, true), 0, 1, SPAN_EXCLUSIVE_EXCLUSIVE)
                setText(R.id.textTurnover, style)
                setText(R.id.textOrderNumber, "${itemData.order_count}")
                setText(R.id.textPatronage, "${itemData.user_count}")
                setText(R.id.textPay, itemData.roi)
            }
            this.addItemType(R.layout.item_marketing) { dataItem: SpreadItemBean ->
                // 投放日期
                val postdate = "投放日期：" + dataItem.start_time
                val styleDate = SpannableStringBuilder(postdate)
                val colorSpan = ForegroundColorSpan(Color.parseColor("#333333"))
                // The start offsets 5, 4, 6 and 5 in these setSpan calls equal the lengths of
                // their labels, counting the full-width colon, so only the value after each label
                // is coloured #333333. For example, "投放日期：" is 5 characters, so the span starts at
                // index 5.
                styleDate.setSpan(colorSpan, 5, postdate.length, SPAN_EXCLUSIVE_EXCLUSIVE)
                setText(R.id.textLaunchDate, styleDate)
                // 投放期
                val postdays = "投放期：" + dataItem.time_title
                val styleDays = SpannableStringBuilder(postdays)
                styleDays.setSpan(colorSpan, 4, postdays.length, SPAN_EXCLUSIVE_EXCLUSIVE)
                setText(R.id.textDeliveryPeriod, styleDays)
                // 投放粉丝量
                val postFan = "投放粉丝量：" + dataItem.fans_count
                val stylefans = SpannableStringBuilder(postFan)
                stylefans.setSpan(colorSpan, 6, postFan.length, SPAN_EXCLUSIVE_EXCLUSIVE)
                setText(R.id.textNumberFollowers, stylefans)
                // 订单金额
                val postMoney = "订单金额：" + dataItem.order_money
                val styleMoney = SpannableStringBuilder(postMoney)
                styleMoney.setSpan(colorSpan, 5, postMoney.length, SPAN_EXCLUSIVE_EXCLUSIVE)
                setText(R.id.textDepositAmount, styleMoney)
                setText(R.id.textStatus, dataItem.status_text)
                // 接单量
                setText(R.id.textOrderNumber, "${dataItem.order_count}")
                // 营业额
                val turnover = "¥ ${dataItem.order_money}"
                val style = SpannableString(turnover)
                style.setSpan(AbsoluteSizeSpan(13, true), 0, 1, SPAN_EXCLUSIVE_EXCLUSIVE)
                setText(R.id.textTurnover, style)
                setText(R.id.textPay, "${dataItem.pay_roi}")

                val customer = getView<TextView>(R.id.textCustomerService)
                val delete = getView<TextView>(R.id.textDelete)
                val cancle = getView<TextView>(R.id.textCancle)
                val stop = getView<TextView>(R.id.textStop)
                val llremark = getView<LinearLayout>(R.id.llremark)
                // The remark row is shown only when modify_opinion is neither null nor empty, and
                // is hidden otherwise.
                if (dataItem.modify_opinion != null && dataItem.modify_opinion != ""){
                    llremark.visibility = View.VISIBLE
                    setText(R.id.textRemark, "${dataItem.modify_opinion}")
                }else{
                    llremark.visibility = View.GONE
                }

                // show_delete_btn drives two buttons. A value of 2 shows customer service and a
                // value of 1 shows delete; any other value hides both, so the two never appear
                // together.
                if (dataItem.show_delete_btn  == 2){
                    customer.visibility = View.VISIBLE
                }else{
                    customer.visibility = View.GONE
                }
                if (dataItem.show_delete_btn  == 1){
                    delete.visibility = View.VISIBLE
                }else{
                    delete.visibility = View.GONE
                }
                if (dataItem.show_cancel_btn  == 1){
                    cancle.visibility = View.VISIBLE
                }else{
                    cancle.visibility = View.GONE
                }
                if (dataItem.show_stop_btn  == 1){
                    stop.visibility = View.VISIBLE
                }else{
                    stop.visibility = View.GONE
                }
                // type 1 labels the count as orders and any other type as acquired customers. The
                // same field decides which detail screen a tap on ll1 opens.
                if (dataItem.type == 1){
                    setText(R.id.textOrderNumberType, "订单数")
                }else{
                    setText(R.id.textOrderNumberType, "获客量")
                }
                // 整单点击
                addOnClickListener(R.id.textCustomerService,R.id.textDelete,R.id.textCancle,R.id.textStop,R.id.ll1)
                // A new inner adapter and layout manager are created on every bind, replacing
                // whatever a recycled row held.
                val adapter = baseAdapter(R.layout.item_marketing_head) { doctor: DoctorBean ->
                    setText(R.id.textName, doctor.nickname)
                    val image = getView<ImageView>(R.id.ivHead)
                    image.load("${doctor.avatar}", isCircle = true)
                }
                adapter.addData(dataItem.doctor_list)
                getView<RecyclerView>(R.id.recyclerView).apply {
                    layoutManager = LinearLayoutManager(context).apply {
                        orientation = LinearLayoutManager.HORIZONTAL
                    }
                    this.adapter = adapter
                }
            }
        }
    }
    override fun getLayoutId(): Int = R.layout.act_marketing_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initInfo()
    }

    private fun initInfo(){
        findViewById<AppCompatImageView>(R.id.ivToolbarTack).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.textSure).setOnClickListener {
            val intent = Intent(this,PusblishMarketingAct::class.java)
             // Request code 17 is passed, but onActivityResult refreshes on any RESULT_OK without
             // checking the code.
             startActivityForResult(intent,17)
        }
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@MarketingAct)
        }
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            adapter = marketOrderAdapter
        }

        // Summary rows share this adapter, so itemType is checked before the item data is cast to
        // SpreadItemBean.
        marketOrderAdapter.setOnItemChildClickListener { adapter, view, position ->
             val findBean = marketOrderAdapter.getItem(position)
            if (findBean != null && findBean.itemType == R.layout.item_marketing){
                val findBean = marketOrderAdapter.getItem(position) ?.data as SpreadItemBean
                when (view.id) {
                    R.id.textCustomerService -> { viewModel.indexGroupChat() }
                    R.id.ll1 -> {
                        if (findBean.type == 1){
                            val intent = Intent(this,MarketingOrderListAct::class.java)
                             // The campaign id is passed as a String extra under "spreadId" to
                             // both detail screens.
                             intent.putExtra("spreadId",findBean.id.toString())
                             startActivity(intent)
                        }else{

                            val intent = Intent(this,MarketingCustomerListAct::class.java)
                             intent.putExtra("spreadId",findBean.id.toString())
                             startActivity(intent)
                        }
                    }
                    // The action name goes to spreadOp2, and its outcome arrives through the
                    // spreadOp observer below.
                    R.id.textDelete -> {viewModel.spreadOp2("delete",findBean.id.toString())}
                    R.id.textCancle -> {viewModel.spreadOp2("cancel",findBean.id.toString())}
                    R.id.textStop -> {viewModel.spreadOp2("stop",findBean.id.toString())}
                }
            }
        }
        viewModel.spreadIndex.observe(this){
              // Only Success results with data change the list; other states are ignored here.
              if (it is Result.Success){
                  it.data ?.let {list->
                      marketOrderAdapter.data.clear()
                      // Existing data is cleared first, so the summary row always comes before the
                      // campaign rows.
                      marketOrderAdapter.addData(R.layout.item_marketing_statistics,list.filter)
                      marketOrderAdapter.addData(R.layout.item_marketing,list.list)
                  }
              }
        }
        viewModel.spreadOp.observe(this){
              if (it is Result.Success){
                  it.data ?.let {
                       // Page is reset to 0 so the reload starts from the first page instead of
                       // appending.
                       viewModel.page = 0
                       viewModel.spreadIndex()
                  }
              }
            // The toast runs for every spreadOp result, not only successes.
            ToastUtils.show(it.getMessage())
        }

        viewModel.indexGroupChat.observe(this){ result ->
            val loaded = result.loading { loading?.toggle(it) }
            if (loaded is Result.Success) {
                loaded.data ?.let {
                    // "专人服务" is used as the chat title when groupName is null.
                    CustomerActivity.start(this, it.imGroupId, it.groupName ?: "专人服务")
                }
            }
            loaded.failed { toast(it.message) }
        }
        // Runs the first list load once all observers are registered.
        viewModel.spreadIndex()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The list is reloaded after any screen that returns RESULT_OK, regardless of request
        // code.
        if (resultCode == Activity.RESULT_OK){
            viewModel.page = 0
            viewModel.spreadIndex()
        }
    }
}
