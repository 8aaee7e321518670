/*
 * Shows a doctor's profile screen and routes taps on it to follow, chat, team and share actions.
 * initData reads the user id from the intent and asks the presenter for doctor info and team
 * members. loadDoctorInfoSuccess fills the header, counters and follow state, then requests
 * ratings, and loadPreferenceSuccess builds the tab pages from that result. The order matters: the
 * tab pages read mDoctorInfoEntity and mDoctorAvatar, so ratings are only requested after info has
 * arrived. A single onClick switches on the view id, and the "more" popup hands its chosen index
 * to handleDoctorMoreEvent.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.tendcloud.tenddata.TCAgent
import com.renbeno.core.extensions.setCompoundDrawables
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.adapter.BasePagerAdapter
import com.renbeno.wireless.patient.adapter.PersonDoctorTeamAdapter
import com.renbeno.wireless.patient.mvp.contract.DoctorCenterContract
import com.renbeno.wireless.patient.mvp.model.entity.DoctorInfoDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.model.entity.ItemDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.MemberDetailDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.RatingDataEntity
import com.renbeno.wireless.patient.mvp.presenter.DoctorCenterPresenter
import com.renbeno.wireless.patient.mvp.ui.chat.single.ChatActivity
import com.renbeno.wireless.patient.mvp.ui.doctor.buyDoctorMembers
import com.renbeno.wireless.patient.mvp.ui.fragment.CenterOutPatientFragment
import com.renbeno.wireless.patient.mvp.ui.fragment.DiseaseTypeFragment
import com.renbeno.wireless.patient.mvp.ui.popupwindow.CommonPopup
import com.renbeno.wireless.patient.mvp.ui.popupwindow.ConfirmPopup
import com.renbeno.wireless.patient.mvp.ui.popupwindow.CustomPopupView
import com.renbeno.wireless.patient.mvp.ui.popupwindow.InviteTeamPop
import com.renbeno.wireless.patient.mvp.ui.profile.CenterBriefFragment
import com.renbeno.wireless.patient.mvp.ui.user.FansAndFollowActivity
import com.renbeno.wireless.patient.mvp.ui.user.startUserProfileActivity
import com.renbeno.wireless.patient.mvp.ui.user.UserQRCodeActivity
import com.renbeno.wireless.patient.utils.ImageLoaderUtil
import com.renbeno.wireless.patient.utils.Token
import com.renbeno.wireless.patient.utils.shareUserCard
import com.renbeno.wireless.patient.utils.showCenterToast
import com.renbeno.wireless.patient.widget.decoration.CommonItemDecoration

import kotlinx.android.synthetic.main.activity_doctor_center.*

import kotlin.DeprecationLevel.WARNING

import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

@Deprecated(level = WARNING, message = "Replace with UserProfileActivity", replaceWith = ReplaceWith("UserProfileActivity"))
class DoctorCenterActivity : BaseMVPActivity<DoctorCenterPresenter>(), DoctorCenterContract.View, View.OnClickListener {
    /**
     * The qualified super picks the DoctorCenterContract.View implementation of handleMessage
     * explicitly.
     */
    override fun handleMessage(message: Message) {
        super<DoctorCenterContract.View>.handleMessage(message)
    }

    companion object {

        /**
         * Intent extra read in initData; if it is absent, mUserId stays 0.
         */
        private const val KEY_USER_ID = "key_user_id"

        @Deprecated(
                level = WARNING,
                message = "Replace with startUserProfileActivity(userId, fromScanner)",
                replaceWith = ReplaceWith("context.startUserProfileActivity(userId.toLong(), fromScan)", "com.renbeno.wireless.patient.mvp.ui.user.startUserProfileActivity")
        )
        /**
         * Neither overload opens this activity; both forward to startUserProfileActivity, and this
         * one widens the Int id to Long first.
         */
        fun actionDoctorCenter(
                context: Context,
                userId: Int,
                fromScan: Boolean = false) = context.startUserProfileActivity(userId.toLong(), fromScan)

        @Deprecated(
                level = WARNING,
                message = "Replace with startUserProfileActivity(userId, fromScanner)",
                replaceWith = ReplaceWith("context.startUserProfileActivity(userId, fromScan)", "com.renbeno.wireless.patient.mvp.ui.user.startUserProfileActivity")
        )
        fun actionDoctorCenter(
                context: Context,
                userId: Long,
                fromScan: Boolean = false) = context.startUserProfileActivity(userId, fromScan)
    }

    /**
     * Assigned in initView, so loadTeamSuccess must not run before initView has set it.
     */
    private lateinit var mTeamAdapter: PersonDoctorTeamAdapter
    /**
     * Stays null until loadDoctorInfoSuccess. Readers use safe calls, so a tap before loading acts
     * as "not followed" and "not a team member".
     */
    private var mDoctorInfoEntity: DoctorInfoDataEntity? = null
    private var mUserId: Int = 0
    /**
     * Cover image URLs, appended on each successful info load and passed to PersonBannerActivity.
     */
    private val mPictureWallList: ArrayList<String> = arrayListOf()
    private var mDoctorName = ""
    /**
     * Gains one avatar per info load; the large-image viewer opens it at index 0.
     */
    private val mAvatarList: ArrayList<String> = arrayListOf()
    private var mDoctorAvatar = ""

    /**
     * Kept index-aligned with mFragments: title i labels page i.
     */
    private val mTitles: MutableList<String> = mutableListOf()

    /**
     * Logs a TCAgent event keyed by the user id, then opens the chat using the returned group id
     * and the cached display name.
     */
    override fun createChatSuccess(data: EMChatOneToOneEntity) {
        TCAgent.onEvent(applicationContext, "聊天", mUserId.toString())
        ChatActivity.actionChat(this, data.imGroupId, mUserId, 1, mDoctorName)
    }

    override fun createChatFailed(message: String) {
        showMessage(message)
    }

    private val mFragments: MutableList<Fragment> = mutableListOf()

    /**
     * Clearing first means a repeated result rebuilds the pages instead of appending to them. For
     * example, data == null gives two tabs (brief, outpatient), while non-null data gives three
     * with the rating page in the middle.
     */
    override fun loadPreferenceSuccess(data: RatingDataEntity?) {
        mTitles.clear()
        mFragments.clear()
        mTitles.add("简介")
        if (data != null)
            mTitles.add("评级")
        mTitles.add("门诊")
        val doctorId = mDoctorInfoEntity?.simpleInfo?.id
        // Relies on mDoctorInfoEntity having been set by loadDoctorInfoSuccess, which is what
        // triggers this load.
        mFragments.add(CenterBriefFragment.getDoctorInstance(doctorId, mDoctorInfoEntity?.doctorIntroduction))
        if (data != null) {
            mFragments.add(DiseaseTypeFragment.getInstance(mUserId, data, true))
        }
        mFragments.add(CenterOutPatientFragment.getInstance(mDoctorAvatar, mUserId))

        // A limit equal to the page count keeps every page alive once created.
        view_pager_center.offscreenPageLimit = mFragments.size
        view_pager_center.adapter = BasePagerAdapter(mFragments, mTitles, supportFragmentManager)
        tab_layout_common.setupWithViewPager(view_pager_center)

    }

    override fun loadPreferenceFailed(message: String) {
        showMessage(message)
    }


    /**
     * Updating the cached flag makes the next tap on rl_doctor_follow ask for an unfollow
     * confirmation instead of following again.
     */
    override fun followSuccess() {
        mDoctorInfoEntity?.isConcerned = true
        tv_doctor_follow.text = resources.getString(R.string.txt_cancel_follow)
        tv_doctor_follow.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    override fun followFailed(message: String) {
        showMessage(message)
    }

    /**
     * Mirror of followSuccess: the label and add icon return, and the next tap follows again.
     */
    override fun unFollowSuccess() {
        mDoctorInfoEntity?.isConcerned = false
        tv_doctor_follow.text = resources.getString(R.string.txt_follow)
        tv_doctor_follow.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_add_follow, 0, 0, 0)
    }

    override fun unFollowFailed(message: String) {
        showMessage(message)
    }

    /**
     * An empty list leaves the count label at its previous text, but the adapter is still
     * replaced.
     */
    override fun loadTeamSuccess(data: List<MemberDetailDataEntity.TeamMembersBean>) {
        if (data.isNotEmpty()) { //医生团队
            tv_team_count.text = "${data.size}位"
        }
        //自己显示前面
        mTeamAdapter.setNewData(data.sortedWith(Comparator { o1, o2 ->
            (o2.id == mUserId).compareTo(o1.id == mUserId)
        }))

    }

    override fun loadTeamFailed(message: String) {
        showMessage(message)
    }

    /**
     * When simpleInfo is null, the whole header block is skipped, but the follow state, counters
     * and rating load still run.
     */
    override fun loadDoctorInfoSuccess(dataEntity: DoctorInfoDataEntity) {
        mDoctorInfoEntity = dataEntity
        dataEntity.simpleInfo?.let {
            mAvatarList.add(it.avatar)
            mDoctorAvatar = it.avatar
            ImageLoaderUtil.loadImg(this, iv_doctor_avatar, it.avatar)
            if (dataEntity.pictureWall != null && dataEntity.pictureWall.isNotEmpty())
                ImageLoaderUtil.loadRoundImg(this, iv_doctor_bg, dataEntity.pictureWall[0], 40)
            else
                iv_doctor_bg.setImageResource(R.drawable.shape_empty_thumb)
            // Falls back to the nickname when the real name is null or empty.
            mDoctorName = if (!TextUtils.isEmpty(it.name)) it.name else it.nickname
            tv_doctor_name.text = mDoctorName
            // Stars are the score minus 7, so only raw scores 8..12 show stars. For example, score
            // 10 gives 3 stars and the label shows 10; a score of 7 or below, or 13 and above,
            // hides both views.
            val score = it.score - 7
            if (score in 1..5) {
                rating_doctor.numStars = score
                rating_doctor.rating = score.toFloat()
                tv_doctor_rank.text = "狄普${it.score}级"
            } else {
                tv_doctor_rank.visibility = View.GONE
                rating_doctor.visibility = View.GONE
            }
            // Any positive score, including 1..7 where the stars are hidden, still shows the
            // certification icon.
            if (it.score > 0) {
                tv_doctor_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_certification, 0)
            } else {
                tv_doctor_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }

            // Joins specialty, disease and treatment. For example, "A", "B", "C" gives "A B&C";
            // with no disease it gives "A &C"; with all three empty the view is hidden.
            val builder = StringBuilder()
            if (!TextUtils.isEmpty(dataEntity.doctorIntroduction?.specialtyName)) {
                builder.append("${dataEntity.doctorIntroduction?.specialtyName} ")
            }
            if (!TextUtils.isEmpty(it.disease)) {
                builder.append(it.disease)
            }
            if (!TextUtils.isEmpty(it.treatment)) {
                builder.append("&${it.treatment}")
            }
            if (!TextUtils.isEmpty(builder)) {
                tv_doctor_treatment.text = builder
            } else {
                tv_doctor_treatment.visibility = View.GONE
            }

        }

        // Sets the follow label from the server flag, using the same text and icon as
        // followSuccess and unFollowSuccess.
        if (dataEntity.isConcerned) {

            tv_doctor_follow.text = resources.getString(R.string.txt_cancel_follow)
            tv_doctor_follow.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            tv_doctor_follow.text = resources.getString(R.string.txt_follow)
            tv_doctor_follow.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_add_follow, 0, 0, 0)
        }
        // Appends rather than replaces, so the list grows if info loads more than once.
        if (dataEntity.pictureWall != null && dataEntity.pictureWall.isNotEmpty()) {
            mPictureWallList.addAll(dataEntity.pictureWall)
        }
        // Loads the font from assets on every call and applies it to the three counters.
        val typeface = Typeface.createFromAsset(assets, "fonts/DINCOND-BLACKALTERNATE.OTF")
        tv_member_count.typeface = typeface
        tv_consult_count.typeface = typeface
        tv_fans_count.typeface = typeface
        // Without statistics, the counters keep whatever text the layout gives them.
        if (dataEntity.statistics != null) {
            val statistics = dataEntity.statistics
            tv_member_count.text = "${statistics.membershipCount}"
            tv_consult_count.text = "${statistics.consulationCount}"
            tv_fans_count.text = "${statistics.fans}"
        }
        // Ratings are chained here so the tab pages can use the info stored above.
        mPresenter?.loadPreferenceRatings(mUserId)
    }

    override fun loadDoctorInfoFailed(message: String) {
        ArtUtils.snackbarText(message)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_toolbar_back -> finish()
            // This score comes from doctorIntroduction, not the simpleInfo score used for the
            // header stars. It stays 0 when the introduction is missing, so no popup appears.
            R.id.tv_doctor_name -> {
                var score = 0
                 mDoctorInfoEntity?.doctorIntroduction?.apply {
                     score = this.score
                 }
                if (score > 8) {
                    XPopup.Builder(this)
                            .atView(tv_doctor_name)
                            .offsetX(50)
                            .hasShadowBg(false)
                            .popupPosition(PopupPosition.Top) //手动指定弹窗的位置
                            .asCustom(CustomPopupView(this, score))
                            .show()
                }
            }
            R.id.ll_doctor_member -> {
                // 弹出购买会员
                buyDoctorMembers(mUserId)
            }
            R.id.ll_doctor_consult -> {
                OutpatientReservationActivity.actionOutPatientReservation(this, mUserId, mDoctorAvatar)
            }
            R.id.ll_doctor_fans -> {
                // 弹出粉丝列表
                FansAndFollowActivity.actionFansAndFollow(this, mUserId, 0)
            }
            // Item order fixes the index handleDoctorMoreEvent receives: 0 invite, 1 apply, 2
            // share card.
            R.id.rl_doctor_more -> {
                val dataList = ArrayList<ItemDataEntity>()

                dataList.add(ItemDataEntity(R.drawable.icon_invite_join, resources.getString(R.string.txt_invite_join_team)))
                dataList.add(ItemDataEntity(R.drawable.icon_apply_join, resources.getString(R.string.txt_apply_join_team)))
                dataList.add(ItemDataEntity(R.drawable.icon_share_doctor, resources.getString(R.string.txt_share_card)))
                XPopup.Builder(this)
                        .popupPosition(PopupPosition.Bottom)
                        .asCustom(CommonPopup(this, dataList, callBack = ::handleDoctorMoreEvent))
                        .show()
            }
            // Unfollowing needs confirmation first. Following goes straight to the presenter,
            // passing the "fromScan" intent extra (default false).
            R.id.rl_doctor_follow -> {
                // 关注
                if (mDoctorInfoEntity?.isConcerned == true) {
                    XPopup.Builder(this)
                            .asCustom(ConfirmPopup(this, "您确定要取消关注吗?", callBack = {
                                mPresenter?.unFollow(mUserId)
                            }))
                            .show()
                } else
                    mPresenter?.follow(mUserId, intent.getBooleanExtra("fromScan", false))
            }
            // initView relabels this button as chat. The presenter answers through
            // createChatSuccess or createChatFailed.
            R.id.rl_buy_member -> {
                mPresenter?.createOneChat(mUserId)
            }
            R.id.ll_rate_container -> {
                RateDetailActivity.actionRateDetail(this, mUserId)
            }
            R.id.rl_doctor_team -> {
                TCAgent.onEvent(applicationContext, "医生团队", mUserId.toString())
                DoctorTeamActivity.actionDoctorTeam(this, mUserId)
            }
            // With no cover images, a toast replaces the banner screen.
            R.id.iv_doctor_bg -> {
                if (mPictureWallList.isNotEmpty()) {
                    PersonBannerActivity.actionPersonBanner(this, mPictureWallList)
                } else showCenterToast("这个人很懒,还没有设置任何封面~")
            }
            // Opens nothing until an info load has added an avatar.
            R.id.iv_doctor_avatar -> {
                if (mAvatarList.isNotEmpty())
                    ViewBigImageActivity.actionImgActivity(this, 0, mAvatarList)
            }
        }
    }

    /**
     * Receives the index chosen in the CommonPopup built for rl_doctor_more. Comparing mUserId
     * with Token.userId blocks inviting or applying to yourself. A null entity or flag counts as
     * false, so the popup still appears before info has loaded.
     */
    private fun handleDoctorMoreEvent(index: Int) {
        when (index) {
            0 -> {
                if (mUserId != Token.userId) {
                    if (mDoctorInfoEntity?.isMyTeamMember ?: false) {
                        showMessage("已经邀请成为了您的团队成员了~")
                        return
                    }
                    XPopup.Builder(this)
                            .asCustom(InviteTeamPop(
                                    this,
                                    callBack = {
                                        mPresenter?.inviteTeamMember(mUserId)
                                        TCAgent.onEvent(
                                                applicationContext,
                                                "邀请他加入我的团队",
                                                mUserId.toString())
                                    }))
                            .show()
                } else {
                    showMessage("自己不能邀请自己加入医生团队~")
                }
            }
            // Checks isMyCaptain instead of isMyTeamMember, and reuses InviteTeamPop with apply
            // wording.
            1 -> {
                if (mUserId != Token.userId) {
                    if (mDoctorInfoEntity?.isMyCaptain ?: false) {
                        showMessage("您已经申请过他的医生团队了~")
                        return
                    }
                    XPopup.Builder(this)
                            .asCustom(InviteTeamPop(
                                    this, "申请加入", "我想申请加入您的医生团队", "发送申请",
                                    callBack = {
                                        mPresenter?.requestTeamMember(mUserId)
                                        TCAgent.onEvent(
                                                applicationContext,
                                                "申请加入TA的团队",
                                                mUserId.toString())
                                    }))
                            .show()
                } else {
                    showMessage("自己不能邀请自己加入医生团队~")
                }
            }
            2 -> {
                TCAgent.onEvent(applicationContext, "分享名片", mUserId.toString())
                shareUserCard(this, mUserId)
            }
        }
    }

    /**
     * Internal visibility lets MoreEventListener in this module call it. Index 0 opens outpatient
     * reservation and 1 shares the card; any other index does nothing.
     */
    internal fun handleMoreEvent(index: Int) {
        when (index) {
            0 -> {
                TCAgent.onEvent(applicationContext, "预约门诊", mUserId.toString())
                OutpatientReservationActivity.actionOutPatientReservation(this, mUserId, mDoctorAvatar)
            }
            1 -> {
                TCAgent.onEvent(applicationContext, "分享名片", mUserId.toString())
                shareUserCard(this, mUserId)
            }

        }
    }

    /**
     * Replaces the bottom button's label and icon with chat, then registers this activity as the
     * click listener for every view handled in onClick.
     */
    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        tv_buy_member.text = resources.getString(R.string.txt_chat)
        tv_buy_member.setCompoundDrawables(R.drawable.icon_chat_patient)
        iv_toolbar_back.setOnClickListener(this)
        tv_doctor_name.setOnClickListener(this)
        ll_doctor_fans.setOnClickListener(this)
        ll_doctor_consult.setOnClickListener(this)
        ll_doctor_member.setOnClickListener(this)
        iv_doctor_bg.setOnClickListener(this)
        iv_doctor_avatar.setOnClickListener(this)
        rl_doctor_more.setOnClickListener(this)
        rl_doctor_follow.setOnClickListener(this)
        rl_buy_member.setOnClickListener(this)
        ll_rate_container.setOnClickListener(this)
        rl_doctor_team.setOnClickListener(this)
        buttonQrCode.setOnClickListener {
            UserQRCodeActivity.start(this, mUserId.toLong())
        }


        recycler_view_team.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recycler_view_team.addItemDecoration(CommonItemDecoration(20, 20, 0, 40))
        mTeamAdapter = PersonDoctorTeamAdapter(R.layout.item_team)
        recycler_view_team.adapter = mTeamAdapter
        // A team member tap opens that member's profile through the companion forwarder.
        mTeamAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            actionDoctorCenter(this, mTeamAdapter.data[position].id)
        }

    }

    /**
     * The two loads are independent, so the team list may arrive before or after doctor info.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mUserId = intent.getIntExtra(KEY_USER_ID, 0)
        mPresenter?.loadDoctorInfo(mUserId)
        mPresenter?.loadTeams(mUserId)

    }

    /**
     * Forwards onPause to each page fragment on top of their own lifecycle callbacks.
     */
    override fun onPause() {
        super.onPause()
        mFragments.forEach {
            it.onPause()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_doctor_center

    /**
     * Builds the presenter from the application component, with this activity as the contract
     * view.
     */
    override fun obtainPresenter(): DoctorCenterPresenter {
        return DoctorCenterPresenter(ArtUtils.obtainAppComponentFromContext(this), this)
    }

    /**
     * Every presenter failure is shown through this toast, except loadDoctorInfoFailed, which uses
     * a snackbar.
     */
    override fun showMessage(message: String) {
        showCenterToast(message)
    }

    /**
     * Runs the contract's default handling first, then shows the pending-approval toast.
     */
    override fun inviteSuccess() {
        super.inviteSuccess()
        showMessage("邀请成功,等待通过~")
    }

    override fun inviteFailed(message: String) {
        super.inviteFailed(message)
        showMessage(message)
    }

    /**
     * Same pattern as inviteSuccess, but for a join request sent to the other doctor.
     */
    override fun requestSuccess() {
        super.requestSuccess()
        showMessage("申请成功,等待通过~")
    }

    override fun requestFailed(message: String) {
        super.requestFailed(message)
        showMessage(message)
    }

}
