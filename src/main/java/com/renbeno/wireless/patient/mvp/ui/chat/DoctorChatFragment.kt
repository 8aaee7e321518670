/*
 * Runs a consultation chat screen on top of BaseChatFragment. setUpView reads the two chat members
 * from the arguments. The pair chatType/typeOfConsultant in mChatData then decides which server
 * lookups run, whether the title bar's right menu shows, and which team popup the title opens.
 * Each lookup goes through mRetrofitService on an IO thread and lands on the main thread, where it
 * writes a shared field (mute flag, membership, order detail, team info, service member id) that
 * later click handlers and sendMessage read. Muting toggles the other member through the server
 * and follows up with a command message, while an animated hint shows the current state. A banner
 * strip and a floating banner are filled from ChantGoodsViewModel, and in some consultations the
 * first message sent reports a start time once per key stored in SpConstant.
 */
package com.renbeno.wireless.patient.mvp.ui.chat

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer

import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.hyphenate.chat.EMMessage
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.SidePattern
import com.tencent.mmkv.MMKV
import com.renbeno.core.extensions.setCompoundDrawables
import com.renbeno.core.extensions.showConfirmPopup
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.viewModels
import com.renbeno.core.widget.UnderlineClickableSpan
import com.renbeno.service.api.Result
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.app.constant.HttpCode
import com.renbeno.wireless.patient.app.constant.SpConstant
import com.renbeno.wireless.patient.mvp.model.entity.AllocateDoctorTeamEntity
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.model.entity.OrderDetailEntity
import com.renbeno.wireless.patient.mvp.model.entity.UserHasAvailableOutPatientOrders
import com.renbeno.wireless.patient.mvp.model.entity.UserMemberships
import com.renbeno.wireless.patient.mvp.model.entity.UserProhibitedEntity
import com.renbeno.wireless.patient.mvp.ui.activity.DoctorSuggestRecord
import com.renbeno.wireless.patient.mvp.ui.activity.PatientHistoryRecord
import com.renbeno.wireless.patient.mvp.ui.goods.GoodsDetailAct
import com.renbeno.wireless.patient.mvp.ui.goods.RecommendGoodsAct
import com.renbeno.wireless.patient.mvp.ui.messages.sendCustomMessage
import com.renbeno.wireless.patient.mvp.ui.popupwindow.InputAmountPopup
import com.renbeno.wireless.patient.utils.Token
import com.renbeno.wireless.patient.utils.loge
import com.renbeno.wireless.patient.utils.showCenterToast
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class DoctorChatFragment : BaseChatFragment() {
    /**
     * Supplies the bannerIndex load and the spreadClick counter that addBanner wires to the two
     * banners; the delegate comes from the project's viewModels extension.
     */
    private val viewModel by viewModels<ChantGoodsViewModel>()

    /**
     * 医疗会话ID,即聊天对方用户ID或医生ID
     */
    internal var mMedicalId = 0

    /**
     * 是否为会员
     */
    internal var isMember = false
    private var sx = 0
    private var sy = 0
    /**
     * Holds the latest successful banner answer; it is assigned in the bannerIndex observer before
     * either adapter is built, so the float click handler that indexes suspension_list finds it
     * set.
     */
    private lateinit var goodsRecommd: ChantBannerBean
    /**
     * Built in addBanner only when the fragment has an activity; show() is called only from the
     * observer registered inside that same block, so the lateinit is assigned before use.
     */
    private lateinit var easyFloatView: EasyFloat.Builder
    private var lastSx = 0
    private var lastSy = 0

    /**
     * Built on the first right-menu click of a chat whose chatType is not 1 and cached afterwards;
     * toggle() opens or closes the attached list.
     */
    internal var rightMenuPopup: BasePopupView? = null

    /**
     * 医生团队基本信息
     */
    internal var mTeamBasicInfo: AllocateDoctorTeamEntity? = null

    /**
     * Service member id of the current user inside the team, copied from the member whose
     * doctorUid equals Token.userId; it stays 0 until loadPatientDoctorTeams finds such a member,
     * and it feeds both updateStartWorking and the start-service key in sendMessage.
     */
    private var mServiceMemberId = 0

    /**
     * 是否是团队成员队长
     */
    internal var isTeamLeader = false

    /**
     * 聊天会话另一用户信息
     */
    private lateinit var mToUser: EMChatOneToOneEntity.MembersBean

    /**
     * 当前用户信息
     */
    private lateinit var mFromUser: EMChatOneToOneEntity.MembersBean

    /**
     * Written by the second request in loadMemberShips; doctorTeamPopup reads it once, when the
     * lazy popup is first created, so later answers do not reach an already built popup.
     */
    internal var hasOutPatientOrderInProgress = false

    /**
     * 被禁言状态
     */
    internal var mProhibitedStatus = false
    private val handlerShow: Handler = object : Handler() {}
    /**
     * Set by loadOrderDetail only for an order of type 10 or 12; while it is null the second menu
     * item does nothing beyond its first prompt.
     */
    internal var outPatientOrderDetail: OrderDetailEntity? = null

    /**
     * Hint shown while the other member is muted; handleProhibited fades it in or out, and it
     * stays null if the layout has no such view, in which case each use is skipped through the
     * safe call.
     */
    private var mProhibitStateTextView: TextView? = null

    /**
     * Turns the mute hint into a sentence whose tail is a link that calls prohibitedHandle, so the
     * muted member can be unmuted from the hint itself.
     */
    override fun initView() {
        super.initView()
        mProhibitStateTextView =
            view?.findViewById<TextView>(R.id.tv_patient_talk_state)?.apply {
                highlightColor = Color.TRANSPARENT //点击后背景色
                // LinkMovementMethod routes taps to the ClickableSpan; without it the link text
                // would render but onClick would never fire.
                movementMethod = LinkMovementMethod.getInstance()

                text = SpannedString(SpannableStringBuilder().apply {
                    append("对方已禁言，点击右上角")

                    val clickableSpan: UnderlineClickableSpan =
                        object : UnderlineClickableSpan() {
                            override fun onClick(widget: View) {
                                prohibitedHandle()
                            }
                        }
                    // start, boldStart and boldEnd are all taken before the link text is appended,
                    // so all three spans cover exactly the appended words: the prefix has 11
                    // characters, so each span runs from 11 to 15 over the 4 characters of the
                    // link.
                    val start = length
                    val foregroundColor =
                        ForegroundColorSpan(Color.parseColor("#0562CC"))
                    val boldStart = length
                    var styleSpan =
                        StyleSpan(Typeface.BOLD)
                    val boldEnd = length
                    append("解除禁言")
                    // SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at a span's start join it while
                    // text inserted at its end stays outside; once all spans are set, the builder
                    // is frozen into an immutable SpannedString.
                    setSpan(
                        styleSpan,
                        boldEnd,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        foregroundColor,
                        boldStart,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        clickableSpan,
                        start,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                })
            }
    }

    /**
     * Reads the chat members, picks the requests and title-bar behaviour for the consultation
     * type, installs the right-menu handler and finally sends any record cards passed in the
     * arguments; it reads chatType, typeOfConsultant, orderNumber and the record ids from
     * mChatData.
     */
    override fun setUpView() {
        super.setUpView()
        // The banner is added before the argument checks, so it is requested even when setup stops
        // early below.
        addBanner()

        // The more icon is set here but kept hidden. Only the branches below that call
        // setRightLayoutVisibility(View.VISIBLE) reveal it, or loadPatientDoctorTeams when the
        // user is leader or an active member.
        titleBar.apply {
            setRightImageResource(R.drawable.icon_navigation_more)
            setRightLayoutVisibility(
                View.GONE
            )
        }

        // 获取参数
        mToUser =
            requireArguments().getParcelable("extra_chat_to_user")
                ?: run {
                    // Without the recipient the screen cannot work, so the user is told and the
                    // activity finishes when the dialog is confirmed.
                    requireActivity().showConfirmPopup(
                        null,
                        "数据发生错误，请稍后再试",
                        null,

                        onConfirmButtonClick = {
                            requireActivity().finish()
                        }
                    )
                    // Returning here skips every later step, including the menu handler and
                    // sendDefaultMessage; mToUser stays unassigned, so nothing that reads it may
                    // run for this screen.
                    return
                }

        mFromUser =
            requireArguments().getParcelable("extra_chat_from_user")
                ?: run {
                    requireActivity().showConfirmPopup(
                        null,
                        "数据发生错误，请稍后再试",
                        null,

                        onConfirmButtonClick = {
                            requireActivity().finish()
                        }
                    )
                    return
                }

        // Starts as the recipient's userId; for a team chat loadPatientDoctorTeams later replaces
        // it with the team's applyUid, or 0 when that field is absent.
        mMedicalId = mToUser.userId

        // Only chatType values 1 and 2 have branches here; any other value runs none of the
        // lookups and leaves the menu hidden.
        when (mChatData.chatType) {
            1 -> {
                // Consultant type 10 always loads membership, order detail and mute state; type 20
                // does the same only when the recipient's userType is 0, and any other type in a
                // chatType 1 chat shows no menu and loads nothing.
                if (mChatData.typeOfConsultant == 10) {
                    titleBar.setRightLayoutVisibility(View.VISIBLE)

                    //检测是不是会员
                    loadMemberShips(mMedicalId, mFromUser.userId)

                    //查询订单状态
                    loadOrderDetail()

                    queryUserProhibited()
                } else if (mChatData.typeOfConsultant == 20) {
                    if (mToUser.userType == 0) {

                        titleBar.setRightLayoutVisibility(View.VISIBLE)

                        //检测是不是会员
                        loadMemberShips(mMedicalId, mFromUser.userId)

                        //查询订单状态
                        loadOrderDetail()

                        queryUserProhibited()

                    }
                }
            }
            2 -> {
                // Only the chat owner or the team leader checks the mute state, and only against a
                // recipient of userType 0.
                if (mFromUser.owner || mFromUser.teamLeader) {
                    if (mToUser.userType == 0) {
                        queryUserProhibited()
                    }
                }

                when (mChatData.typeOfConsultant) {
                    // Type 1 treats the user as a member without asking the server, loads the
                    // team, and makes the title toggle the team popup; the right menu appears only
                    // if the team answer shows the user as leader or active member.
                    1 -> {

                        isMember = true

                        //加载医生团队信息
                        loadPatientDoctorTeams()
                        // The expanded-team icon drawn right of the title marks it as the tap
                        // target for the team popup.
                        titleBar.titleView.setCompoundDrawables(
                            right = R.drawable.icon_expanded_team
                        )
                        titleBar.setTitleLayoutClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                doctorTeamPopup.toggle()
                            }
                        })
                    }

                    // Types 12 and 13 share the assist popup and the same MMKV flag, so whichever
                    // is opened first shows the popup automatically and the other never does; only
                    // 12 also reveals the right menu and counts as member.
                    12 -> {
                        titleBar.setRightLayoutVisibility(View.VISIBLE)
                        isMember = true

                        titleBar.titleView.setCompoundDrawables(
                            right = R.drawable.icon_expanded_team
                        )
                        titleBar.setTitleLayoutClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                doctorTeamPopupByAssist.toggle()
                            }
                        })

                        // The flag is written before show(), so the automatic popup appears at
                        // most once for as long as the MMKV storage keeps the flag.
                        if (!MMKV.defaultMMKV().getBoolean("doctorTeamPopupByAssist", false)) {
                            MMKV.defaultMMKV()
                                .putBoolean("doctorTeamPopupByAssist", true)
                            doctorTeamPopupByAssist.show()
                        }
                    }

                    13 -> {

                        titleBar.titleView.setCompoundDrawables(
                            right = R.drawable.icon_expanded_team
                        )
                        titleBar.setTitleLayoutClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                doctorTeamPopupByAssist.toggle()
                            }
                        })

                        if (!MMKV.defaultMMKV().getBoolean("doctorTeamPopupByAssist", false)) {
                            MMKV.defaultMMKV()
                                .putBoolean("doctorTeamPopupByAssist", true)
                            doctorTeamPopupByAssist.show()
                        }
                    }
                    else -> {
                    }
                }
            }

        }

        // The menu is built on the first click and then reused, so chatType and typeOfConsultant
        // are read only at that first click. Later changes, such as joining a team, do not change
        // the labels. When typeOfConsultant is 13 no menu is built, rightMenuPopup stays null and
        // the click does nothing.
        // A one-to-one consultation gets the doctor's full menu (mute, end the consultation, medical
        // history, quick-reply templates: DoctorChatMenuClickListener); other chats the list below.
        val consultMenu = DoctorChatMenuClickListener(this)
        titleBar.setRightLayoutClickListener {
            if (mChatData.chatType == 1) return@setRightLayoutClickListener consultMenu.onClick(it)
            if (rightMenuPopup == null) {
                // position is the index into whichever label array is chosen below, so 0 is the
                // first label and 1 the second.
                val onSelectListener = OnSelectListener { position, _ ->
                    when (position) {
                        0 -> {
                            if (mChatData.chatType == 1) {
                                prohibitedHandle()
                            } else {
                                if (mChatData.typeOfConsultant == 13) {
                                    return@OnSelectListener
                                }
                                // A team leader gets no action for the first item; anyone else has
                                // teamRecordStatus reset to 0 on the shared mChatData before it is
                                // handed to the team member screen.
                                if (!isTeamLeader) {
                                    mChatData.teamRecordStatus = 0
                                    IntentProvider.jumpToDoctorTeamMember(requireActivity(), mChatData)
                                }
                            }
                        }

                        1 -> {
                            // Confirming the first prompt leads to a second one chosen by
                            // userCcsfStatus: 0 and 30 lead to the under-review prompt, 20 to the
                            // existing-order prompt, and any other value shows nothing more.
                            IntentProvider.showPopup(requireActivity(), "图文问诊", "医疗信息完善") {
                                outPatientOrderDetail?.run {
                                    when (userCcsfStatus) {
                                        0, 30 -> {
                                            IntentProvider.showPopup(
                                                requireActivity(),
                                                "图文问诊",
                                                "医疗信息审核中，请重新选择",
                                                "重新选择",
                                                "取消",
                                                object : ViewEventHandler {
                                                    override fun handleViewEvent(view: View) {
                                                        // Confirming either second prompt resubmits the same
                                                        // order, with orderType and orderNumber copied from
                                                        // the stored order detail into a TempGoodsEntity.
                                                        doSubmitOrder(
                                                            orderNumber,
                                                            TempGoodsEntity(
                                                                orderType = orderType, orderNumber = orderNumber
                                                            )
                                                        )
                                                    }
                                                }
                                            )
                                        }
                                        20 -> {
                                            IntentProvider.showPopup(
                                                requireActivity(),
                                                "图文问诊",
                                                "您本次图文咨询已有订单存在，建议选择别的图文咨询",
                                                "重新选择",
                                                "取消",
                                                object : ViewEventHandler {
                                                    override fun handleViewEvent(view: View) {
                                                        doSubmitOrder(
                                                            orderNumber,
                                                            TempGoodsEntity(
                                                                orderType = orderType, orderNumber = orderNumber
                                                            )
                                                        )
                                                    }
                                                }
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The chosen array only sets the text; both lists share onSelectListener, so index
                // 0 and 1 run the same handlers whichever labels are shown.
                if (mChatData.chatType == 1 && mChatData.typeOfConsultant != 12 && mChatData.typeOfConsultant != 13) {
                    rightMenuPopup = XPopup.Builder(requireContext())
                        .atView(it)
                        .asAttachList(
                            arrayOf("禁言", "添加商品"),
                            null, onSelectListener
                        )
                } else if (mChatData.typeOfConsultant != 13) {
                    rightMenuPopup = XPopup.Builder(requireContext())
                        .atView(it)
                        .asAttachList(
                            arrayOf("生成处方", "添加商品"),
                            null, onSelectListener
                        )
                }
            }
            rightMenuPopup?.toggle()
        }

        // Record cards are sent only after the menu is wired and only if setUpView did not return
        // early.
        sendDefaultMessage()
    }

    /**
     * Sends up to two custom cards passed through the arguments, first the patient record and then
     * the doctor's suggestion; each is skipped when its Parcelable is absent, and nothing is sent
     * while conversation is null.
     */
    private fun sendDefaultMessage() {
        arguments?.let {
            it.getParcelable<PatientHistoryRecord>("patientHistoryRecord")?.let {
                // The card link carries the ids as query parameters: patientId 7 and orderNumber
                // 42 give a link ending in ?patientId=7&orderNumber=42, and the same two values go
                // into expandContent.
                conversation?.sendCustomMessage(
                    type = MessageType.PatientHistoryRecord,
                    bodyContent = "个人档案",
                    url = "https://api.clinic.example/patientHistoryRecord?patientId=${it.patientId}&orderNumber=${it.orderNumber}",
                    expandContent = mapOf(
                        "patientID" to it.patientId,
                        "orderNumber" to it.orderNumber
                    ),
                    expandDesc = arrayOf("病史：${it.situation}", "建议：${it.suggestion}"),
                    onError = { _, msg -> toast(msg ?: "") },
                    onSuccess = { toast("发送成功") }
                )
            }
        }
        // The second card does not depend on the first: both are sent when both extras exist, each
        // with its own success or error toast.
        arguments?.let {
            it.getParcelable<DoctorSuggestRecord>("doctorSuggestRecord")?.let {
                // Same pattern with three ids; expandContent stores doctorId under the key
                // doctorUid, so any reader of the card must use that key.
                conversation?.sendCustomMessage(
                    type = MessageType.DoctorSuggestRecord,
                    bodyContent = "医生建议",
                    url = "https://api.clinic.example/doctorSuggestRecord?doctorId=${it.doctorId}&patientId=${it.patientId}&orderNumber=${it.orderNumber}",
                    expandContent = mapOf(
                        "doctorUid" to it.doctorId,
                        "patientID" to it.patientId,
                        "orderNumber" to it.orderNumber
                    ),
                    expandDesc = arrayOf("用药：${it.medication}", "饮食：${it.foodSuggestion}"),
                    onError = { _, msg -> toast(msg ?: "") },
                    onSuccess = { toast("发送成功") }
                )
            }
        }
    }

    /**
     * 加入广告条
     */
    private fun addBanner() {
        // The header layout only supplies parts: its pieces are moved into llBanner below and the
        // header itself is never attached.
        val header = LayoutInflater.from(context).inflate(R.layout.my_banner, null) as LinearLayout
        val banner = header.findViewById<View>(com.renbeno.wireless.doctor.R.id.banner) as Banner<*, *>
        val rlBanner = header.findViewById<View>(R.id.rl_banner) as RelativeLayout
        val textView = header.findViewById<TextView>(R.id.textRecommend)
        // The recommend label opens RecommendGoodsAct whether or not any banner data has arrived.
        textView.setOnClickListener {
            requireActivity().startActivity(Intent(requireActivity(), RecommendGoodsAct::class.java))
        }
        val ivClose = header.findViewById<View>(R.id.ivClose) as ImageView
        val rlClose = header.findViewById<View>(R.id.rl_close) as RelativeLayout
        // Closing hides only the rlClose box and makes the banner visible; the banner itself has
        // no close action here.
        ivClose.setOnClickListener {
            rlClose.visibility = View.GONE
            banner.visibility = View.VISIBLE
        }

        // A view can have only one parent, so the two children are detached from the header before
        // addView, which would otherwise throw IllegalStateException.
        header.removeView(rlBanner)
        header.removeView(textView)
        // Pages advance every 5000 ms once an adapter is set.
        banner.setLoopTime(5000L)

        // textView is added before rlBanner, so the recommend link comes first in llBanner.
        llBanner.addView(textView)
        llBanner.addView(rlBanner)
        llBanner.visibility = View.VISIBLE

        // The floating banner has its own layout; its close button hides the float by the tag
        // chant_float, which must match the setTag call below.
        val bottombanner = LayoutInflater.from(context).inflate(R.layout.float_banner, null)
        val floatBanner = bottombanner.findViewById<View>(R.id.bannerPaint) as Banner<*, *>
        val close = bottombanner.findViewById<View>(R.id.ivClose) as ImageView
        close.setOnClickListener {
            EasyFloat.hide("chant_float")
        }

        // When the fragment has no activity, the float and both observers are skipped, but
        // bannerIndex() below is still requested.
        activity?.let {

            // The float is configured here but not shown; show() waits for the first banner
            // answer. It is pinned to the left edge at x 0, with a vertical offset of 20% of
            // screen height, e.g. 400 px on a 2000 px tall screen.
            easyFloatView = EasyFloat.with(it)
                .setLayout(bottombanner)
                .setTag("chant_float")
                .setGravity(
                    Gravity.LEFT,
                    0,
                    (ScreenUtils.getScreenHeight() * 0.2).toInt()
                )
                .setMatchParent(false, false)
                .setSidePattern(SidePattern.DEFAULT)

            viewModel.spreadClick.observe(viewLifecycleOwner) {
            }
            // Each loaded answer fills both banners, makes them visible and shows the float again,
            // even after the user hid it with the close button. A tap on a floating spread is
            // counted (spread/click) and opens its goods.
            viewModel.bannerIndex.observe(viewLifecycleOwner, Observer {
                // A loading or failed result keeps the previous banners; only Result.Success
                // replaces goodsRecommd and the adapters.
                goodsRecommd = (it as? Result.Success)?.data ?: return@Observer
                // Top banner images come from banner_list and taps on them do nothing; the float
                // uses suspension_list, and its tap position maps straight back into that list.
                banner.addBannerLifecycleObserver(this).setAdapter(bannerImages(goodsRecommd.banner_list.map { b -> b.image }) {})
                floatBanner.addBannerLifecycleObserver(this).setAdapter(bannerImages(goodsRecommd.suspension_list.map { s -> s.image }) { position ->
                    val spread = goodsRecommd.suspension_list[position]
                    viewModel.spreadClick(spread.spread_id.toString())
                    GoodsDetailAct.start(requireActivity(), spread.goods_id)
                })
                banner.visibility = View.VISIBLE
                floatBanner.visibility = View.VISIBLE
                easyFloatView.show()
            })
        }
        // The load is requested after the observers are registered, so its answer reaches them.
        viewModel.bannerIndex()
    }

    /**
     * Wraps a list of image URLs in a BannerImageAdapter; Glide loads each page into the holder's
     * ImageView and each tap reports the page position to onClick.
     */
    private fun bannerImages(images: List<String>, onClick: (Int) -> Unit) = object : BannerImageAdapter<String?>(images) {
        override fun onBindView(holder: BannerImageHolder, data: String?, position: Int, size: Int) {
            Glide.with(holder.itemView).load(data).into(holder.imageView)
            holder.imageView.setOnClickListener { onClick(position) }
        }
    }

    /**
     * Fetches the team for usageRecordId. On success with data it fills mTeamBasicInfo,
     * mMedicalId, isTeamLeader and mServiceMemberId, sets the title and may reveal the menu; a
     * failed or empty answer changes none of these.
     */
    private fun loadPatientDoctorTeams() {
        mRetrofitService.loadPatientDoctorTeamInfo(mChatData.usageRecordId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                ErrorHandleSubscriber<BaseResponse<AllocateDoctorTeamEntity?>?>(mAppComponent.rxErrorHandler()) {
                override fun onNext(t: BaseResponse<AllocateDoctorTeamEntity?>) {
                    if (t.code == HttpCode.SUCCESS_CODE && t.data != null) {
                        mTeamBasicInfo = t.data
                        mMedicalId = mTeamBasicInfo?.applyUid ?: 0
                        // Leadership is decided by comparing the team's leader uid with the
                        // logged-in user's id from Token.
                        isTeamLeader = t.data!!.teamLeaderUid == Token.userId
                        //不是队长
                        if (!isTeamLeader) {
                            // A member's title names the leader found in teamMembers and counts
                            // all members, e.g. leader name A with three members gives A医生团队(3);
                            // if the leader is not listed, the sending user's own name is used. A
                            // leader sees 分配队友 with the same count.
                            val selectedLeader =
                                t.data!!.teamMembers.find { teamMember ->
                                    teamMember.doctorUid == t.data!!.teamLeaderUid
                                }

                            if (selectedLeader != null) {
                                titleBar.setTitle(
                                    (selectedLeader.name
                                        ?: selectedLeader.nickname) + "医生团队(" + t.data!!.teamMembers.size + ")"
                                )
                            } else {
                                titleBar.setTitle(mFromUser.name ?: mFromUser.nickname)
                            }
                        } else {
                            titleBar.setTitle("分配队友(" + t.data!!.teamMembers.size + ")")
                        }

                        // mServiceMemberId is taken from the current user's entry whatever its
                        // status, but only an entry with status 10 enables the menu.
                        var currentMemberEnable = false

                        t.data!!.teamMembers.forEach {
                            if (it.doctorUid == Token.userId) {
                                mServiceMemberId = it.serviceMemberId
                            }

                            if (it.doctorUid == Token.userId && it.status == 10) {
                                currentMemberEnable = true
                            }
                        }
                        if (isTeamLeader || currentMemberEnable) {
                            titleBar.setRightLayoutVisibility(View.VISIBLE)
                        }

                        // The one-time team popup is shown only for chatType 2 and only on the
                        // first such answer while the persisted MMKV flag is unset.
                        val defaultMMKV: MMKV = MMKV.defaultMMKV()
                        if (!defaultMMKV.getBoolean(
                                "doctorTeamPopup",
                                false
                            ) && mChatData.chatType == 2
                        ) {
                            defaultMMKV.putBoolean("doctorTeamPopup", true)
                            doctorTeamPopup.show()
                        }
                    }
                }
            })
    }

    /**
     * 加载用户是否为会员
     */
    private fun loadMemberShips(buyerUid: Int, sellerUid: Int) {
        // Fires two independent requests with the same id pair, the recipient as buyerUid and the
        // sender as sellerUid; their answers can arrive in either order and each writes only its
        // own field. isMember is true only for a successful answer whose data says isMember true.
        mRetrofitService.userMemberShips(buyerUid, sellerUid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                ErrorHandleSubscriber<BaseResponse<UserMemberships?>?>(mAppComponent.rxErrorHandler()) {
                override fun onNext(t: BaseResponse<UserMemberships?>) {
                    isMember = t.isSuccessful && t.data!!.isMember == true
                }
            })

        // hasOutPatientOrderInProgress becomes true only for a successful answer that reports an
        // order in progress.
        mRetrofitService.userHasAvailableOutPatientOrders(buyerUid, sellerUid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                ErrorHandleSubscriber<BaseResponse<UserHasAvailableOutPatientOrders?>?>(
                    mAppComponent.rxErrorHandler()
                ) {
                override fun onNext(t: BaseResponse<UserHasAvailableOutPatientOrders?>) {
                    hasOutPatientOrderInProgress =
                        t.isSuccessful && t.data!!.hasOutPatientOrderInProgress
                }
            })
    }

    /**
     * 加载会话订单状态
     */
    private fun loadOrderDetail() {
        // An orderNumber of 0 skips the query entirely, so outPatientOrderDetail keeps its value.
        if (mChatData.orderNumber == 0L) return

        mRetrofitService.loadOrderDetail(mChatData.orderNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                ErrorHandleSubscriber<BaseResponse<OrderDetailEntity?>?>(mAppComponent.rxErrorHandler()) {
                override fun onNext(t: BaseResponse<OrderDetailEntity?>) {
                    // Only order types 10 and 12 are kept; any other type leaves the previous
                    // value in place, null on first load.
                    if (t.isSuccessful && (t.data!!.orderType == 10 || t.data!!.orderType == 12)) {
                        outPatientOrderDetail = t.data
                    }
                }
            })
    }

    /**
     * Asks whether the recipient is muted in this chat record; any successful answer with data
     * counts as muted, everything else as not muted, and the hint is faded to match.
     */
    private fun queryUserProhibited() {
        mRetrofitService.queryUserProhibited(mChatData.chatRecordId, mToUser.userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                ErrorHandleSubscriber<BaseResponse<UserProhibitedEntity?>?>(mAppComponent.rxErrorHandler()) {
                override fun onNext(t: BaseResponse<UserProhibitedEntity?>) {
                    mProhibitedStatus = t.isSuccessful && t.data != null
                    handleProhibited(mProhibitedStatus)
                }
            })
    }

    /**
     * Fades the hint from alpha 0 to 1 when muted and from 1 to 0 when not, over 100 ms;
     * visibility changes only in onAnimationEnd, so a fade-out plays fully before the view becomes
     * GONE.
     */
    private fun handleProhibited(status: Boolean) {
        AlphaAnimation(if (status) 0f else 1f, if (status) 1f else 0f).apply {
            duration = 100L
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    mProhibitStateTextView?.visibility = if (status) View.VISIBLE else View.GONE
                }

                override fun onAnimationRepeat(animation: Animation) {
                }

            })
            // When the hint view is missing, no animation starts and the end callback never runs.
            mProhibitStateTextView?.startAnimation(this)
        }
    }

    /**
     * 切换对方的禁言状态
     */
    internal fun prohibitedHandle() {
        // The current flag picks the call: muted leads to the unmute request, not muted to the
        // mute request, so the flag must match the server before the user taps, which
        // queryUserProhibited sets up.
        if (mProhibitedStatus) {
            mRetrofitService.unProhibitedUsers(mChatData.chatRecordId, mToUser.userId.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    ErrorHandleSubscriber<BaseResponse<Boolean?>?>(mAppComponent.rxErrorHandler()) {
                    override fun onNext(t: BaseResponse<Boolean?>) {
                        // The toast, the flag, the hint and the "ProhibitOff" command all
                        // depend on code 20000.
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            showCenterToast("解除禁言成功~")
                            mProhibitedStatus = false
                            handleProhibited(mProhibitedStatus)
                            // The ProhibitOff command is sent only after the server has accepted
                            // the unmute.
                            sendCMDMessage("ProhibitOff")
                        }
                    }
                })
        } else {
            mRetrofitService.prohibitedUsers(mChatData.chatRecordId, mToUser.userId.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    ErrorHandleSubscriber<BaseResponse<Boolean?>?>(mAppComponent.rxErrorHandler()) {
                    override fun onNext(t: BaseResponse<Boolean?>) {
                        // The flag becomes true only on the success code; a failed mute leaves it
                        // false, so the next tap tries to mute again.
                        mProhibitedStatus = t.code == HttpCode.SUCCESS_CODE
                        if (mProhibitedStatus) {
                            showCenterToast("禁言成功~")
                            sendCMDMessage("ProhibitOn")
                        }
                    }
                })
        }
    }

    /**
     * Created on first access and then reused, at most half the screen high and anchored under the
     * title. Callback type 0 announces the transfer, fetches the parent order number and opens the
     * parent chat; type 1 asks for confirmation before opening the order confirmation page.
     */
    private val doctorTeamPopupByAssist: BasePopupView by lazy {
        XPopup.Builder(requireContext())
            .maxHeight(ScreenUtils.getScreenHeight() / 2)
            .atView(titleBar.titleView)
            .dismissOnTouchOutside(true)
            .hasShadowBg(true)
            .asCustom(DoctorTeamAssistPopup(requireContext(), { type, _ ->
                when (type) {
                    0 -> {
                        sendSystemMessage("正在为您转入专家团")

                        // The system message goes out before the request, so it appears even if
                        // the lookup then fails; a non-success answer and an error both show the
                        // same retry toast.
                        mRetrofitService.getParentMemberNumber(mChatData.usageRecordId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ t ->
                                if (t.isSuccessful) {
                                    // parentOrderNumber is stored on the shared mChatData before
                                    // the jump, so the target screen receives it; it is null when
                                    // the answer carries no data.
                                    mChatData.parentOrderNumber = t.data?.orderNumber
                                    BaseRouterActivity.jumpToChatByTeamRacingParent(this, mChatData)
                                } else
                                    showCenterToast("发送失败，请重试！")
                            }, { showCenterToast("发送失败，请重试！") })
                    }
                    1 -> {
                        // Confirming builds a one-item list holding a GoodsCardEntity whose first
                        // argument is 4, passes it under the key skus to orderConfirmAct and then
                        // clears the event view; cancel only dismisses.
                        requireActivity().showConfirmPopup(null, "是否确认已完成问诊",
                            { popup, view ->
                                val list = ArrayList<GoodsCardEntity?>()
                                list.add(
                                    GoodsCardEntity(
                                        4,
                                        "已稍后打电话给患者"
                                    )
                                )
                                val bundle = bundleOf("skus" to list)
                                openPage(R.id.orderConfirmAct, bundle)

                                removeEvent(view)
                            }, null,
                            { it.dismiss() }, null, isCenter = true
                        )
                    }
                }
            }, true)
            )
    }

    /**
     * Built once on first toggle or show, with the out-patient flag as it is at that moment. Its
     * two handlers join or leave the team, and both first remove the chat message whose id is
     * stored in the clicked view's tag.
     */
    private val doctorTeamPopup: BasePopupView by lazy {
        XPopup.Builder(requireContext())
            .atView(titleBar.titleView)
            .dismissOnTouchOutside(true)
            .hasShadowBg(true)
            .asCustom(
                DoctorTeamPopup(
                    requireActivity(),
                    hasOutPatientOrderInProgress,
                    // 加入医生团队
                    ViewEventHandler {
                        conversation?.removeMessage(it.tag.toString())

                        // mTeamBasicInfo is dereferenced with !!, so the join handler needs
                        // loadPatientDoctorTeams to have succeeded first.
                        mRetrofitService
                            .joinDoctorTeamInfo(
                                mTeamBasicInfo!!.teamId,
                                mTeamBasicInfo!!.id,
                                mTeamBasicInfo!!.applyUid,
                                ConstantRequest.USER_TYPE_PATIENT
                            )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object :
                                ErrorHandleSubscriber<BaseResponse<String?>?>(mAppComponent.rxErrorHandler()) {
                                override fun onNext(t: BaseResponse<String?>) {
                                    if (t.code == HttpCode.SUCCESS_CODE) {
                                        sendSystemMessage("加入医生团队成功")
                                        // A successful join switches the shared chat data to
                                        // chatType 2 with consultant type 1 and marks the work as
                                        // accepted.
                                        mChatData.run {
                                            chatType = 2
                                            isAcceptWork = true
                                            typeOfConsultant = 1
                                        }
                                    }
                                }
                            })
                    },
                    // 退出医生团队
                    ViewEventHandler {
                        conversation?.removeMessage(it.tag.toString())

                        // The confirm dialog has an empty message; only its confirm button runs
                        // removeTeam with the chat's order number.
                        requireActivity().showConfirmPopup(null, "",
                            { popup, view ->

                                mRetrofitService.removeTeam(
                                    mChatData.orderNumber,
                                    ConstantRequest.USER_TYPE_PATIENT,
                                    EMMessageContentType.HUMAN_HELP.value
                                )
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(mAppComponent.rxErrorHandler()) {
                                        override fun onNext(t: BaseResponse<String>) {
                                            if (t.code == HttpCode.SUCCESS_CODE) {
                                                sendSystemMessage("已从您确定合作医疗团队")
                                                // On success an event tagged LOAD_PAY_ORDERS is
                                                // posted through RxBus with BUS_CODE1 and the
                                                // activity closes; removeEvent(view) runs for both
                                                // outcomes.
                                                RxBus.getDefault().postWithCode(
                                                    EventBusTags.LOAD_PAY_ORDERS,
                                                    CommonConfig.BUS_CODE1
                                                )
                                                finishActivity(Intent())
                                            } else {
                                                showCenterToast(t.message)
                                            }
                                            removeEvent(view)
                                        }
                                    })

                            },
                            btnCancel = { it.dismiss() },
                            isCenter = true
                        )
                    }
                )
            )
    }

    /**
     * Reports the start of work for mServiceMemberId. The result is only logged, so a failure is
     * not retried, and sendMessage has already stored its flag by then.
     */
    private fun startTeamWorkingTime() {
        mRetrofitService.updateStartWorking(mServiceMemberId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<String?>?>(mAppComponent.rxErrorHandler()) {
                override fun onNext(t: BaseResponse<String?>) {
                    if (t.code == HttpCode.SUCCESS_CODE)
                        loge("医生团队开始时间同步成功")
                    else
                        loge("医生团队开始时间同步失败=${t.message}")
                }
            })
    }

    /**
     * The literal state end closes the out-patient order by orderNumber; any other string, such as
     * start from sendMessage, is sent as-is with chatRecordId to update the time.
     */
    internal fun handleOutPatientWorkingTime(state: String) {
        if (state == "end") {
            mRetrofitService.endOutPatientUsed(mChatData.orderNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    ErrorHandleSubscriber<BaseResponse<String?>?>(mAppComponent.rxErrorHandler()) {
                    override fun onNext(t: BaseResponse<String?>) {
                        if (t.code == HttpCode.SUCCESS_CODE)
                            sendSystemMessage("本次咨询已结束，祝您早日康复！")
                        else {
                            showCenterToast(t.message)
                            loge("门诊结束失败: ${t.message}")
                        }
                    }
                })
        } else {
            mRetrofitService.updateOutPatientTime(mChatData.chatRecordId, state)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    ErrorHandleSubscriber<BaseResponse<String?>?>(mAppComponent.rxErrorHandler()) {
                    override fun onNext(t: BaseResponse<String?>) {
                        if (t.code == HttpCode.SUCCESS_CODE)
                            loge("门诊开始时间同步成功")
                        else
                            loge("门诊开始时间同步失败: ${t.message}")
                    }
                })
        }
    }

    /**
     * Returns the usage for usageRecordId; on success a system message is posted and the activity
     * finishes, otherwise the server message is toasted and the screen stays.
     */
    private fun returnTeamRecords(usageRecordId: Int) {
        mRetrofitService.returnTeamRecords(usageRecordId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                ErrorHandleSubscriber<BaseResponse<String?>?>(mAppComponent.rxErrorHandler()) {
                override fun onNext(t: BaseResponse<String?>) {
                    if (t.code == HttpCode.SUCCESS_CODE) {
                        sendSystemMessage("很抱歉,医生可能在忙,本次咨询已超时,系统将自动退回使用次数。")
                        activity?.finish()
                    } else {
                        showCenterToast(t.message)
                    }
                }
            })
    }

    /**
     * Closes the consultation for usageRecordId, passing forceUseBenefit through unchanged;
     * success posts the closing system message and failure toasts the server text.
     */
    internal fun finishWorkConsult(usageRecordId: Int, forceUseBenefit: Boolean) {
        mRetrofitService.updateFinishWorking(usageRecordId, forceUseBenefit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                ErrorHandleSubscriber<BaseResponse<String?>?>(mAppComponent.rxErrorHandler()) {
                override fun onNext(t: BaseResponse<String?>) {
                    if (t.code == HttpCode.SUCCESS_CODE) {
                        sendSystemMessage("本次咨询已结束，祝您早日康复！")
                    } else {
                        showCenterToast(t.message)
                    }
                }
            })
    }

    /**
     * The base class sends first; afterwards the consultant type decides whether this was the
     * first message that should report a start time.
     */
    override fun sendMessage(message: EMMessage) {
        super.sendMessage(message)
        when (mChatData.typeOfConsultant) {
            10 -> {
                // Key example: chatRecordId 15 and orderNumber 900 give 15_900; the sync runs only
                // when that key is unset and both ids are non-zero.
                val userKey = mChatData.chatRecordId.toString() + "_" + mChatData.orderNumber
                if (!SpConstant.getStartService(userKey)
                    && mChatData.chatRecordId != 0 &&
                    mChatData.orderNumber != 0L
                ) {
                    // The flag is stored before the request is made, so the start time is sent at
                    // most once per key even if the request fails.
                    SpConstant.putStartService(userKey, true)
                    //首次发送消息时同步门诊开始时间
                    handleOutPatientWorkingTime("start")
                }
            }
            1 -> {
                // Team chats key on the service member id instead, e.g. 8_900, and team leaders
                // never report; while mServiceMemberId is still 0 the key becomes 0_900.
                val userKey = mServiceMemberId.toString() + "_" + mChatData.orderNumber
                if (!SpConstant.getStartService(userKey)
                    && !isTeamLeader && mChatData.orderNumber != 0L
                ) {
                    SpConstant.putStartService(userKey, true)
                    //首次发送消息时同步医生团队开始时间
                    startTeamWorkingTime()
                }
            }

        }
    }

    /**
     * 弹出输入金额弹窗
     */
    private fun alertInputAmountPopup(
        avatar: String,
        referencePrice: Double,
        freezeAmount: Double
    ) {
        // Shows an InputAmountPopup with the avatar, reference price and freeze amount; the
        // callback passed here has an empty body.
        XPopup.Builder(requireContext())
            .asCustom(
                InputAmountPopup(
                    requireContext(),
                    avatar,
                    referencePrice,
                    freezeAmount
                ) {
                }
            ).show()
    }
}
