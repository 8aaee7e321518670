/*
 * Opens a one-to-one chat screen for a conversation id carried in the launch intent. Companion
 * helpers build that intent with optional extras, and onCreate writes a specialty id into the
 * shared CurrentUser.specialty. initView requests camera, audio and storage permissions, and
 * initData asks ChatPresenter to load the conversation record. When the presenter calls
 * loadImRecordSuccess, the activity picks the local and remote members, bundles them with the
 * forwarded extras, and swaps a patient or doctor chat fragment into the container.
 */
package com.renbeno.wireless.patient.mvp.ui.chat.single

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.core.os.bundleOf

import com.renbeno.core.extensions.showConfirmPopup
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.app.CurrentUser
import com.renbeno.wireless.patient.mvp.contract.ChatContract
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.model.entity.UserProhibitedEntity
import com.renbeno.wireless.patient.mvp.presenter.ChatPresenter
import com.renbeno.wireless.patient.mvp.ui.activity.DoctorSuggestRecord
import com.renbeno.wireless.patient.mvp.ui.activity.PatientHistoryRecord
import com.renbeno.wireless.patient.mvp.ui.chat.DoctorChatFragment
import com.renbeno.wireless.patient.mvp.ui.chat.PatientChatFragment
import com.renbeno.wireless.patient.utils.Token
import com.renbeno.wireless.patient.utils.replaceFragment
import com.renbeno.wireless.patient.utils.requestAppPermissions

import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

class ChatActivity : BaseMVPActivity<ChatPresenter>(), ChatContract.View {
    /**
     * Read lazily, once, from the launch intent. It is null when the intent has no
     * EXTRA_IM_GROUP_ID, and initData then closes the screen.
     */
    val conversationId: String? by lazy {
        intent.getStringExtra(EXTRA_IM_GROUP_ID)
    }


    /**
     * The qualified super picks the implementation from ChatContract.View.
     */
    override fun handleMessage(message: Message) {
        super<ChatContract.View>.handleMessage(message)
    }

    companion object {
        private const val EXTRA_IM_GROUP_ID = "extra_imGroupId"
        private const val EXTRA_IM_CHAT_TYPE = "extra_chatType"
        private const val EXTRA_IM_CHAT_TYPE_OF_CONSULTANT = "extra_typeOfConsultant"
        private const val EXTRA_TO_USER_ID = "extra_to_user_id"
        private const val EXTRA_TO_USER_TYPE = "extra_to_user_type"
        private const val EXTRA_TO_USER_NAME = "extra_to_user_name"
        private const val EXTRA_TO_SPECIAL = "extra_to_specialId"
        const val EXTRA_EMCHAT_DEFAULT_MSG = "extra_emchat_msg"
        /**
         * Starts the chat from an Activity with the group id and the target user's id, type and
         * name as extras.
         */
        fun actionChat(
            activity: Activity, imGroupId: String, toUserId: Int, toUserType: Int,
            toUserName: String, msg: String = "您好"
        ) {
            val intent = Intent(activity, ChatActivity::class.java)
            intent.putExtra(EXTRA_IM_GROUP_ID, imGroupId)
            intent.putExtra(EXTRA_TO_USER_ID, toUserId)
            intent.putExtra(EXTRA_TO_USER_TYPE, toUserType)
            intent.putExtra(EXTRA_TO_USER_NAME, toUserName)
            activity.startActivity(intent)
        }

        /**
         * specialId defaults to 0, which onCreate treats as no specialty and turns into an empty
         * CurrentUser.specialty.
         */
        fun start(context: Context, conversationId: String, msg: String = "", specialId: Long = 0) {
            context.startActivity(startIntent(context, conversationId, msg, specialId))
        }

        /**
         * Builds the same intent that start launches but returns it instead of starting it.
         */
        fun startIntent(context: Context, conversationId: String, msg: String = "", specialId: Long = 0): Intent {
            val intent = Intent(context, ChatActivity::class.java)
            intent.putExtra(EXTRA_IM_GROUP_ID, conversationId)
            intent.putExtra(EXTRA_EMCHAT_DEFAULT_MSG, msg)
            intent.putExtra(EXTRA_TO_SPECIAL, specialId)
            return intent
        }

        /**
         * 患者历次就诊信息
         */
        fun startChat(context: Context, conversationId: String, patientHistoryRecord: PatientHistoryRecord? = null) {
            // The record goes under the literal key "patientHistoryRecord", which
            // loadImRecordSuccess reads back and passes to the fragment unchanged.
            val intent = Intent(context, ChatActivity::class.java)
            intent.putExtra(EXTRA_IM_GROUP_ID, conversationId)
            intent.putExtra("patientHistoryRecord", patientHistoryRecord)
            context.startActivity(intent)
        }

        /**
         * 医生历次就诊信息
         */
        fun startChat(context: Context, conversationId: String, doctorSuggestRecord: DoctorSuggestRecord? = null) {
            val intent = Intent(context, ChatActivity::class.java)
            intent.putExtra(EXTRA_IM_GROUP_ID, conversationId)
            intent.putExtra("doctorSuggestRecord", doctorSuggestRecord)
            context.startActivity(intent)
        }

        /**
         * Rights travel under the literal key "rights" and are forwarded to the fragment the same
         * way.
         */
        fun startChat(context: Context, conversationId: String, rights: DoctorMember.Rights? = null) {
            val intent = Intent(context, ChatActivity::class.java)
            intent.putExtra(EXTRA_IM_GROUP_ID, conversationId)
            intent.putExtra("rights", rights)
            context.startActivity(intent)
        }


        /**
         * A call with only a context and an id resolves to this overload rather than the ones with
         * defaulted third parameters.
         */
        fun startChat(context: Context, conversationId: String) {
            val intent = Intent(context, ChatActivity::class.java)
            intent.putExtra(EXTRA_IM_GROUP_ID, conversationId)
            context.startActivity(intent)
        }

        fun startChat(context: Context, chatData: EMChatOneToOneEntity) {
            // This specialty is overwritten right away: start passes specialId 0, so onCreate then
            // sets CurrentUser.specialty to "".
            CurrentUser.specialty = chatData.imGroupId.toString()
            start(context, chatData.imGroupId)
        }

        fun startChat(context: Context, chatData: EMChatOneToOneEntity, specialId: Long) {
            // With a specialId of 42, onCreate replaces the group id written here with "42".
            CurrentUser.specialty = chatData.imGroupId.toString()
            start(context, chatData.imGroupId, specialId = specialId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra reads as 0 and clears the specialty. Any other value is stored as its
        // decimal string.
        if (intent.getLongExtra(EXTRA_TO_SPECIAL, 0).toInt() != 0) {
            CurrentUser.specialty =(intent.getLongExtra(EXTRA_TO_SPECIAL, 0).toString())
        } else {
            CurrentUser.specialty = ""
        }
    }

    override fun querySuccess(data: UserProhibitedEntity) {
    }

    /**
     * This goes to showMessage, which is empty in this class, so nothing is displayed.
     */
    override fun queryFailed(message: String) {
        showMessage(message)
    }

    override fun loadImRecordSuccess(data: EMChatOneToOneEntity) {
        // fromUser is the member whose userId equals Token.userId, or null when the current user
        // is not in the member list.
        val fromUser = data?.members?.firstOrNull {
            it.userId == Token.userId
        }

        // In chatType 1 the other party is just the first member who is not the current user. In
        // any other chat type the rule depends on Token.userType.
        val toUser: EMChatOneToOneEntity.MembersBean? = if (data?.chatType == 1) {
            data.members.firstOrNull { it.userId != Token.userId }
        } else when (Token.userType) {
            // The match must be another member with userType 1 and chatRole 1 who is also team
            // leader or owner.
            0 -> {
                //当前为医生态
                //咨询患者, 显示患者
                data?.members?.firstOrNull {
                    it.userId != Token.userId && it.userType == 1 && it.chatRole == 1 && (it.teamLeader || it.owner)
                }
            }
            1 -> {
                //当前为患者态
                if (data?.typeOfConsultant == 13) {
                    data.members.firstOrNull()
                } else {
                    //咨询主治医生， 显示医生
                    data?.members?.firstOrNull {
                        // This takes the first other member with userType 0 and chatRole 0.
                        it.userId != Token.userId && it.userType == 0 && it.chatRole == 0
                    }
                }
            }
            else -> {
                // Any other userType leaves toUser null, and the fragment is still built with a
                // null recipient.
                null
            }
        }
        // The lookups above use safe calls, so they cannot throw before this check. On null a
        // popup closes the screen on confirm.
        if (data == null) {
            showConfirmPopup(content = "数据发生错误，请稍后再试", confirm = { finish() })
            return;
        }

        // The intent extras are forwarded under the same keys. An absent extra is passed on as
        // null. A patient (Token.userType 0) gets the patient's side of the consultation, a
        // doctor the doctor's.
        val fragment = (if (Token.userType == 0) PatientChatFragment() else DoctorChatFragment()).apply {
            arguments = bundleOf(
                "extra_chat_to_user" to toUser,
                "extra_chat_from_user" to fromUser,
                "extra_chat_data" to data,
                "patientHistoryRecord" to intent.getParcelableExtra<Parcelable>("patientHistoryRecord"),
                "doctorSuggestRecord" to intent.getParcelableExtra<Parcelable>("doctorSuggestRecord"),
                "rights" to intent.getParcelableExtra<Parcelable>("rights"),
                EXTRA_EMCHAT_DEFAULT_MSG to intent.getStringExtra(EXTRA_EMCHAT_DEFAULT_MSG)
            )
        }
        // Only this extra is removed after copying. Later loads in the same activity instance
        // therefore get no default message, while the record extras are passed again.
        intent.removeExtra(EXTRA_EMCHAT_DEFAULT_MSG)
        // Every successful load replaces whatever fragment is already in
        // fl_conversation_container.
        replaceFragment(R.id.fl_conversation_container, fragment, supportFragmentManager)
    }

    override fun loadImRecordFailed(message: String) {
        showMessage(message)
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        // When the callback reports false, the activity finishes and no chat is shown.
        requestAppPermissions(
            this,
            mPresenter?.rxErrorHandler,
            true,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) { result ->
            if (!result) {
                this.finish()
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Without a conversation id there is nothing to load, so the screen closes before
        // contacting the presenter.
        if (conversationId == null) {
            finish()
            return
        }
        // A delegated property cannot be smart-cast, hence the !!. The lazy value cannot change
        // after the null check above.
        mPresenter?.loadImRecordsByImGroupId(conversationId!!)
    }

    /**
     * Left empty, so messages from queryFailed and loadImRecordFailed are dropped.
     */
    override fun showMessage(message: String) {

    }

    /**
     * The presenter receives the app component taken from this context and this activity as its
     * view.
     */
    override fun obtainPresenter(): ChatPresenter = ChatPresenter(
        ArtUtils.obtainAppComponentFromContext(this),
        this
    )

    /**
     * This layout has to contain fl_conversation_container, because loadImRecordSuccess places the
     * fragment there.
     */
    override fun getLayoutId(): Int = R.layout.activity_chat

}
