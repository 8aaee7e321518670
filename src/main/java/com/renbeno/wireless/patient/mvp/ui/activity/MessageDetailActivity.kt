/*
 * Shows the details of one order linked to a message and lets the user cancel or refund it. A
 * caller starts it through actionMessageDetail, which puts the message id and text in the Intent.
 * initView wires the click listeners and a two-column benefits grid, and initData asks the
 * presenter to load the detail by id. The presenter answers through loadDetailSuccess or
 * loadDetailFailed. loadDetailSuccess fills the header, the status label and the benefits, and
 * stores the order status and number that the refund popup later uses. The full benefit list is
 * kept in mBasicBenefitList, and the adapter shows only its first four items until the list is
 * expanded.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.renbeno.core.extensions.listOfNotEmpty
import com.renbeno.core.extensions.setCompoundDrawables
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.adapter.MemberEquityAdapter
import com.renbeno.wireless.patient.mvp.contract.MessageDetailContract
import com.renbeno.wireless.patient.mvp.model.entity.MemberEquityEntity
import com.renbeno.wireless.patient.mvp.model.entity.MessageDetailDataEntity
import com.renbeno.wireless.patient.mvp.presenter.MessageDetailPresenter
import com.renbeno.wireless.patient.mvp.ui.popupwindow.RefundOrderPopup
import com.renbeno.wireless.patient.utils.ImageLoaderUtil
import com.renbeno.wireless.patient.widget.decoration.CustomItemDecoration
import kotlinx.android.synthetic.main.activity_message_detail.*
import me.jessyan.art.utils.ArtUtils

class MessageDetailActivity : BaseMVPActivity<MessageDetailPresenter>(), MessageDetailContract.View, View.OnClickListener {

    /**
     * False means the adapter holds only the first four benefits; each tap on tv_more_entity flips
     * it.
     */
    private var mExpandFlag = false

    /**
     * Copied from the last loaded detail; both stay 0 until loadDetailSuccess runs.
     */
    private var mOrderStatus = 0
    private var mOrderNum: Long = 0
    /**
     * Holds every benefit from the last load, while the adapter may hold only a prefix of it; item
     * clicks pass this full list on.
     */
    private val mBasicBenefitList = mutableListOf<MemberEquityEntity.BasicBenefitListBean>()
    private lateinit var mEquityAdapter: MemberEquityAdapter

    companion object {
        private const val KEY_MESSAGE_ID = "message_id"

        private const val KEY_MESSAGE_CONTENT = "message_content"

        /**
         * The message text travels only in the Intent extra and is never fetched again by the
         * presenter.
         */
        fun actionMessageDetail(context: Context, message: String, messageId: Int) {
            val intent = Intent(context, MessageDetailActivity::class.java)
            intent.putExtra(KEY_MESSAGE_ID, messageId)
            intent.putExtra(KEY_MESSAGE_CONTENT, message)
            context.startActivity(intent)
        }
    }

    override fun onClick(v: View?) {
        // the click ids are compared against the doctor module's R
        when (v?.id) {
            com.renbeno.wireless.doctor.R.id.iv_toolbar_back -> {
                finish()
            }
            com.renbeno.wireless.doctor.R.id.tv_cancel_buy -> {
                //退款
                XPopup.Builder(this)
                        .popupPosition(PopupPosition.Bottom)
                        .asCustom(RefundOrderPopup(this, {
                            // Runs when the popup confirms: status 100 calls cancelOrder, 200 and
                            // 300 call refundOrder, and any other status (including the initial 0)
                            // does nothing.
                            when (mOrderStatus) {
                                100 -> {
                                    mPresenter?.cancelOrder(mOrderNum)
                                }
                                200, 300 -> {
                                    mPresenter?.refundOrder(mOrderNum)
                                }
                            }
                        }))
                        .show()
            }
            com.renbeno.wireless.doctor.R.id.tv_more_entity -> {
                // Collapsing slices the first four items; the toggle is only made visible when
                // there are more than four, so the slice has enough elements.
                if (!mExpandFlag) {
                    tv_more_entity.text = "收起"
                    tv_more_entity.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.icon_see_up)
                    mEquityAdapter.setNewData(mBasicBenefitList)
                } else {
                    tv_more_entity.text = resources.getString(R.string.txt_check_more)
                    tv_more_entity.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.icon_see_down)
                    mEquityAdapter.setNewData(mBasicBenefitList.slice(0 until 4))
                }
                mExpandFlag = !mExpandFlag
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        iv_toolbar_back.setOnClickListener(this)
        tv_more_entity.setOnClickListener(this)
        tv_cancel_buy.setOnClickListener(this)
        // 图文权益
        recycler_view_member_equity.layoutManager = GridLayoutManager(this@MessageDetailActivity, 2)
        mEquityAdapter = MemberEquityAdapter()
        recycler_view_member_equity.addItemDecoration(CustomItemDecoration(30))
        recycler_view_member_equity.isNestedScrollingEnabled = false
        recycler_view_member_equity.adapter = mEquityAdapter

        // The adapter only ever shows a prefix of mBasicBenefitList, so the clicked position
        // indexes the same benefit in the full list.
        mEquityAdapter.setOnItemClickListener { _, _, position ->
            MemberRightsActivity.actionMemberRights(this, mBasicBenefitList, position)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Falls back to id 0 when the extra is absent.
        val messageId = intent.getIntExtra(KEY_MESSAGE_ID, 0)
        mPresenter?.loadMessageDetail(messageId)
    }

    override fun obtainPresenter(): MessageDetailPresenter? {
        return MessageDetailPresenter(ArtUtils.obtainAppComponentFromContext(this), this)
    }

    override fun loadDetailSuccess(data: MessageDetailDataEntity) {
        layoutUserContainer.setOnClickListener {
            PatientCenterActivity.actionPatientCenter(this, data.userId)
        }
        ImageLoaderUtil.loadCircleImg(this@MessageDetailActivity, iv_doctor_avatar, data.avatar)

        // Uses nickname when name is null or empty.
        tv_doctor_name.text = if (!TextUtils.isEmpty(data.name)) data.name else data.nickname
        // Scores of 7 or less hide the rating bar and clear the name's drawable; for example,
        // score 9 gives rank 2, so two stars are shown, both filled, and the label includes 9.
        val rank = data.score-7
        if (rank > 0) {
            rank_rating_bar.numStars = rank
            rank_rating_bar.rating = rank.toFloat()
            tv_doctor_rank.text = "狄普" + data.score + "级"

        tv_doctor_name.setCompoundDrawables(R.drawable.icon_certification)
        } else {
            rank_rating_bar.visibility = View.GONE
            tv_doctor_name.setCompoundDrawables(0)
        }

        tv_message_price.text = "¥${data.actualAmount}"
        tv_message_des.text = listOfNotEmpty(data.disease, data.treatment).joinToString(separator = " & ")
        // orderType 30 picks the first label and any other value picks the second, followed by
        // timesString.
        tv_message_member_type.text = "${if (data.orderType == 30) "超级VIP" else "普通会员"} · ${data.timesString}"

        // Saved for the refund popup's branch choice in onClick.
        mOrderStatus = data.status
        mOrderNum = data.orderNumber

        tv_toolbar_edit.visibility = View.VISIBLE
        // Each branch returns the toolbar label and, where it sets tv_cancel_buy, decides whether
        // the cancel button shows; statuses 300 and 820 leave the button's visibility unchanged.
        tv_toolbar_edit.text = when (data.status) {
            0 -> {
                tv_cancel_buy.visibility = View.GONE
                "订单不存在"
            }
            100 -> {
                tv_cancel_buy.visibility = View.GONE
                "待支付"
            }
            //实付 > 0 才退款按钮可用
            200 -> {
                tv_cancel_buy.visibility = if (data.actualAmount > 0) View.VISIBLE else View.GONE
                "医生审核中"
            }
            300 -> {
                "已生效"
            }
            400 -> {
                tv_cancel_buy.visibility = View.GONE
                "使用完毕/会员到期"
            }
            800 -> {
                tv_cancel_buy.visibility = View.GONE
                "审核中"
            }
            810 -> {
                tv_cancel_buy.visibility = View.GONE
                "拒绝退款"
            }
            820 -> {
                "退款超时"
            }
            830 -> {
                tv_cancel_buy.visibility = View.GONE
                "平台处理中"
            }
            850 -> {
                tv_cancel_buy.visibility = View.GONE
                "退款中"
            }
            840 -> {
                tv_cancel_buy.visibility = View.GONE
                "拒绝退款"
            }
            860 -> {
                tv_cancel_buy.visibility = View.GONE
                "已退款"
            }
            900 -> {
                tv_cancel_buy.visibility = View.GONE
                "已完成"
            }
            910 -> {
                tv_message_content.visibility = View.GONE
                tv_cancel_buy.visibility = View.GONE
                "已关闭"
            }
            911 -> {
                tv_cancel_buy.visibility = View.GONE
                "已取消"
            }
            else -> {
                tv_cancel_buy.visibility = View.GONE
                resources.getString(R.string.txt_unknown)
            }
        }

        // Read from the launching Intent, with an empty string if the extra is missing.
        tv_message_content.text = intent.getStringExtra(KEY_MESSAGE_CONTENT) ?: ""

        // Clearing first keeps repeated loads from appending duplicate benefits.
        mBasicBenefitList.clear()
        mBasicBenefitList.addAll(data.benefits)
        // The size check alone decides this (a list with more than four items is never empty);
        // with five or more benefits the toggle appears and only four are shown, matching
        // mExpandFlag being false.
        if (data.benefits.isNotEmpty() && data.benefits.size > 4) {
            tv_more_entity.visibility = View.VISIBLE
            mEquityAdapter.setNewData(data.benefits.slice(0 until 4))
        } else {
            mEquityAdapter.setNewData(data.benefits)
        }
    }

    override fun loadDetailFailed(message: String) {
        showMessage(message)
    }

    /**
     * Shows the confirmation and closes the screen right away, so the detail is not reloaded here.
     */
    override fun cancelSuccess() {
        showMessage("操作成功,请耐心等待结果~")
        finish()
    }

    override fun cancelFailed(message: String) {
        showMessage(message)
    }

    /**
     * All messages, success or failure, go to ArtUtils.snackbarText.
     */
    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_message_detail
    }
}
