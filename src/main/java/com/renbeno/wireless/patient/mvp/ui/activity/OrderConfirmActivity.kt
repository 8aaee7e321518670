/*
 * Shows one order's details, fetched by message id, and lets the user accept or reject it.
 * actionMessageDetail puts a message id and a status code into the Intent. initData reads the
 * status to decide whether the accept and reject buttons stay, then asks the presenter to load the
 * detail. The presenter answers through the Contract.View callbacks: loadDetailSuccess fills the
 * views and stores the order number, which accept and reject need. Accept or reject success closes
 * the screen, and every failure callback shows its text in a snackbar.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.lxj.xpopup.XPopup
import com.renbeno.core.extensions.setCompoundDrawables
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.contract.OrderConfirmContract
import com.renbeno.wireless.patient.mvp.model.entity.MessageDetailDataEntity
import com.renbeno.wireless.patient.mvp.presenter.OrderConfirmPresenter
import com.renbeno.wireless.patient.mvp.ui.popupwindow.ConfirmPopup
import com.renbeno.wireless.patient.utils.ImageLoaderUtil
import kotlin.properties.Delegates
import kotlinx.android.synthetic.main.activity_order_confirm.*
import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

class OrderConfirmActivity : BaseMVPActivity<OrderConfirmPresenter>(), OrderConfirmContract.View, View.OnClickListener {
    /**
     * Throws IllegalStateException if read before initData assigns it, so nothing may use it
     * earlier in the lifecycle.
     */
    private var messageId by Delegates.notNull<Int>()
    /**
     * Stays null until loadDetailSuccess runs, so agree and reject clicks made before the detail
     * arrives do nothing.
     */
    private var mOrderNum: String? = null


    override fun handleMessage(message: Message) {
        // The explicit super<OrderConfirmContract.View> picks the contract interface's
        // handleMessage rather than the one inherited from BaseMVPActivity.
        super<OrderConfirmContract.View>.handleMessage(message)
    }


    /**
     * A successful accept only closes the screen and passes no result back to the caller.
     */
    override fun acceptSuccess() {
        finish()
    }

    /**
     * Failure callbacks keep the screen open, so the user can retry with the stored order number.
     */
    override fun acceptFailed(message: String) {
        showMessage(message)
    }

    override fun rejectSuccess() {
        finish()
    }

    override fun rejectFailed(message: String) {
        showMessage(message)
    }

    override fun loadDetailSuccess(data: MessageDetailDataEntity) {
         // The listener is attached only once detail data exists, because it needs userId from
         // that data.
         layoutUserContainer.setOnClickListener {
            PatientCenterActivity.actionPatientCenter(this,data.userId)
        }
        mOrderNum = "${data.orderNumber}"
        // Falls back to nickname when name is null or empty.
        tv_doctor_name.text = if (!TextUtils.isEmpty(data.name)) data.name else data.nickname
        ImageLoaderUtil.loadCircleImg(this,iv_doctor_avatar,data.avatar)
        // Levels above 7 are shown as certified with a star rating
        val score = data.score - 7
        if (score > 0){
            // The certification icon is added only in this branch, so scores of 7 or below get no
            // icon.
            tv_doctor_name.setCompoundDrawables(right = R.drawable.icon_certification)
            rating_bar_doctor.rating = score.toFloat()
            rating_bar_doctor.numStars = score
            // Shows the raw score, not the reduced star count.
            tv_doctor_score.text = "狄普${data.score}级"
        }else{
            rating_bar_doctor.visibility = View.GONE
        }
        // Only order types 20 and 30 get a label, each a string resource joined to timesString by
        // a middle dot; any other type clears the text.
        when(data.orderType){
            20 -> tv_member_type.text = "${resources.getString(R.string.txt_normal_member)}·${data.timesString}"
            30 -> tv_member_type.text = "${resources.getString(R.string.txt_vip_member)}·${data.timesString}"
            else ->tv_member_type.text = ""
        }
        // The amount is interpolated as it arrives, with no rounding or formatting.
        tv_pay_price.text = "¥${data.actualAmount}"
    }

    override fun loadDetailFailed(message: String) {
        showMessage(message)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Matches against ids from the com.renbeno.wireless.doctor R class; this works only
            // while those ids equal the ones set in initView.
            com.renbeno.wireless.doctor.R.id.iv_toolbar_back -> {
                finish()
            }
            com.renbeno.wireless.doctor.R.id.tv_agree_order -> {
                // The presenter is nullable, so the call is skipped if it is absent.
                mOrderNum?.let { mPresenter?.acceptOrder(it) }
            }
            com.renbeno.wireless.doctor.R.id.tv_confuse_order -> {
                // Reject needs a confirmation popup first; the request is sent only from the
                // popup's confirm callback.
                XPopup.Builder(this)
                        .asCustom(ConfirmPopup(this,"您确定要拒绝该会员申请?"){
                            // mOrderNum is read when the user confirms, not when the popup opens.
                            mOrderNum?.let { mPresenter?.rejectOrder(it) }
                        })
                        .show()
            }
        }
    }

    /**
     * One listener (this) serves all three views, and onClick tells them apart by id.
     */
    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        iv_toolbar_back.setOnClickListener(this)
        tv_agree_order.setOnClickListener(this)
        tv_confuse_order.setOnClickListener(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra defaults to 0, which falls into the first branch. Every listed code
        // hides both action buttons and shows a fixed label in the toolbar's edit slot. A code not
        // listed leaves the buttons and the toolbar as the layout defines them, which is the only
        // way the buttons stay usable.
        when(intent.getIntExtra(KEY_ORDER_STATUS,0)){
            0 ->{
                tv_agree_order.visibility = View.GONE
                tv_confuse_order.visibility = View.GONE
                tv_toolbar_edit.visibility = View.VISIBLE
                tv_toolbar_edit.setTextColor(ContextCompat.getColor(this, R.color.color_f90))
                tv_toolbar_edit.text = "订单不存在"
            }
            100 ->{
                tv_agree_order.visibility = View.GONE
                tv_confuse_order.visibility = View.GONE
                tv_toolbar_edit.visibility = View.VISIBLE
                tv_toolbar_edit.setTextColor(ContextCompat.getColor(this, R.color.color_f90))
                tv_toolbar_edit.text = "待支付"
            }
            300 ->{
                tv_agree_order.visibility = View.GONE
                tv_confuse_order.visibility = View.GONE
                tv_toolbar_edit.visibility = View.VISIBLE
                tv_toolbar_edit.setTextColor(ContextCompat.getColor(this, R.color.color_f90))
                tv_toolbar_edit.text = "已同意"
            }
            911 ->{
                tv_agree_order.visibility = View.GONE
                tv_confuse_order.visibility = View.GONE
                tv_toolbar_edit.visibility = View.VISIBLE
                tv_toolbar_edit.setTextColor(ContextCompat.getColor(this, R.color.color_f90))
                tv_toolbar_edit.text = "订单已取消"
            }
            400 ->{
                tv_agree_order.visibility = View.GONE
                tv_confuse_order.visibility = View.GONE
                tv_toolbar_edit.visibility = View.VISIBLE
                tv_toolbar_edit.setTextColor(ContextCompat.getColor(this, R.color.color_f90))
                tv_toolbar_edit.text = "已完成"
            }
            900 ->{
                tv_agree_order.visibility = View.GONE
                tv_confuse_order.visibility = View.GONE
                tv_toolbar_edit.visibility = View.VISIBLE
                tv_toolbar_edit.setTextColor(ContextCompat.getColor(this, R.color.color_f90))
                tv_toolbar_edit.text = "订单已完成"
            }
            910 ->{
                tv_agree_order.visibility = View.GONE
                tv_confuse_order.visibility = View.GONE
                tv_toolbar_edit.visibility = View.VISIBLE
                tv_toolbar_edit.setTextColor(ContextCompat.getColor(this, R.color.color_f90))
                tv_toolbar_edit.text = "订单已关闭"
            }
            800 ->{
                tv_agree_order.visibility = View.GONE
                tv_confuse_order.visibility = View.GONE
                tv_toolbar_edit.visibility = View.VISIBLE
                tv_toolbar_edit.setTextColor(ContextCompat.getColor(this, R.color.color_f90))
                tv_toolbar_edit.text = "商家退款审核中"
            }
            810 ->{
                tv_agree_order.visibility = View.GONE
                tv_confuse_order.visibility = View.GONE
                tv_toolbar_edit.visibility = View.VISIBLE
                tv_toolbar_edit.setTextColor(ContextCompat.getColor(this, R.color.color_f90))
                tv_toolbar_edit.text = "商家拒绝退款"
            }
            820 ->{
                tv_agree_order.visibility = View.GONE
                tv_confuse_order.visibility = View.GONE
                tv_toolbar_edit.visibility = View.VISIBLE
                tv_toolbar_edit.setTextColor(ContextCompat.getColor(this, R.color.color_f90))
                tv_toolbar_edit.text = "商家退款超时"
            }
            830 ->{
                tv_agree_order.visibility = View.GONE
                tv_confuse_order.visibility = View.GONE
                tv_toolbar_edit.visibility = View.VISIBLE
                tv_toolbar_edit.setTextColor(ContextCompat.getColor(this, R.color.color_f90))
                tv_toolbar_edit.text = "退款平台处理中"
            }
            840 ->{
                tv_agree_order.visibility = View.GONE
                tv_confuse_order.visibility = View.GONE
                tv_toolbar_edit.visibility = View.VISIBLE
                tv_toolbar_edit.setTextColor(ContextCompat.getColor(this, R.color.color_f90))
                tv_toolbar_edit.text = "平台拒绝退款"
            }
            850 ->{
                tv_agree_order.visibility = View.GONE
                tv_confuse_order.visibility = View.GONE
                tv_toolbar_edit.visibility = View.VISIBLE
                tv_toolbar_edit.setTextColor(ContextCompat.getColor(this, R.color.color_f90))
                tv_toolbar_edit.text = "退款中"
            }
            860 ->{
                tv_agree_order.visibility = View.GONE
                tv_confuse_order.visibility = View.GONE
                tv_toolbar_edit.visibility = View.VISIBLE
                tv_toolbar_edit.setTextColor(ContextCompat.getColor(this, R.color.color_f90))
                tv_toolbar_edit.text = "退款完成"
            }
        }
        // Runs after the status handling whatever the status, so details are fetched even when the
        // buttons are hidden; a missing extra sends id 0.
        messageId = intent.getIntExtra(KEY_MESSAGE_ID,0)
        mPresenter?.loadMessageDetail(messageId = messageId)
    }

    override fun obtainPresenter(): OrderConfirmPresenter {
        // Builds the presenter with the app component taken from this context, and passes this
        // activity as its view.
        return OrderConfirmPresenter(ArtUtils.obtainAppComponentFromContext(this), this)
    }

    override fun showMessage(message: String) {
        // Every failure callback routes through here, so the snackbar is the only error display.
        ArtUtils.snackbarText(message)
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_order_confirm
    }

    companion object {
        private const val KEY_MESSAGE_ID = "message_id"
        private const val KEY_ORDER_STATUS = "strOrderStatus"
        /**
         * This is the only way to start the screen with its extras, because both keys are private.
         * Despite its name, strOrderStatus is an Int and is stored as an int extra, matching the
         * getIntExtra read in initData.
         */
        fun actionMessageDetail(context: Context, messageId: Int,strOrderStatus: Int) {
            val intent = Intent(context, OrderConfirmActivity::class.java)
            intent.putExtra(KEY_MESSAGE_ID,messageId)
            intent.putExtra(KEY_ORDER_STATUS,strOrderStatus)
            context.startActivity(intent)
        }
    }


}
