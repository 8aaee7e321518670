/*
 * Shows one outpatient order that arrives through intent extras, and lets the user accept, reject,
 * chat about, end or refund it through the presenter. actionOrderDetail packs the order entity and
 * a status code into the Intent, and initData reads them back before filling the views. For some
 * order statuses, initData also builds a list of actions that the toolbar button opens in a bottom
 * popup. The click handlers and createChatSuccess read the lateinit order that initData sets, so
 * they depend on it having run. Presenter results come back through the Contract.View callbacks,
 * which show toasts, post EventRefreshOutpatient so other screens reload, or open ChatActivity.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.blankj.utilcode.util.TimeUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.contract.OutPatientOrderDetailContract
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.model.entity.ItemDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.OutPatientDataEntity
import com.renbeno.wireless.patient.mvp.model.event.EventRefreshOutpatient
import com.renbeno.wireless.patient.mvp.presenter.OutPatientOrderDetailPresenter
import com.renbeno.wireless.patient.mvp.ui.chat.single.ChatActivity
import com.renbeno.wireless.patient.mvp.ui.outpatient.MemberOutpatientFragment
import com.renbeno.wireless.patient.mvp.ui.popupwindow.CommonPopup
import com.renbeno.wireless.patient.utils.ImageLoaderUtil
import com.renbeno.wireless.patient.utils.getDistanceTime
import com.renbeno.wireless.patient.utils.showCenterToast

import kotlinx.android.synthetic.main.activity_outpatient_order_detail.*

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

import org.greenrobot.eventbus.EventBus

/**
 * Describe: 订单详情
 */

class OutPatientOrderDetailActivity  : BaseMVPActivity<OutPatientOrderDetailPresenter>(),OutPatientOrderDetailContract.View,View.OnClickListener{
    /**
     * Status code from the intent. The default of -1 matches no branch of the when in initData, so
     * no status-specific view changes are made.
     */
    private var mStatus = -1
    /**
     * Copied from the order entity in initData and sent as a string when accepting or rejecting
     * the order.
     */
    private var mOrderNumber : Long = 0
    /**
     * Reading this before initData assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var mOutpatientData : OutPatientDataEntity.OutPatientListEntity
    companion object {

        /**
         * Extra keys written by actionOrderDetail and read back in initData; the two must stay
         * identical.
         */
        private const val KEY_DATA = "key_data"

        private const val KEY_STATUS = "key_status"

        /**
         * Status values that callers pass to actionOrderDetail and that initData branches on.
         */
        const val STATUS_WAIT_CONSULT = 0

        const val STATUS_WAIT_CONFIRM = 1

        const val STATUS_COMPLETED = 2

        /**
         * initData reads the entity back with getSerializableExtra and casts it, so the data goes
         * in as a Serializable extra.
         */
        fun actionOrderDetail(activity : Activity,status :Int,data : OutPatientDataEntity.OutPatientListEntity){
            val intent = Intent(activity,OutPatientOrderDetailActivity::class.java)
            intent.putExtra(KEY_DATA,data)
            intent.putExtra(KEY_STATUS,status)
            activity.startActivity(intent)
        }
    }

    override fun handleMessage(message: Message) {
        super<OutPatientOrderDetailContract.View>.handleMessage(message)
    }

    /**
     * After an accept, posts a refresh event, switches the member outpatient list to another page
     * through its static helper, then closes this screen.
     */
    override fun acceptSuccess() {
        EventBus.getDefault().post(EventRefreshOutpatient(true))
        MemberOutpatientFragment.changeFragmentPageToEffective()
        finish()
    }

    override fun acceptFailed(message: String) {
        showMessage(message)
    }

    /**
     * Does the same as acceptSuccess except for the page switch.
     */
    override fun rejectSuccess() {
        EventBus.getDefault().post(EventRefreshOutpatient(true))
        finish()
    }

    override fun rejectFailed(message: String) {
        showMessage(message)
    }

    /**
     * The toast shows the string returned for the refund.
     */
    override fun refundSuccess(data: String) {
        super<OutPatientOrderDetailContract.View>.refundSuccess(data)
        showCenterToast(data)
    }

    override fun refundFailed(message: String) {
        super<OutPatientOrderDetailContract.View>.refundFailed(message)
        showCenterToast(message)
    }

    override fun endOutPatientUsedSuccess() {
        showCenterToast("结束成功")
    }

    override fun endOutPatientUsedFailed(message: String) {
        showCenterToast(message)
    }

    /**
     * Opens the chat with the returned imGroupId and sellerUid. The title falls back to nickname
     * when name is null or empty, because TextUtils.isEmpty treats null as empty.
     */
    override fun createChatSuccess(data: EMChatOneToOneEntity,targetUserId : Int) {
        super<OutPatientOrderDetailContract.View>.createChatSuccess(data,targetUserId)
        var name =
        if(!TextUtils.isEmpty(mOutpatientData.name)) {
            mOutpatientData.name
        }else{
            mOutpatientData.nickname
        }
        ChatActivity.actionChat(this,data.imGroupId,mOutpatientData.sellerUid, 1,name)
    }

    override fun createChatFailed(message: String) {
        super<OutPatientOrderDetailContract.View>.createChatFailed(message)
        showMessage(message)
    }

    /**
     * A null view gives a null id, which matches no branch. These ids are looked up in the doctor
     * module's R class.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            com.renbeno.wireless.doctor.R.id.iv_toolbar_back -> finish()

            com.renbeno.wireless.doctor.R.id.tv_cancel_consultation -> {
                //立即联系
                mPresenter?.createOneChat(mOutpatientData.buyerUid)
            }

            com.renbeno.wireless.doctor.R.id.tv_reject ->{
                mPresenter?.rejectOrder(mOrderNumber.toString())
            }

            com.renbeno.wireless.doctor.R.id.tv_agree ->{
                mPresenter?.acceptOrder(mOrderNumber.toString())
            }

        }
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        iv_toolbar_back.setOnClickListener(this)
        tv_cancel_consultation.setOnClickListener(this)
        tv_reject.setOnClickListener(this)
        tv_agree.setOnClickListener(this)

        tv_toolbar_title.text = "订单详情"
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing or differently typed extra makes this cast throw.
        mOutpatientData = intent.getSerializableExtra(KEY_DATA) as OutPatientDataEntity.OutPatientListEntity
        mStatus = intent.getIntExtra(KEY_STATUS,-1)
        mOrderNumber = mOutpatientData.orderNumber
        when(mStatus){
            //待接诊
           STATUS_WAIT_CONSULT ->{
               //待接诊
               val currentTime =
                   System.currentTimeMillis()

               // Before the appointment starts, the button label invites the user to contact them
               // early.
               if(currentTime < mOutpatientData.fromDateTime){
                   //待接诊
                   tv_cancel_consultation.text = "提前联系他"
               }else{
                   //预约开始时间 <= 当前时间 < 预约结束时间 + 六小时
                   val fromDateTime = mOutpatientData.fromDateTime

                   // 6*60*60*1000 = 21,600,000 ms, which still fits in an Int before it is added
                   // to the Long. For example, an appointment ending at 10:00 keeps the button
                   // until just before 16:00.
                   val endTime = mOutpatientData.toDateTime + 6*60*60*1000
                   val time = currentTime
                   // In this branch currentTime is already at or past fromDateTime, so only the
                   // end bound decides the outcome.
                   if(fromDateTime > time || endTime <= time){
                       //已过期 不显示
                       tv_cancel_consultation.visibility = View.GONE
                   }else{
                       tv_cancel_consultation.text = "立即咨询"
                   }
               }
            }
            //待确认
           STATUS_WAIT_CONFIRM ->{
               //待确认显示确认、拒绝
               tv_cancel_consultation.visibility = View.GONE
               // Only the awaiting-confirmation status shows the bottom bar with the accept and
               // reject buttons.
               ll_bottom_container.visibility = View.VISIBLE
            }
            //已完成
            STATUS_COMPLETED ->{
                //取消咨询
                tv_cancel_consultation.visibility = View.GONE
            }
        }
        //取消咨询按钮换成更多
        tv_cancel_consultation.visibility = View.GONE
        ImageLoaderUtil.loadCircleImg(this,iv_doctor_avatar,mOutpatientData.avatar)
        tv_doctor_name.text = if(!TextUtils.isEmpty(mOutpatientData.name)){
            mOutpatientData.name
        }else{
            mOutpatientData.nickname
        }
        // The star count is the score minus 7. A score of 10 gives 3 stars and a rating of 3.0,
        // while a score of 7 or lower hides both the bar and the integrity text. The integrity
        // text shows the unreduced score.
        val score = mOutpatientData.score - 7
        if(score > 0){
            rating_bar_doctor.numStars = score
            rating_bar_doctor.rating= score.toFloat()
            tv_doctor_integrity.text = "狄普诚信${mOutpatientData.score}"
        }else{
            rating_bar_doctor.visibility = View.GONE
            tv_doctor_integrity.visibility = View.GONE
        }

        //价格 接诊类型 和处理方式
        tv_order_price.text =
        if(mOutpatientData.assignType == 1){
            "医院"
        }else {
          // When assignType is not 1, an amount of exactly 0.0 shows the free label. Any other
          // amount is shown as is, so 25.5 becomes "¥25.5".
          if(mOutpatientData.actualAmount != 0.0) "¥${mOutpatientData.actualAmount}" else "免费"
        }

        tv_outpatient_type.text = if(mOutpatientData.assignType == 1){
            "医院"
        }else{
            "平台接诊"
        }
        // A value of 1 means online consultation and 2 means in-person; any other value shows the
        // either-way label.
        val consultingMethod = when(mOutpatientData.consultationType){
            1 ->{
                "在线咨询"
            }

            2 -> {
                "线下面诊"
            }
            else -> {
                "线上线下均可"
            }
        }
        tv_consulting_method.text = consultingMethod

        //计算预约时间   时间戳
        tv_creation_time.text = "${TimeUtils.millis2String(mOutpatientData.fromDateTime,"yyyy-MM-dd HH:mm")}~${TimeUtils.millis2String(mOutpatientData.toDateTime,"HH:mm")}"

        //计算预约距离
        tv_consultation_time.text = getDistanceTime(mOutpatientData.fromDateTime)
        //订单号
        tv_order_num.text = mOutpatientData.orderNumber.toString()
        //订单创建时间
        tv_order_creation_time.text = TimeUtils.millis2String(mOutpatientData.fromDateTime)

        //支付时间
        if(!TextUtils.isEmpty(mOutpatientData.paymentTime)){
            // paymentTime is a string of epoch milliseconds, and toLong throws
            // NumberFormatException if it is not numeric. When it is empty, the title is set
            // INVISIBLE, which keeps its layout space.
            tv_pay_create_time.text = TimeUtils.millis2String(mOutpatientData.paymentTime.toLong())
        }else{
            tv_pay_create_time_title.visibility = View.INVISIBLE
        }

        //只有以下状态才能立即开始咨询，给ta退款
        if(arrayOf(300,400,900).contains(mOutpatientData.status)){
            // Collects the popup actions; this happens only for the statuses 300, 400 and 900.
            val list = arrayListOf<ItemDataEntity>()
            val fromDateTime = mOutpatientData.fromDateTime

            val endTime = mOutpatientData.toDateTime + 6*60*60*1000
            val time = System.currentTimeMillis()
            // This is the same window as the one in the status branch: from the appointment start
            // until six hours after its end.
            if(fromDateTime <= time &&  endTime > time){
                //未超过联系时间
                list.add(ItemDataEntity(R.drawable.icon_contact_him,"立即咨询"
                ) {
                    //进行聊天
                    mPresenter?.createOneChat(mOutpatientData.buyerUid)
                })

                // Ending the consultation passes the numeric order number, whereas accept and
                // reject pass it as a string.
                list.add(ItemDataEntity(R.drawable.icon_end_consultation,"结束咨询") {
                    mPresenter?.endOutPatientUsed(mOutpatientData.orderNumber)
                })

            }

            //预约结束后一天内可退款
            var currentTime =
                System.currentTimeMillis()

            // 24*60*60*1000 = 86,400,000 ms, so an appointment ending at 10:00 can be refunded
            // until 10:00 the next day inclusive. This window is checked on its own, so a refund
            // can be offered even when chat is not.
            if(currentTime <= mOutpatientData.toDateTime + 24*60*60*1000){
                list.add(ItemDataEntity(R.drawable.icon_contact_him,"给TA退款") {
                    mPresenter?.refundOrderByDoctor(mOutpatientData.orderNumber)
                })
            }
            // The list can be empty only when the refund window has passed, since refund is the
            // only action that can still be added then. In that case the toolbar button is left
            // without a listener.
            if(list.isNotEmpty()){
                //显示右侧+
                iv_toolbar_add.visibility = View.VISIBLE
                iv_toolbar_add.setImageResource(R.drawable.icon_navigation_more)
                iv_toolbar_add.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(view: View?) {
                        // Each tap builds a new popup over the same list. The callback's index
                        // selects an entry, and that entry's action runs.
                        XPopup.Builder(this@OutPatientOrderDetailActivity)
                            .popupPosition(PopupPosition.Bottom)
                            .asCustom(
                                CommonPopup(this@OutPatientOrderDetailActivity, list) { item ->
                                    //点击
                                   list[item].action()
                                }
                            ).show()
                    }

                })
            }else{
                tv_cancel_consultation.visibility = View.GONE
            }
        }
    }

    override fun obtainPresenter(): OutPatientOrderDetailPresenter {
        // The presenter is built from the application-level component obtained from this context.
        val appComponent: AppComponent = ArtUtils.obtainAppComponentFromContext(this)
        return OutPatientOrderDetailPresenter(appComponent,this)
    }

    /**
     * Presenter messages and failure callbacks that use showMessage all end up as centered toasts.
     */
    override fun showMessage(message: String) {
        showCenterToast(message)
    }

    override fun getLayoutId(): Int {
        // This layout provides the synthetic view references used throughout this class.
        return R.layout.activity_outpatient_order_detail
    }


}
