/*
 * Lets the user assemble a promotion order from chosen goods and chosen doctors, then submit it
 * and pay through Alipay when the server asks for payment. Goods are edited in
 * PromoteGoodsManagerAct under request code 17 and come back as JSON. Doctors live in two adapters
 * that must stay in step: the candidate list, whose isSelect flags drive its add buttons, and the
 * chosen strip, whose position 0 always holds a blank placeholder. Every change to the strip
 * recomputes the fan total, price and order range. Submission goes through spreadSubmit, and a
 * payment result travels from a worker thread back through mHandler.
 */
package com.renbeno.wireless.patient.mvp.ui.publishmarketing

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.heytap.mcssdk.utils.LogUtil
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.renbeno.core.BaseFragment
import com.renbeno.core.extensions.XPopupCallback
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.viewModels
import com.renbeno.core.widget.recyclerview.baseAdapter
import com.renbeno.service.api.Result
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.alipay.PayResult
import com.renbeno.wireless.patient.mvp.ui.goodsmanager.GoodsAddItemBean
import com.renbeno.wireless.patient.mvp.ui.marketing.PromoteGoodsManagerAct
import com.renbeno.wireless.patient.mvp.ui.marketing.PromoteGoodsViewModel
import com.renbeno.wireless.patient.mvp.ui.marketing.UserFollow
import com.renbeno.wireless.patient.pop.PopChooseDoctor
import com.renbeno.wireless.patient.utils.JsonUtils
import com.renbeno.wireless.patient.widget.AmountView2
import org.json.JSONException

class FragmentIncreaseTrading : BaseFragment(R.layout.fragment_increase_trading) {
    private val viewModel by viewModels<PromoteGoodsViewModel>()
    // 商品
    private val mGoodAdapter by lazy {
        baseAdapter<GoodsAddItemBean>(R.layout.item_promote_goods) { helper, item ->
            helper.getView<ImageView>(R.id.ivHead).load(item.image.toString(), radius = 8)
            helper.setText(R.id.textTitle, item.title)
            // The size span covers only index 0, the leading space, so the ¥ sign and the price
            // keep the layout's text size; for " ¥ 25" only the first character is set to 12sp.
            val price = SpannableString(" ¥ ${item.price}")
            price.setSpan(AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            helper.setText(R.id.textPrice, price)
            // Taps on the close icon reach the child click listener in initAdapter, which removes
            // this item by position.
            helper.addOnClickListener(R.id.ivClose)
        }
    }
    //选择

    val mDoctorSelctAdapter by lazy {
        // Chosen-doctor strip; an entry with user_id 0 is the placeholder, drawn without a close
        // icon, avatar or name, and its ivHead tap opens the doctor picker.
        baseAdapter<UserFollow>(R.layout.item_add_doctor) { helper, item ->
            helper.setVisible(R.id.ivClose,item.user_id!=0)
            if (item.user_id!=0) {
                helper.getView<ImageView>(R.id.ivHead).load(item.avatar.toString(), radius = 8)
                helper.setText(R.id.textName, item.nickname)
            }
            helper.addOnClickListener(R.id.ivClose,R.id.ivHead)
        }
    }

    val mDoctorAdapter by lazy {
        // Candidate row; the add button's selected state and its label both mirror item.isSelect,
        // so rebinding after notifyDataSetChanged restores the right state.
        baseAdapter<UserFollow>(R.layout.item_promote_doctor) { helper, item ->
            helper.getView<ImageView>(R.id.ivHead).load(item.avatar.toString(), radius = 8)
            helper.setText(R.id.textName, item.nickname)
            helper.setText(R.id.textFans, "粉丝: ${item.count}")
            helper.setText(R.id.textEntryFee, item.money_text)
            helper.getView<TextView>(R.id.textAdd).apply {
                isSelected = item.isSelect
                text = if (item.isSelect) "已添加" else "添加"
            }
            helper.addOnClickListener(R.id.textAdd)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initAdapter installs the adapters and the placeholder before loadData's
        // observers start adding candidates.
        initInfo()
        initAdapter()
        loadData()
    }

    private fun initInfo() {
        requireView().findViewById<TextView>(R.id.textAddGoods).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                // Sends the current goods as JSON so the manager can edit them; the result comes
                // back to onActivityResult under the same code, 17.
                startActivityForResult(
                    Intent(activity, PromoteGoodsManagerAct::class.java)
                        .putExtra("goodsList", JsonUtils.arrayToJson(mGoodAdapter.data)),
                    17
                )
            }
        })
        requireView().findViewById<TextView>(R.id.tvNextStep).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                // Submission needs at least one goods item; doctors may be empty apart from the
                // placeholder.
                if (mGoodAdapter.data.size == 0) {
                    toast("您还未添加商品，请选择商品")
                    return
                }
                val goodsIds = mGoodAdapter.data.map { it.id }
                val goodsids = goodsIds.joinToString(",")
                // Only strip entries whose isSelect is true are sent, which are the entries
                // switched on through the candidate list's add button.
                val doctorIds = mDoctorSelctAdapter.data.asSequence().filter { it.isSelect }.map { it.user_id }
                val doctorids = doctorIds.joinToString(",")

                val textTold = requireView().findViewById<TextView>(R.id.textMoney)
                val text = textTold.text

                val  map= HashMap<String,String>()

                    map["type"]="1"
                    map["month"]="${requireView().findViewById<AmountView2>(R.id.amountView).getAmount()}"

                    // Drops the first character, the currency sign that the recompute steps write,
                    // so "￥350" is sent as "350".
                    map["money"]="${text.subSequence(1,textTold.text.length)}"

                    map["goods_ids"]="${goodsids}"

                    map["doctor_ids"]="${doctorids}"

                    map["driver"]="payment.alipay.app"


                // The reply arrives through the spreadSubmit observer registered in loadData.
                viewModel.spreadSubmit(map)
            }
        })
        requireView().findViewById<AmountView2>(R.id.amountView).apply {
            setGoodsStorage(999)
        }
    }

    private fun initAdapter() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context).also { it.orientation = LinearLayoutManager.HORIZONTAL }
            adapter = mGoodAdapter
            mGoodAdapter.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.ivClose) {
                    // Removing a goods item only changes the adapter, and the next submit or
                    // manager launch reads this same data.
                    mGoodAdapter.remove(position)
                }
            }
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerViewTalent).apply {
            layoutManager = LinearLayoutManager(context).also { it.orientation = LinearLayoutManager.HORIZONTAL }
            adapter = mDoctorSelctAdapter
            // 空白占位项，点击后打开选择弹窗
            mDoctorSelctAdapter.addData(UserFollow())
            mDoctorSelctAdapter.setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.ivClose -> {
                        val remove = mDoctorSelctAdapter.getItem(position)
                        // Finds the candidate with the same user_id and clears its flag, so its
                        // add button shows "添加" again after the refresh.
                        val find = mDoctorAdapter.data.find { remove?.user_id == it.user_id}
                        find?.isSelect = false

                        mDoctorAdapter.notifyDataSetChanged()

                        mDoctorSelctAdapter.remove(position)

                        // Sums count over the whole strip, placeholder included, and the
                        // placeholder's close icon is hidden, so the list still holds at least one
                        // entry for reduce.
                        val reduce = mDoctorSelctAdapter.data.map { it.count }.reduce { acc, i -> acc + i }
                        requireView().findViewById<TextView>(R.id.texFansNum).text = "$reduce 人"
                        var price = 0
                        for (item in mDoctorSelctAdapter.data ) {
                            // Price is the sum of count times money; for doctors with 100 fans at
                            // 2 and 50 fans at 3 it is 200 + 150 = 350.
                            price+=item.count*item.money
                        }
                        requireView().findViewById<TextView>(R.id.textMoney).text = "￥${price}"

                        // One order is allowed per 20 fans, shown as a range: 150 fans gives 7 and
                        // "1-7", while anything under 40 fans gives "1".
                        val personNum = reduce / 20
                        if (personNum>1) {
                            requireView().findViewById<TextView>(R.id.textOrderNumber).text = "1-$personNum"
                        } else {
                            requireView().findViewById<TextView>(R.id.textOrderNumber).text = "1"
                        }

                    }     R.id.ivHead -> {
                    val user = mDoctorSelctAdapter.getItem(position)
                    // Only the placeholder opens the picker, and only after loadData has stored
                    // userFollowList, since reading an unset lateinit would throw.
                    if (user?.user_id==0 && ::userFollowList.isInitialized) {
                        XPopup.Builder(context)
                            .hasShadowBg(false)
                            .moveUpToKeyboard(false)
                            .dismissOnBackPressed(true)
                            .hasShadowBg(true)
                            .setPopupCallback(XPopupCallback(onDismiss = {
                            }))
                            .asCustom(activity?.let {
                                PopChooseDoctor(it,userFollowList){
                                    // Replaces the strip with the picker's selection and puts the
                                    // placeholder back at index 0 to keep the strip's layout rule.
                                    mDoctorSelctAdapter.setNewData(it)
                                    mDoctorSelctAdapter.addData(0,UserFollow())
                                    // All candidate flags are cleared first, then only those
                                    // matching a picked user_id are set, so dropped doctors are
                                    // unmarked as well.
                                    for (item in mDoctorAdapter.data) {
                                        item.isSelect = false
                                    }

                                    for (item in it) {
                                        val find = mDoctorAdapter.data.find { item.user_id == it.user_id}
                                        find?.isSelect = true
                                    }

                                    mDoctorAdapter.notifyDataSetChanged()

                                    // Same totals as in the close branch, recomputed over the new
                                    // selection.
                                    val reduce = mDoctorSelctAdapter.data.map { it.count }.reduce { acc, i -> acc + i }
                                    requireView().findViewById<TextView>(R.id.texFansNum).text = "$reduce 人"
                                    var price = 0
                                    for (item in mDoctorSelctAdapter.data ) {
                                        price+=item.count*item.money
                                    }
                                    requireView().findViewById<TextView>(R.id.textMoney).text = "￥${price}"
                                    val personNum = reduce / 20

                                    if (personNum>1) {
                                        requireView().findViewById<TextView>(R.id.textOrderNumber).text = "1-$personNum"
                                    } else {
                                        requireView().findViewById<TextView>(R.id.textOrderNumber).text = "1"
                                    }
                                }
                            })
                            .show()

                    }
                }

                }
            }
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerViewUser).apply {
            layoutManager = LinearLayoutManager(context).also { it.orientation = LinearLayoutManager.VERTICAL }
            adapter = mDoctorAdapter
            mDoctorAdapter.setOnItemChildClickListener { _, view, position ->
                //加
                if (view.id == R.id.textAdd) {
                    // Toggles the button and copies the new state onto the item so that later
                    // rebinds and the submit filter agree with it.
                    view.isSelected = !view.isSelected
                    mDoctorAdapter.getItem(position)?.isSelect = view.isSelected
                    if (view.isSelected) {
                        // Inserted just after the placeholder, so the newest addition shows first.
                        mDoctorSelctAdapter.addData(1, mDoctorAdapter.getItem(position)!!)
                    } else {
                        // Looks up by user_id because the strip's positions differ from the
                        // candidate list's; a missing entry gives -1 and nothing is removed.
                        val index = mDoctorSelctAdapter.data.indexOfFirst { it.user_id == mDoctorAdapter.getItem(position)?.user_id }
                        if (index > 0) mDoctorSelctAdapter.remove(index)
                    }
                    // Same totals as the other two branches, recomputed after the add or removal.
                    val reduce = mDoctorSelctAdapter.data.map { it.count }.reduce { acc, i -> acc + i }
                    requireView().findViewById<TextView>(R.id.texFansNum).text = "$reduce 人"
                    var price = 0
                    for (item in mDoctorSelctAdapter.data ) {
                        price+=item.count*item.money
                    }
                    requireView().findViewById<TextView>(R.id.textMoney).text = "￥${price}"

                    val personNum = reduce / 20
                    if (personNum>1) {
                        requireView().findViewById<TextView>(R.id.textOrderNumber).text = "1-$personNum"
                    } else {
                        requireView().findViewById<TextView>(R.id.textOrderNumber).text = "1"
                    }
                }
            }

        }

    }


    /**
     * Full follow list kept for the picker, while the candidate list shows at most five entries.
     */
    private lateinit var userFollowList: List<UserFollow>

    private fun loadData() {
        viewModel.promoteGoodsUiData.observe(this) {
            when (it) {
                is Result.Success -> {
                    if (it.data != null) {
                        val data = it.data
                        userFollowList=data.userFollowList
                        if (data.userFollowList.size>5) {
                            // Only the first five candidates are listed here; the picker offers
                            // the rest.
                            mDoctorAdapter.addData(data.userFollowList?.subList(0,5))
                        } else {
                            mDoctorAdapter.addData(data.userFollowList)
                        }
                    }
                }
            }
        }

        viewModel.spreadSubmit.observe(this) {
            when (it) {
                is Result.Success -> {
                    if (it.data != null) {
                        val data = it.data
                        // Status 2 starts Alipay with the returned order string, status 1 means it
                        // is published without payment, and any other status leaves the page as it
                        // is.
                        if (data.pay_status==2) {
                            onPayDataAnt(data.alipay)
                        } else if (data.pay_status==1) {
                            toast("发布成功")
                            activity?.setResult(RESULT_OK)
                            activity?.finish()
                        }
                    }
                }
            }
        }
        // Starts the request after both observers are attached, so its result is received.
        viewModel.promoteGoodsUiData()
    }


    private var mHandler = @SuppressLint("HandlerLeak")
            /**
             * Created on the thread that builds the fragment, so handleMessage runs there and can
             * touch the activity and show toasts; the payment thread posts to it.
             */
            object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {

                    LogUtil.e("resultStatus------" + JsonUtils.objectToJson(msg.obj))
                    @Suppress("UNCHECKED_CAST")
                    val payResult = PayResult(msg.obj as Map<String?, String?>)

                    val resultStatus = payResult.getResultStatus()
                    // Only status "9000" finishes with RESULT_OK; any other status shows a retry
                    // toast and keeps the page open so the user can submit again.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        activity?.setResult(RESULT_OK)
                        activity?.finish()
                    } else {
                        ToastUtils.show("支付失败，请重试")
                    }
                }
                else -> {
                }
            }
        }
    }

    private fun onPayDataAnt(json: String) {
        LogUtil.e("json---" + json)
        try {
            val runnable = Runnable {
                // payV2 blocks until the user leaves the payment screen, so it runs on a new
                // thread instead of the main one.
                val alipay = PayTask(activity)
                // 调用支付接口，获取支付结果
                val result = alipay.payV2(json, true)

                val msg = Message()
                msg.what = SDK_PAY_FLAG
                msg.obj = result
                // Hands the result back to the main-thread handler, tagged so it reaches the
                // SDK_PAY_FLAG branch.
                mHandler.sendMessage(msg)
            }
            val payThread = Thread(runnable)
            payThread.start()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the goods manager replaces the list; a cancel keeps the
        // current goods.
        if (requestCode==17&&resultCode== RESULT_OK) {
           mGoodAdapter.data.clear()
            // The returned JSON is the manager's whole list, so the old items are cleared first
            // and then replaced, not merged.
            mGoodAdapter.addData(JsonUtils.jsonToArray(data?.getStringExtra("goodsList"), GoodsAddItemBean::class.java) as ArrayList<GoodsAddItemBean>)
            mGoodAdapter.notifyDataSetChanged()
        }
    }
    companion object {
        /**
         * The message code that links the payment thread's message to its branch in mHandler.
         */
        private const val SDK_PAY_FLAG = 0x101
    }
}
