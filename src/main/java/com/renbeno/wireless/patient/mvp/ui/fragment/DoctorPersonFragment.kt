/*
 * Runs the doctor's own profile page: a header with the avatar, rating, cover picture and counts,
 * plus a pager with two tabs, and it sends taps on header views to other screens. initData wires
 * the listeners, starts the refresh spinner and asks the presenter for user info.
 * loadUserInfoSuccess or loadUserInfoFailed then fills the views and builds the pager pages.
 * Avatar and cover uploads form a chain: the picker result arrives in onActivityResult, the
 * presenter fetches tokens, getTokenSuccess compresses the files in zipImgs, and uploadImgs2QiNiu
 * uploads each one and sends the URLs through updateUserInfo, whose success reloads user info.
 * mUploadAvatar, set before the token request, decides whether that final update writes the avatar
 * or the cover list.
 */
package com.renbeno.wireless.patient.mvp.ui.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRatingBar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager

import com.bilibili.boxing.Boxing
import com.bilibili.boxing.model.config.BoxingConfig
import com.bilibili.boxing.model.config.BoxingCropOption
import com.bilibili.boxing.utils.BoxingFileHelper
import com.bilibili.boxing_impl.ui.BoxingActivity
import com.blankj.utilcode.util.FileUtils
import com.gcssloop.widget.RCImageView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.tendcloud.tenddata.TCAgent
import com.renbeno.ui.base.BaseMVPFragment
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.adapter.BasePagerAdapter
import com.renbeno.wireless.patient.mvp.contract.PersonContract
import com.renbeno.wireless.patient.mvp.model.entity.DoctorInfoDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.ItemDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.SimpleInfoEntity
import com.renbeno.wireless.patient.mvp.model.entity.qiniu.QiniuTokenEntity
import com.renbeno.wireless.patient.mvp.model.event.EventRefreshPersonal
import com.renbeno.wireless.patient.mvp.presenter.PersonPresenter
import com.renbeno.wireless.patient.mvp.ui.activity.AccountBalanceActivity
import com.renbeno.wireless.patient.mvp.ui.activity.EditDoctorProfileActivity
import com.renbeno.wireless.patient.mvp.ui.activity.MineEvaluateActivity
import com.renbeno.wireless.patient.mvp.ui.activity.MineOrderActivity
import com.renbeno.wireless.patient.mvp.ui.activity.MineSettingActivity
import com.renbeno.wireless.patient.mvp.ui.activity.MineTeamActivity
import com.renbeno.wireless.patient.mvp.ui.activity.OutpatientReservationActivity
import com.renbeno.wireless.patient.mvp.ui.activity.PersonRateActivity
import com.renbeno.wireless.patient.mvp.ui.activity.PersonThumbActivity
import com.renbeno.wireless.patient.mvp.ui.activity.ViewBigImageActivity
import com.renbeno.wireless.patient.mvp.ui.doctor.doctorMembers
import com.renbeno.wireless.patient.mvp.ui.outpatient.OutPatientSetActivity
import com.renbeno.wireless.patient.mvp.ui.popupwindow.CommonPopup
import com.renbeno.wireless.patient.mvp.ui.popupwindow.UploadAvatarPopup
import com.renbeno.wireless.patient.mvp.ui.profile.CenterBriefFragment
import com.renbeno.wireless.patient.mvp.ui.user.FansAndFollowActivity
import com.renbeno.wireless.patient.mvp.ui.user.FavoriteActivity
import com.renbeno.wireless.patient.mvp.ui.user.UserQRCodeActivity
import com.renbeno.wireless.patient.mvp.ui.user.VerifiedNameCardActivity
import com.renbeno.wireless.patient.utils.CustomGlideEngine
import com.renbeno.wireless.patient.utils.ImageLoaderUtil
import com.renbeno.wireless.patient.utils.InstantMessagingUtil
import com.renbeno.wireless.patient.utils.QiniuCallback
import com.renbeno.wireless.patient.utils.QiniuUpload
import com.renbeno.wireless.patient.utils.Token
import com.renbeno.wireless.patient.utils.requestAppPermissions
import com.renbeno.wireless.patient.utils.showCenterToast
import com.renbeno.wireless.patient.utils.showVerifiedPopup
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy

import de.hdodenhof.circleimageview.CircleImageView

import java.io.File
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Acts as the PersonContract view for a PersonPresenter made in obtainPresenter, and as the one
 * click handler for the header views registered in initData.
 */
@Deprecated("")
class DoctorPersonFragment : BaseMVPFragment<PersonPresenter>(), PersonContract.View, View.OnClickListener {

    /**
     * Set only when loaded data has a simpleInfo, so the avatar click checks isInitialized and
     * ignores taps before the first such load.
     */
    private lateinit var mDoctorInfo: SimpleInfoEntity
    /**
     * Created on the first initFragment call; later calls reuse it with the refreshed mFragments
     * list.
     */
    private var mPagerAdapter: BasePagerAdapter? = null
    /**
     * Set in onActivityResult before tokens are requested, and read when all uploads finish to
     * choose between an avatar update and a cover update.
     */
    private var mUploadAvatar: Boolean = false
    /**
     * Cover URLs from the last load; their count caps the picker at three covers in total, and
     * existing entries come first when new covers are saved.
     */
    private var mBigPicList = arrayListOf<String>()
    /**
     * Holds at most the current avatar URL; it is the list shown by the full-screen viewer.
     */
    internal var mAvatarList = arrayListOf<String>()
    /**
     * Tab titles, added once in initData; their order must match the page order in mFragments.
     */
    private var mTitles = mutableListOf<String>()
    private var mFragments = mutableListOf<Fragment>()
    /**
     * True once pages were built from real data; a failed load builds pages with null data and
     * leaves this false, so the next success rebuilds them.
     */
    private var mPagesHaveData = false

    companion object {
        /**
         * Separate request codes let onActivityResult tell the Matisse cover picker result from
         * the Boxing avatar picker result.
         */
        private const val REQUEST_CODE_CHOOSE = 8812
        private const val REQUEST_CODE_CHOOSE_AVATAR = 8112
    }

    override fun handleMessage(message: Message) {
        super.handleMessage(message)
    }

    /**
     * The token entity carries one upload token and keyPairs, which are indexed like fileList and
     * give each file its upload name.
     */
    override fun getTokenSuccess(data: QiniuTokenEntity, fileList: List<String>) {
        zipImgs(data, fileList)
    }

    override fun getTokenFailed(message: String) {
        showMessage(message)
    }

    /**
     * Reloads after a profile update so the new avatar or cover shows.
     */
    override fun updateSuccess() {
        mPresenter?.loadUserInfo()
    }

    /**
     * EventBus subscriber run on the main thread; it reloads only when the event's refresh flag is
     * true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshPersonal(event: EventRefreshPersonal) {
        if (event.refresh) mPresenter?.loadUserInfo()
    }

    override fun updateFailed(message: String) {
        showMessage(message)
    }

    /**
     * Most branches run only when a host activity exists, so a tap after detach does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_person_setting -> {
                activity?.let {
                    MineSettingActivity.actionMineSetting(it)
                }
            }
            R.id.tv_edit_person_basic_info -> {
                activity?.let {
                    EditDoctorProfileActivity.actionEditProfile(it)
                }
            }
            // The outpatient setup screen opens only through the callback of showVerifiedPopup.
            R.id.rl_publish_outpatient -> {
                activity?.let { activity ->
                    showVerifiedPopup(activity) {
                        OutPatientSetActivity.actionOutPatient(activity)
                    }
                }
            }
            // The menu order here must match the positions in handleMoreEvent: 0 favorites, 1
            // verification, 2 evaluations, 3 follows. The verification label depends on
            // Token.certificated.
            R.id.tv_person_more -> {
                val actionList = mutableListOf<ItemDataEntity>()
                actionList.add(ItemDataEntity(R.drawable.icon_my_favorite, "我的收藏"))
                val verifyStatus = if (Token.certificated) "实名认证(已认证)" else "实名认证"
                actionList.add(ItemDataEntity(R.drawable.icon_verified, verifyStatus))
                actionList.add(ItemDataEntity(R.drawable.icon_comment, "我的评价"))
                actionList.add(ItemDataEntity(R.drawable.icon_mine_follow, "我的关注"))
                activity?.let { activity ->
                    XPopup.Builder(activity)
                        .popupPosition(PopupPosition.Bottom)
                        .asCustom(CommonPopup(activity, actionList) {
                            handleMoreEvent(it)
                        }).show()
                }
            }
            R.id.ll_person_team -> {
                activity?.let {
                    // Each navigation branch logs an analytics event with TCAgent before it opens
                    // its screen.
                    TCAgent.onEvent(requireContext(), "团队");
                    MineTeamActivity.actionDoctorTeam(it)
                }
            }
            R.id.ll_person_rank -> {
                activity?.let {
                    TCAgent.onEvent(requireContext(), "评级");
                    PersonRateActivity.actionNews(it)
                }
            }
            R.id.ll_person_order -> {
                activity?.let {
                    TCAgent.onEvent(requireContext(), "订单");
                    MineOrderActivity.actionMineOrder(it)
                }
            }

            R.id.ll_person_account -> {
                activity?.let {
                    TCAgent.onEvent(requireContext(), "账户");
                    AccountBalanceActivity.actionAccountBalance(it)
                }
            }
            R.id.ll_doctor_member -> {
                TCAgent.onEvent(requireContext(), "会员")
                activity?.let { hostActivity ->
                    hostActivity.doctorMembers(Token.userId)
                }
            }
            R.id.ll_doctor_consult -> {
                activity?.let { hostActivity ->
                    TCAgent.onEvent(requireContext(), "咨询");
                    OutpatientReservationActivity.actionOutPatientReservation(hostActivity, Token.userId, Token.userAvatar)
                }
            }

            R.id.ll_doctor_fans -> {
                activity?.let {
                    FansAndFollowActivity.actionFansAndFollow(it)
                }
            }
            // The popup gets a flag that is true when the avatar URL contains the default-avatar
            // marker. Choice 0 starts the avatar picker, and choice 1 opens the viewer on
            // mAvatarList at index 0.
            R.id.iv_doctor_person_avatar -> {
                if (::mDoctorInfo.isInitialized) activity?.let { activity ->
                    XPopup.Builder(activity)
                        .popupPosition(PopupPosition.Bottom)
                        .asCustom(UploadAvatarPopup(activity, mDoctorInfo.avatar.contains("renbeno_default_user_avatar")) {
                            when (it) {
                                0 -> {
                                    selectAvatar()
                                }
                                1 -> {
                                    ViewBigImageActivity.actionImgActivity(activity, 0, mAvatarList)
                                }
                            }
                        }).show()
                }
            }
            // With no covers the picker opens at once. Otherwise a menu follows: 0 opens
            // PersonThumbActivity with the list under request 6521, and a 6520 result reloads in
            // onActivityResult; 1 picks more covers.
            R.id.iv_doctor_person_thumb -> {
                if (mBigPicList.isEmpty()) {
                    selectPictures()
                } else {
                    val actionList = mutableListOf<ItemDataEntity>()
                    actionList.add(ItemDataEntity(R.drawable.icon_view_thumb, "查看封面"))
                    actionList.add(ItemDataEntity(R.drawable.icon_upload_thumb, "上传照片"))
                    activity?.let { activity ->
                        XPopup.Builder(activity)
                            .popupPosition(PopupPosition.Bottom)
                            .asCustom(CommonPopup(activity, actionList) {
                                when (it) {
                                    0 -> {
                                        val intent = Intent(activity, PersonThumbActivity::class.java)
                                        intent.putExtra("key_picture_list", mBigPicList as Serializable)
                                        startActivityForResult(intent, 6521)
                                    }
                                    1 -> {
                                        selectPictures()
                                    }
                                }
                            }).show()
                    }
                }
            }
        }
    }

    /**
     * Positions come from the menu built in the tv_person_more branch. Position 1 does nothing
     * when the user is already certificated.
     */
    private fun handleMoreEvent(position: Int) {
        when (position) {
            0 -> {
                val intent = Intent(requireActivity(), FavoriteActivity::class.java)
                requireActivity().startActivity(intent)
            }
            1 -> if (!Token.certificated) {
                TCAgent.onEvent(requireContext(), "实名认证");
                activity?.let {
                    VerifiedNameCardActivity.actionVerifiedName(it)
                }
            }
            2 -> {
                TCAgent.onEvent(requireContext(), "我的评价");
                activity?.let {
                    MineEvaluateActivity.actionMineEvaluate(it)
                }
            }
            3 -> {
                activity?.let {
                    FansAndFollowActivity.actionFansAndFollow(it, 0, 1)
                }
            }
        }
    }

    /**
     * Stops the spinner first, so it also stops when simpleInfo is null.
     */
    override fun loadUserInfoSuccess(data: DoctorInfoDataEntity) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
        if (data.simpleInfo != null) {
            mDoctorInfo = data.simpleInfo
            // The rating shows only when the score is above 7. A score of 10 gives starNum 3, so
            // numStars and rating are both 3. A score of 7 or less hides the bar and the score
            // text.
            val starNum = mDoctorInfo.score - 7
            if (starNum > 0) {
                requireView().findViewById<AppCompatRatingBar>(R.id.rating_person).numStars = starNum
                requireView().findViewById<AppCompatRatingBar>(R.id.rating_person).rating = starNum.toFloat()
                requireView().findViewById<TextView>(R.id.tv_person_score).text = "狄普${mDoctorInfo.score}级"
                requireView().findViewById<AppCompatRatingBar>(R.id.rating_person).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_person_score).visibility = View.VISIBLE
            } else {
                requireView().findViewById<AppCompatRatingBar>(R.id.rating_person).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_person_score).visibility = View.GONE
            }
            activity?.let { activity ->
                mBigPicList.clear()
                mAvatarList.clear()
                if (!TextUtils.isEmpty(mDoctorInfo.avatar)) {
                    // The avatar is also cached in Token, where initFragment reads it for the
                    // outpatient page. This runs before the initFragment call at the end of this
                    // method.
                    Token.userAvatar = mDoctorInfo.avatar
                    mAvatarList.add(mDoctorInfo.avatar)
                    ImageLoaderUtil.loadImg(activity, requireView().findViewById(R.id.iv_doctor_person_avatar) as ImageView, mDoctorInfo.avatar)
                } else {
                    requireView().findViewById<CircleImageView>(R.id.iv_doctor_person_avatar).setImageResource(R.drawable.icon_default_doctor_avatar)
                }
                // Only the first cover is shown as the thumbnail, with corner radius 16; an empty
                // wall shows the empty placeholder instead.
                if (data.pictureWall.isNotEmpty()) {
                    requireView().findViewById<LinearLayout>(R.id.ll_empty_thumb).visibility = View.GONE
                    mBigPicList.addAll(data.pictureWall)
                    ImageLoaderUtil.loadRoundImg(activity, requireView().findViewById(R.id.iv_doctor_person_thumb) as ImageView, data.pictureWall[0], 16)
                } else {
                    requireView().findViewById<RCImageView>(R.id.iv_doctor_person_thumb).setImageResource(R.drawable.shape_empty_thumb)
                    requireView().findViewById<LinearLayout>(R.id.ll_empty_thumb).visibility = View.VISIBLE
                }
                // Falls back to the nickname when the real name is empty.
                requireView().findViewById<TextView>(R.id.tv_doctor_person_name).text = if (!TextUtils.isEmpty(mDoctorInfo.name)) mDoctorInfo.name else mDoctorInfo.nickname
                // Builds "specialty " + disease + "&treatment" and skips each empty part.
                // Specialty A, disease B and treatment C give "A B&C", and treatment C alone gives
                // "&C". When all parts are empty the view is hidden.
                val sb = StringBuilder()
                if (!TextUtils.isEmpty(data.doctorIntroduction?.specialtyName)) {
                    sb.append("${data.doctorIntroduction?.specialtyName} ")
                }
                if (!TextUtils.isEmpty(mDoctorInfo.disease)) {
                    sb.append(mDoctorInfo.disease)
                }
                if (!TextUtils.isEmpty(mDoctorInfo.treatment)) {
                    sb.append("&${mDoctorInfo.treatment}")
                }
                val diseaseStr = sb
                if (!TextUtils.isEmpty(diseaseStr)) {
                    requireView().findViewById<TextView>(R.id.tv_doctor_person_disease).text = diseaseStr
                    requireView().findViewById<TextView>(R.id.tv_doctor_person_disease).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<TextView>(R.id.tv_doctor_person_disease).visibility = View.GONE
                }
            }
        }
        // Counts change only when statistics are present; otherwise the previous values stay on
        // screen.
        if (data.statistics != null) {
            val statistics = data.statistics!!
            requireView().findViewById<TextView>(R.id.tv_member_count).text = statistics.membershipCount.toString()
            requireView().findViewById<TextView>(R.id.tv_consult_count).text = statistics.consulationCount.toString()
            requireView().findViewById<TextView>(R.id.tv_fans_count).text = statistics.fans.toString()
        }
        //初始化左右滑动
        if (mFragments.isEmpty() || !mPagesHaveData) {
            initFragment(data)
        }
    }

    /**
     * Pages are still built after a failure, with null data, so the tabs are never empty.
     */
    override fun loadUserInfoFailed(message: String) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
        showMessage(message)
        //初始化左右滑动
        initFragment(null)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_doctor_person, container, false)
    }

    /**
     * Every header view shares this fragment as its click listener, except the QR button. mTitles
     * is filled here, and initFragment reads it from the load callbacks.
     */
    override fun initData(savedInstanceState: Bundle?) {
        requireView().findViewById<ImageView>(R.id.iv_person_setting).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_edit_person_basic_info).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.rl_publish_outpatient).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.tv_person_more).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_person_team).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_person_rank).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_person_order).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_person_account).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_doctor_member).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_doctor_consult).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_doctor_fans).setOnClickListener(this)
        requireView().findViewById<CircleImageView>(R.id.iv_doctor_person_avatar).setOnClickListener(this)
        requireView().findViewById<RCImageView>(R.id.iv_doctor_person_thumb).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.buttonQrCode).setOnClickListener(object:View.OnClickListener {
            override fun onClick(view: View?) {
                UserQRCodeActivity.start(requireContext(), isDoctor = true)
            }
        })
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorAccent))
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener {
            mPresenter?.loadUserInfo()
        }
        // The spinner shows at once and is cleared in both load callbacks.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = true
        // Pull-to-refresh works only when the app bar is fully expanded at offset 0; collapsing
        // gives negative offsets and disables it.
        requireView().findViewById<AppBarLayout>(R.id.appbar_layout_doctor).addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isEnabled = verticalOffset >= 0
            }
        })
        // The cast expects the layout to give the app bar an AppBarLayout.Behavior; the callback
        // then lets the bar be dragged at all times.
        val params = requireView().findViewById<AppBarLayout>(R.id.appbar_layout_doctor).layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior as AppBarLayout.Behavior
        behavior.setDragCallback(AppBarDragCallback()
        )
        mPresenter?.loadUserInfo()
        mTitles.add(resources.getString(R.string.txt_brief))
        mTitles.add(resources.getString(R.string.txt_outpatient))
        //修改字体
        val mTypeMgr = Typeface.createFromAsset(requireContext().assets, "fonts/DINCOND-BLACKALTERNATE.OTF")
        requireView().findViewById<TextView>(R.id.tv_member_count).typeface = mTypeMgr
        requireView().findViewById<TextView>(R.id.tv_consult_count).typeface = mTypeMgr
        requireView().findViewById<TextView>(R.id.tv_fans_count).typeface = mTypeMgr
    }

    /**
     * Replaces the pages with the brief page and the outpatient page. With null data the brief
     * page gets a null id and introduction, and the outpatient page still uses Token values.
     */
    private fun initFragment(data: DoctorInfoDataEntity?) {
        mPagesHaveData = data != null
        mFragments.clear()
        mFragments.add(CenterBriefFragment.getDoctorInstance(data?.simpleInfo?.id, data?.doctorIntroduction))
        mFragments.add(CenterOutPatientFragment.getInstance(Token.userAvatar, Token.userId))
        // The first call creates the adapter, which shares mFragments and mTitles, and binds the
        // tabs to the pager. Later calls keep the adapter and clear the child manager's added and
        // active fragment collections by reflection, so the new page instances can be attached.
        // Any exception there is swallowed, and the pager is still assigned.
        if (mPagerAdapter == null) {
            mPagerAdapter = BasePagerAdapter(mFragments, mTitles, childFragmentManager)
            requireView().findViewById<TabLayout>(R.id.tab_layout_common).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.view_pager_doctor_person_center))
        } else {
            try {
                val mFragmentManager = childFragmentManager.javaClass
                val mAdded = mFragmentManager.getDeclaredField("mAdded")
                mAdded.setAccessible(true)
                (mAdded.get(childFragmentManager) as ArrayList<Fragment>?)!!.clear()
                val mActive = mFragmentManager.getDeclaredField("mActive")
                mActive.setAccessible(true)
                val mActiveFragments = mActive.get(childFragmentManager)
                when (mActiveFragments) {
                    is HashMap<*, *> -> mActiveFragments.clear()
                    is SparseArray<*> -> mActiveFragments.clear()
                }
            } catch (e: Exception) {
            }
        }
        // Assigning the adapter again makes the pager ask for its pages anew from the refreshed
        // mFragments.
        requireView().findViewById<ViewPager>(R.id.view_pager_doctor_person_center).adapter = mPagerAdapter
    }

    /**
     * Builds the presenter from the app component of the host activity.
     */
    override fun obtainPresenter(): PersonPresenter? {
        return PersonPresenter(ArtUtils.obtainAppComponentFromContext(activity), this)
    }

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    /**
     * A resultCode of -1 is Activity.RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each picked file gets an upload name of getImUserName(index + 1) plus its own extension,
        // so two files a.jpg and b.png become getImUserName(1).jpg and getImUserName(2).png,
        // joined by commas. substringBeforeLast drops the trailing comma.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == -1) {
            mUploadAvatar = false
            val mSelected = Matisse.obtainPathResult(data)
            val mImageUrlList = mutableListOf<String>()
            val stringBuilder = StringBuilder()
            for ((index, media) in mSelected.withIndex()) {
                mImageUrlList.add(media)
                stringBuilder.append(InstantMessagingUtil.getImUserName(index + 1) + "." + FileUtils.getFileExtension(media))
                stringBuilder.append(",")
            }
            val fileNames = stringBuilder.toString().substringBeforeLast(",")
            mPresenter?.loadQiniuTokens(fileNames, mImageUrlList)
        } else if (requestCode == REQUEST_CODE_CHOOSE_AVATAR && resultCode == -1) {
            mUploadAvatar = true
            val mImageUrlList = mutableListOf<String>()
            Boxing.getResult(data)?.forEach {
                mImageUrlList.add(it.path)
            }
            val stringBuilder = StringBuilder()
            for ((index, media) in mImageUrlList.withIndex()) {
                stringBuilder.append(InstantMessagingUtil.getImUserName(index + 1) + "." + FileUtils.getFileExtension(media))
                stringBuilder.append(",")
            }
            val fileNames = stringBuilder.toString().substringBeforeLast(",")
            mPresenter?.loadQiniuTokens(fileNames, mImageUrlList)
        } else if (requestCode == 6521 && resultCode == 6520) {
            mPresenter?.loadUserInfo()
        }
    }

    /**
     * 选择封面图片
     */
    private fun selectPictures() {
        // The picker opens only when the permissions are granted. Three covers in total are
        // allowed: with one existing cover the picker allows 2, and with three a toast shows
        // instead.
        activity?.let { activity ->
            requestAppPermissions(
                activity, mPresenter?.rxErrorHandler, true,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) {
                if (it) {
                    if (mBigPicList.size >= 3) {
                        showCenterToast("最多只能添加3张封面哟~")
                    } else {
                        Matisse.from(this@DoctorPersonFragment)
                            .choose(MimeType.ofImage())
                            .countable(true)
                            .capture(true)
                            .captureStrategy(CaptureStrategy(true, "${this@DoctorPersonFragment.activity?.packageName}.file.provider", null))
                            .maxSelectable(3 - mBigPicList.size)
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .thumbnailScale(0.85f)
                            .imageEngine(CustomGlideEngine())
                            .forResult(REQUEST_CODE_CHOOSE)
                    }
                }
            }
        }
    }

    /**
     * 选择头像
     */
    internal fun selectAvatar() {
        // Stops with a toast when Boxing has no cache dir. Otherwise it asks for a square crop of
        // one image, written to a file URI named by the current millis with .png, with the camera
        // and GIFs enabled; the result comes back under REQUEST_CODE_CHOOSE_AVATAR.
        activity?.let { activity ->
            val cacheDir = BoxingFileHelper.getCacheDir(activity)
            if (TextUtils.isEmpty(cacheDir)) {
                showCenterToast(R.string.boxing_storage_deny)
                return
            }
            val uri = Uri.Builder().scheme("file").appendPath(cacheDir)
                .appendPath(String.format(Locale.US, "%s.png", System.currentTimeMillis())).build()
            val config = BoxingConfig(BoxingConfig.Mode.SINGLE_IMG).withCropOption(BoxingCropOption(uri).aspectRatio(1.0f, 1.0f))
                .withMediaPlaceHolderRes(R.drawable.ic_boxing_default_image)
                .needCamera(R.drawable.ic_boxing_camera_white).needGif()
            Boxing.of(config).withIntent(activity, BoxingActivity::class.java).start(this, REQUEST_CODE_CHOOSE_AVATAR)
        }
    }

    /**
     * 压缩图片
     */
    private fun zipImgs(data: QiniuTokenEntity, fileList: List<String>) {
        // index counts compressed files, and uploads begin only when it reaches fileList.size,
        // each with keyPairs[i] as its name. imgUrls is cleared first so the upload count starts
        // at zero for this batch. A compression error shows a toast, and the count never reaches
        // the total, so no upload starts.
        var index = 0
        val path = mutableListOf<File>()
        imgUrls.clear()
        Luban.with(activity)
            .load(fileList)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(file: File) {
                    index++
                    path.add(file)
                    if (index == fileList.size) {
                        for (i in 0 until index) {
                            uploadImgs2QiNiu(path[i], data.token, data.keyPairs[i].uploadFileName, fileList.size)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    showCenterToast("压缩出错")
                }
            }).launch()
    }

    /**
     * Shared by all upload callbacks of the current batch, and its size decides when the batch is
     * complete.
     */
    private val imgUrls = mutableListOf<String>()

    /**
     * 多张图片上传七牛云
     */
    private fun uploadImgs2QiNiu(file: File?, token: String, uploadFileName: String, num: Int) {
        // Each success appends its URL. When the count reaches num, the last finished upload sends
        // the update. For an avatar that is that upload's URL. For covers it is the existing URLs
        // and then the new ones in the order they finished, each followed by a comma, so old u1
        // and new u2 and u3 give "u1,u2,u3,".
        QiniuUpload.uploadFile2QiNiu(file, token, uploadFileName, object : QiniuCallback {
            override fun fileUploadSuccess(url: String) {
                imgUrls.add(url)
                if (imgUrls.size == num) {
                    hideLoading()
                    val param = HashMap<String, Any>()
                    if (mUploadAvatar) {
                        param["avatar"] = url
                    } else {
                        val stringBuilder = StringBuilder()
                        mBigPicList.forEach {
                            stringBuilder.append(it).append(",")
                        }
                        imgUrls.forEach {
                            stringBuilder.append(it).append(",")
                        }
                        param["bgPic"] = stringBuilder.toString()
                    }
                    mPresenter?.updateUserInfo(Token.userId, param)
                }
            }

            // On a failure imgUrls never reaches num, so no profile update is sent for the batch.
            override fun fileUploadFail(message: String) {
                showCenterToast(message)
                hideLoading()
            }

            override fun fileUploadProgress(percent: Double) {

            }
        })
    }

    /**
     * Forwards resume and pause straight to each page fragment in mFragments.
     */
    override fun onResume() {
        super.onResume()
        mFragments.forEach {
            it.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        mFragments.forEach {
            it.onPause()
        }
    }
}
