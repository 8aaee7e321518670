/*
 * Runs a chat screen on top of the EaseUI chat fragment, filling it from the EMChatOneToOneEntity
 * passed in the arguments under extra_chat_data. That entity is read in onActivityCreated and then
 * drives setUpView, the profile lookups for message rows, the push attributes added to outgoing
 * messages and call setup, so it has to be in place before the parent runs its setup. One-to-one
 * chats get an avatar title bar and a floating menu for likes and sharing to WeChat, while group
 * chats get a plain title. Results from the picker, recorder, trimmer and map screens come back
 * through onActivityResult and are sent as media or location messages. A custom row provider maps
 * each custom message type to a presenter, and coroutines run on a main-thread scope that is
 * cancelled in onDestroy.
 */
package com.renbeno.wireless.patient.mvp.ui.chat

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.media.ThumbnailUtils
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.BaseAdapter
import android.widget.CheckedTextView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.getSystemService
import com.airbnb.lottie.LottieAnimationView
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCmdMessageBody
import com.hyphenate.chat.EMLocationMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.easeui.EaseUI
import com.hyphenate.easeui.domain.EaseUser
import com.hyphenate.easeui.ui.EaseChatFragment
import com.hyphenate.easeui.utils.EaseCommonUtils
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider
import com.hyphenate.easeui.widget.presenter.EaseChatFilePresenter
import com.hyphenate.easeui.widget.presenter.EaseChatLocationPresenter
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter
import com.hyphenate.easeui.widget.presenter.EaseChatTextPresenter
import com.hyphenate.easeui.widget.presenter.EaseChatVoicePresenter
import com.hyphenate.util.PathUtil
import com.lxj.xpopup.XPopup
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mmkv.MMKV
import com.renbeno.core.extensions.dp
import com.renbeno.core.extensions.isNotEmpty
import com.renbeno.core.extensions.listOfNotEmpty
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.orEmpty
import com.renbeno.core.extensions.showConfirmPopup
import com.renbeno.core.extensions.showMessagePopup
import com.renbeno.core.extensions.toast
import com.renbeno.core.utils.compress
import com.renbeno.core.utils.loadBitmap
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.app.CurrentUser
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.api.service.apiService
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.model.entity.ItemDataEntity
import com.renbeno.wireless.patient.mvp.model.messages.EMessageUserInfo
import com.renbeno.wireless.patient.mvp.ui.activity.EaseMapActivity
import com.renbeno.wireless.patient.mvp.ui.chat.conference.ConferenceActivity
import com.renbeno.wireless.patient.mvp.ui.chat.single.CallManager
import com.renbeno.wireless.patient.mvp.ui.chat.single.VideoCallActivity
import com.renbeno.wireless.patient.mvp.ui.chat.single.VoiceCallActivity
import com.renbeno.wireless.patient.mvp.ui.chat.widget.EaseChatDoctorBoardPresenter
import com.renbeno.wireless.patient.mvp.ui.chat.widget.EaseChatDoctorMemberCardPresenter
import com.renbeno.wireless.patient.mvp.ui.chat.widget.EaseChatFieldsCardPresenter
import com.renbeno.wireless.patient.mvp.ui.chat.widget.EaseChatGoodsPresenter
import com.renbeno.wireless.patient.mvp.ui.chat.widget.EaseChatImagePresenter
import com.renbeno.wireless.patient.mvp.ui.chat.widget.EaseChatMomentCardPresenter
import com.renbeno.wireless.patient.mvp.ui.chat.widget.EaseChatProductCardPresenter
import com.renbeno.wireless.patient.mvp.ui.chat.widget.EaseChatRecallPresenter
import com.renbeno.wireless.patient.mvp.ui.chat.widget.EaseChatSpecialCardPresenter
import com.renbeno.wireless.patient.mvp.ui.chat.widget.EaseChatUserCardPresenter
import com.renbeno.wireless.patient.mvp.ui.chat.widget.EaseChatVideoPresenter
import com.renbeno.wireless.patient.mvp.ui.chat.widget.SystemMessagePresenter
import com.renbeno.wireless.patient.mvp.ui.messages.customParameters
import com.renbeno.wireless.patient.mvp.ui.messages.customType
import com.renbeno.wireless.patient.mvp.ui.messages.onRecall
import com.renbeno.wireless.patient.mvp.ui.messages.recall
import com.renbeno.wireless.patient.mvp.ui.popupwindow.CommonPopup
import com.renbeno.wireless.patient.mvp.ui.user.startUserProfileActivity
import com.renbeno.wireless.patient.mvp.ui.videoeditor.TrimVideoActivity
import com.renbeno.wireless.patient.mvp.ui.videoeditor.VideoRecordActivity
import com.renbeno.wireless.patient.utils.CustomGlideEngine
import com.renbeno.wireless.patient.utils.ImageUrl
import com.renbeno.wireless.patient.utils.InstantMessagingUtil
import com.renbeno.wireless.patient.utils.requestAppPermissions
import com.renbeno.wireless.patient.utils.showCenterToast
import com.renbeno.wireless.patient.wxapi.WXApi
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.internal.utils.PathUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.utils.ArtUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import org.json.JSONObject
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.CoroutineContext

/**
 * Picks the row type from the message's custom type: directReceiveRowType for incoming messages,
 * directSentRowType for everything else, including messages sent from this device.
 */
internal fun EMMessage.getCustomChatRowType(): Int {
    val type = customType()

    return if (direct() == EMMessage.Direct.RECEIVE) {
        type.directReceiveRowType
    } else {
        type.directSentRowType
    }
}

/**
 * Acts as its own chat helper and as the global EaseUI profile provider, and is a CoroutineScope
 * backed by a private MainScope, so launch calls made here run on the main thread.
 */
@Suppress("SpellCheckingInspection")
open class BaseChatFragment : EaseChatFragment(), EaseChatFragment.EaseChatFragmentHelper,
    EaseUI.EaseUserProfileProvider, CoroutineScope {

    /**
     * The scope is cancelled in onDestroy, which stops any like-details fetch that is still
     * running.
     */
    private val scope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    protected lateinit var mAppComponent: AppComponent
    protected lateinit var mRetrofitService: CommonService
    /**
     * Set once in onActivityCreated from the fragment arguments. Every lookup of members, chat
     * type and group id reads this field, so touching it before that point throws.
     */
    internal lateinit var mChatData: EMChatOneToOneEntity

    /**
     * These three views are bound in initChatMenu, which only runs for one-to-one chats, and are
     * written by fetchAndShowUserLikeDetails. They must be bound before a fetch is launched.
     */
    internal lateinit var imageLike: CheckedTextView
    internal lateinit var textLikeCount: TextView
    internal lateinit var textUserLikeCount: TextView

    override fun onEnterToChatDetails() {
    }

    /**
     * The component, the service and mChatData are assigned before super.onActivityCreated so they
     * are ready for the setup that follows. The !! makes a missing extra_chat_data argument crash
     * at once rather than later.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        //注入实例
        mAppComponent = ArtUtils.obtainAppComponentFromContext(activity)
        mRetrofitService = mAppComponent.repositoryManager().createRetrofitService(CommonService::class.java)

        // Registers this fragment globally, so EaseUI resolves nicknames and avatars through
        // getUser while this chat is open.
        EaseUI.getInstance().setUserProfileProvider(this)
        mChatData = requireArguments().getParcelable("extra_chat_data")!!
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Returns null for usernames that are not members of this chat. For members, it builds an
     * EaseUser whose nickname comes from the member's name and nickname combined with orEmpty, and
     * whose avatar is a fixed host prefix followed by the member's avatar path.
     */
    override fun getUser(username: String?): EaseUser? {
        return _getUser(username)?.let {
            EaseUser(username).also { user ->
                user.nickname = (it.name orEmpty it.nickname)
                user.avatar = "http://files.example/" + it.avatar
            }
        }
    }

    /**
     * Matches on the IM username, not the app user id. The first match wins if there are
     * duplicates.
     */
    private fun _getUser(username: String?): EMChatOneToOneEntity.MembersBean? {
        return mChatData.members.firstOrNull { it.imUsername == username }
    }

    /**
     * Treats the first member whose userId differs from the logged-in user as the other party. It
     * gives null if every member is the current user.
     */
    private fun oneToOneToUser(): EMChatOneToOneEntity.MembersBean? {
        return mChatData.members.firstOrNull { it.userId.toLong() != CurrentUser.userId }
    }

    /**
     * conversationId and the helper are set before super.setUpView because the parent's setup
     * reads them.
     */
    override fun setUpView() {
        //设置会话Id
        conversationId = mChatData.imGroupId
        setChatFragmentHelper(this)
        super.setUpView()
        // chatType 1 is handled as one-to-one, and every other value gets a plain title. A
        // one-to-one chat with more than two members, or with no other member, shows an error
        // popup and closes the activity when it is confirmed.
        if (mChatData.chatType == 1) {
            val toUser = oneToOneToUser()
            if (mChatData.members.size <= 2 && toUser != null) {
                setupOneToOneChat(toUser)
            } else {
                requireActivity().showConfirmPopup(
                    content = "数据发生错误，请稍后再试",
                    onOkClick = { requireActivity().finish() },
                    onCancelClick = null
                )
            }
        } else {
            // typeOfConsultant 12 uses a fixed title instead of the group name.
            val title =
                if (mChatData.typeOfConsultant == 12) "在线咨询"
                else mChatData.groupName
            titleBar.setTitle(title)
        }
        titleBar.rootLayout.setNavigationIcon(R.drawable.icon_toolbar_back)
        titleBar.rootLayout.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Replaces the title text with the other user's round avatar at 32dp and their name in black
     * 16sp, and both open that user's profile when tapped. It then builds the floating menu.
     */
    private fun setupOneToOneChat(toUser: EMChatOneToOneEntity.MembersBean) {
        titleBar.titleView.visibility = View.GONE
        titleBar.leftImage.apply {
            layoutParams = this.layoutParams.apply {
                // The size is set by mutating and reassigning layoutParams, so the new size
                // actually takes effect.
                width = 32.dp
                height = 32.dp
            }
            // The default avatar stays visible until the remote image finishes loading, and
            // remains if loading fails.
            setImageResource(R.drawable.icon_default_avatar)
            load(ImageUrl(toUser.avatar).toString(), circleCrop = true)
            setOnClickListener(LeftAvatarClickListener(this, toUser))
        }
        titleBar.leftTextView.apply {
            this.setTextColor(0xFF000000.toInt())
            this.textSize = 16f
            this.text = (toUser.name orEmpty toUser.nickname)
            this.setOnClickListener(LeftNameClickListener(this, toUser))
        }

        initChatMenu(toUser)
    }

    /**
     * Shows the floating menu layout and wires its like, share, open and close buttons. The like
     * views must be bound before loadUserLikeDetails runs, because the fetch writes to them.
     */
    private fun initChatMenu(toUser: EMChatOneToOneEntity.MembersBean) {
        //浮动菜单按钮
        requireView().findViewById<View>(R.id.layoutMenu).apply {
            visibility = View.VISIBLE
            val buttonMenuOpen = findViewById<View>(R.id.buttonMenuOpen)
            val buttonMenuClose = findViewById<View>(R.id.buttonMenuClose)
            val buttonShare = findViewById<View>(R.id.buttonShare)
            val buttonLike = findViewById<View>(R.id.buttonLike)
            val animationLike = findViewById<LottieAnimationView>(R.id.animationLike)
            imageLike = findViewById(R.id.imageLike)
            textUserLikeCount = findViewById(R.id.textUserLikeCount)
            textLikeCount = findViewById(R.id.textLikeCount)
            //点赞
            loadUserLikeDetails(toUser)
            buttonLike.setOnClickListener(LikeClickListener(this@BaseChatFragment, toUser, animationLike))
            //分享
            buttonShare.setOnClickListener(ShareClickListener(this@BaseChatFragment, toUser))
            //关闭菜单
            buttonMenuClose.setOnClickListener(MenuCloseClickListener(this, buttonLike, buttonShare, buttonMenuClose, buttonMenuOpen))
            //打开菜单
            buttonMenuOpen.setOnClickListener(MenuOpenClickListener(buttonMenuClose, buttonMenuOpen, buttonShare, buttonLike, this))
        }
    }

    /**
     * Fire-and-forget on the fragment's main scope, so the result is dropped if the fragment is
     * destroyed first.
     */
    fun loadUserLikeDetails(toUser: EMChatOneToOneEntity.MembersBean) {
        launch(block = UserLikeDetailsBlock(this, toUser))
    }

    /**
     * Fetches the other user's profile by userId and maps the response into Result: success with
     * data, complete when data is null, and failure on an error response or exception. On success,
     * the first user is sent to a WeChat session as a webpage card. The returned Result has
     * already been passed to ShareFailedCallback for its failure case.
     */
    suspend fun shareUserToWechat(context: Context, toUser: EMChatOneToOneEntity.MembersBean): Result<List<EMessageUserInfo>> {
        val service = context.apiService()
        val result: Result<List<EMessageUserInfo>> = try {
            val response = service.emUserInfoByIds(toUser.userId.toString())
            if (response.succeeded) {
                if (response.data != null) {
                    Result.success(response.data!!, response.message)
                } else {
                    Result.complete(response.message)
                }
            } else {
                Result.failure(response.message)
            }
        } catch (e: Exception) {
            Timber.tag("OkHttp").e(e)
            Result.failure(e)
        }
        result.succeeded {
            it.firstOrNull()?.let { user ->
                WXApi.getSharedWXApi(context).apply {
                    val request = SendMessageToWX.Req().apply {
                        // The transaction carries the current time, which keeps each share
                        // request's id distinct.
                        transaction = "webpage:${System.currentTimeMillis()}"
                        message = WXMediaMessage(WXWebpageObject(
                            "http://api.example:8989/doctor_info?userType=1&userId=${user.id}")).apply {
                            title = user.name ?: user.nickname
                            // Joins only the non-empty fields with &, so a user with a disease and
                            // a treatment gets "disease&treatment", one with just a disease gets
                            // "disease", and one with neither gets an empty description.
                            description = arrayOf(user.disease, user.treatment)
                                    .listOfNotEmpty()
                                    .joinToString(prefix = "", separator = "&", postfix = "")
                            // The thumbnail is a 100x100 bitmap compressed as JPEG with a limit of
                            // 30000. If the bitmap cannot be loaded, the card has no thumbnail.
                            loadBitmap(context, user.avatar.toString(), 100, 100)?.let { bitmap ->
                                thumbData = bitmap.compress(30000, Bitmap.CompressFormat.JPEG)
                            }
                        }
                        scene = SendMessageToWX.Req.WXSceneSession
                    }
                    sendRequest(request, ShareSucceededCallback(context))
                }
            }
        }
        return result.failed(ShareFailedCallback(context))
    }

    /**
     * A text passed in extra_emchat_msg is sent once when the conversation starts. The argument is
     * then removed, so a later re-initialisation does not send it again.
     */
    override fun onConversationInit() {
        super.onConversationInit()
        arguments?.getString("extra_emchat_msg", "")?.also {
            if (it.isNotEmpty()) {
                sendTextMessage(it)
                arguments?.remove("extra_emchat_msg")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_CHOOSE -> data?.let {
                val items = Matisse.obtainList(data) ?: listOf()
                // A single video longer than 15000 ms goes to the trimmer, which is capped at
                // 15000 ms, and nothing is sent yet; the trimmed file comes back under
                // REQUEST_CODE_VIDEO_EDIT. A mixed selection, or a short video, is sent right away
                // item by item.
                if (items.size == 1 && items.first().let { item -> item.isVideo && item.duration > 15000 }) {
                    val intent = Intent(requireContext(), TrimVideoActivity::class.java)
                    intent.putExtra(
                        "videoPath",
                        PathUtils.getPath(requireContext(), items.first().contentUri)
                    )
                    intent.putExtra("duration", 15000L)
                    startActivityForResult(intent, REQUEST_CODE_VIDEO_EDIT)
                    return
                }
                items.forEach {
                    if (it.isImage) {
                        sendPicByUri(it.contentUri)
                    }
                    if (it.isVideo) {
                        val videoPath = PathUtils.getPath(requireContext(), it.contentUri)
                        sendVideo(videoPath)
                    }
                }
            }
            REQUEST_CODE_RECORD -> data?.let {
                it.getStringExtra("path")?.let { path ->
                    val extension = MimeTypeMap.getFileExtensionFromUrl(path)
                    val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                    if (MimeType.isVideo(type)) {
                        sendVideo(path)
                    } else {
                        sendImageMessage(File(path).absolutePath)
                    }
                }
            }
            REQUEST_CODE_VIDEO_EDIT -> {
                data?.let {
                    it.getStringExtra("videoPath")?.also { path ->
                        sendVideo(path)
                    }
                }
            }
            REQUEST_CODE_MAP -> data?.let {
                // A missing latitude or longitude falls back to 0.0.
                sendLocationMessage(it.getDoubleExtra("latitude", 0.0), it.getDoubleExtra("longitude", 0.0), it.getStringExtra("address"))
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Rejects files larger than 10 MiB (10,485,760 bytes) with a popup. Otherwise it writes a JPEG
     * thumbnail of the video into EaseUI's image directory, under a name stamped with the time,
     * and sends the video with that thumbnail. Any exception, such as an unreadable path or a null
     * thumbnail, is printed and nothing is sent.
     */
    private fun sendVideo(videoPath: String) {
        try {
            //限制10M
            val size = File(videoPath).length()
            if (size > 1024 * 1024 * 10) {
                requireContext().showMessagePopup(content = "发送文件不能超过10M")
                return
            }
            val imageDir = PathUtil.getInstance().imagePath
            val file = File(imageDir, "thumb_" + System.currentTimeMillis())
            FileOutputStream(file).use { fos ->
                ThumbnailUtils.createVideoThumbnail(
                    videoPath,
                    MediaStore.Video.Thumbnails.MINI_KIND
                ).compress(Bitmap.CompressFormat.JPEG, 100, fos)

                val duration = 0
                sendVideoMessage(videoPath, file.absolutePath, duration)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * A normal text message that also carries its own content in the systemTips attribute.
     */
    protected fun sendSystemMessage(content: String) {
        val message = EMMessage.createTxtSendMessage(content, conversationId)
        message.setAttribute("systemTips", content)
        sendMessage(message)
    }

    protected fun sendCMDMessage(action: String) {
        val cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD)
        val body = EMCmdMessageBody(action)
        // With deliverOnlineOnly, the command only reaches recipients who are online when it is
        // sent; it is not stored for later.
        body.deliverOnlineOnly(true)
        cmdMsg.addBody(body)
        cmdMsg.to = conversationId
        sendMessage(cmdMsg)
    }

    /**
     * Runs on each outgoing message. It adds a push extension whose title is the group name for
     * chatType 2, or the sender's nickname otherwise, with a fixed fallback. It also adds the
     * current user's avatar, name, type and id as attributes.
     */
    override fun onSetMessageAttributes(message: EMMessage?) {
        message?.also {
            val title = (if (mChatData.chatType == 2)
                mChatData.groupName
            else
                getUser(it.from)?.nickname) orEmpty "新消息"
            val content = EaseCommonUtils.getMessageDigest(message, context).let { str ->
                if (message.type == EMMessage.Type.TXT) {
                    // For text, bracketed tokens of two or three characters are replaced by a
                    // placeholder, so "hi[ab]" becomes "hi" followed by the placeholder and
                    // "[abcd]" is kept as it is.
                    str.replace("\\[.{2,3}\\]".toRegex(), "[表情]")
                } else str
            } ?: "您有一条新消息"

            val em_apns_ext = JSONObject()
            em_apns_ext.put("em_push_channel_id", "renbeno_message_notifications")
            em_apns_ext.put("em_push_name", "新消息")
            em_apns_ext.put("em_push_content", "$title:$content")
            em_apns_ext.put(
                "em_huawei_push_badge_class",
                "com.renbeno.wireless.patient.mvp.ui.main.SplashActivity"
            )
            message.setAttribute("em_apns_ext", em_apns_ext)

            //用户头像
            message.setAttribute("avatarUrl", CurrentUser.userAvatar)
            message.setAttribute("nameStr", CurrentUser.userName)
            message.setAttribute("userType", CurrentUser.userType.value)
            message.setAttribute("userID", CurrentUser.userId)
        }
    }

    /**
     * Resolves the tapped avatar to the current user for sent messages and to the sender
     * otherwise. It opens a profile only for other members of this chat; your own avatar and
     * non-members do nothing.
     */
    override fun onAvatarClick(message: EMMessage?) {
        message?.also {
            val username =
                if (it.direct() === EMMessage.Direct.SEND) EMClient.getInstance().currentUser else it.from
            val toUser = _getUser(username)
            toUser?.also { user ->
                if (EMClient.getInstance().currentUser != username) {
                    requireContext().startUserProfileActivity(user.userId)
                }
            }
        }
    }

    override fun onAvatarLongClick(username: String?) {
        inputAtUsername(username)
    }

    /**
     * Returning true consumes the tap for location messages. false lets EaseUI apply its default
     * handling to every other type.
     */
    override fun onMessageBubbleClick(message: EMMessage?): Boolean {
        return if (message?.type == EMMessage.Type.LOCATION) {
            val body = message.body as EMLocationMessageBody
            val intent = Intent(requireActivity(), EaseMapActivity::class.java)
            intent.putExtra("latitude", body.latitude)
            intent.putExtra("longitude", body.longitude)
            requireActivity().startActivity(intent)
            true
        } else {
            false
        }
    }

    /**
     * Builds a popup with up to three 50dp actions. Copy appears only for plain text, recall only
     * for your own messages that allow recall and are under 2 minutes (120,000 ms) old, and delete
     * always appears. For a fresh text you sent, the width is 150dp and the window is 166dp,
     * centred over the bubble and lifted above it by its height plus 65dp.
     */
    override fun onMessageBubbleLongClick(view: View, message: EMMessage) {
        val builder = PopupWindow()
        val content =
            LayoutInflater.from(requireContext()).inflate(R.layout.popup_im_message_attach, null, false)
        val width = run {
            var _width = 0
            content.findViewById<View>(R.id.buttonCopy).apply {
                if (message.type == EMMessage.Type.TXT && message.customType() === MessageType.Text) {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        requireNotNull(requireContext().getSystemService<ClipboardManager>()) {
                            "The service name or null if the class is not a supported system service."
                        }.setPrimaryClip(
                            ClipData.newPlainText("复制内容", (message.body as EMTextMessageBody).message)
                        )
                        requireContext().toast("已复制")
                        builder.dismiss()
                    }
                    _width += 50.dp
                } else visibility = View.GONE
            }
            content.findViewById<View>(R.id.buttonRecall).apply {
                // A missing isAllowedRecall attribute counts as "true", so only an explicit other
                // value blocks recall.
                if (!(message.getStringAttribute("isAllowedRecall", "true")
                            == "true") ||
                    message.from != EMClient.getInstance().currentUser ||
                    System.currentTimeMillis() - message.msgTime >= 1000 * 60 * 2) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        sendRecallMessage(message)
                        builder.dismiss()
                    }
                    _width += 50.dp
                }
            }
            content.findViewById<View>(R.id.buttonDelete).apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    // Deleting removes the message only from the local conversation, then
                    // refreshes the list.
                    conversation.removeMessage(message.msgId)
                    messageList.refreshSelectLast()
                    builder.dismiss()
                }
                _width += 50.dp
            }
            _width
        }
        if (width > 0) {
            builder.also {
                it.contentView = content
                it.width = width + 16.dp
                it.height = 65.dp
                it.setBackgroundDrawable(ColorDrawable())
                it.isOutsideTouchable = true
                it.showAsDropDown(
                    view, view.measuredWidth / 2 - width / 2, 0 - view.measuredHeight - 65.dp)
            }
        }
    }

    /**
     * Shows the hint about editing recalled messages only the first time, tracked by a flag in the
     * default MMKV store. It then recalls the message and refreshes the list.
     */
    private fun sendRecallMessage(message: EMMessage) {
        if (MMKV.defaultMMKV().getBoolean("recallMessagePopup", false).not()) {
            requireContext().showMessagePopup(
                content = "可以查看并修改撤回后\n5分钟内的文字消息",
                okButtonText = "我知道了",
                isShowCancel = true
            )
            MMKV.defaultMMKV().putBoolean("recallMessagePopup", true)
        }
        message.recall()
        messageList.refreshSelectLast()
    }

    /**
     * Each incoming message goes through onRecall before the parent handles the batch.
     */
    override fun onMessageReceived(messages: MutableList<EMMessage>?) {
        messages?.forEach {
            it.onRecall()
        }
        super.onMessageReceived(messages)
    }

    /**
     * Applies only to recall messages. If more than 5 minutes (300,000 ms) have passed since the
     * message time, it shows a popup and stops. Otherwise the original text from the message's
     * custom content parameter is put back into the input and selected.
     */
    override fun onMessageEdit(message: EMMessage) {
        if (message.customType() === MessageType.Recall) {
            if (System.currentTimeMillis() - message.msgTime > 1000 * 60 * 5) {
                requireContext().showMessagePopup(
                    content = "已超时，不能重新编辑",
                    isShowCancel = true)
                return
            }
            message.customParameters().also {
                inputMenu.insertText(it.optString("content"))
            }
            inputMenu.primaryMenu.editText.also {
                it.requestFocus()
                it.selectAll()
            }
        }
    }

    /**
     * Extend-menu ids: 1 picks media, 2 records, 3 calls, 4 picks a location. For calls,
     * one-to-one chats choose video or voice, and chatType 2 starts a conference. It always
     * returns false.
     */
    override fun onExtendMenuItemClick(itemId: Int, view: View?): Boolean {
        when (itemId) {
            1 -> selectPictures()
            2 -> startActivityForResult(Intent(requireContext(), VideoRecordActivity::class.java), REQUEST_CODE_RECORD)
            3 -> {
                when (mChatData.chatType) {
                    1 -> {
                        val items = listOf(
                            ItemDataEntity(0, "视频通话", ::startOneToOneVideoCall),
                            ItemDataEntity(0, "语音通话", ::startOneToOneVoiceCall),
                        )
                        XPopup.Builder(requireContext())
                            .asCustom(CommonPopup(requireContext(), items))
                            .show()
                    }
                    2 -> {
                        ConferenceActivity.startConferenceCall(requireContext(), conversationId)
                    }
                }
            }
            4 -> {
                startActivityForResult(Intent(requireContext(), EaseMapActivity::class.java), REQUEST_CODE_MAP)
            }
        }
        return false
    }

    /**
     * Requests camera and storage permissions first, and opens Matisse only if they are granted.
     * The picker allows any number of images but only one video, and its result arrives in
     * onActivityResult under REQUEST_CODE_CHOOSE.
     */
    private fun selectPictures() {
        requestAppPermissions(requireActivity(),
            RxErrorHandler.builder().with(requireContext()).responseErrorListener(PictureErrorListener).build(),
            true,
            "android.permission.CAMERA",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE") { success ->
            if (success) {
                Matisse.from(this)
                    .choose(MimeType.ofAll())
                    .showPreview(true)
                    .countable(true) //序号还是勾号
                    .maxOriginalSize(80) //最大原图size,仅当originalEnable为true的时候才有效
                    .autoHideToolbarOnSingleTap(true)
                    .capture(false)
                    .captureStrategy(CaptureStrategy(true, requireContext().packageName + ".file.provider"))
                    .maxSelectablePerMediaType(Int.MAX_VALUE, 1)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .imageEngine(CustomGlideEngine())
                    .forResult(REQUEST_CODE_CHOOSE)
            }
        }
    }

    /**
     * Shows a toast and does nothing if the IM client is offline. Otherwise it fills the shared
     * CallManager with the other party, the conversation and an outgoing video call type before
     * the call activity starts.
     */
    private fun startOneToOneVideoCall() {
        if (!EMClient.getInstance().isConnected) {
            showCenterToast(R.string.not_connect_to_server)
        } else {
            CallManager.getInstance().also {
                it.chatId = InstantMessagingUtil.getImUserName(oneToOneToUser()?.userId)
                it.conversationId = conversation.conversationId()
                it.inComingCall = false
                it.callType = CallManager.CallType.VIDEO
            }
            startActivity(Intent(activity, VideoCallActivity::class.java))
            inputMenu.hideExtendMenuContainer() // hide the menu
        }
    }

    /**
     * Same as the video call, except that the call type is VOICE and VoiceCallActivity is started.
     */
    private fun startOneToOneVoiceCall() {
        if (!EMClient.getInstance().isConnected) {
            showCenterToast(R.string.not_connect_to_server)
        } else {
            CallManager.getInstance().also {
                it.chatId = InstantMessagingUtil.getImUserName(oneToOneToUser()?.userId)
                it.conversationId = conversation.conversationId()
                it.inComingCall = false
                it.callType = CallManager.CallType.VOICE
            }
            startActivity(Intent(activity, VoiceCallActivity::class.java))
            inputMenu.hideExtendMenuContainer() // hide the menu
        }
    }

    override fun onSetCustomChatRowProvider(): CustomChatRowProvider {
        return CustomChatRowProvider()
    }

    /**
     * Reserves two row types per MessageType, one for received and one for sent. With 20 types,
     * for example, the count is 40, a received message of value 3 gets row 3, and a sent one gets
     * row 23. Unknown messages get row 0.
     */
    class CustomChatRowProvider : EaseCustomChatRowProvider {
        override fun getCustomChatRowTypeCount(): Int {
            //================todo:revise if add new message types================
            return MessageType.values().size * 2
        }

        override fun getCustomChatRowType(message: EMMessage): Int {
            // received rows use the type value, sent rows are shifted by the number of types
            val type = message.customType()
            if (type !== MessageType.Unknown) {
                return if (message.direct() === EMMessage.Direct.RECEIVE) {
                    type.type
                } else {
                    type.type + MessageType.values().size
                }
            }
            return 0
        }

        /**
         * Received and sent messages of the same type share one presenter class. Types without a
         * branch return null and fall back to EaseUI's default rows.
         */
        override fun getCustomChatRow(
            message: EMMessage,
            position: Int,
            adapter: BaseAdapter?,
        ): EaseChatRowPresenter? {
            val type = message.customType()
            return when (type) {
                MessageType.Text -> EaseChatTextPresenter()
                MessageType.Image -> EaseChatImagePresenter()
                MessageType.Voice -> EaseChatVoicePresenter()
                MessageType.Video -> EaseChatVideoPresenter()
                MessageType.File -> EaseChatFilePresenter()
                MessageType.Location -> EaseChatLocationPresenter()
                MessageType.SystemMessage -> SystemMessagePresenter()
                MessageType.PatientHistoryRecord, MessageType.DoctorSuggestRecord -> EaseChatFieldsCardPresenter()
                MessageType.DoctorMember, MessageType.DoctorOutpatient -> EaseChatDoctorMemberCardPresenter()
                MessageType.UserCard -> EaseChatUserCardPresenter()
                MessageType.Moment -> EaseChatMomentCardPresenter()
                MessageType.DoctorsBoard -> EaseChatDoctorBoardPresenter()
                MessageType.SpecialCard -> EaseChatSpecialCardPresenter()
                MessageType.ProductCard -> EaseChatProductCardPresenter()
                MessageType.Gooods -> EaseChatGoodsPresenter()
                MessageType.Recall -> EaseChatRecallPresenter()
                else -> null
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    /**
     * Request codes that onActivityResult uses to tell apart the picker, recorder, trimmer and map
     * results.
     */
    companion object {
        private const val REQUEST_CODE_CHOOSE = 1
        private const val REQUEST_CODE_RECORD = 2
        private const val REQUEST_CODE_VIDEO_EDIT = 3
        private const val REQUEST_CODE_MAP = 4
    }
}
