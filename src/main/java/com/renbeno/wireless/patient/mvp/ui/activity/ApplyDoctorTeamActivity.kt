/*
 * Lets a patient apply to join a doctor's team for an existing order, then opens the team's group
 * chat. actionApplyTeam passes the order number, doctor name and doctor id as extras. initData
 * asks the presenter for the team benefit, and the result either fills in the service counts or,
 * on error 20001, blocks the screen. The consult button sends the application, and applySuccess
 * opens the chat.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.lxj.xpopup.XPopup
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.contract.ApplyDoctorTeamContract
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.model.entity.TeamMemberBenefitEntity
import com.renbeno.wireless.patient.mvp.presenter.ApplyDoctorTeamPresenter
import com.renbeno.wireless.patient.mvp.ui.chat.single.ChatActivity
import com.renbeno.wireless.patient.mvp.ui.listener.BaseTextWatcher
import com.renbeno.wireless.patient.mvp.ui.popupwindow.ApplyTeamPopup
import com.renbeno.wireless.patient.mvp.ui.popupwindow.DoctorTeamBenefitPopup
import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

/**
 * <p>des:申请医生团队
 */
class ApplyDoctorTeamActivity : BaseMVPActivity<ApplyDoctorTeamPresenter>(),
    ApplyDoctorTeamContract.View, View.OnClickListener {

    /**
     * Stays 0 until initData reads the extra, and remains 0 if the caller left the extra out.
     */
    private var mOrderNum: Long = 0
    private var mDoctorName: String = ""
    private var mAvailableTimes: Int = 0
    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        findViewById<TextView>(R.id.tv_consult_now).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_toolbar_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_team_statement).setOnClickListener(this)
        findViewById<EditText>(R.id.ed_apply_team_des).addTextChangedListener(object :
            BaseTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Shows the current length against 300, so 42 characters gives "42/300". A null
                // Editable counts as 0, and the counter only displays the figure.
                findViewById<TextView>(R.id.tv_input_size).text = "${s?.length ?: 0}/300"
            }

        })
    }


    override fun initData(savedInstanceState: Bundle?) {
        mOrderNum = intent.getLongExtra(KEY_ORDER_NUM, 0L)
        mDoctorName = intent.getStringExtra(KEY_DOCTOR_NAME) ?: ""

        // A missing name leaves only the fixed suffix as the title.
        findViewById<AppCompatTextView>(R.id.tv_toolbar_title).text = "${mDoctorName}医生团队"

        mPresenter?.loadTeamBenefit(mOrderNum)
    }

    override fun handleMessage(message: Message) {
        super.handleMessage(message)
    }

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    override fun obtainPresenter(): ApplyDoctorTeamPresenter {
        return ApplyDoctorTeamPresenter(ArtUtils.obtainAppComponentFromContext(this), this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_app_doctor_team
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.renbeno.wireless.doctor.R.id.tv_consult_now -> {
                // Only the order number is always sent. The trimmed description goes under
                // "comment" only when it is non-empty, so input made only of whitespace sends no
                // comment.
                val params = HashMap<String, Any>()
                params["orderNumber"] = mOrderNum
                val teamDes = findViewById<EditText>(R.id.ed_apply_team_des).text.toString().trim()
                if (!TextUtils.isEmpty(teamDes)) {
                    params["comment"] = teamDes
                }
                mPresenter?.applyDoctorTeam(params)
            }
            com.renbeno.wireless.doctor.R.id.iv_toolbar_back -> {
                finish()
            }
            com.renbeno.wireless.doctor.R.id.tv_team_statement -> {
                XPopup.Builder(this).asCustom(ApplyTeamPopup(this)).show()
            }
        }
    }

    override fun applySuccess(data: EMChatOneToOneEntity) {
        // Read from the intent here rather than stored in initData, and 0 if the extra is absent.
        val doctorId = intent.getIntExtra(KEY_DOCTOR_ID, 0)
        // TextUtils.isEmpty treats null as empty, so a null groupName also takes the fallback,
        // which is why the later !! cannot throw.
        val groupName = if (TextUtils.isEmpty(data.groupName)) {
            "${mDoctorName}医生团队"
        } else {
            data.groupName
        }
        // 1 = group conversation
        ChatActivity.actionChat(
            this, data.imGroupId, doctorId, 1,
            groupName!!, findViewById<EditText>(R.id.ed_apply_team_des).text.toString().trim(),
        )
        // Finishing after starting the chat keeps this form off the back stack.
        finish()
    }

    override fun applyFailed(message: String) {
        showMessage(message)
    }

    override fun loadTeamBenefitSuccess(data: TeamMemberBenefitEntity) {
        // This popup appears every time the benefit loads, before the counts are filled in.
        XPopup.Builder(this).asCustom(ApplyTeamPopup(this)).show()
        mAvailableTimes = data.availableTimes
        // A value of -1 means unlimited: availableTimes -1 shows "无限次" and 5 shows "5次". Minutes
        // follow the same rule, so 30 gives "30分钟".
        findViewById<TextView>(R.id.tv_service_times).text =
            if (data.availableTimes == -1) "无限次" else "${data.availableTimes}次"
        findViewById<TextView>(R.id.tv_remaining_times).text =
            if (data.availableMinutes == -1) "无限" else "${data.availableMinutes}分钟"
    }

    override fun loadTeamBenefitFailed(code: Int, message: String) {
        // Only code 20001 gets a response; any other failure leaves the screen unchanged and shows
        // no message. Touching outside or pressing back cannot dismiss this popup, so its
        // callback, which finishes the activity, is the only way out.
        if (code == 20001) {
            XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .asCustom(DoctorTeamBenefitPopup(this) {
                    finish()
                }).show()
        }
    }


    companion object {
        private const val KEY_DOCTOR_ID = "key_doctor_id"
        private const val KEY_DOCTOR_NAME = "key_doctor_name"
        private const val KEY_ORDER_NUM = "key_order_num"

        /**
         * 申请医生团队
         */
        fun actionApplyTeam(
            activity: Activity,
            orderNum: Long,
            name: String,
            doctorId: Int
        ) {
            val intent = Intent(activity, ApplyDoctorTeamActivity::class.java)
            // These keys must match the ones read in initData and applySuccess.
            intent.putExtra(KEY_ORDER_NUM, orderNum)
            intent.putExtra(KEY_DOCTOR_NAME, name)
            intent.putExtra(KEY_DOCTOR_ID, doctorId)
            activity.startActivity(intent)
        }
    }
}
