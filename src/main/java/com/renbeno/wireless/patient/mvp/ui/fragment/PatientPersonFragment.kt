/*
 * Shows the signed-in patient's profile page: a header with avatar, name, credit stars, follow and
 * fan counts and a cover-picture wall, plus a tabbed pager with two child pages. Data comes from
 * PersonPresenter.loadUserInfo, whose success or failure callback fills the views and builds the
 * pager; edits go back through updateUserInfo, whose success triggers another load. Picture
 * changes run as a chain: a picker returns paths to onActivityResult, which asks the presenter for
 * upload tokens, getTokenSuccess hands them to zipImgs for compression, and each compressed file
 * is uploaded. Once every upload has reported a URL, the new avatar or cover list is sent as an
 * update. The mUploadAvatar flag, set when the picker result arrives, decides which of the two the
 * final update writes.
 */
package com.renbeno.wireless.patient.mvp.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.bilibili.boxing.Boxing
import com.bilibili.boxing.model.config.BoxingConfig
import com.bilibili.boxing.model.config.BoxingCropOption
import com.bilibili.boxing.model.entity.BaseMedia
import com.bilibili.boxing.utils.BoxingFileHelper
import com.bilibili.boxing_impl.ui.BoxingActivity
import com.blankj.utilcode.util.FileUtils
import com.google.android.material.appbar.AppBarLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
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
import com.renbeno.wireless.patient.mvp.ui.activity.EditPatientProfileActivity
import com.renbeno.wireless.patient.mvp.ui.activity.MineOrderActivity
import com.renbeno.wireless.patient.mvp.ui.activity.MineSettingActivity
import com.renbeno.wireless.patient.mvp.ui.activity.PersonThumbActivity
import com.renbeno.wireless.patient.mvp.ui.activity.ViewBigImageActivity
import com.renbeno.wireless.patient.mvp.ui.patient.MedicalHistoryActivity
import com.renbeno.wireless.patient.mvp.ui.popupwindow.CommonPopup
import com.renbeno.wireless.patient.mvp.ui.popupwindow.UploadAvatarPopup
import com.renbeno.wireless.patient.mvp.ui.profile.CenterBriefFragment
import com.renbeno.wireless.patient.mvp.ui.user.FansAndFollowActivity
import com.renbeno.wireless.patient.mvp.ui.user.FavoriteActivity
import com.renbeno.wireless.patient.utils.CustomGlideEngine
import com.renbeno.wireless.patient.utils.ImageLoaderUtil
import com.renbeno.wireless.patient.utils.InstantMessagingUtil
import com.renbeno.wireless.patient.utils.QiniuCallback
import com.renbeno.wireless.patient.utils.QiniuUpload
import com.renbeno.wireless.patient.utils.Token
import com.renbeno.wireless.patient.utils.requestAppPermissions
import com.renbeno.wireless.patient.utils.showCenterToast
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy

import java.io.File
import java.lang.reflect.Field
import java.util.Locale

import kotlinx.android.synthetic.main.fragment_patient_person.*

import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Acts as the MVP view for PersonContract and as the single click listener for the header and
 * entry views registered in initData.
 */
@Deprecated("")
class PatientPersonFragment : BaseMVPFragment<PersonPresenter>(),
    PersonContract.View, View.OnClickListener {

    companion object {
        /**
         * Request code for the multi-image cover picker; onActivityResult uses it to tell that
         * result from the avatar picker's.
         */
        private const val REQUEST_CODE_CHOOSE = 7712
        /**
         * Request code for the single-image avatar picker with crop.
         */
        private const val REQUEST_CODE_CHOOSE_AVATAR = 7713
    }

    /**
     * Set only when a load returns non-null simpleInfo; read by the avatar click and its
     * default-avatar check.
     */
    private lateinit var mDoctorInfo: SimpleInfoEntity

    /**
     * Null until the first initFragment call, which creates it; later calls reuse it, and
     * initFragment uses the null check to tell a rebuild from the first build.
     */
    private var mPagerAdapter: BasePagerAdapter? = null

    /**
     * Whether the pager pages have been built from successfully loaded data.
     */
    private var mPagesFromSuccess = false

    override fun handleMessage(message: Message) {
        // Delegates to the PersonContract.View implementation of handleMessage rather than the
        // base fragment's.
        super<PersonContract.View>.handleMessage(message)
    }

    /**
     * 基本信息改变成功
     */
    override fun updateSuccess() {
        // Reloading after an update makes the header show the new avatar or cover list as the
        // server now has it.
        mPresenter?.loadUserInfo()
    }

    /**
     * Delivered on the main thread because the handler leads to loadUserInfoSuccess, which writes
     * to views; events whose refresh is false are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshPersonal(event: EventRefreshPersonal) {
        if (event.refresh) {
            mPresenter?.loadUserInfo()
        }
    }

    /**
     * 基本信息改变失败
     */
    override fun updateFailed(message: String) {
        showMessage(message)
    }

    /**
     * 获取七牛Token成功
     */
    override fun getTokenSuccess(data: QiniuTokenEntity, fileList: List<String>) {
        // The token response carries one key pair per file; zipImgs compresses the files and then
        // uploads each under its key.
        zipImgs(data, fileList)
    }

    /**
     * 获取七牛Token失败
     */
    override fun getTokenFailed(message: String) {
        showMessage(message)
    }

    /**
     * 切换页面
     */
    override fun onClick(v: View?) {
        // Dispatches by view id; a null view or an unmatched id does nothing, and each navigation
        // branch runs only while the fragment is attached to an activity.
        when (v?.id) {
            R.id.iv_person_setting -> {
                activity?.run { MineSettingActivity.actionMineSetting(this) }
            }

            R.id.rl_edit_person_info -> { //- 编辑个人信息入口
                activity?.run { EditPatientProfileActivity.actionEditProfile(this) }
            }

            R.id.ll_person_file -> { //- 病历/处方入口
                activity?.run { MedicalHistoryActivity.actionMedicalRecord(this, 0L, Token.userId, true) }
            }

            R.id.ll_person_order -> { //- 我的交易记录(订单)
                activity?.run { MineOrderActivity.actionMineOrder(this) }
            }

            R.id.ll_person_account -> {
                activity?.run { AccountBalanceActivity.actionAccountBalance(this) }
            }

            R.id.ll_patient_follower -> { //- 关注记录
                // The follow list is opened at position 1; the fans branch below relies on the
                // call's default position.
                activity?.run { FansAndFollowActivity.actionFansAndFollow(this, position = 1) }
            }

            R.id.ll_patient_fans -> { //- 粉丝记录
                activity?.run { FansAndFollowActivity.actionFansAndFollow(this) }
            }

            R.id.iv_person_thumb -> {
                // With covers present the user chooses between viewing and uploading; with none,
                // the picker opens directly.
                if (mBigPicList.isNotEmpty()) { //- 有封面大图 - 查看/更换
                    val list = ArrayList<ItemDataEntity>().apply {
                        add(ItemDataEntity(R.drawable.icon_view_thumb, "查看封面"))
                        add(ItemDataEntity(R.drawable.icon_upload_thumb, "上传照片"))
                    }

                    activity?.run {
                        XPopup.Builder(this).popupPosition(PopupPosition.Bottom)
                            .asCustom(CommonPopup(this, list) { position ->
                                when (position) {
                                    0 -> { //- 查看封面
                                        // Request code 6521 is matched in onActivityResult, where
                                        // result code 6520 from the viewer triggers a reload.
                                        val intent = Intent(activity, PersonThumbActivity::class.java)
                                        intent.putExtra("key_picture_list", mBigPicList)
                                        this@PatientPersonFragment.startActivityForResult(intent, 6521)
                                    }

                                    1 -> { //- 上传照片
                                        // selectPictures still enforces the three-cover limit, so
                                        // this item may only show a toast.
                                        selectPictures()
                                    }
                                }
                            }).show()
                    }
                } else { //- 无封面图 - 上传
                    selectPictures()
                }
            }

            R.id.iv_person_avatar -> { //- 更换头像
                activity?.run {
                    // mDoctorInfo is lateinit and is set only by loadUserInfoSuccess, so the popup
                    // opens only after it has been loaded.
                    if (!this@PatientPersonFragment::mDoctorInfo.isInitialized) return@run
                    // The popup is told whether the avatar URL contains the default-avatar marker;
                    // position 0 picks a new avatar and position 1 shows the current one from
                    // mAvatarList.
                    XPopup.Builder(this).popupPosition(PopupPosition.Bottom).asCustom(
                        UploadAvatarPopup(this, mDoctorInfo.avatar.contains("renbeno_default_user_avatar"))
                        { position ->
                            when (position) {
                                0 -> {
                                    selectAvatar()
                                }
                                1 -> {
                                    ViewBigImageActivity.actionImgActivity(this, 0, mAvatarList)
                                }
                            }
                        }).show()
                }
            }
        }
    }

    /**
     * 选择头像
     */
    @SuppressLint("RestrictedApi")
    fun selectAvatar() {
        activity?.run {
            // An empty cache directory means the crop output has nowhere to go, so the picker is
            // not started.
            val directory = BoxingFileHelper.getCacheDir(this) //- 缓存文件目录
            if (TextUtils.isEmpty(directory)) {
                showCenterToast(R.string.boxing_storage_deny)
                return
            }
            // The crop output is a file URI in that directory named by the current time in
            // milliseconds plus .png; Locale.US keeps that formatting independent of the device
            // locale.
            val uri: Uri = Uri.Builder().scheme(ContentResolver.SCHEME_FILE).appendPath(directory)
                .appendPath(String.format(Locale.US, "%s.png", System.currentTimeMillis()))
                .build()
            // Single-image mode with a 1:1 crop, a camera tile and GIFs allowed; the result
            // returns to this fragment under REQUEST_CODE_CHOOSE_AVATAR.
            Boxing.of(
                BoxingConfig(BoxingConfig.Mode.SINGLE_IMG).withCropOption(
                    BoxingCropOption(uri).aspectRatio(1.0f, 1.0f)
                ).withMediaPlaceHolderRes(R.drawable.ic_boxing_default_image)
                    .needCamera(R.drawable.ic_boxing_camera_white).needGif()
            ).withIntent(this, BoxingActivity::class.java)
                .start(this@PatientPersonFragment, REQUEST_CODE_CHOOSE_AVATAR)
        }
    }

    /**
     * 个人信息获取成功
     */
    override fun loadUserInfoSuccess(data: DoctorInfoDataEntity) {
        // Stops the spinner turned on in initData or by a pull to refresh.
        swipe_refresh_layout.isRefreshing = false

        // When simpleInfo is null this whole block is skipped, leaving the previous header,
        // mDoctorInfo and both lists as they were.
        data.simpleInfo?.run {
            mDoctorInfo = this
            // Both lists are rebuilt from each response, so entries from an earlier load don't
            // pile up.
            mBigPicList.clear()
            mAvatarList.clear()

            //- 头像
            activity?.let {
                // An empty avatar leaves the image view and Token.userAvatar unchanged and
                // mAvatarList empty, so the viewer item then has nothing to show.
                if (!TextUtils.isEmpty(mDoctorInfo.avatar)) {
                    Token.userAvatar = mDoctorInfo.avatar //- 更新头像
                    mAvatarList.add(mDoctorInfo.avatar)
                    ImageLoaderUtil.loadImg(it, iv_person_avatar, mDoctorInfo.avatar)
                }

                val bigImgList = data.pictureWall //- 封面
                // Only the first cover is drawn, with corner radius 16; the full list is kept for
                // the viewer, the three-cover cap and the bgPic update.
                if (bigImgList != null && bigImgList.isNotEmpty()) {
                    ll_empty_thumb.visibility = View.GONE
                    mBigPicList.addAll(bigImgList)
                    ImageLoaderUtil.loadRoundImg(it, iv_person_thumb, bigImgList[0], 16)
                } else {
                    iv_person_thumb.setImageResource(R.drawable.shape_empty_thumb) //- 无封面, 显示默认背景图
                    ll_empty_thumb.visibility = View.VISIBLE
                }
            }

            // Falls back to the nickname when the name is empty.
            val name = if (!TextUtils.isEmpty(mDoctorInfo.name)) mDoctorInfo.name else mDoctorInfo.nickname
            tv_person_name.text = name //- 昵称

            // Integer division by 20 rounds down: a score of 100 gives 5 stars, 59 gives 2, and
            // anything under 20 gives 0, which hides both the stars and the text; the text itself
            // shows the raw score.
            val score = mDoctorInfo.patientScore / 20
            if (score > 0) { //- 信用值
                rating_person.numStars = score
                rating_person.rating = score.toFloat()
                tv_person_rank.text = "狄普诚信值${mDoctorInfo.patientScore}"
                rating_person.visibility = View.VISIBLE
                tv_person_rank.visibility = View.VISIBLE
            } else {
                rating_person.visibility = View.GONE
                tv_person_rank.visibility = View.GONE
            }
        }

        // When statistics is null the counts keep their previous values.
        data.statistics?.run { //- 关注-粉丝
            tv_follower_count.text = this.follows.toString()
            tv_fans_count.text = this.fans.toString()
        }

        // Pages are built only on the first success, so later reloads from refresh, update success
        // or events change just the header.
        if (!mPagesFromSuccess) {
            initFragment(data)
            mPagesFromSuccess = true
        }
    }

    /**
     * 个人信息获取失败
     */
    override fun loadUserInfoFailed(message: String) {
        swipe_refresh_layout.isRefreshing = false
        showMessage(message)
        // A failed load still builds the pager, with null id and introduction, so the tabs are not
        // left empty; clearing the flag makes the next success rebuild the pages with real data.
        initFragment(null)
        mPagesFromSuccess = false
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_patient_person, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Every view here shares this fragment's onClick, which picks the action by view id.
        iv_person_setting.setOnClickListener(this)
        rl_edit_person_info.setOnClickListener(this)
        ll_person_file.setOnClickListener(this)
        ll_person_order.setOnClickListener(this)
        ll_person_account.setOnClickListener(this)
        ll_patient_follower.setOnClickListener(this)
        ll_patient_fans.setOnClickListener(this)
        iv_person_avatar.setOnClickListener(this)
        iv_person_thumb.setOnClickListener(this)

        // Each menu item may carry an action; the popup invokes the chosen item's action, so the
        // cancel item, which has none, invokes nothing.
        tv_person_more.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val list = ArrayList<ItemDataEntity>().apply {
                    add(ItemDataEntity(R.drawable.icon_my_favorite, "我的收藏")
                    { //- 我的收藏
                        requireActivity().startActivity(Intent(requireActivity(), FavoriteActivity::class.java))
                    })

                    add(ItemDataEntity(R.drawable.icon_close_service, "取消"))
                }

                requireActivity().run {
                    XPopup.Builder(this).popupPosition(PopupPosition.Bottom)
                        .asCustom(CommonPopup(this, list) {
                            list[it].action?.invoke()
                        }).show()
                }
            }
        })

        swipe_refresh_layout.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorAccent))
        swipe_refresh_layout.setOnRefreshListener { mPresenter?.loadUserInfo() }
        // The spinner is shown until loadUserInfoSuccess or loadUserInfoFailed turns it off.
        swipe_refresh_layout.isRefreshing = true


        appbar_layout_patient.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(layout: AppBarLayout, verticalOffset: Int) {
                //- 完全展开-可以滑动; 滑动到中间的位置-不要滑动; 收缩成ToolBar-不要滑动;
                swipe_refresh_layout.isEnabled = verticalOffset >= 0
            }
        })

        val lp = appbar_layout_patient.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = lp.behavior as AppBarLayout.Behavior
        // Returning true lets the app bar be dragged by touch in every state instead of leaving
        // the decision to the behavior's default check.
        behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return true
            }
        })

        mPresenter?.loadUserInfo()

        // Two titles, one per page that initFragment adds, in the same order.
        mTitles.add(resources.getString(R.string.txt_brief))
        mTitles.add(resources.getString(R.string.txt_vote))

        // Loads the bundled font from assets for the two counters; a missing asset file would fail
        // here.
        val typeface = Typeface
            .createFromAsset(requireContext().assets, "fonts/DINCOND-BLACKALTERNATE.OTF")
        tv_follower_count.typeface = typeface
        tv_fans_count.typeface = typeface
    }

    /**
     * Builds two pages: a brief page from the loaded id and introduction, both null when called
     * after a failure, and a vote page for the current user.
     */
    private fun initFragment(doctorInfo: DoctorInfoDataEntity?) {
        mFragments.clear()
        mFragments.add(CenterBriefFragment.getPatientInstance(doctorInfo?.simpleInfo?.id,
            doctorInfo?.patientIntroduction))
        mFragments.add(VoteCenterFragment.getInstance(Token.userId))

        // The first call creates the adapter and links the tab layout to the pager; later calls
        // reuse the adapter, which now sees the new mFragments contents.
        if (mPagerAdapter == null) {
            mPagerAdapter = BasePagerAdapter(mFragments, mTitles, childFragmentManager)
            tab_layout_common.setupWithViewPager(view_pager_person_center)

        } else { //- 清除子FragmentManager中缓存的Fragment, 使ViewPager重新创建页面
            // Reflection clears the child manager's added list and active collection, handled as
            // either a HashMap or a SparseArray, so the pager creates the new fragments instead of
            // finding the old ones already present. Any exception, such as a missing field, is
            // swallowed and the adapter is still reassigned below.
            try {
                @SuppressLint("PrivateApi")
                val clazz: Class<FragmentManager> = childFragmentManager.javaClass

                val fieldAdded: Field = clazz.getDeclaredField("mAdded")
                fieldAdded.isAccessible = true
                val mAdded: ArrayList<*> = fieldAdded.get(childFragmentManager) as ArrayList<*>
                mAdded.clear()

                val fieldActive: Field = clazz.getDeclaredField("mActive")
                fieldActive.isAccessible = true
                val mActive = fieldActive.get(childFragmentManager)
                if (mActive is HashMap<*, *>) {
                    mActive.clear()
                } else if (mActive is SparseArray<*>) {
                    mActive.clear()
                }
            } catch (t: Exception) {
            }
        }
        // Reassigning the adapter makes the pager ask for its pages again from mFragments.
        view_pager_person_center.adapter = mPagerAdapter
    }

    override fun obtainPresenter(): PersonPresenter {
        return PersonPresenter(ArtUtils.obtainAppComponentFromContext(activity), this)
    }

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    /**
     * Set by onActivityResult before the upload chain starts; true sends the last URL as avatar,
     * false sends the cover list as bgPic.
     */
    private var mUploadAvatar = false
    /**
     * Cover URLs from the last load; its size caps new picks and its entries are kept ahead of new
     * uploads in bgPic.
     */
    private var mBigPicList: ArrayList<String> = arrayListOf()
    /**
     * Holds the current avatar URL, or nothing, for the image viewer.
     */
    private var mAvatarList: ArrayList<String> = arrayListOf()

    private val mTitles = ArrayList<String>()
    private val mFragments = ArrayList<Fragment>()

    /**
     * URLs of finished uploads in the current batch; cleared at the start of each zipImgs and
     * counted against the batch size.
     */
    private val imgUrls = ArrayList<String>()

    @SuppressLint("RestrictedApi")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any result other than RESULT_OK, such as a cancel, does nothing.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) { //- Matisse
            mUploadAvatar = false

            val fileList: MutableList<String> = Matisse.obtainPathResult(data)
            val tempPathList = ArrayList<String>() //- 图片路径

            //- 拼接图片文件名, 以逗号分隔
            var index = 0
            // Joins one name per pick as getImUserName(n) plus the file's extension, with n
            // counting from 1, and puts a comma after each; for picks a.jpg and b.png it gives
            // name1.jpg,name2.png, and substringBeforeLast then drops the trailing comma. With no
            // picks the string stays empty.
            val tempFileNames = buildString {
                for (fileUri in fileList) {
                    tempPathList.add(fileUri)
                    append("${InstantMessagingUtil.getImUserName(++index)}.${FileUtils.getFileExtension(fileUri)}")
                    append(",")
                }
            }
            val formatFileNames = tempFileNames.substringBeforeLast(",") //- 图片命名
            mPresenter?.loadQiniuTokens(formatFileNames, tempPathList)

        } else if (requestCode == REQUEST_CODE_CHOOSE_AVATAR && resultCode == Activity.RESULT_OK) { //- Boxing
            // Boxing runs in single-image mode here, so fileList normally holds one cropped path.
            mUploadAvatar = true

            val fileList = ArrayList<String>()
            val medias: ArrayList<BaseMedia>? = Boxing.getResult(data)
            // A null result leaves fileList empty, so the name string is empty too.
            medias?.run {
                for (media in this) {
                    fileList.add(media.path)
                }
            }

            //- 拼接图片文件名, 以逗号分隔
            var index = 0
            val tempFileNames = buildString {
                for (fileUri in fileList) {
                    append("${InstantMessagingUtil.getImUserName(++index)}.${FileUtils.getFileExtension(fileUri)}")
                    append(",")
                }
            }
            val formatFileNames = tempFileNames.substringBeforeLast(",") //- 图片命名
            mPresenter?.loadQiniuTokens(formatFileNames, fileList)

        } else if (requestCode == 6521 && resultCode == 6520) { //- 封面页返回且封面有改动
            mPresenter?.loadUserInfo()
        }
    }

    /**
     * Matisse选择图片
     */
    private fun selectPictures() {
        activity?.run {
            requestAppPermissions(this, mPresenter?.rxErrorHandler, true, *arrayOf(
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) { res ->

                if (res) {
                    // Covers are capped at three; maxSelectable is what remains, so with one
                    // existing cover two more can be picked.
                    if (mBigPicList.size >= 3) { //- 封面只添加3张
                        "最多只能添加3张封面哟~".showCenterToast()
                        return@requestAppPermissions
                    }

                    //- 开启相册
                    Matisse.from(this@PatientPersonFragment)
                        .choose(MimeType.ofImage()).countable(true).capture(true)
                        .captureStrategy(CaptureStrategy(true, "${activity?.packageName}.file.provider", null))
                        .maxSelectable(3 - mBigPicList.size).restrictOrientation(SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f).imageEngine(CustomGlideEngine())
                        .forResult(REQUEST_CODE_CHOOSE)
                }
            }
        }
    }

    /**
     * 压缩图片
     */
    private fun zipImgs(data: QiniuTokenEntity, fileList: List<String>) {
        // index counts compressed files; when it reaches fileList.size, every file is uploaded
        // with the shared token and the key pair at the same index, so keyPairs needs at least
        // fileList.size entries.
        var index = 0
        val zipFileList = ArrayList<File>()
        imgUrls.clear() //- 清空

        Luban.with(activity).load(fileList).setCompressListener(object : OnCompressListener {
            override fun onStart() {
                // The loading view stays up until compression fails, an upload fails, or the last
                // upload finishes.
                showLoading()
            }

            override fun onSuccess(file: File) {
                ++index
                zipFileList.add(file)

                if (index == fileList.size) { //- 压缩完成
                    for (i in 0 until fileList.size) {
                        uploadImgs2QiNiu(zipFileList[i], data.token, data.keyPairs[i].uploadFileName, fileList.size)
                    }
                }
            }

            override fun onError(e: Throwable?) {
                "压缩出错".showCenterToast()
                hideLoading()
            }
        }).launch()
    }

    /**
     * 上传文件
     */
    private fun uploadImgs2QiNiu(
        file: File, token: String, uploadFileName: String, num: Int
    ) {
        QiniuUpload.uploadFile2QiNiu(file, token, uploadFileName, object : QiniuCallback {
            override fun fileUploadSuccess(url: String) {
                // Each success adds its URL, and the profile update runs only once the count
                // equals num.
                imgUrls.add(url)

                if (imgUrls.size == num) { //- 改变用户个人基本信息
                    hideLoading()

                    val userInfoMap = HashMap<String, Any>()
                    // For the avatar the URL of the upload that completed last is used; in this
                    // path that is normally the only file.
                    if (mUploadAvatar) {
                        userInfoMap["avatar"] = url
                    } else {
                        // Existing covers come first, then new uploads, each followed by a comma:
                        // old a plus new b gives a,b, with the trailing comma kept.
                        val thumbUrls = buildString {
                            for (item in mBigPicList) {
                                append("$item,")
                            }

                            for (item in imgUrls) {
                                append("$item,")
                            }
                        }
                        userInfoMap["bgPic"] = thumbUrls
                    }
                    // On success updateSuccess reloads the profile; on failure updateFailed shows
                    // the message.
                    mPresenter?.updateUserInfo(Token.userId, userInfoMap)
                }
            }

            override fun fileUploadProgress(percent: Double) {
            }

            override fun fileUploadFail(message: String) {
                // The loading view is hidden on failure, and files uploaded earlier in the batch
                // are not sent in any update.
                message.showCenterToast()
                hideLoading()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Forwards this fragment's resume to every child page as well.
        for (fragment in mFragments) {
            fragment.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        // Forwards this fragment's pause to every child page as well.
        for (fragment in mFragments) {
            fragment.onPause()
        }
    }
}
