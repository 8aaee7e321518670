/*
 * Shows a user's profile page: it loads details for one user id, fills the banner, name, rating,
 * counters and a role-specific header, and hosts two tabbed pages under them. Data arrives through
 * LiveData observers on UserViewModel and QiniuViewModel. Each observer redraws its own part of
 * the page. The details observer asks for the membership status only after setupUserDetails has
 * inflated the header that shows it. Avatar and cover pictures come back from the Boxing and
 * Matisse pickers in onActivityResult. They are passed to QiniuViewModel for upload, and
 * requestUploadType records which picker they came from.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bilibili.boxing.Boxing
import com.bilibili.boxing.model.config.BoxingConfig
import com.bilibili.boxing.model.config.BoxingCropOption
import com.bilibili.boxing.utils.BoxingFileHelper
import com.bilibili.boxing_impl.ui.BoxingActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.renbeno.core.BaseFragment
import com.renbeno.core.extensions.attach
import com.renbeno.core.extensions.listOfNotEmpty
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.setCompoundDrawables
import com.renbeno.service.api.loading
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.adapter.ImageOrVideoAdapter
import com.renbeno.wireless.patient.mvp.model.entity.ItemDataEntity
import com.renbeno.wireless.patient.mvp.model.event.EventRefreshPersonal
import com.renbeno.wireless.patient.mvp.model.user.SimpleUserInfo
import com.renbeno.wireless.patient.mvp.model.user.UserDetails
import com.renbeno.wireless.patient.mvp.ui.activity.OutpatientReservationActivity
import com.renbeno.wireless.patient.mvp.ui.activity.PersonThumbActivity
import com.renbeno.wireless.patient.mvp.ui.activity.ViewBigImageActivity
import com.renbeno.wireless.patient.mvp.ui.buy_member.BuyMemberAct
import com.renbeno.wireless.patient.mvp.ui.doctor.DoctorOutpatientListFragment
import com.renbeno.wireless.patient.mvp.ui.doctor.doctorMembers
import com.renbeno.wireless.patient.mvp.ui.fragment.VoteCenterFragment
import com.renbeno.wireless.patient.mvp.ui.main.MainActivity
import com.renbeno.wireless.patient.mvp.ui.main.RefreshFragment
import com.renbeno.wireless.patient.mvp.ui.mineorder.GoodsOrderCategoryPageAct
import com.renbeno.wireless.patient.mvp.ui.popupwindow.CommonPopup
import com.renbeno.wireless.patient.mvp.ui.popupwindow.CustomPopupView
import com.renbeno.wireless.patient.mvp.ui.popupwindow.UploadAvatarPopup
import com.renbeno.wireless.patient.mvp.ui.qiniu.QiniuViewModel
import com.renbeno.wireless.patient.utils.CustomGlideEngine
import com.renbeno.wireless.patient.utils.ImageUrl
import com.renbeno.wireless.patient.utils.Token
import com.renbeno.wireless.patient.utils.requestAppPermissions
import com.renbeno.wireless.patient.utils.showCenterToast
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import de.hdodenhof.circleimageview.CircleImageView
import java.io.File
import java.util.Locale
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import xyz.doikki.videoplayer.player.VideoView

class UserProfileFragment : BaseFragment(R.layout.fragment_profile) {

    /**
     * Rebuilt on every details load from the user's banner items; stopVideo reads it to find the
     * video pages.
     */
    private var adapterBanner: ImageOrVideoAdapter? = null
    private var ivMessage: ImageView? = null
    /**
     * Keeps the last pending-delivery result so a header inflated later can show the matching dot.
     */
    private var waitingOrders = false

    companion object {
        /**
         * Request codes passed to the Boxing and Matisse pickers, matched again in
         * onActivityResult and copied into requestUploadType.
         */
        internal const val REQUEST_CODE_CHOOSE_AVATAR = 8112
        internal const val REQUEST_CODE_CHOOSE_COVER = 8113
    }

    internal val viewModel: UserViewModel by viewModels()

    /**
     * Token.userId is used only when the fragment has no arguments at all; a bundle without the
     * key makes getLong return 0.
     */
    internal val userId: Long by lazy { arguments?.getLong("userId") ?: Token.userId.toLong() }

    /**
     * Assigned in setupUserDetails; setupLayoutHeader reads it, so that method must run after the
     * assignment.
     */
    lateinit var userDetails: UserDetails
    /**
     * A ViewStub can inflate only once and then leaves the hierarchy, so the inflated header is
     * cached here and reused on later loads.
     */
    internal var layoutHeader: View? = null
    private var textOpenTitle: TextView? = null
    private var textOpenContent: TextView? = null
    private var textOpenMember: TextView? = null

    /**
     * Starts true and then follows the vip flag of the latest membership result.
     */
    private var isShowVip = true
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header text views are null until the header is inflated, so a result that arrives
        // earlier changes nothing. For vip == 1 the header shows the renewal label and the end
        // date with a suffix; any other value shows the offer texts.
        viewModel.userVip.observe(viewLifecycleOwner) { result ->
            loading(result, VipLoadingCallback()).onSuccessData {
                if (it != null) {
                    isShowVip = it.vip == 1
                    if (it.vip == 1) {
                        textOpenMember?.text = "续费"
                        textOpenTitle?.text = "恭喜成为PLUS会员"
                        textOpenContent?.text = it.shop_vip_end_time + "到期"
                    } else {
                        textOpenMember?.text = "立即开通"
                        textOpenTitle?.text = "开通PLUS会员"
                        textOpenContent?.text = "享受会员权益和优惠价"
                    }

                }
            }
        }
        // For example, a count of 2 shows both the badge on MainActivity's bottom navigation and
        // the header dot, and 0 hides both. The badge changes only when the host activity is a
        // MainActivity.
        viewModel.waitDeliverCount.observe(viewLifecycleOwner) { result ->
            result.onSuccessData {
                if (it != null) {
                    waitingOrders = it.waitDeliverCount > 0
                    if (it.waitDeliverCount>0){
                        (activity as? MainActivity)?.setNavigationUserBadgeVisible(it.waitDeliverCount>0)
                        ivMessage?.visibility = View.VISIBLE
                    }else{
                        (activity as? MainActivity)?.setNavigationUserBadgeVisible(false)
                        ivMessage?.visibility = View.GONE
                    }


                }
            }
        }
        // The membership request is sent only after setupUserDetails has run, because the views
        // its observer writes to live in the header that call inflates.
        viewModel.userDetails.observe(viewLifecycleOwner) { result ->
            loading(result, UserLoadingCallback()).onSuccessData {
                if (it != null) {
                    setupUserDetails(it)
                    viewModel.userVip()
                }
            }
        }
        // UploadObserver gets this fragment, so it can read requestUploadType and viewModel when
        // an upload finishes.
        qiniuViewModel.upload.observe(viewLifecycleOwner, UploadObserver(this))
        // the uploaded covers are saved with the wall; the page then shows them
        viewModel.updateUserPictureWall.observe(viewLifecycleOwner) { result -> result.onSuccessData { viewModel.userDetails(userId) } }
        // The result is a picture path; ImageUrl turns it into the address loaded into the avatar,
        // with no fade animation.
        viewModel.updateUserAvatar.observe(viewLifecycleOwner) { result ->
            result.onSuccessData {
                if (it != null) {
                    requireView().findViewById<CircleImageView>(R.id.imageAvatar)
                        .load(ImageUrl(it).toString(), transform = { dontAnimate() })
                }
            }
        }
        // Posted so it runs after the first layout pass, when CoordinatorLayout has set the
        // default behavior that the cast below relies on.
        requireView().findViewById<AppBarLayout>(R.id.appbarLayout).post {
            val layoutParams =
                requireView().findViewById<AppBarLayout>(R.id.appbarLayout).layoutParams as CoordinatorLayout.LayoutParams
            val behavior = layoutParams.behavior as AppBarLayout.Behavior
            // Returning true lets the user drag the app bar by touching it directly, and not only
            // by scrolling the pager content.
            behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                    return true
                }

            })
        }

        // The adapter reports zero pages until setup() is called with the loaded details, so the
        // pager stays empty until then.
        requireView().findViewById<ViewPager2>(R.id.pager).offscreenPageLimit = 1
        requireView().findViewById<ViewPager2>(R.id.pager).adapter = profileAdapter
        // The tab text is taken from getTitle, which depends on the user type held by the adapter.
        requireView().findViewById<TabLayout>(R.id.tabs)
            .attach(requireView().findViewById(R.id.pager)) { tab, position ->
                tab.text = profileAdapter.getTitle(position)
            }

        // Starts the first loads. The membership request follows the details result and is not
        // sent here.
        viewModel.userDetails(userId)
        viewModel.waitDeliverCount()
        // The same asset typeface is used for all four counter values.
        val medium =
            Typeface.createFromAsset(requireContext().assets, "fonts/DINCOND-BLACKALTERNATE.OTF")
        requireView().findViewById<TextView>(R.id.textMembers).typeface = medium
        requireView().findViewById<TextView>(R.id.textQuestions).typeface = medium
        requireView().findViewById<TextView>(R.id.textFollowers).typeface = medium
        requireView().findViewById<TextView>(R.id.textFans).typeface = medium
    }

    /**
     * Runs on every successful details load, including reloads after uploads and refresh events.
     * It overwrites the visible state and sets the click listeners again with the new data.
     */
    private fun setupUserDetails(userDetails: UserDetails) {
        this.userDetails = userDetails
        val simpleInfo = userDetails.simpleInfo
        // The rating bar and score text are shown only when rating is positive; a rating of 0
        // hides both.
        requireView().findViewById<AppCompatRatingBar>(R.id.rating).isVisible =
            simpleInfo.rating > 0
        requireView().findViewById<TextView>(R.id.textScore).isVisible = simpleInfo.rating > 0


        // Members and questions counters appear only for doctors and followers only for patients.
        // Fans and the QR code button are always shown.
        requireView().findViewById<LinearLayout>(R.id.members).isVisible =
            userDetails.userType.isDoctor()
        requireView().findViewById<LinearLayout>(R.id.questions).isVisible =
            userDetails.userType.isDoctor()
        requireView().findViewById<LinearLayout>(R.id.followers).isVisible =
            userDetails.userType.isPatient()
        requireView().findViewById<LinearLayout>(R.id.fans).isVisible = (true)
        // The empty-cover prompt appears only when the picture wall has no entries. Its click
        // handler below is set up either way.
        requireView().findViewById<LinearLayout>(R.id.emptyCover).isVisible =
            userDetails.pictureWall.isEmpty()
        requireView().findViewById<ImageView>(R.id.buttonQrCode).isVisible =
            (true)

        // If the fragment is detached and context is null, the banner gets a null adapter and
        // stopVideo finds no pages.
        adapterBanner = context?.let { ImageOrVideoAdapter(it, simpleInfo.banner) }
        requireView().findViewById<Banner<*, *>>(R.id.banner)
            .addBannerLifecycleObserver(this)
            .setAdapter(adapterBanner)
            .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
            .setIndicator(CircleIndicator(context))
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                }

                // lastPos is updated only after stopVideo, so stopVideo still sees the page that
                // was showing before.
                override fun onPageSelected(position: Int) {
                    stopVideo(position)
                    lastPos = position
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })
        // A missing avatar path is stored as an empty string, never as null.
        Token.userAvatar = simpleInfo.avatar?.path ?: ""
        requireView().findViewById<CircleImageView>(R.id.imageAvatar)
            .load(simpleInfo.avatar.toString(), transform = { dontAnimate() })

        // Falls back to the nickname when the real name is null or empty.
        var showName = simpleInfo.name
        if (showName.isNullOrEmpty()) {
            showName = simpleInfo.nickname
        }
        requireView().findViewById<TextView>(R.id.textName).text = showName
        // The centered name is cut to five characters
        val centerNameBuilder = buildString {
            append(showName?.take(5))
            if ((showName?.length ?: 0) > 5) append("...")
        }
        requireView().findViewById<TextView>(R.id.textNameCenter).text = centerNameBuilder

        // && binds tighter than ||, so the icon appears for a doctor whose score is above zero (a
        // null score counts as 0), or for a certified patient. Otherwise the resource id is 0 and
        // no icon is drawn.
        val certificationIcon =
            if (userDetails.userType.isDoctor() && (simpleInfo.score ?: 0) > 0 || userDetails.userType.isPatient() && simpleInfo.isCertificated()) {
                R.drawable.icon_certification
            } else {
                0
            }
        requireView().findViewById<TextView>(R.id.textName)
            .setCompoundDrawables(0, 0, certificationIcon, 0)
        // Only doctors get a popup above the name, showing their level and shifted 50 pixels
        // sideways.
        if (userDetails.userType.isDoctor()) {
            requireView().findViewById<TextView>(R.id.textName).setOnClickListener {
                XPopup.Builder(it.context)
                    .atView(requireView().findViewById(R.id.textName))
                    .offsetX(50)
                    .hasShadowBg(false)
                    .popupPosition(PopupPosition.Top)
                    .asCustom(CustomPopupView(it.context, simpleInfo.level)).show()
            }
        }
        // The star count and the rating both come from rating, so every star is filled. For
        // example, a rating of 3 shows three full stars.
        requireView().findViewById<AppCompatRatingBar>(R.id.rating)
            .setNumStars(simpleInfo.rating)
        requireView().findViewById<AppCompatRatingBar>(R.id.rating)
            .setRating(simpleInfo.rating.toFloat())

        // Doctors see the level as a grade and patients see it as an integrity value; both use
        // simpleInfo.level.
        requireView().findViewById<TextView>(R.id.textScore)
            .text = if (userDetails.userType.isDoctor()) {
            "狄普" + simpleInfo.level.toString() + "级"
        } else {
            "狄普诚信值" + simpleInfo.level.toString()
        }
        // Specialty and disease are joined with a space, then joined with treatment by " & ". For
        // example, "A", "B" and "C" give "A B & C".
        val disease = listOfNotEmpty(simpleInfo.specialty, simpleInfo.disease).joinToString(" ")
        val treatment = simpleInfo.treatment
        val diseaseAndTreatment = listOfNotEmpty(disease, treatment).joinToString(" & ")
        requireView().findViewById<TextView>(R.id.textDisease)
            .isVisible = diseaseAndTreatment.isNotEmpty()
        requireView().findViewById<TextView>(R.id.textDisease)
            .text = diseaseAndTreatment
        // Read back from the view just filled, so it reflects the joined text.
        val isEmptyDisease = requireView().findViewById<TextView>(R.id.textDisease).text.isEmpty()
        // The short centered name replaces the full name only when the row has nothing else to
        // show: rating 0, level 0 and no disease text.
        val shouldDisplayCenterName = simpleInfo.rating == 0 && simpleInfo.level == 0 &&
                isEmptyDisease
        requireView().findViewById<TextView>(R.id.textNameCenter)
            .isVisible = shouldDisplayCenterName
        requireView().findViewById<TextView>(R.id.textName)
            .isVisible = shouldDisplayCenterName.not()

        // The four counters show the raw numbers from the statistics block.
        requireView().findViewById<TextView>(R.id.textMembers)
            .text = "${userDetails.statistics.membershipCount}"
        requireView().findViewById<TextView>(R.id.textQuestions)
            .text = "${userDetails.statistics.consulationCount}"
        requireView().findViewById<TextView>(R.id.textFollowers)
            .text = "${userDetails.statistics.follows}"
        requireView().findViewById<TextView>(R.id.textFans)
            .text = "${userDetails.statistics.fans}"
        // The header must exist before the adapter update and before the membership result
        // arrives. setup() also raises the page count from 0 to 2.
        setupLayoutHeader()
        profileAdapter.setup(userDetails)

        // Set again on each load so the handler uses the newest picture wall.
        requireView().findViewById<LinearLayout>(R.id.emptyCover).setOnClickListener {
            showCoverPopup(userDetails)

        }
        requireView().findViewById<CircleImageView>(R.id.imageAvatar)
            .setOnClickListener { showAvatarPopup(simpleInfo) }
        requireView().findViewById<ImageView>(R.id.buttonQrCode)
            .setOnClickListener {
                UserQRCodeActivity.start(requireContext(),
                    simpleInfo.id.toLong(),
                    userDetails.userType.isDoctor())
            }
        requireView().findViewById<LinearLayout>(R.id.members).setOnClickListener {
            // Opens the member list for this user's id.
            activity?.doctorMembers(simpleInfo.id)
        }
        requireView().findViewById<LinearLayout>(R.id.questions).setOnClickListener {
            OutpatientReservationActivity.actionOutPatientReservation(
                requireContext(),
                simpleInfo.id,
                simpleInfo.avatar.toString())
        }
        // Both counters open the same screen; followers start on position 1 and fans use the
        // default position.
        requireView().findViewById<LinearLayout>(R.id.followers).setOnClickListener {
            FansAndFollowActivity.actionFansAndFollow(requireContext(),
                position = 1)
        }
        requireView().findViewById<LinearLayout>(R.id.fans).setOnClickListener {
            FansAndFollowActivity.actionFansAndFollow(requireContext())
        }
    }

    /**
     * Refreshes the pending-delivery badge each time the page becomes visible again.
     */
    override fun onResume() {
        super.onResume()
        viewModel.waitDeliverCount()
    }

    private fun setupLayoutHeader(): View {
        requireView().findViewById<ViewStub>(R.id.stubPersonHeader)
        // The layout is chosen by user type only on the first inflation; later calls reuse the
        // cached header even if the type has changed.
        val header: View = if (layoutHeader == null) {
            requireView().findViewById<ViewStub>(R.id.stubPersonHeader).apply {
                layoutResource = if (userDetails.userType.isDoctor()) {
                    R.layout.fragment_profile_doctor_header
                } else {
                    R.layout.fragment_profile_patient_header
                }
            }.inflate().also { layoutHeader = it }
        } else {
            layoutHeader!!
        }

        // Views and listeners are looked up again on every call. Views missing from the chosen
        // layout stay null, and their safe calls do nothing.
        textOpenMember = header.findViewById(com.renbeno.wireless.doctor.R.id.textOpenMember)
        textOpenTitle = header.findViewById(com.renbeno.wireless.patient.R.id.textOpenTitle)
        textOpenContent = header.findViewById(com.renbeno.wireless.patient.R.id.textOpenContent)
        ivMessage = header.findViewById(com.renbeno.wireless.patient.R.id.ivMessage)
        // The pending-delivery count can arrive before this header is inflated; the dot (hidden in
        // the layout) then takes the count already received.
        ivMessage?.isVisible = waitingOrders
        // Request code 17 brings control back to onActivityResult, which then reloads the
        // membership status.
        textOpenMember?.setOnClickListener {
            val intent = Intent(activity,BuyMemberAct::class.java)
            startActivityForResult(intent,17)
        }
        header.findViewById<View>(R.id.buttonTeam)
                ?.setOnClickListener(ButtonTeamOpenListener(header))
        header.findViewById<View>(R.id.buttonTeam)
                ?.setOnClickListener(ButtonTeamSecondListener(header))
        header.findViewById<View>(R.id.buttonDocument)
                ?.setOnClickListener(ButtonDocumentListener(header))
        header.findViewById<View>(R.id.buttonRank)
                ?.setOnClickListener(ButtonRankListener(header))
        // Opens the goods order categories with no result expected.
        header.findViewById<View>(R.id.rlOrder)
                ?.setOnClickListener {
                    val intent = Intent(requireActivity(),GoodsOrderCategoryPageAct::class.java)
                    requireActivity().startActivity(intent)

                }
        header.findViewById<View>(R.id.buttonAccount)
                ?.setOnClickListener(ButtonAccountListener(header))
        header.findViewById<View>(R.id.buttonBasicInfo)
                ?.setOnClickListener(ButtonBasicInfoListener(header))
        header.findViewById<View>(R.id.buttonSettings)
                ?.setOnClickListener(ButtonSettingsListener(header))
        header.findViewById<View>(R.id.buttonPublishOutpatient)
                ?.setOnClickListener(ButtonPublishOutpatientListener(header))
        // The first tap builds the popup through the lazy property; later taps show or hide the
        // same instance.
        header.findViewById<View>(com.renbeno.wireless.doctor.R.id.buttonMore)
                ?.setOnClickListener {
                    morePopup.toggle()
                }
        return header
    }
    /**
     * Index of the banner page selected before the current one; starts at the first page.
     */
    private var lastPos = 0
    // Starts the video on the selected banner page and pauses the one on the previous page
    private fun stopVideo(position: Int) {
        // Video views are found through the adapter's vhMap by position. A page without a stored
        // holder there is skipped.
        if (adapterBanner?.getData(position)?.type == "video") {
            adapterBanner?.vhMap?.get(position)?.itemView?.findViewById<VideoView>(R.id.player)
                ?.start()
        }

        if (adapterBanner?.getData(lastPos)?.type == "video") {
            adapterBanner?.vhMap?.get(lastPos)?.itemView?.findViewById<VideoView>(R.id.player)
                ?.pause()
        }
    }

    /**
     * A URL containing the default-avatar marker tells the popup that the user has no custom
     * picture. Choice 0 picks a new avatar and choice 1 opens the current one full screen.
     */
    private fun showAvatarPopup(simpleUserInfo: SimpleUserInfo): BasePopupView {
        val isDefaultAvatar =
            simpleUserInfo.avatar.toString().contains("renbeno_default_user_avatar")
        return XPopup.Builder(requireContext())
            .popupPosition(PopupPosition.Bottom)
            .asCustom(UploadAvatarPopup(
                requireContext(), isDefaultAvatar) {
                when (it) {
                    0 -> {
                        selectAvatar()
                    }
                    1 -> {
                        ViewBigImageActivity.actionImgActivity(requireContext(),
                            0, listOf(simpleUserInfo.avatar.toString()))
                    }
                }
            })
            .show()
    }

    /**
     * Returns quietly if the fragment has no context. An empty cache directory means storage is
     * not available, so a toast is shown and no picker opens.
     */
    private fun selectAvatar() {
        val context = this.context ?: return
        val cacheDir = BoxingFileHelper.getCacheDir(context)
        if (TextUtils.isEmpty(cacheDir)) {
            showCenterToast(R.string.boxing_storage_deny)

            return
        }

        // The cropped image is written to a file in the cache directory named after the current
        // time in milliseconds, for example 1700000000000.png. Locale.US keeps the formatting free
        // of locale digits.
        val uri = Uri.Builder()
            .scheme("file")
            .appendPath(cacheDir)
            .appendPath(String.format(Locale.US, "%s.png", System.currentTimeMillis().toString()))
            .build()
        // Single-image mode with a 1:1 square crop, a camera entry and GIFs allowed. The result
        // returns under REQUEST_CODE_CHOOSE_AVATAR.
        val baseConfig = BoxingConfig(BoxingConfig.Mode.SINGLE_IMG)
            // 宫格预览设置裁剪.
            .withCropOption(BoxingCropOption(uri)
                .aspectRatio(1.0f, 1.0f)).needCamera(R.drawable.ic_boxing_camera_white)
            .withMediaPlaceHolderRes(R.drawable.ic_boxing_default_image)
            .needGif()
        Boxing.of(baseConfig).withIntent(context, BoxingActivity::class.java)
            .start(this, REQUEST_CODE_CHOOSE_AVATAR)
    }

    /**
     * With existing covers the user first picks between viewing them and uploading more. With
     * none, the picker opens directly.
     */
    private fun showCoverPopup(userDetails: UserDetails) {
        if (userDetails.pictureWall.isNotEmpty()) {
            val items = listOf(ItemDataEntity(R.drawable.icon_view_thumb, "查看封面") {
                PersonThumbActivity.actionPersonThumb(requireActivity(), ArrayList(userDetails.pictureWall))
            }, ItemDataEntity(R.drawable.icon_upload_thumb, "上传照片") {
                selectPictures(userDetails.pictureWall)
            })
            XPopup.Builder(requireContext())
                .popupPosition(PopupPosition.Bottom)
                .asCustom(CommonPopup(requireContext(),
                    items))
                .show()
        } else {
            selectPictures(userDetails.pictureWall)
        }
    }

    /**
     * The picker opens only if all three permissions are granted. A failure in the permission
     * request shows its message, or a fallback text when the message is null.
     */
    private fun selectPictures(chosenUriList: List<String>) {
        requireActivity().requestAppPermissions(RxErrorHandler.builder()
            .with(requireContext())
            .responseErrorListener { _, e ->
                showCenterToast(e.message ?: "权限异常, 请检查后重试")
            }
            .build(),
            true,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE) { grant ->
            if (grant) {
                // Three covers at most in total. For example, one existing cover allows up to two
                // more selections, and three or more stops with a toast.
                if (chosenUriList.size >= 3) {
                    showCenterToast("最多只能添加3张封面哟~")
                } else {
                    Matisse.from(this)
                        .choose(MimeType.ofAll())
                        .countable(true)
                        .capture(true)
                        .captureStrategy(CaptureStrategy(true,
                            activity?.packageName + ".file.provider", null))
                        .maxSelectable(3 - chosenUriList.size)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(CustomGlideEngine())
                        .forResult(REQUEST_CODE_CHOOSE_COVER)
                }
            }

        }
    }

    /**
     * -1 until a picker returns; it then holds the request code of that picker so the upload
     * result can be matched to avatar or cover.
     */
    internal var requestUploadType = -1
    private val qiniuViewModel: QiniuViewModel by viewModels()
    /**
     * Both pickers upload through avatarUpload, and only requestUploadType tells them apart. A
     * null result list uploads an empty list. Cancelled picks and other codes go to the
     * superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_CHOOSE_AVATAR && resultCode == Activity.RESULT_OK) {
            requestUploadType = requestCode
            val fileArray = Boxing.getResult(data)?.map { File(it.path) }
            qiniuViewModel.avatarUpload(fileArray ?: emptyList())
        } else if (requestCode == REQUEST_CODE_CHOOSE_COVER && resultCode == Activity.RESULT_OK) {
            requestUploadType = requestCode
            val fileArray = Matisse.obtainPathResult(data)?.map { File(it) }
            qiniuViewModel.avatarUpload(fileArray ?: emptyList())
        } else if (requestCode==17&&resultCode == Activity.RESULT_OK){
            viewModel.userVip()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Lazy so the adapter is created on first use in onViewCreated, with this fragment as its
     * host.
     */
    private val profileAdapter: UserProfileFragment.ProfileAdapter by lazy {
        ProfileAdapter(this)
    }

    /**
     * Holds zero pages until setup() supplies details, then exactly two.
     */
    private class ProfileAdapter(private val fragment: Fragment) :
        FragmentStateAdapter(fragment) {

        private var userDetails: UserDetails? = null
        var introductionFragment: UserIntroductionFragment? = null
        var voteCenterFragment: VoteCenterFragment? = null

        fun setup(userDetails: UserDetails) {
            this.userDetails = userDetails
            // Tells the pager and the attached tab mediator to read the count and titles again.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return if (this.userDetails != null) {
                2
            } else {
                0
            }
        }

        /**
         * The introduction page is created once and kept in introductionFragment so onPauseVedio
         * can reach it. The second page is built anew on each call from the current user type.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> {
                    if (introductionFragment == null) introductionFragment = UserIntroductionFragment()
                    introductionFragment!!
                }
                1 -> {
                    if (this.userDetails?.userType?.isDoctor() == true) {
                        // A missing id becomes 0, and the outpatient list is limited to not
                        // showing all outpatients.
                        DoctorOutpatientListFragment.create(doctorUid = (this.userDetails?.simpleInfo?.id
                            ?: 0).toLong(), showAllOutpatients = false)
                    } else {
                        val targetId = this.userDetails?.simpleInfo?.id ?: 0
                        VoteCenterFragment.getInstance(targetId)
                    }
                }
                else -> {
                    // Only positions 0 and 1 exist; any other position throws.
                    throw IllegalArgumentException()
                }
            }
        }

        /**
         * Titles follow the same rule as createFragment: page 0 is the introduction and page 1
         * depends on whether the user is a doctor.
         */
        fun getTitle(position: Int): String {
            return when (position) {
                0 -> {
                    "简介"
                }
                1 -> {
                    if (this.userDetails?.userType?.isDoctor() == true) {
                        "门诊"
                    }else "投票"
                }
                else -> throw IllegalArgumentException()
            }
        }

        /**
         * FragmentStateAdapter tags its fragments "f" plus the item id. The default item id equals
         * the position, so this finds "f0" or "f1" and returns null if that page was never
         * created.
         */
        fun getFragment(position: Int): Fragment? {
            return fragment.childFragmentManager.findFragmentByTag("f$position")
        }
    }

    /**
     * Does nothing until the introduction page has been created.
     */
    fun onPauseVedio(){
        profileAdapter.introductionFragment?.onPauseVedio()
    }
    /**
     * Runs on the main thread. It reloads the profile, and if the visible page implements
     * RefreshFragment it asks that page to reload as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUserProfile(event: EventRefreshPersonal) {
        if (event.refresh) {
            viewModel.userDetails(userId)
            val fragment =
                profileAdapter.getFragment(requireView().findViewById<ViewPager2>(R.id.pager).currentItem)
            (fragment as? RefreshFragment)?.onRefresh()
        }
    }

    /**
     * Built on the first tap of the more button and reused afterwards.
     */
    private val morePopup: BasePopupView by lazy {
        MorePopup(this)
    }
}
