/*
 * Shows one membership right passed in through the "right" intent extra, lets the user edit how
 * many times it can be used and how many minutes each use lasts, and sends an edited copy to
 * BenefitDetailPresenter. initData reads the right, and handleBenefitDes preselects the radio
 * buttons and relabels some of them according to the right's title. For the doctor-team title it
 * also sets up a horizontal team list and asks the presenter for teams. Tapping save reads the
 * checked buttons into mUseTimes and mUsePreDate and parses them into integers on a copy of the
 * right. The presenter answers through updateSuccess or updateFailed, and on success an
 * UpdateBenefitsEvent is posted on EventBus and the screen closes.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.appcompat.widget.AppCompatRatingBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.contract.BenefitDetailContract
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember
import com.renbeno.wireless.patient.mvp.model.entity.MemberDetailDataEntity
import com.renbeno.wireless.patient.mvp.model.event.UpdateBenefitsEvent
import com.renbeno.wireless.patient.mvp.presenter.BenefitDetailPresenter
import com.renbeno.wireless.patient.mvp.ui.activity.InviteDoctorActivity
import com.renbeno.wireless.patient.mvp.ui.activity.TeamListActivity
import com.renbeno.wireless.patient.utils.ImageLoaderUtil
import com.renbeno.wireless.patient.utils.Token
import com.renbeno.wireless.patient.utils.showCenterToast
import com.renbeno.wireless.patient.widget.decoration.CommonItemDecoration

import de.hdodenhof.circleimageview.CircleImageView

import kotlinx.android.synthetic.main.activity_benenfit_detail.*

import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

import org.greenrobot.eventbus.EventBus

class MemberPackageRightsDetailActivity() : BaseMVPActivity<BenefitDetailPresenter>(), BenefitDetailContract.View, View.OnClickListener {

    /**
     * Created only when handleBenefitDes takes the doctor-team branch; it stays null otherwise, so
     * loadTeamSuccess then only toggles the views.
     */
    private var mTeamAdapter: DoctorTeamAdapter? = null

    override fun handleMessage(message: Message) {
        super.handleMessage(message)
    }

    /**
     * The label shows the member count, so three members give "3位 >"; an empty list hides the
     * label and shows the empty-team layout instead.
     */
    override fun loadTeamSuccess(data: List<MemberDetailDataEntity.TeamMembersBean>) {
        if (data.isNotEmpty()) {
            ll_empty_team.visibility = View.GONE
            tv_add_doctor.visibility = View.VISIBLE
            tv_add_doctor.text = "${data.size}位 >"
            mTeamAdapter?.setNewData(data)
        } else {
            tv_add_doctor.visibility = View.GONE
            ll_empty_team.visibility = View.VISIBLE
        }
    }

    override fun loadTeamFailed(message: String) {
        showMessage(message)
    }

    /**
     * The event carries the saved right together with true, and the screen finishes right after
     * posting it.
     */
    override fun updateSuccess(new: DoctorMember.Rights) {
        EventBus.getDefault().post(UpdateBenefitsEvent(true, new))
        finish()
    }

    override fun updateFailed(message: String) {
        showMessage(message)
    }

    /**
     * Assigned in initData from the intent; handleBenefitDes and the save handler both read it, so
     * initData must run before either.
     */
    private lateinit var mBenefitData: DoctorMember.Rights

    /**
     * Becomes true only in the doctor-team branch of handleBenefitDes; on save it makes the body
     * carry a zero price in extendedParam.
     */
    private var mDoctorTeamType = false

    private var mBenefitsId:Int = 0

    private var mMemberShipId = 0

    /**
     * Set only by the family-sharing title, and only then is numberOfPeople written into the saved
     * body.
     */
    private var isFamily = false

    private var mUseTimes = "" //-1为无限，其他是业务提供的数

    private var mUsePreDate = "" //-1为无限 30为30分钟

    //默认为1个人
    private var numberOfPeople = 1

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_toolbar_back -> {
                finish()
            }

            // Both strings are filled from whichever radio button is checked and then parsed, with
            // "无限" mapping to -1. Example under the "会员门诊" title: custom times "5" and the button
            // relabelled "40分钟" give mUseTimes "5" and mUsePreDate "40", so the body gets times 5
            // and minutesPerTime 40.
            R.id.tv_save_update -> {
                when (rg_user_times.checkedRadioButtonId) {
                    R.id.rb_use_times_define -> {
                        mUseTimes = ed_define_use_time.text.toString().trim()
                    }
                    R.id.rb_use_times_forever -> {
                        mUseTimes = if (rb_use_date_forever.text == "无限") "-1" else {
                            rb_use_times_forever.text.toString()
                        }
                    }
                }
                when (rg_pre_use_date.checkedRadioButtonId) {
                    R.id.rb_date_times_define -> {
                        // The "分钟" suffix is stripped so the text can be parsed as a whole number
                        // of minutes.
                        mUsePreDate = ed_define_use_date.text.toString().trim().replace("分钟", "")
                    }
                    R.id.rb_use_date_thirty -> {
                        mUsePreDate = rb_use_date_thirty.text.toString().replace("分钟", "")
                    }
                    R.id.rb_use_date_forever -> {
                        mUsePreDate = if (rb_use_date_forever.text == "无限") "-1" else {
                            rb_use_date_forever.text.toString().replace("分钟", "")
                        }
                    }
                }
                // An empty string means the custom button is checked with a blank field, or no
                // value was ever chosen; the save stops with a toast and nothing is sent to the
                // presenter.
                if (TextUtils.isEmpty(mUseTimes)) {
                    showCenterToast("请选择使用次数")
                    return
                }
                if (TextUtils.isEmpty(mUsePreDate)) {
                    showCenterToast("请选择每次使用时间")
                    return
                }
                // Copies the right with the new values. "无限" can arrive here from the custom
                // fields, which handleBenefitDes fills with it for unlimited values, and it is
                // stored as -1.
                var updateBody = mBenefitData.copy(times = if (mUseTimes == "无限")  -1 else mUseTimes.toInt(),
                        minutesPerTime = if (mUsePreDate == "无限") -1 else mUsePreDate.toInt())

                //医生团队
                updateBody = if (mDoctorTeamType) {
                    // Doctor-team rights are always saved with a price of "0" in extendedParam.
                    updateBody.copy(extendedParam = "{\"price\":\"0\"}")
                } else {
                    updateBody
                }
                //是否是家庭共享
                updateBody = if (isFamily) {
                    updateBody.copy(numberOfPeople = numberOfPeople)
                } else {
                    updateBody
                }
                // The result arrives through updateSuccess or updateFailed.
                mPresenter?.updateBenefits(updateBody)
            }

            R.id.tv_add_doctor_team -> { //邀请医生弹窗
                InviteDoctorActivity.actionInviteDoctor(this)
            }

            // This label is only visible once loadTeamSuccess has received at least one member.
            R.id.tv_add_doctor -> {
                TeamListActivity.actionTeamList(this)
            }
        }
    }

    @SuppressLint("RestrictedApi")
    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        iv_toolbar_back.setOnClickListener(this)
        tv_save_update.setOnClickListener(this)
        // The six family buttons map to 1 through 6 people. Any other id, such as the -1 a cleared
        // group reports, sets 0.
        rg_family_times.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.rb_family_1 -> numberOfPeople = 1
                R.id.rb_family_2 -> numberOfPeople = 2
                R.id.rb_family_3 -> numberOfPeople = 3
                R.id.rb_family_4 -> numberOfPeople = 4
                R.id.rb_family_5 -> numberOfPeople = 5
                R.id.rb_family_6 -> numberOfPeople = 6
                else -> numberOfPeople = 0
            }
        }
        tv_add_doctor_team.setOnClickListener(this)
        tv_add_doctor.setOnClickListener(this)
    }

    @SuppressLint("InflateParams")
    override fun initData(savedInstanceState: Bundle?) {
        // The key matches the one written by start.
        mBenefitData = intent.getParcelableExtra("right")

        tv_toolbar_title.text = mBenefitData.title

        // restriction is compared with true, so only an explicit true reveals the editing
        // container; other values leave it at its layout visibility.
        if (mBenefitData.restriction == true) {
            ll_update_container.visibility = View.VISIBLE
        }

        mMemberShipId = mBenefitData.memId ?: 0
        mBenefitsId = mBenefitData.id
        handleBenefitDes()
    }

    private fun handleBenefitDes() {
        // A range of 1 selects the VIP text, and every other value gets the normal-member text.
        tv_service_object.text = if (mBenefitData.range == 1) {
            resources.getString(R.string.txt_vip_member)
        } else {
            resources.getString(R.string.txt_normal_member)
        }

        tv_benefit_des.text = mBenefitData.explanation

        // Positive counts fill the custom field. A count of 0 or -1 selects the preset option,
        // unless the title relabels it below.
        if (mBenefitData.times > 0) {
            rb_use_times_define.isChecked = true
            ed_define_use_time.setText(mBenefitData.times.toString())
        } else {
            rb_use_times_forever.isChecked = true
        }
        // 30 selects the thirty-minute button and -1 the unlimited button, unless the title relabels
        // them below. Any other value goes to the custom field.
        if (mBenefitData.minutesPerTime == 30) {
            rb_use_date_thirty.isChecked = true
        } else if (mBenefitData.minutesPerTime == -1) {
            rb_use_date_forever.isChecked = true
        } else {
            rb_date_times_define.isChecked = true
            ed_define_use_date.setText(mBenefitData.minutesPerTime.toString())
        }
        // The title decides which extra sections show and whether the preset buttons are
        // relabelled. This runs after the checks above, so a relabel can move a stored value from
        // a preset button into the custom field.
        when (mBenefitData.title) {
            "医生团队" -> { //医生团队
                recycler_view_team.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                mTeamAdapter = DoctorTeamAdapter()
                recycler_view_team.addItemDecoration(CommonItemDecoration(
                        leftSpace = 0,
                        topSpace = 0,
                        rightSpace = 0,
                        bottomSpace = 30))
                recycler_view_team.adapter = mTeamAdapter
                mDoctorTeamType = true
                ll_doctor_team.visibility = View.VISIBLE
                mPresenter?.loadTeams(Token.userId)
            }
            "家庭共享" -> {
                isFamily = true
                ll_user_times.visibility = View.GONE
                rg_family_times.visibility = View.VISIBLE
                tv_user_time_title.visibility = View.GONE
                ll_usage_times.visibility = View.GONE
            }
            "会员门诊" -> {
                rb_use_date_forever.text = "20分钟"
                rb_use_date_thirty.text = "40分钟"
                // The presets now read 20 and 40 minutes, so a stored 30 or -1 no longer matches
                // them and moves to the custom field. 30 becomes "30" and -1 becomes "无限", which
                // the save handler turns back into -1.
                if (mBenefitData.minutesPerTime == 30 || mBenefitData.minutesPerTime == -1) {
                    rb_date_times_define.isChecked = true
                    ed_define_use_date.setText(if (mBenefitData.minutesPerTime == 30) "30" else "无限")
                }
            }
            "体检计划", "口腔护理", "神经调控" -> {
                // The times button now reads "1", and the date button no longer reads "无限", so
                // choosing it saves one use. A stored 0 or -1 goes into the custom field as "无限"
                // and saves as -1.
                rb_use_times_forever.text = "1"
                rb_use_date_forever.text = "20分钟"
                rb_use_date_thirty.text = "40分钟"
                if (mBenefitData.times <= 0) {
                    rb_use_times_define.isChecked = true
                    ed_define_use_time.setText("无限")
                }
                if (mBenefitData.minutesPerTime == 30 || mBenefitData.minutesPerTime == -1) {
                    rb_date_times_define.isChecked = true
                    ed_define_use_date.setText(if (mBenefitData.minutesPerTime == 30) "30" else "无限")
                }
            }
            "手术评估" -> {
                // This title never shows the editing container, even when restriction is true.
                ll_update_container.visibility = View.GONE
            }
            "床位预约" -> {
                // The usage-count title and row are hidden, so only the per-use duration stays
                // editable.
                mDoctorTeamType = false
                ll_doctor_team.visibility = View.GONE
                tv_user_time_title.visibility = View.GONE
                ll_usage_times.visibility = View.GONE
            }
            else -> {
                mDoctorTeamType = false
                ll_doctor_team.visibility = View.GONE
            }
        }
    }

    override fun obtainPresenter(): BenefitDetailPresenter = BenefitDetailPresenter(ArtUtils.obtainAppComponentFromContext(this), this)

    /**
     * Both failure callbacks route here, so load and update errors appear as a snackbar.
     */
    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    override fun getLayoutId(): Int = R.layout.activity_benenfit_detail

    /**
     * Binds each team member into item_doctor_team for the horizontal list set up in
     * handleBenefitDes.
     */
    inner class DoctorTeamAdapter : BaseQuickAdapter<MemberDetailDataEntity.TeamMembersBean, BaseViewHolder>(R.layout.item_doctor_team) {
        override fun convert(helper: BaseViewHolder, item: MemberDetailDataEntity.TeamMembersBean) {
            ImageLoaderUtil.loadImg(mContext, helper.getView<CircleImageView>(R.id.iv_doctor_avatar), item.avatar)
            // Falls back to the nickname when the name is null or empty.
            helper.setText(R.id.tv_doctor_name, if (!TextUtils.isEmpty(item.name)) {
                item.name
            } else {
                item.nickname
            })
            helper.setText(R.id.tv_doctor_treatment, item.treatment)
            //医生根据评分显示星级
            val ratingBar = helper.getView<AppCompatRatingBar>(R.id.rating_bar_doctor)
            // Scores above 7 show the score minus 7 as stars, so 9 gives two filled stars and the
            // label "狄普9级". A score of 7 or less hides the bar while keeping its space, and clears
            // the label.
            if (item.score - 7 > 0) {
                val numStar = item.score - 7
                ratingBar.numStars = numStar
                ratingBar.rating = numStar.toFloat()
                ratingBar.visibility = View.VISIBLE
                helper.setText(R.id.tv_doctor_score, "狄普${item.score}级")
            } else {
                ratingBar.visibility = View.INVISIBLE
                helper.setText(R.id.tv_doctor_score, "")
            }
        }
    }

    companion object {
        /**
         * Puts the right as a Parcelable under the "right" key that initData reads back.
         */
        fun start(context: Context, right: DoctorMember.Rights) {
            val intent = Intent(context, MemberPackageRightsDetailActivity::class.java)
            intent.putExtra("right", right)
            context.startActivity(intent)
        }
    }

}
