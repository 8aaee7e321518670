/*
 * Shows a user's profile page and lets the viewer follow or unfollow that user, open a chat, view
 * fans and follows, and share the user's card. initData reads the user id from the intent and asks
 * the presenter for the profile. The presenter answers through the Contract.View callbacks, and
 * loadPatientInfoSuccess fills the header, caches the cover pictures and avatar, and builds the
 * tab pages. Click handling in onClick reads those caches and mDoctorInfoEntity, so before the
 * profile loads, taps on the images do nothing and the follow button always takes the follow path.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.Fragment

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.renbeno.core.extensions.setCompoundDrawables
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.adapter.BasePagerAdapter
import com.renbeno.wireless.patient.mvp.contract.PatientCenterContract
import com.renbeno.wireless.patient.mvp.model.entity.DoctorInfoDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.model.entity.ItemDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.StatisticsEntity
import com.renbeno.wireless.patient.mvp.presenter.PatientCenterPresenter
import com.renbeno.wireless.patient.mvp.ui.chat.single.ChatActivity
import com.renbeno.wireless.patient.mvp.ui.fragment.VoteCenterFragment
import com.renbeno.wireless.patient.mvp.ui.popupwindow.CommonPopup
import com.renbeno.wireless.patient.mvp.ui.popupwindow.ConfirmPopup
import com.renbeno.wireless.patient.mvp.ui.profile.CenterBriefFragment
import com.renbeno.wireless.patient.mvp.ui.user.FansAndFollowActivity
import com.renbeno.wireless.patient.mvp.ui.user.UserQRCodeActivity
import com.renbeno.wireless.patient.mvp.ui.user.startUserProfileActivity
import com.renbeno.wireless.patient.utils.ImageLoaderUtil
import com.renbeno.wireless.patient.utils.shareUserCard
import com.renbeno.wireless.patient.utils.showCenterToast

import kotlinx.android.synthetic.main.activity_patient_center.*

import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

@Deprecated(
    "Replace with UserProfileActivity",
    ReplaceWith("UserProfileActivity"),
    level = DeprecationLevel.WARNING
)
class PatientCenterActivity() : BaseMVPActivity<PatientCenterPresenter>(),
    PatientCenterContract.View, View.OnClickListener {

    companion object {
        private const val KEY_USER_ID = "key_user_id"

        @Deprecated(
            "Replace with startUserProfileActivity(userId, fromScanner)",
            ReplaceWith("context.startUserProfileActivity(userId.toLong(), fromScan)", "com.renbeno.wireless.patient.mvp.ui.user.startUserProfileActivity"),
            level = DeprecationLevel.WARNING
        )
        /**
         * Both overloads forward to startUserProfileActivity and do not start this activity; the
         * Int overload widens the id to Long first.
         */
        fun actionPatientCenter(context: Context, userId: Int, fromScan: Boolean = false) {
            context.startUserProfileActivity(userId.toLong(), fromScan)
        }

        @Deprecated(
            "Replace with startUserProfileActivity(userId, fromScanner)",
            ReplaceWith("context.startUserProfileActivity(userId, fromScan)", "com.renbeno.wireless.patient.mvp.ui.user.startUserProfileActivity"),
            level = DeprecationLevel.WARNING
        )
        fun actionPatientCenter(context: Context, userId: Long, fromScan: Boolean = false) {
            context.startUserProfileActivity(userId, fromScan)
        }
    }

    /**
     * Stays 0 until initData reads KEY_USER_ID, and 0 is also the value when the extra is missing.
     * Every presenter request and screen launch here uses this id.
     */
    private var mUserId = 0
    private var mPatientName = ""
    /**
     * Holds the loaded profile; onClick reads its isConcerned flag to choose between follow and
     * unfollow.
     */
    private var mDoctorInfoEntity: DoctorInfoDataEntity? = null
    /**
     * Filled in the same order as mFragments, so that tab title i labels page i in the pager
     * adapter.
     */
    private val mTitles: MutableList<String> = ArrayList()
    private val mFragments: MutableList<Fragment> = ArrayList()
    private val mPictureWallList = ArrayList<String>()
    private val mAvatarList = ArrayList<String>()

    override fun handleMessage(message: Message) {
        super.handleMessage(message)
    }

    /**
     * A null result is ignored, so no chat screen opens and no message is shown.
     */
    override fun createChatSuccess(data: EMChatOneToOneEntity?) {
        data ?: return
        ChatActivity.startChat(this, data)
    }

    override fun createChatFailed(message: String) {
        showMessage(message)
    }

    override fun followSuccess() {
        // The cached flag is updated along with the button, so the next tap on the follow area
        // offers unfollow. The button's text and icon match the isConcerned branch in
        // loadPatientInfoSuccess.
        mDoctorInfoEntity?.apply { isConcerned = true }
        tv_patient_follow.text = resources.getString(R.string.txt_cancel_follow)
        tv_patient_follow.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    override fun followFailed(message: String) {
        showMessage(message)
    }

    override fun unFollowSuccess() {
        mDoctorInfoEntity?.apply { isConcerned = false }
        tv_patient_follow.text = resources.getString(R.string.txt_follow)
        tv_patient_follow.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_add_follow, 0, 0, 0)
    }

    override fun unFollowFailed(message: String) {
        showMessage(message)
    }

    override fun loadPatientInfoSuccess(dataEntity: DoctorInfoDataEntity) {
        mDoctorInfoEntity = dataEntity
        val simpleInfo = dataEntity.simpleInfo
        simpleInfo?.apply {
            // The avatar is cached only when it is non-empty, so the avatar click opens the large
            // image viewer only when there is an avatar to show.
            if (!TextUtils.isEmpty(avatar)) {
                mAvatarList.add(avatar!!)
                ImageLoaderUtil.loadImg(this@PatientCenterActivity, iv_doctor_avatar, avatar ?: "")
            } else {
                iv_doctor_avatar.setImageResource(R.drawable.icon_default_avatar)
            }
        }

        // The cover is set only when simpleInfo exists; otherwise the view keeps what the layout
        // gives it. Only the first picture is shown, with corner radius 16.
        if (simpleInfo != null) {
            val pictureWall = dataEntity.pictureWall
            if (pictureWall?.isNotEmpty() == true) {
                ImageLoaderUtil.loadRoundImg(
                    this,
                    iv_doctor_bg,
                    pictureWall[0],
                    16
                )
            } else {
                iv_doctor_bg.setImageResource(R.drawable.shape_empty_thumb)
            }
        }

        simpleInfo?.run {
            // An empty name falls back to the nickname, and a null nickname falls back to an empty
            // string.
            tv_patient_name.text = if (!TextUtils.isEmpty(name)) name else nickname ?: ""
        }
        // The certification icon appears only when certificated equals 9 exactly.
        if (simpleInfo?.certificated == 9) {
            tv_patient_name.setCompoundDrawables(0,0,R.drawable.icon_certification,0)
        }
        simpleInfo?.run {
            // Integer division turns the score into a star count, for example 85 / 20 = 4 stars,
            // while any score below 20 gives 0, which hides both the rating bar and the score
            // text.
            val ratingNum = patientScore / 20
            if (ratingNum > 0) {
                rating_patient.numStars = ratingNum
                rating_patient.rating = ratingNum.toFloat()
                tv_patient_rank.text = "\u72c4\u666e\u8bda\u4fe1$patientScore"
            } else {
                rating_patient.visibility = View.GONE
                tv_patient_rank.visibility = View.GONE
            }
        }

        // Loads the number font from assets on each successful load and applies it to both
        // counters.
        val numTypeface = Typeface.createFromAsset(assets, "fonts/DINCOND-BLACKALTERNATE.OTF")

        tv_follower_count.typeface = numTypeface
        tv_fans_count.typeface = numTypeface

        // With no statistics, the counters keep their layout text.
        dataEntity.statistics?.let { statistics: StatisticsEntity ->
            tv_follower_count.text = "${statistics.follows}"
            tv_fans_count.text = "${statistics.fans}"
        }

        dataEntity.run {
            if (isConcerned) {
                tv_patient_follow.text = resources.getString(R.string.txt_cancel_follow)
                tv_patient_follow.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            } else {
                tv_patient_follow.text = resources.getString(R.string.txt_follow)
                tv_patient_follow.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_add_follow, 0, 0, 0)
            }
        }

        // All wall pictures are cached for the cover click, which opens the banner screen with
        // them.
        dataEntity.pictureWall?.apply {
            if (isNotEmpty()) mPictureWallList.addAll(this)
        }

        // Without simpleInfo the pager has a single vote tab. With it, the brief tab comes first,
        // giving two tabs at positions 0 and 1.
        if (simpleInfo != null) mTitles.add("\u7b80\u4ecb")
        mTitles.add("\u6295\u7968")

        if (simpleInfo != null) mFragments.add(CenterBriefFragment.getPatientInstance(simpleInfo.id, dataEntity.patientIntroduction))
        mFragments.add(VoteCenterFragment.getInstance(mUserId))

        // The adapter is built only after both lists are complete; tab_layout_common then takes
        // its tab labels from that pager.
        view_pager_patient_center.adapter =
            BasePagerAdapter(mFragments, mTitles, supportFragmentManager)
        tab_layout_common.setupWithViewPager(view_pager_patient_center)
    }

    override fun loadPatientInfoFailed(message: String) {
        showMessage(message)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // These ids come from the com.renbeno.wireless.doctor R class. A branch fires only if
            // its id matches the view registered in initView.
            com.renbeno.wireless.doctor.R.id.iv_toolbar_back -> {
                finish()
            }
            com.renbeno.wireless.doctor.R.id.iv_doctor_bg -> {
                if (mPictureWallList.isNotEmpty()) {
                    // With no cover pictures, a toast is shown instead of the banner screen.
                    PersonBannerActivity.actionPersonBanner(this, mPictureWallList)
                } else {
                    showCenterToast("\u8fd9\u4e2a\u4eba\u5f88\u61d2,\u8fd8\u6ca1\u6709\u8bbe\u7f6e\u4efb\u4f55\u5c01\u9762~")
                }
            }
            com.renbeno.wireless.doctor.R.id.iv_doctor_avatar -> {
                // Opens the viewer at index 0, which is the only avatar this screen adds.
                if (mAvatarList.isNotEmpty()) ViewBigImageActivity.actionImgActivity(this, 0, mAvatarList)
            }
            com.renbeno.wireless.doctor.R.id.ll_patient_follower -> {
                // The third argument is 1 for the follow list and 0 for the fan list in the next
                // branch.
                FansAndFollowActivity.actionFansAndFollow(this, mUserId, 1)
            }
            com.renbeno.wireless.doctor.R.id.ll_patient_fans -> {
                FansAndFollowActivity.actionFansAndFollow(this, mUserId, 0)
            }
            com.renbeno.wireless.doctor.R.id.buttonTalk -> {
                mPresenter?.createOneChat(mUserId)
            }
            com.renbeno.wireless.doctor.R.id.rl_patient_follow -> {
                // Only a loaded profile already marked as followed asks for confirmation before
                // unfollowing. A null profile or a not-followed one falls to the follow call,
                // which also passes the intent's fromScan flag, defaulting to false.
                mDoctorInfoEntity?.takeIf { it.isConcerned }?.run {
                    XPopup.Builder(this@PatientCenterActivity)
                        .asCustom(ConfirmPopup(this@PatientCenterActivity, "\u60a8\u786e\u5b9a\u8981\u53d6\u6d88\u5173\u6ce8\u5417?") {
                            mPresenter?.unFollow(mUserId)
                        })
                        .show()
                } ?: run { mPresenter?.follow(mUserId, intent.getBooleanExtra("fromScan", false)) }
            }
            com.renbeno.wireless.doctor.R.id.tv_patient_more -> {
                // Builds a two-entry bottom menu: a share entry at position 0 and a cancel entry
                // at position 1.
                val itemList: ArrayList<ItemDataEntity> = ArrayList()
                itemList.add(
                    ItemDataEntity(
                        R.drawable.icon_share_doctor,
                        resources.getString(R.string.txt_share_card)
                    )
                )
                itemList.add(ItemDataEntity(R.drawable.icon_close_service, resources.getString(R.string.txt_cancel)))
                XPopup.Builder(this@PatientCenterActivity ).run {
                    popupPosition(PopupPosition.Bottom)
                    asCustom(CommonPopup(this@PatientCenterActivity, itemList) { position ->
                        when (position) {
                            0 -> {
                                // 分享名片
                                shareUserCard(this@PatientCenterActivity, mUserId)
                            }
                        }
                    }).show()
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        tv_toolbar_title.text = "\u4e2a\u4eba\u4e3b\u9875"
        // Each of these views sends taps to onClick, whose when branches are keyed on view ids.
        ll_patient_fans.setOnClickListener(this)
        ll_patient_follower.setOnClickListener(this)
        iv_doctor_avatar.setOnClickListener(this)
        iv_doctor_bg.setOnClickListener(this)
        iv_toolbar_back.setOnClickListener(this)
        buttonTalk.setOnClickListener(this)
        rl_patient_follow.setOnClickListener(this)
        tv_patient_more.setOnClickListener(this)
        tv_talk.text = "\u7559\u8a00"
        // The QR code button has its own listener and bypasses onClick. It reads mUserId when
        // tapped, so it uses the id that initData set.
        buttonQrCode.setOnClickListener {
            UserQRCodeActivity.start(this, mUserId.toLong())
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The profile request starts right after the id is read, so its callbacks always carry
        // this id.
        mUserId = intent.getIntExtra(KEY_USER_ID, 0)
        mPresenter?.loadPatientInfo(mUserId)
    }

    override fun obtainPresenter(): PatientCenterPresenter {
        // Passes this activity as the Contract.View, which is how the presenter reaches the
        // success and failure callbacks above.
        return PatientCenterPresenter(ArtUtils.obtainAppComponentFromContext(this), this)
    }

    /**
     * Every failure callback in this class shows its message through this snackbar.
     */
    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    override fun getLayoutId() = R.layout.activity_patient_center
}
