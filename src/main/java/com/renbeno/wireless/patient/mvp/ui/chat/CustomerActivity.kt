/*
 * Opens a chat screen either for a group conversation id (chat type 2) or for a single user id
 * (chat type 1). The companion builds the launching intent, and onCreate reads its extras, asks
 * ChatViewModel for the participants and observes the result. Each observer shows or dismisses the
 * loading dialog, toasts failures and, on success, passes the users and extras to createFragment.
 * createFragment hosts one CustomerFragment per chat type in the conversation container.
 */
package com.renbeno.wireless.patient.mvp.ui.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.renbeno.core.extensions.showConfirmPopup
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.viewModels
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.service.api.loading
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.mvp.model.messages.EMessageUserInfo
import com.renbeno.wireless.patient.utils.InstantMessagingUtil
import com.renbeno.wireless.patient.utils.Token

class CustomerActivity : BaseActivity() {

    companion object {
        /**
         * No userId extra is set here, so onCreate reads userId as 0 and only the conversation
         * branch runs.
         */
        fun start(context: Context, conversationId: String?, groupName: String = "") {
            val intent = startIntent(context, conversationId, groupName)
            context.startActivity(intent)
        }

        /**
         * No conversationId extra is set here, so only the userId branch runs; passing userId 0
         * ends in the popup that finishes the activity.
         */
        fun start(
            context: Context,
            userId: Int = 5,
            groupName: String = "",
            defaultMessage: String = ""
        ) {
            val intent = Intent(context, CustomerActivity::class.java)
            intent.putExtra("userId", userId)
            intent.putExtra("groupName", groupName)
            intent.putExtra("defaultMessage", defaultMessage)
            context.startActivity(intent)
        }

        /**
         * A null groupName is stored as is and reaches the fragment unchanged through
         * createFragment.
         */
        fun startIntent(context: Context, conversationId: String?, groupName: String? = ""): Intent {
            val intent = Intent(context, CustomerActivity::class.java)
            intent.putExtra("conversationId", conversationId)
            intent.putExtra("groupName", groupName)
            return intent
        }
    }

    private val viewModel: ChatViewModel by viewModels()
    /**
     * Stays empty when the intent has no conversationId; other classes can read it but only
     * onCreate assigns it.
     */
    var conversationId: String = ""
        private set

    override fun getLayoutId(): Int {
        return com.renbeno.wireless.patient.R.layout.activity_chat
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 0 is the "absent" marker, so a real user id of 0 is treated the same as none.
        val userId = intent.getIntExtra("userId", 0)
        conversationId = intent.getStringExtra("conversationId") ?: ""
        if (userId == 0 && conversationId.isEmpty()) {
            this.showConfirmPopup(content = "数据发生错误，请稍后再试") {
                finish()
            }
            // Returning here keeps either observer from being registered and either load from
            // being started.
            return
        }
        if (conversationId.isNotEmpty()) {
            viewModel.groupUsers.observe(this, Observer {
                // The loading callback toggles the activity's dialog, and the call returns the
                // same result for the checks below.
                val result = it.loading { loading ->
                    if (loading) {
                        this@CustomerActivity.loading.show()
                    } else {
                        this@CustomerActivity.loading.dismiss()
                    }
                }
                // A repeated success emission does not add a second fragment, because
                // createFragment returns early when the chat_2 tag exists.
                if (result is Result.Success && result.data != null) {
                    val users = result.data
                    val defaultMessage = intent.getStringExtra("defaultMessage")
                    createFragment(
                        2,
                        conversationId,
                        users,
                        defaultMessage ?: ""
                    )
                }
                result.failed {
                    toast(it.message)
                }
            })
            // The request is started only after the observer is registered, so its loading and
            // result states reach the handler above.
            viewModel.groupUsers(conversationId)
        }

        if (userId != 0) {
            viewModel.users.observe(this, Observer {
                val result = it.loading { loading ->
                    if (loading) {
                        this@CustomerActivity.loading.show()
                    } else {
                        this@CustomerActivity.loading.dismiss()
                    }
                }
                if (result is Result.Success && result.data != null) {
                    val users = result.data
                    // For a single chat the fragment's conversationId is the IM user name built
                    // from userId, not the empty conversationId field.
                    val userName = InstantMessagingUtil.getImUserName(userId)
                    val defaultMessage = intent.getStringExtra("defaultMessage")
                    createFragment(1, userName, users, defaultMessage ?: "")
                }
                result.failed {
                    toast(it.message)
                }
            })
            // Both the signed-in user from Token and the chat partner are requested, so the
            // fragment gets both profiles.
            viewModel.users(listOf(Token.userId, userId))
        }
    }

    fun createFragment(
        chatType: Int,
        conversationId: String,
        users: List<EMessageUserInfo>,
        defaultMessage: String = ""
    ) {
        // commitNow adds the fragment synchronously; a fragment already added for this chatType,
        // such as one restored after a configuration change, is kept instead of adding another.
        val fragmentTag = "chat_$chatType"
        if (supportFragmentManager.findFragmentByTag(fragmentTag) != null) return
        val transaction = supportFragmentManager.beginTransaction()
        val customerFragment = CustomerFragment()
        val bundle = Bundle()
        bundle.putInt("chatType", chatType) //单聊和群聊参数
        bundle.putString(
            "conversationId",
            conversationId
        ) //conversationID:单聊时为对方id，群聊时为群 id。
        // The list is copied into an ArrayList because putParcelableArrayList accepts only that
        // type.
        bundle.putParcelableArrayList("users", ArrayList(users))
        bundle.putString("defaultMessage", defaultMessage)
        // Taken from the launching intent rather than a parameter, so both chat types carry
        // whatever groupName was passed at start.
        bundle.putString("groupName", intent.getStringExtra("groupName"))
        customerFragment.arguments = bundle
        // 将fragment与Activity进行绑定
        transaction.add(
            com.renbeno.wireless.patient.R.id.fl_conversation_container,
            customerFragment,
            fragmentTag
        ).commitNow()
    }

}
