/*
 * Adds patient-side rules on top of BaseChatFragment for a one-to-one consultation chat. setUpView
 * decides, from mChatData and the fragment arguments, which title-bar actions, doctor-team popups
 * and background requests apply, then adds a product banner and an optional floating banner fed by
 * ChantGoodsViewModel. Three sources update one shared muted flag: a server query, Hyphenate
 * command messages and EventBus push events. sendMessage reads that flag and the order status
 * before it hands a message to the base class. EventBus registration in initView is paired with
 * unregistration in onDestroy, which also cancels the timed dismissal of the floating banner.
 */
package com.renbeno.wireless.patient.mvp.ui.chat

import android.content.Intent
import android.os.Handler
import android.os.Message
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.hyphenate.chat.EMCmdMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.util.DensityUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.SidePattern
import com.tencent.mmkv.MMKV
import com.renbeno.core.extensions.XPopupCallback
import com.renbeno.core.extensions.setCompoundDrawables
import com.renbeno.core.extensions.showConfirmPopup
import com.renbeno.core.extensions.viewModels
import com.renbeno.service.api.Result
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.app.CurrentUser
import com.renbeno.wireless.patient.app.constant.HttpCode
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember
import com.renbeno.wireless.patient.mvp.model.entity.AllocateDoctorTeamEntity
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.model.entity.PatientSymptomsEntity
import com.renbeno.wireless.patient.mvp.model.entity.UserProhibitedEntity
import com.renbeno.wireless.patient.mvp.model.event.EventPushMessage
import com.renbeno.wireless.patient.mvp.model.event.EventRefreshSymp
import com.renbeno.wireless.patient.mvp.ui.activity.ConsultDoctorActivity
import com.renbeno.wireless.patient.mvp.ui.addlabel.SetLabelActivity
import com.renbeno.wireless.patient.mvp.ui.banner_detail.BannerDeatilActivity
import com.renbeno.wireless.patient.mvp.ui.buy_member.BuyMemberAct
import com.renbeno.wireless.patient.mvp.ui.doctor.buyDoctorMembers
import com.renbeno.wireless.patient.mvp.ui.goods.GoodsDetailAct
import com.renbeno.wireless.patient.mvp.ui.goods.RecommendGoodsAct
import com.renbeno.wireless.patient.mvp.ui.messages.sendCustomMessage
import com.renbeno.wireless.patient.mvp.ui.popupwindow.DoctorTeamByAssistPopup
import com.renbeno.wireless.patient.mvp.ui.popupwindow.DoctorTeamByPatientPopup
import com.renbeno.wireless.patient.mvp.ui.popupwindow.PatientChatEditPopup
import com.renbeno.wireless.patient.mvp.ui.specials.SpecialActivity
import com.renbeno.wireless.patient.mvp.ui.user.startUserProfileActivity
import com.renbeno.wireless.patient.mvp.ui.web.CustomWebActivity
import com.renbeno.wireless.patient.utils.Token
import com.renbeno.wireless.patient.utils.showCenterToast
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar

/**
 * Chat screen for the patient. Much of its setup depends on mChatData.typeOfConsultant and
 * mChatData.chatType, values the base class supplies.
 */
class PatientChatFragment : BaseChatFragment() {
    /**
     * Latest symptom record from loadEMSymptoms. It is handed to ConsultDoctorActivity and
     * compared in refreshSymptoms. A successful response with null data leaves the previous value
     * in place.
     */
    private var mSymptomsEntity: PatientSymptomsEntity? = null
    /**
     * When true, sendMessage drops every outgoing message. It is written by queryUserProhibited,
     * by ProhibitOn/ProhibitOff command messages and by prohibitUser push events, and the latest
     * write wins.
     */
    private var mProhibitedStatus: Boolean = false
    /**
     * Set only by a successful loadPatientDoctorTeams. doctorTeamPopup reads it once, on its first
     * access, so the popup keeps whatever leader and members were held at that moment.
     */
    internal var mTeamBasicInfo: AllocateDoctorTeamEntity? = null
    private lateinit var mToUser: EMChatOneToOneEntity.MembersBean
    /**
     * Guards the out-of-hours notice so that it is sent at most once per fragment instance.
     */
    private var serviceMsgSent = false
    private val viewModel: ChantGoodsViewModel by viewModels()
    /**
     * Set when bannerIndex delivers a success. The banner click listeners read it at click time,
     * so they always index the latest loaded lists.
     */
    private lateinit var goodsRecommd: ChantBannerBean
    /**
     * Built in addBanner only when the fragment has an activity; it is shown only after the
     * floating list proves non-empty.
     */
    private lateinit var easyFloatView: EasyFloat.Builder
    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment. Message
     * code 17 is the delayed dismissal that addBanner schedules for the floating banner tagged
     * chant_float.
     */
    val handlerShow: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // Dismissing by tag does nothing harmful if the float was already closed with its
                // close button.
                17 -> EasyFloat.dismiss("chant_float")
            }
        }
    }

    /**
     * Team popup for type-12 chats, anchored under the title bar and created on first toggle or
     * show. The boolean passed to onShow picks the collapsed or expanded arrow for the title.
     */
    private val doctorTeamPopupByAssist: BasePopupView by lazy {
        XPopup.Builder(requireContext())
            .atView(this.titleBar.rootLayout)
            .hasShadowBg(false)
            .dismissOnBackPressed(true)
            .setPopupCallback(XPopupCallback(onShow = {
                titleBar.titleView
                    .setCompoundDrawables(
                        0,
                        0,
                        if (it) R.drawable.icon_collasped_team else R.drawable.icon_expanded_team,
                        0
                    )
            }))
            .asCustom(DoctorTeamByAssistPopup(requireContext(), mChatData) {
                // Members with userType 1 open their profile from the activity, and all others
                // from the context. Both paths pass the member's userId.
                if (it.userType == 1) {
                    requireActivity().startUserProfileActivity(it.userId)
                } else requireContext().startUserProfileActivity(it.userId)
            })
    }

    /**
     * Team popup for type-1 chats. The leader uid and member list are read when this lazy value is
     * first created, falling back to 0 and an empty list if no team has loaded yet.
     */
    private val doctorTeamPopup: BasePopupView by lazy {
        XPopup.Builder(requireContext())
            .atView(titleBar.rootLayout)
            .hasShadowBg(false)
            .dismissOnBackPressed(true)
            .setPopupCallback(XPopupCallback(onShow = {
                titleBar.titleView
                    .setCompoundDrawables(
                        0,
                        0,
                        if (it) R.drawable.icon_collasped_team else R.drawable.icon_expanded_team,
                        0
                    )
            }))
            .asCustom(
                DoctorTeamByPatientPopup(
                    requireContext(),
                    mTeamBasicInfo?.teamLeaderUid ?: 0,
                    mTeamBasicInfo?.teamMembers ?: arrayListOf()
                ) {
                    // Tapping a team member opens that doctor's profile by doctorUid.
                    requireActivity().startUserProfileActivity(it.doctorUid)
                }
            )
    }

    /**
     * Registers for EventBus events here. onDestroy unregisters, so the two must stay paired.
     */
    override fun initView() {
        super.initView()
        EventBus.getDefault().register(this)
    }

    /**
     * Configures the title bar and starts the background loads. The whole chat setup depends on
     * the extra_chat_to_user argument; without it the user only sees an error popup that closes
     * the activity.
     */
    override fun setUpView() {
        super.setUpView()
        // Only consultant types 10, 1 and 12 get the edit action and the symptom load.
        if (mChatData.typeOfConsultant == 10 || mChatData.typeOfConsultant == 1 || mChatData.typeOfConsultant == 12) {
            titleBar.setRightLayoutVisibility(View.VISIBLE)
            titleBar.setRightTextContent(R.string.txt_edit)
            titleBar.setRightLayoutClickListener {
                showEditPopup()
            }
            loadEMSymptoms()
        }
        // Runs for every chat type, so the muted flag is seeded before the user can type.
        queryUserProhibited()
        // The right text view is then restyled as a pill-shaped button, and its caption is
        // replaced by the label-setting text.
        titleBar.rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        // Converts 4 dp and 9 dp into pixels for the vertical and horizontal padding.
        val vp = DensityUtil.dip2px(context,4f)
        val hp = DensityUtil.dip2px(context,9f)
        titleBar.rightTextView.setPadding(hp, vp, hp, vp)
        titleBar.rightTextView.setBackgroundResource(R.drawable.strike_coloraccent)
        titleBar.rightTextView.text = "设置标签"
        // mToUser must be assigned here before the click listener below can read it, because it is
        // lateinit.
        requireArguments().getParcelable<EMChatOneToOneEntity.MembersBean>("extra_chat_to_user")?.let { extra ->
            mToUser = extra
            titleBar.rightTextView.setOnClickListener {
                activity?.let { ac ->
                    SetLabelActivity.start(ac, mToUser.userId.toString())
                }
            }
            // Type 1 loads the patient's team and toggles doctorTeamPopup from the title. Type 12
            // toggles doctorTeamPopupByAssist. Other types get no title click.
            when (mChatData.typeOfConsultant) {
                1 -> {
                    titleBar.titleView
                        .setCompoundDrawables(0, 0, R.drawable.icon_expanded_team, 0)
                    titleBar.setTitleLayoutClickListener {
                        doctorTeamPopup.toggle()
                    }
                    loadPatientDoctorTeams()
                }
                12 -> {
                    titleBar.titleView
                        .setCompoundDrawables(0, 0, R.drawable.icon_expanded_team, 0)
                    titleBar.setTitleLayoutClickListener {
                        doctorTeamPopupByAssist.toggle()
                    }
                }
            }
            // May post a system notice before anything else when the passed rights have zero uses
            // left.
            sendDefaultMessage()
            // The MMKV flag is written before the popup shows, so the popup opens automatically
            // once per install for chatType 2, whatever the user does with it.
            if (!MMKV.defaultMMKV().getBoolean("doctorTeamPopupByAssist", false) && mChatData.chatType == 2) {
                MMKV.defaultMMKV().putBoolean("doctorTeamPopupByAssist", true)
                doctorTeamPopupByAssist.show()
            }
            addBanner()

        } ?: kotlin.run {
            // With no target user the screen cannot work, so dismissing the error finishes the
            // activity.
            requireActivity().showConfirmPopup(msg = "数据发生错误，请稍后再试", leftTxt = null, onDismiss = {
                requireActivity().finish()
            })
        }
    }

    /**
     * Builds the inline banner and the floating banner, then requests banner data. Both banners
     * are bound later in the bannerIndex observer, once data arrives.
     */
    private fun addBanner() {
        val header = LayoutInflater.from(context).inflate(R.layout.my_banner, null) as LinearLayout
        // This id comes from the R class of the com.renbeno.wireless.doctor package, not this
        // module's R.
        val banner = header.findViewById<View>(com.renbeno.wireless.doctor.R.id.banner) as com.youth.banner.Banner<*, *>
        val relLayout = header.findViewById<View>(R.id.rl_banner) as RelativeLayout
        val tvRecommend = header.findViewById<TextView>(R.id.textRecommend)
        tvRecommend.setOnClickListener {
            val intent = Intent(requireActivity(), RecommendGoodsAct::class.java)
            requireActivity().startActivity(intent)
        }
        // The close button hides only rlClose and the banner. The recommend text stays visible.
        val rlClose = header.findViewById<View>(R.id.rl_close) as RelativeLayout
        val iv = header.findViewById<View>(R.id.ivClose) as ImageView
        iv.setOnClickListener {
            rlClose.visibility = View.GONE
            banner.visibility = View.GONE
        }
        // A view can have only one parent, so both children are detached from the inflated header
        // before llBanner adopts them; addView would throw otherwise.
        header.removeView(relLayout)
        header.removeView(tvRecommend)

        // Slides advance every 5000 ms.
        banner.setLoopTime(5000)

        llBanner.addView(tvRecommend)
        llBanner.addView(relLayout)
        llBanner.visibility = View.VISIBLE

        // Separate layout for the floating window. Its close button dismisses the float by the
        // same chant_float tag that the handler uses.
        val banner_view = LayoutInflater.from(context).inflate(R.layout.float_banner, null)
        val bannerPaint = banner_view.findViewById<View>(R.id.bannerPaint) as com.youth.banner.Banner<*, *>
        val ivClose = banner_view.findViewById<View>(R.id.ivClose) as ImageView
        ivClose.setOnClickListener {
            EasyFloat.dismiss("chant_float")
        }

        // The float is anchored to the left edge, 20 percent of the screen height down; for a 2000
        // px screen the y offset is 400 px. The LiveData observers are registered inside this
        // block too, so without an activity the request below still runs but nothing is bound.
        activity?.let {
            easyFloatView = EasyFloat.with(it)
                .setLayout(banner_view)
                .setTag("chant_float")
                .setGravity(Gravity.LEFT, 0, (ScreenUtils.getScreenHeight() * 0.2).toInt())
                .setMatchParent(widthMatch = false, heightMatch = false)
                .setSidePattern(SidePattern.DEFAULT)
            viewModel.spreadClick.observe(viewLifecycleOwner) {

            }
            // Ignores loading and error results and any success with null data.
            viewModel.bannerIndex.observe(viewLifecycleOwner) {
                if (it is Result.Success && it.data != null) {
                    goodsRecommd = it.data
                    banner.addBannerLifecycleObserver(this)
                        .setAdapter(object : BannerImageAdapter<String?>(goodsRecommd.banner_list.map { it.image }) {
                            override fun onBindView(
                                holder: BannerImageHolder,
                                data: String?,
                                position: Int,
                                size: Int
                            ) {
                                holder.itemView.apply {
                                    Glide.with(this)
                                        .load(data)
                                        .into(holder.imageView)
                                }

                                // 按 jump_type 跳转到对应页面
                                holder.imageView.setOnClickListener {
                                    // jump_type picks the target. 1 opens goods detail and 2 opens
                                    // a special page, both by relation_id. 3 opens the url in the
                                    // web view. 4 opens banner detail with id and content. 5 opens
                                    // the membership purchase screen with request code 17. Any
                                    // other value does nothing.
                                    when (goodsRecommd.banner_list[position].jump_type) {
                                        1 -> activity?.let {
                                            GoodsDetailAct.start(
                                                it,
                                                goodsRecommd.banner_list[position].relation_id.toString()
                                            )
                                        }

                                        2 -> activity?.let {
                                            SpecialActivity.start(
                                                it,
                                                goodsRecommd.banner_list[position].relation_id.toLong()
                                            )
                                        }

                                        3 -> activity?.let {
                                            CustomWebActivity.actionWeb(
                                                it,
                                                goodsRecommd.banner_list[position].url
                                            )
                                        }

                                        4 -> activity?.let {
                                            BannerDeatilActivity.start(
                                                it,
                                                goodsRecommd.banner_list[position].id.toString(),
                                                goodsRecommd.banner_list[position].content
                                            )
                                        }

                                        5 -> {
                                            activity?.let {
                                                val intent = Intent(activity, BuyMemberAct::class.java)
                                                startActivityForResult(intent, 17)
                                            }
                                        }
                                    }
                                }
                            }

                        })
                        .setIndicator(CircleIndicator(context))
                    // The float shows only when there are floating items. The 9000 ms message 17
                    // then hides it unless onDestroy removes the message first.
                    if (goodsRecommd.suspension_list.isNotEmpty()) {
                        easyFloatView.show()
                        // 9 秒后自动隐藏悬浮窗
                        handlerShow.sendEmptyMessageDelayed(17, 9000)
                        bannerPaint.addBannerLifecycleObserver(this)
                            .setAdapter(object : BannerImageAdapter<String?>(goodsRecommd.suspension_list.map { it.image }) {
                                override fun onBindView(
                                    holder: BannerImageHolder,
                                    data: String?,
                                    position: Int,
                                    size: Int
                                ) {
                                    holder.itemView.apply {
                                        Glide.with(this)
                                            .load(data)
                                            .centerCrop()
                                            .into(holder.imageView)
                                    }

                                    // Reports the spread click through the view model before
                                    // opening the goods detail for that item's goods_id.
                                    holder.imageView.setOnClickListener {
                                        viewModel.spreadClick(goodsRecommd.suspension_list[position].spread_id.toString())
                                        activity?.let {
                                            GoodsDetailAct.start(
                                                it,
                                                goodsRecommd.suspension_list[position].goods_id.toString()
                                            )
                                        }
                                    }
                                }

                            })
                            .setIndicator(CircleIndicator(context))
                    }
                }
            }
        }
        // Triggers the load. Its result reaches the bannerIndex observer above.
        viewModel.bannerIndex()
    }


    /**
     * Posts a system message into the conversation when the rights argument reports exactly 0
     * remaining uses. Nothing is sent when the argument is missing, when times is not 0, or when
     * conversation is null.
     */
    private fun sendDefaultMessage() {
        arguments?.getParcelable<DoctorMember.Rights>("rights")?.let { rights ->
            if (rights.times == 0) {
                conversation?.sendCustomMessage(
                    "很抱歉“${rights.title}”权益次数为0次，无法再咨询",
                    MessageType.SystemMessage
                )
            }
        }
    }

    /**
     * Asks the server whether this user is muted in this chat record. The flag becomes true only
     * when the response is successful and carries data. Errors go to the shared rxErrorHandler and
     * leave the flag unchanged.
     */
    private fun queryUserProhibited() {
        mRetrofitService.queryUserProhibited(
            mChatData.chatRecordId,
            CurrentUser.userId.toInt()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                ErrorHandleSubscriber<BaseResponse<UserProhibitedEntity>>(mAppComponent.rxErrorHandler()) {
                override fun onNext(t: BaseResponse<UserProhibitedEntity>) {
                    mProhibitedStatus = t.run {
                        this.isSuccessful && this@run.data != null
                    }
                }
            })
    }

    /**
     * Loads the doctor team attached to this usage record. On success it stores the team and sets
     * the title to the name plus the member count, for example three members give "Name(3)". Any
     * other code shows the server message as a toast.
     */
    private fun loadPatientDoctorTeams() {
        mRetrofitService.loadPatientDoctorTeamInfo(mChatData.usageRecordId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                ErrorHandleSubscriber<BaseResponse<AllocateDoctorTeamEntity>>(mAppComponent.rxErrorHandler()) {
                override fun onNext(t: BaseResponse<AllocateDoctorTeamEntity>) {
                    if (t.code == HttpCode.SUCCESS_CODE) {
                        mTeamBasicInfo = t.data
                        titleBar.setTitle("$toChatUserName(${t.data.teamMembers.size})")
                        // The first successful load on the device also opens the team popup, which
                        // reads mTeamBasicInfo at that point.
                        if (!MMKV.defaultMMKV().getBoolean("doctorTeamPopup", false)) {
                            MMKV.defaultMMKV().putBoolean("doctorTeamPopup", true)
                            doctorTeamPopup.show()
                        }
                    } else t.message.showCenterToast()
                }
            })
    }

    /**
     * Fetches the patient's recorded symptoms for this chat record and order. The response is
     * delivered on the main thread, so the rest of this fragment sees the field change only after
     * the network round trip.
     */
    private fun loadEMSymptoms() {
        mRetrofitService.loadUserSymptoms(hashMapOf<String, Any>().apply {
            this["chatRecordId"] = mChatData.chatRecordId
            this["orderNumber"] = mChatData.orderNumber
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                ErrorHandleSubscriber<BaseResponse<PatientSymptomsEntity>>(mAppComponent.rxErrorHandler()) {
                override fun onNext(t: BaseResponse<PatientSymptomsEntity>) {
                    if (t.isSuccessful) {
                        // Data present: cache it. Success with no data means nothing has been
                        // filled in yet, so the edit popup is offered, but only the first time on
                        // this device.
                        t.data?.apply {
                            mSymptomsEntity = this
                        } ?: kotlin.run {
                            if (!MMKV.defaultMMKV().getBoolean("showEditPopup", false)) {
                                MMKV.defaultMMKV().putBoolean("showEditPopup", true)
                                showEditPopup()
                            }

                        }
                    } else t.message.showCenterToast()
                }
            })
    }

    /**
     * Finds the first member who is not the current user, has userType 1 and chatRole 1, and is
     * team leader or owner. Confirming the popup opens ConsultDoctorActivity for that member,
     * passing the cached symptoms, which may be null.
     */
    private fun showEditPopup() {
        mChatData.run {
            val mMember =
                this.members.firstOrNull { it.userId != Token.userId && it.userType == 1 && it.chatRole == 1 && (it.teamLeader || it.owner) }
            mMember?.apply {
                XPopup.Builder(requireContext())
                    .popupPosition(PopupPosition.Bottom)
                    .asCustom(
                        PatientChatEditPopup(
                            requireContext()
                        ) {
                            ConsultDoctorActivity.actionConsult(
                                requireActivity(),
                                mMember.userId,
                                mChatData.chatRecordId,
                                mChatData.orderNumber,
                                mSymptomsEntity
                            )
                        }
                    ).show()
            } ?: kotlin.run {
                //Error
                requireActivity().showConfirmPopup(
                    msg = "数据发生错误，请稍后再试",
                    leftTxt = null,
                    onDismiss = {
                        requireActivity().finish()
                    },
                )
            }
        }
    }

    /**
     * Gatekeeper for outgoing messages. A muted chat drops the message with a notice. A chat with
     * chatType other than 1 and orderStatus of 400 or more drops it and offers a membership
     * purchase. Otherwise the base class sends it.
     */
    override fun sendMessage(message: EMMessage) {
        if (mProhibitedStatus) {
            KeyboardUtils.hideSoftInput(requireActivity())
            requireContext().showConfirmPopup(msg = "医生正忙，暂时无法处理您的消息", leftTxt = null)
            return
        }
        // 订单状态>=400 时提示购买会员，不发送消息
        if (mChatData.chatType != 1 && mChatData.orderStatus>=400) {
            // The purchase prompt targets the first member with chatRole 1. If there is none, the
            // message is still dropped but no prompt appears.
            val userId = mChatData.members.firstOrNull { it.chatRole == 1 }
            userId?.let {
                KeyboardUtils.hideSoftInput(requireActivity())
                requireActivity().showConfirmPopup(
                    title = "温馨提示",
                    msg = "会员已取消，为了不影响您正常使用请前往购买会员",
                    rightTxt = "去购买",
                    onConfirm = {
                        requireActivity().buyDoctorMembers(it.userId)
                    })
            }
        } else {
            super.sendMessage(message)

            // 服务时间校验
            if (!isServiceTime() && !serviceMsgSent && (mChatData.typeOfConsultant == 12 || mChatData.typeOfConsultant == 1 || mChatData.typeOfConsultant == 10)) {
                serviceMsgSent = true
                conversation?.sendCustomMessage(
                    "抱歉，现在是非服务时间，医生回复可能会不及时，在线咨询的服务时间段为（周一至周日）08:30-20:30",
                    MessageType.SystemMessage
                )
            }
        }

    }

    /**
     * Both bounds are today's date with the hour and minute replaced, so the check only compares
     * times of day. It is strict on both ends, so 12:00 gives true and 07:00 or 20:45 give false.
     */
    private fun isServiceTime(): Boolean {
        val startTime: Calendar = Calendar.getInstance()
        startTime.set(Calendar.HOUR_OF_DAY, 8)
        startTime.set(Calendar.MINUTE, 30)

        val endTime: Calendar = Calendar.getInstance()
        endTime.set(Calendar.HOUR_OF_DAY, 20)
        endTime.set(Calendar.MINUTE, 30)
        val ins = Calendar.getInstance()
        return ins.after(startTime) && ins.before(endTime)
    }

    /**
     * Only commands addressed to this conversation change the flag. Each message's body is cast to
     * a command body, so every message in the list must carry one.
     */
    override fun onCmdMessageReceived(messages: MutableList<EMMessage>?) {
        super.onCmdMessageReceived(messages)
        messages?.forEach {
            val cmdBody = it.body as EMCmdMessageBody
            if (it.to == conversationId) {
                if (cmdBody.action() == "ProhibitOn") {
                    mProhibitedStatus = true
                }
                if (cmdBody.action() == "ProhibitOff") {
                    mProhibitedStatus = false
                }
            }
        }
    }

    /**
     * Posted when the symptom form is saved. loadEMSymptoms completes asynchronously, so the
     * comparisons below still see the previously cached symptom and purpose. Only changed text is
     * sent, while every image is sent by file path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshSymptoms(event: EventRefreshSymp) {
        if (event.refresh) {
            loadEMSymptoms()
            if (mSymptomsEntity?.symptom != event.symptom) {
                sendTextMessage(event.symptom)
            }
            if (mSymptomsEntity?.purpose != event.purpose) {
                sendTextMessage(event.purpose)
            }
            event.images.forEach {
                sendImageMessage(it.absolutePath)
            }
        }
    }

    /**
     * Only prohibitUser push events change the flag, and a null status keeps the current value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushMessageEvent(event: EventPushMessage) {
        if (event.data?.module == "prohibitUser") {
            mProhibitedStatus = event.data?.isProhibitStatus ?: mProhibitedStatus
        }
    }

    /**
     * Unregisters from EventBus and cancels the pending dismissal message so that the handler does
     * not run after the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        handlerShow.removeMessages(17)
    }
}
