/*
 * Shows one premium membership benefit passed in through the launching intent, lets the user edit
 * how many times it can be used and how many minutes each use lasts, and saves the edit through
 * the presenter. initData reads the benefit, and handleBenefitDes fills the views and preselects
 * radio buttons from the stored values; for the doctor-team title it also sets up a team list and
 * asks the presenter for teams. The presenter answers through the View callbacks: loadTeamSuccess
 * fills the list, and updateSuccess posts an UpdateBenefitsEvent on EventBus and closes the
 * screen. onClick reads the radio groups back as text, converts it to numbers with -1 meaning
 * unlimited, and builds the Rights to save.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.doctor.R as DoctorR
import com.renbeno.wireless.patient.mvp.contract.BenefitDetailContract
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember
import com.renbeno.wireless.patient.mvp.model.entity.MemberDetailDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.MemberEquityEntity
import com.renbeno.wireless.patient.mvp.model.event.UpdateBenefitsEvent
import com.renbeno.wireless.patient.mvp.presenter.BenefitDetailPresenter
import com.renbeno.wireless.patient.utils.showCenterToast
import com.renbeno.wireless.patient.utils.ImageLoaderUtil
import com.renbeno.wireless.patient.utils.ImageUrl
import com.renbeno.wireless.patient.utils.Token
import com.renbeno.wireless.patient.widget.decoration.CommonItemDecoration

import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

import org.greenrobot.eventbus.EventBus

/**
 * Acts as the View for BenefitDetailPresenter and as its own click listener for the toolbar, save
 * and team buttons.
 */
class BenefitDetailActivity : BaseMVPActivity<BenefitDetailPresenter>(),BenefitDetailContract.View,View.OnClickListener {

    /**
     * Set from the intent in initData; onClick writes the edited times and minutes back into it
     * before building the Rights, so it must be set before any save click.
     */
    private lateinit var mBenefitData: MemberEquityEntity.PremiumBenefitListBean
    /**
     * Copied from the benefit in initData and sent as the id of the saved Rights.
     */
    private var mBenefitsId: Int = 0

    /**
     * Last values read from the two radio groups as text; they keep their previous value when no
     * button is checked, and an empty value blocks the save.
     */
    private var mUseTimes:String = ""
    private var mUsePreDate:String = ""
    /**
     * Copied from the benefit's memId and sent as memId of the saved Rights.
     */
    private var mMemberShipId: Int = 0
    /**
     * True only after handleBenefitDes sees the doctor-team title; on save it makes the benefit
     * carry a zero price in extendedParam.
     */
    private var mDoctorTeamType = false

    /**
     * Created only for the doctor-team title, so for other benefits it stays null and team results
     * are not put into a list.
     */
    private var mTeamAdapter: DoctorTeamAdapter? = null

    companion object {

        private const val KEY_BENEFIT_DATA = "benefit_data"

        /**
         * Starts this screen with the benefit as a serializable extra under KEY_BENEFIT_DATA, the
         * key initData reads back.
         */
        fun actionBenefitDetail(activity: Activity,benefitData: MemberEquityEntity.PremiumBenefitListBean){
            val intent = Intent(activity, BenefitDetailActivity::class.java)
            intent.putExtra(KEY_BENEFIT_DATA,benefitData)
            activity.startActivity(intent)
        }
    }

    /**
     * Called with the team members the presenter loaded; a non-empty list shows the count link and
     * hides the empty placeholder, an empty one does the opposite.
     */
    override fun loadTeamSuccess(data: List<MemberDetailDataEntity.TeamMembersBean>) {
        if (data.isNotEmpty()){
            findViewById<AppCompatTextView>(R.id.tv_add_doctor).visibility = View.VISIBLE
            // The label is the list size plus a suffix, e.g. three members give "3位 >".
            findViewById<AppCompatTextView>(R.id.tv_add_doctor).text = "${data.size}位 >"
            findViewById<LinearLayout>(R.id.ll_empty_team).visibility = View.GONE

            mTeamAdapter?.setNewData(data)
        } else {
            findViewById<AppCompatTextView>(R.id.tv_add_doctor).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_empty_team).visibility = View.VISIBLE
        }

    }

    override fun loadTeamFailed(message: String) {
        showMessage(message)
    }

    /**
     * Posting the saved rights lets other screens refresh from the event before this one closes.
     */
    override fun updateSuccess(rights: DoctorMember.Rights) {
        EventBus.getDefault().post(UpdateBenefitsEvent(true,rights))
        finish()
    }

    override fun updateFailed(message: String) {
        showMessage(message)
    }

    /**
     * Save reads both radio groups, validates, converts and hands the result to the presenter; the
     * other ids open another screen or close this one.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            DoctorR.id.iv_toolbar_back -> finish()
            DoctorR.id.tv_save_update -> {
                //保存修改
                when(findViewById<RadioGroup>(R.id.rg_user_times).checkedRadioButtonId){
                    DoctorR.id.rb_use_times_define -> mUseTimes = findViewById<EditText>(R.id.ed_define_use_time).text.trim().toString()
                    DoctorR.id.rb_use_times_forever -> mUseTimes = if (findViewById<AppCompatRadioButton>(R.id.rb_use_date_forever).text == "无限"){
                        "-1"
                    } else {
                        findViewById<AppCompatRadioButton>(R.id.rb_use_times_forever).text.toString()
                    }
                    else -> {
                        // do nothing
                    }
                }

                when(findViewById<RadioGroup>(R.id.rg_pre_use_date).checkedRadioButtonId){
                    // The minutes suffix is stripped so only the number remains, e.g. "45分钟"
                    // becomes "45".
                    DoctorR.id.rb_date_times_define -> mUsePreDate = findViewById<EditText>(R.id.ed_define_use_date).text.trim().toString().replace("分钟","")
                    DoctorR.id.rb_use_date_thirty -> mUsePreDate = findViewById<AppCompatRadioButton>(R.id.rb_use_date_thirty).text.toString().replace("分钟","")
                    // A button labelled "无限" (unlimited) maps to "-1", the same value
                    // handleBenefitDes treats as unlimited minutes.
                    DoctorR.id.rb_use_date_forever -> mUsePreDate = if (findViewById<AppCompatRadioButton>(R.id.rb_use_date_forever).text == "无限"){
                        "-1"
                    } else {
                        findViewById<AppCompatRadioButton>(R.id.rb_use_date_forever).text.toString().replace("分钟","")
                    }
                    else -> {
                        // do nothing
                    }
                }

                // Either value still empty stops the save with a centered toast and leaves the
                // benefit unchanged.
                if (TextUtils.isEmpty(mUseTimes)){
                    showCenterToast("请选择使用次数")
                    return
                }

                if (TextUtils.isEmpty(mUsePreDate)){
                    showCenterToast("请选择每次使用时间")
                    return
                }

                // Both strings are turned into Ints here, so they must hold digits or "-1" by this
                // point; "无限" also maps to -1.
                mBenefitData.times = if (mUseTimes == "无限") -1 else mUseTimes.toInt()
                mBenefitData.minutesPerTime = if (mUsePreDate == "无限") -1 else mUsePreDate.toInt()
                if (mDoctorTeamType){
                    mBenefitData.extendedParam = "{\"price\":\"0\"}"
                }
                // The edited benefit is sent as rights; updateSuccess closes the screen once it is saved.
                mPresenter?.updateBenefits(DoctorMember.Rights(category = DoctorMember.Rights.Category.Premium,
                    explanation = mBenefitData.explanation, icon = ImageUrl(mBenefitData.icon.orEmpty()), id = mBenefitsId,
                    subtitle = mBenefitData.subtitle, times = mBenefitData.times, title = mBenefitData.title.orEmpty(),
                    extendedParam = mBenefitData.extendedParam, mandatory = mBenefitData.isMandatory, memId = mMemberShipId,
                    minutesPerTime = mBenefitData.minutesPerTime, range = mBenefitData.range, restriction = mBenefitData.isRestriction))
            }
            DoctorR.id.tv_add_doctor_team -> {
                //邀请医生组成医生团队
                InviteDoctorActivity.actionInviteDoctor(this@BenefitDetailActivity)
            }
            DoctorR.id.tv_add_doctor -> {
                //邀请更多医生
                TeamListActivity.actionTeamList(this@BenefitDetailActivity)
            }
        }
        
    }

    /**
     * Registers this activity as the click listener for back, save and both team buttons; onClick
     * tells them apart by id.
     */
    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        findViewById<AppCompatImageView>(R.id.iv_toolbar_back).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tv_save_update).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tv_add_doctor_team).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tv_add_doctor).setOnClickListener(this)
    }

    /**
     * Reads the benefit from the intent, sets the title, and shows the edit container only when
     * the benefit is restricted.
     */
    override fun initData(savedInstanceState: Bundle?) {
        //处理展示内容
        mBenefitData = intent.getSerializableExtra(KEY_BENEFIT_DATA) as MemberEquityEntity.PremiumBenefitListBean
        findViewById<AppCompatTextView>(R.id.tv_toolbar_title).text = mBenefitData.title
        if (mBenefitData.isRestriction){
            findViewById<LinearLayout>(R.id.ll_update_container).visibility = View.VISIBLE
        }
        mMemberShipId = mBenefitData.memId
        mBenefitsId = mBenefitData.id

        handleBenefitDes()
    }

    /**
     * Fills service target and description and preselects radio buttons from the benefit; range 1
     * shows the txt_vip_member string, any other range the txt_normal_member one.
     */
    private fun handleBenefitDes(){
        //设置服务类型
        findViewById<AppCompatTextView>(R.id.tv_service_object).text = if (mBenefitData.range != 1){
            resources.getString(R.string.txt_normal_member)
        } else {
            resources.getString(R.string.txt_vip_member)
        }

        //设置权益描述
        findViewById<AppCompatTextView>(R.id.tv_benefit_des).text = mBenefitData.explanation

        // A positive count, e.g. 5, selects the custom-times button and writes 5 into its field; 0
        // or -1 selects the other times button.
        if (mBenefitData.times > 0){
            findViewById<AppCompatRadioButton>(R.id.rb_use_times_define).isChecked = true
            findViewById<EditText>(R.id.ed_define_use_time).setText(mBenefitData.times.toString())
        } else {
            findViewById<AppCompatRadioButton>(R.id.rb_use_times_forever).isChecked = true
        }

        // 30 selects the thirty button, -1 the unlimited button, and any other value, e.g. 45, the
        // custom button with 45 in its field.
        if (mBenefitData.minutesPerTime == 30){
            findViewById<AppCompatRadioButton>(R.id.rb_use_date_thirty).isChecked = true
        } else if (mBenefitData.minutesPerTime == -1){
            findViewById<AppCompatRadioButton>(R.id.rb_use_date_forever).isChecked = true
        } else {
            findViewById<AppCompatRadioButton>(R.id.rb_date_times_define).isChecked = true
            findViewById<EditText>(R.id.ed_define_use_date).setText(mBenefitData.minutesPerTime.toString())
        }

        //根据权益的标题来做不同的展示
        when(mBenefitData.title){
            "手术评估" -> {
                //不做展示
                findViewById<LinearLayout>(R.id.ll_update_container).visibility = View.GONE
            }
            "医生团队" -> {
                // The adapter is set up before loadTeams so that loadTeamSuccess has a list to
                // fill when the presenter answers.
                findViewById<LinearLayout>(R.id.ll_doctor_team).visibility = View.VISIBLE

                findViewById<RecyclerView>(R.id.recycler_view_team).layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL,false)
                mTeamAdapter = DoctorTeamAdapter()
                findViewById<RecyclerView>(R.id.recycler_view_team).addItemDecoration(CommonItemDecoration(0,0,0,30))
                findViewById<RecyclerView>(R.id.recycler_view_team).adapter = mTeamAdapter

                mDoctorTeamType = true

                mPresenter?.loadTeams(Token.getUserId())
            }
            "体检计划", "口腔护理", "神经调控"-> {
                // For these titles the preset buttons are relabelled, so a save reads "1" and 20
                // or 40 minutes from the button text.
                findViewById<AppCompatRadioButton>(R.id.rb_use_times_forever).text = "1"
                findViewById<AppCompatRadioButton>(R.id.rb_use_date_forever).text = "20分钟"
                findViewById<AppCompatRadioButton>(R.id.rb_use_date_thirty).text = "40分钟"
            }
            "会员门诊" -> {
                findViewById<AppCompatRadioButton>(R.id.rb_use_date_forever).text = "20分钟"
                findViewById<AppCompatRadioButton>(R.id.rb_use_date_thirty).text = "40分钟"
            }
            "床位预约" -> {
                // For this title the usage-times heading and row are hidden, leaving only the
                // minutes choice visible.
                mDoctorTeamType = false
                findViewById<LinearLayout>(R.id.ll_doctor_team).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.tv_user_time_title).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_usage_times).visibility = View.GONE
            }
            else -> {
                mDoctorTeamType = false
                findViewById<LinearLayout>(R.id.ll_doctor_team).visibility = View.GONE
            }
        }

    }

    /**
     * Binds one team member per item in the horizontal list: avatar, name with nickname as
     * fallback, treatment text and a score row.
     */
    inner class DoctorTeamAdapter : BaseQuickAdapter<MemberDetailDataEntity.TeamMembersBean, BaseViewHolder>(R.layout.item_doctor_team){
        override fun convert(helper: BaseViewHolder, item: MemberDetailDataEntity.TeamMembersBean) {
            //头像
            ImageLoaderUtil.loadImg(mContext, helper.getView(DoctorR.id.iv_doctor_avatar), item.avatar)
            //名称
            helper.setText(DoctorR.id.tv_doctor_name, if (!TextUtils.isEmpty(item.name)) item.name else item.nickname)

            //处理评分展示
            helper.setText(DoctorR.id.tv_doctor_treatment,item.treatment)
            helper.getView<AppCompatRatingBar>(DoctorR.id.rating_bar_doctor).let {
                // Stars show the score above 7: a score of 9 gives 2 filled stars and a label with
                // 9, while 7 or below hides the bar and clears the label.
                val scoreNum = item.score - 7
                if (scoreNum > 0){
                    it.visibility = View.VISIBLE
                    it.numStars = scoreNum
                    it.rating = scoreNum.toFloat()
                    helper.setText(DoctorR.id.tv_doctor_score,"狄普${item.score}级")
                } else {
                    it.visibility = View.GONE
                    helper.setText(DoctorR.id.tv_doctor_score,"")
                }
            }
        }

    }

    /**
     * Builds the presenter from the app component with this activity as its view.
     */
    override fun obtainPresenter(): BenefitDetailPresenter? {
        return BenefitDetailPresenter(ArtUtils.obtainAppComponentFromContext(this), this)
    }

    /**
     * Messages from the presenter's failure callbacks are shown as a snackbar.
     */
    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_benenfit_detail
    }
}
