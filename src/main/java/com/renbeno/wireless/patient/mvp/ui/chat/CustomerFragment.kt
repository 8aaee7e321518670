/*
 * Runs an online consultation chat screen on top of the library chat fragment, acting as its own
 * helper so the base class calls back here for message attributes, avatar clicks, extend-menu
 * items and bubble presses. Participants come from the "users" argument and feed both the profile
 * provider and call setup. Outgoing media passes through external pickers, a recorder, a trimmer
 * and a map screen, and onActivityResult sends each result on by its request code. Setup needs
 * chatType and conversationId set before the base onActivityCreated runs, and the helper
 * registered before the base setUpView.
 */
package com.renbeno.wireless.patient.mvp.ui.chat

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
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
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.easeui.EaseUI
import com.hyphenate.easeui.domain.EaseUser
import com.hyphenate.easeui.ui.EaseChatFragment
import com.hyphenate.easeui.utils.EaseCommonUtils
import com.hyphenate.util.PathUtil
import com.lxj.xpopup.XPopup
import com.tencent.mmkv.MMKV
import com.renbeno.core.extensions.getDp
import com.renbeno.core.extensions.orEmpty
import com.renbeno.core.extensions.showMessagePopup
import com.renbeno.core.extensions.toast
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.app.CurrentUser
import com.renbeno.wireless.patient.mvp.model.entity.ItemDataEntity
import com.renbeno.wireless.patient.mvp.model.messages.EMessageUserInfo
import com.renbeno.wireless.patient.mvp.ui.activity.EaseMapActivity
import com.renbeno.wireless.patient.mvp.ui.chat.conference.ConferenceActivity
import com.renbeno.wireless.patient.mvp.ui.chat.single.CallManager
import com.renbeno.wireless.patient.mvp.ui.chat.single.VideoCallActivity
import com.renbeno.wireless.patient.mvp.ui.chat.single.VoiceCallActivity
import com.renbeno.wireless.patient.mvp.ui.messages.customParameters
import com.renbeno.wireless.patient.mvp.ui.messages.customType
import com.renbeno.wireless.patient.mvp.ui.messages.onRecall
import com.renbeno.wireless.patient.mvp.ui.messages.recall
import com.renbeno.wireless.patient.mvp.ui.messages.sendCustomMessage
import com.renbeno.wireless.patient.mvp.ui.popupwindow.CommonPopup
import com.renbeno.wireless.patient.mvp.ui.user.startUserProfileActivity
import com.renbeno.wireless.patient.mvp.ui.videoeditor.TrimVideoActivity
import com.renbeno.wireless.patient.mvp.ui.videoeditor.VideoRecordActivity
import com.renbeno.wireless.patient.utils.CustomGlideEngine
import com.renbeno.wireless.patient.utils.InstantMessagingUtil
import com.renbeno.wireless.patient.utils.Token
import com.renbeno.wireless.patient.utils.requestAppPermissions
import com.renbeno.wireless.patient.utils.showCenterToast
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.internal.utils.PathUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener
import org.json.JSONObject
import java.io.File

/**
 * 在线问诊
 */
class CustomerFragment : EaseChatFragment(), EaseChatFragment.EaseChatFragmentHelper {

    /**
     * Request codes that onActivityResult switches on; the recorder launch in
     * onExtendMenuItemClick passes the literal 2, which equals REQUEST_CODE_RECORD.
     */
    companion object {
        private const val REQUEST_CODE_CHOOSE = 1
        private const val REQUEST_CODE_RECORD = 2
        private const val REQUEST_CODE_VIDEO_EDIT = 3
        private const val REQUEST_CODE_MAP = 4
    }

    /**
     * Read lazily from arguments; with no list the lookups in getUser and _getUser find nothing,
     * so profiles keep the bare IM user name and avatar clicks open nothing.
     */
    private val users by lazy { arguments?.getParcelableArrayList<EMessageUserInfo>("users") ?: arrayListOf() }
    /**
     * Cached on first access, so removing the argument key later does not change it for this
     * instance. It does stop a fragment rebuilt from the same bundle from sending the message
     * again.
     */
    private val defaultMessage by lazy { arguments?.getString("defaultMessage", "") ?: "" }
    /**
     * Title shown in setUpView, with orEmpty given the fallback title.
     */
    private val groupName by lazy { arguments?.getString("groupName").orEmpty("在线咨询") }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The 1 applies only when there are no arguments at all; if the bundle exists but lacks
        // the key, getInt yields 0.
        chatType = arguments?.getInt("chatType") ?: 1
        // conversationId is required; without it the fragment fails here with
        // IllegalArgumentException.
        conversationId = arguments?.getString("conversationId") ?: throw IllegalArgumentException()
        // The provider is installed on the shared EaseUI instance, so name lookups for chat rows
        // go through this fragment's users list.
        EaseUI.getInstance().setUserProfileProvider { name -> getUser(name) }
        // Assigned before super so the base setup sees this chat's type and conversation.
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Always returns a new EaseUser for the name, filling it only when a participant's id maps to
     * that name through getImUserName. Display name prefers name over nickname, and a null avatar
     * becomes the text "null" via toString.
     */
    private fun getUser(username: String): EaseUser {
        return EaseUser(username).also {
            val user = users.firstOrNull { InstantMessagingUtil.getImUserName(it.id) == username }
            if (user != null) {
                it.nickname = user.name ?: user.nickname
                it.avatar = user.avatar.toString()
            }
        }
    }

    override fun setUpView() {
        // Registered before super.setUpView so the base class has this helper when it wires up its
        // views.
        setChatFragmentHelper(this)
        super.setUpView()
        titleBar.setTitle(groupName)
        if (defaultMessage.isNotEmpty()) {
            // The opening text goes out as a SystemMessage custom message, with a toast for either
            // outcome.
            conversation?.sendCustomMessage(defaultMessage, messageType = MessageType.SystemMessage, onError = { _, e ->
                toast(e.orEmpty(""))
            }) {
                toast("发送成功")
            }
            arguments?.remove("defaultMessage")
        }
    }


    /**
     * 这里在子类中重新该方法,主要实现一些Fragment的子控件布局显示或隐藏
     */
    override fun initView() {
        super.initView()
        titleBar.rootLayout.setNavigationIcon(R.drawable.icon_toolbar_back)
        titleBar.rootLayout.setNavigationOnClickListener {
            onBackPressed()
        }
        // view!! means this must run only while the fragment's view exists.
        val layoutDangerousDes:View = view!!.findViewById(R.id.layout_dangerous_des)
        layoutDangerousDes.visibility = View.GONE
        val btnSetModeVoice:View = view!!.findViewById(R.id.btn_set_mode_voice)
        btnSetModeVoice.visibility = View.GONE
    }


    /**
     * Adds push-notification and sender attributes to an outgoing message. For text, bracketed
     * tokens of 2 or 3 characters become the emoji placeholder, so a digest such as "hi[ab]" is
     * pushed as "hi[表情]".
     */
    override fun onSetMessageAttributes(message: EMMessage?) {
        if (message != null) {
            val nickName = CurrentUser.userName
            var msgContent = EaseCommonUtils.getMessageDigest(message, context)
            if (message.type == EMMessage.Type.TXT) {
                msgContent = msgContent.replace("\\[.{2,3}\\]".toRegex(), "[表情]")
            }
            val notifyText = msgContent ?: "您有一条新消息"
            val exJson = JSONObject()
            exJson.put("em_push_channel_id", "renbeno_message_notifications")
            exJson.put("em_push_name", nickName)
            exJson.put("em_push_content", notifyText)
            // Huawei badge attribute naming the app's launch activity.
            exJson.put("em_huawei_push_badge_class", "com.renbeno.wireless.patient.mvp.ui.main.SplashActivity")
            message.setAttribute("em_apns_ext", exJson)
            // Sender identity from Token is copied onto every message as plain attributes.
            message.setAttribute("avatarUrl", Token.userAvatar)
            message.setAttribute("nameStr", Token.userName)
            message.setAttribute("userType", Token.userType)
            message.setAttribute("userID", Token.userId)
        }
    }

    override fun onSetCustomChatRowProvider(): BaseChatFragment.CustomChatRowProvider {
        return BaseChatFragment.CustomChatRowProvider()
    }

    override fun onAvatarLongClick(username: String) {}

    /**
     * Resolves the sender: our own IM name for sent messages, otherwise message.from. A profile
     * opens only for participants found in users, and never for ourselves.
     */
    override fun onAvatarClick(message: EMMessage?) {
        if (message == null) return
        val name = if (message.direct() == EMMessage.Direct.SEND) EMClient.getInstance().currentUser else message.from
        val user = _getUser(name)
        if (user != null) {
            if (EMClient.getInstance().currentUser != name) {
                requireContext().startUserProfileActivity(user.id)
            }
        }
    }

    /**
     * Same id-to-IM-name match as getUser, but returns the raw participant entry, or null when
     * none matches.
     */
    fun _getUser(username: String): EMessageUserInfo? {
        return users.firstOrNull { username == InstantMessagingUtil.getImUserName(it.id) }
    }

    override fun onEnterToChatDetails() {}

    /**
     * Item ids map as 1 pictures, 2 recording, 3 calls, 4 location. Any other id does nothing, and
     * every path returns false.
     */
    override fun onExtendMenuItemClick(itemId: Int, view: View?): Boolean {
        when (itemId) {
            1 -> selectPictures()

            2 -> {
                startActivityForResult(Intent(requireContext(), VideoRecordActivity::class.java), 2)
            }
            // chatType 1 offers a choice of video or voice call; 2 starts a conference on this
            // conversation; other types do nothing.
            3 -> when (chatType) {
                1 -> {
                    XPopup.Builder(requireContext()).asCustom(
                        CommonPopup(
                            requireContext(), listOf(
                                ItemDataEntity(0, "视频通话") { startVideoCall() },
                                ItemDataEntity(0, "语音通话") { startVoiceCall() }
                            )
                        )
                    ).show()
                }

                2 -> {
                    ConferenceActivity.startConferenceCall(requireContext(), conversationId)
                }
            }

            4 -> {
                startActivityForResult(Intent(activity, EaseMapActivity::class.java), REQUEST_CODE_MAP)
            }
        }
        return false
    }

    override fun onMessageBubbleClick(message: EMMessage?): Boolean {
        return false
    }

    /**
     * Builds a fresh popup on each long press, adding 50dp of width per visible button. Example:
     * our own text message sent a minute ago shows copy, recall and delete, so popupWidth is 150dp
     * and the window is 166dp wide.
     */
    override fun onMessageBubbleLongClick(view: View, message: EMMessage) {
        val popupWindow = PopupWindow()
        val popupView = LayoutInflater.from(requireContext()).inflate(R.layout.popup_im_message_attach, null, false)
        var popupWidth = 0

        val buttonCopy = popupView.findViewById<View>(R.id.buttonCopy)
        // Copy appears only for plain TXT messages whose custom type is Text, so the cast to
        // EMTextMessageBody below matches.
        if (message.type == EMMessage.Type.TXT && message.customType() == MessageType.Text) {
            buttonCopy.visibility = View.VISIBLE
            buttonCopy.setOnClickListener {
                val cmb = requireNotNull(ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)) {
                    "The service name or null if the class is not a supported system service."
                }
                cmb.setPrimaryClip(
                    ClipData.newPlainText(
                        "复制内容",
                        (message.body as EMTextMessageBody).message
                    )
                )
                requireContext().toast("已复制")
                popupWindow.dismiss()
            }
            popupWidth += getDp(50)
        } else {
            buttonCopy.visibility = View.GONE
        }

        val buttonRecall = popupView.findViewById<View>(R.id.buttonRecall)
        // Recall is offered only for our own messages younger than 2 minutes, that is 120000 ms.
        if (message.from == EMClient.getInstance().currentUser && System.currentTimeMillis() - message.msgTime < 2 * 60 * 1000) {
            buttonRecall.visibility = View.VISIBLE
            buttonRecall.setOnClickListener {
                sendRecallMessage(message)
                popupWindow.dismiss()
            }
            popupWidth += getDp(50)
        } else {
            buttonRecall.visibility = View.GONE
        }

        val buttonDelete = popupView.findViewById<View>(com.renbeno.wireless.doctor.R.id.buttonDelete)
        buttonDelete.visibility = View.VISIBLE
        buttonDelete.setOnClickListener {
            // Removes the message from the local conversation, then refreshes the list so the row
            // disappears.
            conversation.removeMessage(message.msgId)
            messageList.refreshSelectLast()
            popupWindow.dismiss()
        }
        popupWidth += getDp(50)

        if (popupWidth > 0) {
            popupWindow.contentView = popupView
            popupWindow.width = getDp(16) + popupWidth
            popupWindow.height = getDp(65)
            // A background drawable is set so isOutsideTouchable lets taps outside close the
            // popup.
            popupWindow.setBackgroundDrawable(ColorDrawable())
            popupWindow.isOutsideTouchable = true
            // The x offset centres the popup on the bubble; the y offset of minus bubble height
            // minus 65dp lifts it above the bubble.
            popupWindow.showAsDropDown(
                view,
                view.measuredWidth / 2 - popupWidth / 2,
                0 - view.measuredHeight - getDp(65)
            )
        }
    }


    /**
     * The hint is shown only on the first recall ever, tracked by a boolean in the default MMKV
     * store; the recall then proceeds either way.
     */
    private fun sendRecallMessage(message: EMMessage) {
        if (!MMKV.defaultMMKV().getBoolean("recallMessagePopup", false)) {
            requireContext().showMessagePopup(
                content = "可以查看并修改撤回后\n5分钟内的文字消息",
                okButtonText = "我知道了",
                isShowCloseIcon = true
            )
            MMKV.defaultMMKV().putBoolean("recallMessagePopup", true)
        }
        message.recall()
        messageList.refreshSelectLast()
    }

    override fun onMessageReceived(messages: MutableList<EMMessage>?) {
        messages?.forEach {
            // Each incoming message passes through onRecall before the base class adds it to the
            // list.
            it.onRecall()
        }
        super.onMessageReceived(messages)
    }

    /**
     * Only recalled messages can be edited, and only within 5 minutes (300000 ms) of their send
     * time. The original text comes from the "content" custom parameter and is selected in the
     * input box.
     */
    override fun onMessageEdit(message: EMMessage) {
        if (message.customType() == MessageType.Recall) {
            if (System.currentTimeMillis() - message.msgTime > 5 * 60 * 1000) {
                requireContext().showMessagePopup(
                    content = "已超时，不能重新编辑",
                    isShowCloseIcon = true
                )
                return
            }
            val json = message.customParameters()
            inputMenu.insertText(json.optString("content"))
            inputMenu.primaryMenu.editText.apply {
                requestFocus()
                selectAll()
            }
        }
    }


    /**
     * Asks for camera and storage permissions, sending the user to settings if needed; the
     * callback gets whether they were granted.
     */
    private fun selectPictures() {
        requestAppPermissions(
            activity = requireActivity(),
            rxErrorHandler = RxErrorHandler.builder().with(requireContext())
                .responseErrorListener(ResponseErrorListener { _, _ -> }).build(),
            goSetting = true,
            permissions = arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            if (it) {
                // Opens the picker for all media types, with in-picker capture off and no per-type
                // count limit; the result returns under REQUEST_CODE_CHOOSE.
                Matisse.from(this).choose(MimeType.ofAll()).showPreview(true)
                    .countable(true).maxOriginalSize(80).autoHideToolbarOnSingleTap(true)
                    .capture(false).captureStrategy(
                        CaptureStrategy(true, "${requireContext().packageName}.file.provider")
                    )
                    .maxSelectablePerMediaType(Int.MAX_VALUE, Int.MAX_VALUE)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED).thumbnailScale(0.85f).imageEngine(
                        CustomGlideEngine()
                    ).forResult(
                        REQUEST_CODE_CHOOSE
                    )

            }
        }
    }

    /**
     * Outgoing video call: aborts with a toast when disconnected. It takes self as the participant
     * whose id equals CurrentUser.userId and the peer as the first other participant, then
     * configures the shared CallManager before launching the call screen.
     */
    private fun startVideoCall() {
        val isConnect: Boolean = EMClient.getInstance().isConnected
        if (!isConnect) {
            showCenterToast(R.string.not_connect_to_server)
            return
        }
        val self = users.firstOrNull { it.id.toLong() == CurrentUser.userId }
        val user = users.firstOrNull { it.id != self?.id }
        CallManager.getInstance().apply {
            setChatId(InstantMessagingUtil.getImUserName(user?.id))
            setConversationId(conversation.conversationId())
            setUserAvatar(self?.avatar.toString())
            setInComingCall(false)
            setCallType(CallManager.CallType.VIDEO)
        }
        startActivity(Intent(activity, VideoCallActivity::class.java))
        inputMenu.hideExtendMenuContainer()
    }

    /**
     * Mirrors startVideoCall except for the VOICE call type and the voice activity.
     */
    private fun startVoiceCall() {
        val isConnect: Boolean = EMClient.getInstance().isConnected
        if (!isConnect) {
            showCenterToast(R.string.not_connect_to_server)
            return
        }
        val self = users.firstOrNull { it.id.toLong() == CurrentUser.userId }
        val user = users.firstOrNull { it.id != self?.id }
        CallManager.getInstance().apply {
            setChatId(InstantMessagingUtil.getImUserName(user?.id))
            setConversationId(conversation.conversationId())
            setUserAvatar(self?.avatar.toString())
            setInComingCall(false)
            setCallType(CallManager.CallType.VOICE)
        }
        startActivity(Intent(activity, VoiceCallActivity::class.java))
        inputMenu.hideExtendMenuContainer()
    }


    /**
     * Routes each result by request code, checking only for null data, not resultCode; unknown
     * codes go to the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_CHOOSE -> {
                if (data != null) {
                    var resultItems = Matisse.obtainList(data).orEmpty()
                    // A single video over 15 s is sent to the trimmer with a 15000 ms limit
                    // instead of being sent. Example: one 20 s video is trimmed, while two such
                    // videos are each sent as they are.
                    if (resultItems.size == 1 && resultItems.first().isVideo && resultItems.first().duration > 15 * 1000) {
                        startActivityForResult(Intent(requireContext(), TrimVideoActivity::class.java).apply {
                            putExtra("videoPath", PathUtils.getPath(requireContext(), resultItems.first().contentUri))
                            putExtra("duration", 15 * 1000L)
                        }, REQUEST_CODE_VIDEO_EDIT)
                        return
                    }
                    // Mixed selections are sent item by item, images by URI and videos by resolved
                    // file path.
                    resultItems.forEach { item ->
                        if (item.isImage) {
                            sendPicByUri(item.contentUri)
                        }
                        if (item.isVideo) {
                            sendVideo(PathUtils.getPath(requireContext(), item.contentUri))
                        }
                    }
                }
            }

            REQUEST_CODE_RECORD -> {
                if (data != null) {
                    val path = data.getStringExtra("path")
                    if (path != null) {
                        // Decides video or image from the MIME type derived from the file
                        // extension of the recorded path.
                        val extension = MimeTypeMap.getFileExtensionFromUrl(path)
                        val isVideo = MimeType.isVideo(MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension))
                        if (isVideo) {
                            sendVideo(path)
                        } else {
                            sendImageMessage(File(path).absolutePath)
                        }
                    }
                }
            }

            REQUEST_CODE_VIDEO_EDIT -> {
                if (data != null) {
                    val path = data.getStringExtra("videoPath")
                    if (path != null) {
                        sendVideo(path)
                    }
                }
            }

            REQUEST_CODE_MAP -> {
                if (data != null) {
                    // Missing coordinates default to 0.0.
                    sendLocationMessage(data.getDoubleExtra("latitude", 0.0), data.getDoubleExtra("longitude", 0.0), data.getStringExtra("address"))
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }


    /**
     * Sends a video only if it is at most 10 MiB (10485760 bytes); File.length() reports 0 for a
     * missing file. A JPEG thumbnail at quality 100 is written to a timestamp-named file under the
     * chat image path. The message is sent inside the use block after compress, and any exception
     * is only printed.
     */
    private fun sendVideo(videoPath: String) {
        try {
            val file = File(videoPath)
            if (file.length() > 10 * 1024 * 1024) {
                requireContext().showMessagePopup(content = "发送文件不能超过10M")
            } else {
                val thumbFile = File(PathUtil.getInstance().imagePath, "thumb_${System.currentTimeMillis()}")
                thumbFile.outputStream().use { boas ->
                    val bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND)
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, boas)
                    var duration = 0
                    sendVideoMessage(videoPath, thumbFile.absolutePath, duration)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
