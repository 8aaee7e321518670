/*
 * Shows one event-reminder message passed in by intent, loads its detail through the presenter,
 * and lets the user accept or refuse the request it carries. The message category picks which
 * presenter call each button makes: 401 uses the serviceMemberId filled in by loadDetailSuccess,
 * while 402 and every other category use the message's targetId. The presenter then reports back
 * through onAcceptTeamUsageRecord, operateSuccess or operateFailed, which show a popup for
 * category 401 or simply close the page. Until the detail has loaded, serviceMemberId is still 0
 * and the content text is unset.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.renbeno.core.extensions.setCompoundDrawables
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.contract.MessageDetailContract
import com.renbeno.wireless.patient.mvp.model.entity.MessageDetailDataEntity
import com.renbeno.wireless.patient.mvp.model.messages.EventRemindMessage
import com.renbeno.wireless.patient.mvp.presenter.MessageDetailPresenter
import com.renbeno.wireless.patient.mvp.ui.chat.single.ChatActivity
import com.renbeno.wireless.patient.mvp.ui.popupwindow.AcceptInvitePopup
import com.renbeno.wireless.patient.utils.ImageLoaderUtil
import com.renbeno.wireless.patient.utils.showCenterToast

import kotlinx.android.synthetic.main.activity_event_detail.*

import me.jessyan.art.utils.ArtUtils

/**
 * Acts both as the View of MessageDetailContract and as the single click listener for the four
 * views registered in initView.
 */
class EventDetailActivity : BaseMVPActivity<MessageDetailPresenter>(), MessageDetailContract.View, View.OnClickListener {

    companion object {
        /**
         * 事件详情数据
         */
        private const val KEY_EXTRA_MESSAGE_DATA = "key_extra_message_data"

        /**
         *  打开详情
         */
        fun actionEventDetail(context: Context, data: EventRemindMessage) {
            // The message goes in as a parcelable extra under KEY_EXTRA_MESSAGE_DATA, the same key
            // mEventData reads back.
            val intent = Intent(context, EventDetailActivity::class.java)
            intent.putExtra(KEY_EXTRA_MESSAGE_DATA, data)
            context.startActivity(intent)
        }
    }

    /**
     * Set only in loadDetailSuccess and read only by the 401 accept and refuse calls, so clicking
     * before the detail arrives sends 0.
     */
    private var serviceMemberId = 0

    /**
     * Read lazily on first access, which happens in initData at the latest, after the intent is
     * available.
     */
    private val mEventData: EventRemindMessage by lazy {
        intent.getParcelableExtra<EventRemindMessage>(KEY_EXTRA_MESSAGE_DATA)
    }

    private val mCategoryId by lazy {
        mEventData.category
    }

    /**
     * Set from the loaded detail and reused as the text of AcceptInvitePopup.
     */
    private var mMsgContent = "" // 消息内容

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_toolbar_back -> {
                finish()
            }

            // For 402 and the default case, a null targetId makes the tap do nothing.
            R.id.tv_agree -> {
                // 同意
                when (mCategoryId) {
                    401 -> {
                        // 同意加入团队
                        mPresenter?.acceptTeamUsageRecord(serviceMemberId)
                    }

                    402 -> {
                        // 同意他人加入我的团队
                        mEventData.targetId?.let {
                            mPresenter?.approvedJoinedMineTeam(it)
                        }
                    }
                    else -> {
                        mEventData.targetId?.let {
                            // 同意团队加入申请
                            mPresenter?.operateTeam(it, "accept")
                        }
                    }
                }
            }

            // Mirrors the accept branch, with the reject and deny calls in place of accept and
            // approve.
            R.id.tv_refused -> {
                // 拒绝
                when (mCategoryId) {
                    // 申请加入病患团队
                    401 -> {
                        // 拒绝加入病患团队
                        mPresenter?.rejectTeamUsageRecord(serviceMemberId)
                    }

                    402 -> {
                        // 拒绝他人加入我的团队
                        mEventData.targetId?.let {
                            mPresenter?.denyJoinedMineTeam(it)
                        }
                    }

                    else -> {
                        mEventData.targetId?.let {
                            // 拒绝团队加入申请
                            mPresenter?.operateTeam(it, "reject")
                        }
                    }
                }
            }

            // Opens the sender's page only when fromUid is present.
            R.id.iv_user_avatar -> {
                mEventData.fromUid?.let {
                    DoctorCenterActivity.actionDoctorCenter(this, it)
                }
            }
        }
    }

    /**
     * For 401 the group chat starts only from onDismiss, after the popup closes; touching outside
     * and pressing back cannot dismiss it, and its own lambda calls finish.
     */
    override fun onAcceptTeamUsageRecord(imGroupId: String) {
        // 同意加入团队-> 打开群聊天
        when (mCategoryId) {
            401 -> {
                val context = this@EventDetailActivity
                XPopup.Builder(context)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .setPopupCallback(object : SimpleCallback() {
                        override fun onDismiss(popupView: BasePopupView) {
                            ChatActivity.start(this@EventDetailActivity, imGroupId)
                        }
                    })
                    .asCustom(AcceptInvitePopup(context, mMsgContent) {
                        finish()
                    })
                    .show()
            }
            else -> {
                finish()
            }
        }
    }

    /**
     * Same non-dismissable popup as onAcceptTeamUsageRecord, but no chat is opened when it closes.
     */
    override fun operateSuccess() {
        when (mCategoryId) {
            401 -> {
                // 弹出提示框, 关闭后结束当前页面
                val context = this@EventDetailActivity
                XPopup.Builder(context)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(AcceptInvitePopup(context, mMsgContent) {
                        finish()
                    })
                    .show()
            }
            else -> {
                finish()
            }
        }
    }

    override fun operateFailed(message: String) {
        showMessage(message)
    }

    /**
     * All four views share this activity as listener and are told apart by id in onClick.
     */
    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        tv_agree.setOnClickListener(this)
        tv_refused.setOnClickListener(this)
        iv_toolbar_back.setOnClickListener(this)
        iv_user_avatar.setOnClickListener(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing message id is sent to the presenter as 0.
        mPresenter?.loadMessageDetail(mEventData.id ?: 0)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_event_detail
    }


    override fun obtainPresenter(): MessageDetailPresenter =
        MessageDetailPresenter(ArtUtils.obtainAppComponentFromContext(this), this)

    override fun loadDetailSuccess(data: MessageDetailDataEntity) {

        serviceMemberId = data.serviceMemberId

        ImageLoaderUtil.loadImg(this, iv_user_avatar, data.avatar)

        // Falls back to the nickname whenever name is null or empty.
        tv_user_name.text =
            if (!TextUtils.isEmpty(data.name)) data.name else {
                data.nickname
            }
        // Only a score above 7 shows stars and the badge: score 10 gives 3 stars rated 3.0 and the
        // text with level 10, while score 7 or less hides the rating bar and clears the score
        // text.
        val renbeNoScore = data.score - 7

        if (renbeNoScore > 0) {
            tv_user_name.setCompoundDrawables(right = R.drawable.icon_certification)
            rating_bar_user.numStars = renbeNoScore
            rating_bar_user.rating = renbeNoScore.toFloat()
            tv_renbeno_score.text = "狄普${data.score}级"
        } else {
            tv_user_name.setCompoundDrawables(right = 0)
            rating_bar_user.visibility = View.GONE
            tv_renbeno_score.text = ""
        }
        // Only an amount of exactly 0.0 hides the price, so 50.0 shows as "50.0/次".
        if (data.actualAmount != 0.0) {
            tv_user_amount.text = "${data.actualAmount}/次"
        } else {
            tv_user_amount.visibility = View.GONE
        }

        // Category 500 keeps the tips and buttons at their layout visibility; other categories
        // hide both once the message is processed and show them otherwise.
        if (mCategoryId != 500) {
            // 是否已经处理了
            cl_tips_container.visibility = if (data.isProcessed) View.GONE else View.VISIBLE
            ll_refuse_agree.visibility = if (data.isProcessed) View.GONE else View.VISIBLE
        }

        mMsgContent = data.content
        tv_message_content.text = mMsgContent

    }

    override fun loadDetailFailed(message: String) {
        showMessage(message)
    }

    /**
     * Both load and operation failures end up here as a centered toast.
     */
    override fun showMessage(message: String) {
        showCenterToast(message)
    }
}
