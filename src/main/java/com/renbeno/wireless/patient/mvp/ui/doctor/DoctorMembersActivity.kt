/*
 * Hosts one pager page per DoctorMember of a user, loads them through DoctorMembersViewModel and
 * lets the visible member be shared into chat. onCreate wires the views, observes doctorMembers
 * and membershipSettingNotification, and then starts the first load; pull-to-refresh repeats that
 * load. Each successful result is sorted by type value, highest first, and assigned to
 * MembersAdapter, which rebuilds its pages. The same list sets the empty view, the share button
 * and a one-time jump to the requested type. Groups chosen in the share popup get a custom message
 * directly. Each chosen friend is first resolved through oneToOneChat to a group conversation,
 * which then gets the same message.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import android.content.Context
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.observe
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.jaeger.library.StatusBarUtil
import com.renbeno.core.extensions.attach
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.toggle
import com.renbeno.core.extensions.viewModels
import com.renbeno.core.widget.swiperefreshlayout.FixedVerticalSwipeRefreshLayout
import com.renbeno.service.api.Result
import com.renbeno.service.api.completed
import com.renbeno.service.api.failed
import com.renbeno.service.api.loading
import com.renbeno.service.api.message
import com.renbeno.service.api.succeeded
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.api.service.apiService
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.model.user.SimpleUserInfo
import com.renbeno.wireless.patient.mvp.ui.chat.MessageType
import com.renbeno.wireless.patient.mvp.ui.messages.sendCustomMessage
import com.renbeno.wireless.patient.mvp.ui.share.showSharedFriendsPopup
import com.renbeno.wireless.patient.utils.Token
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.properties.Delegates

/**
 * 打开医生会员购买
 */
fun Context.buyDoctorMembers(doctorId: Int,
                             type: DoctorMember.Type = DoctorMember.Type.Unknown) {
    // Widens the Int id to Long and always opens in buy mode.
    DoctorMembersActivity.start(this, doctorId.toLong(), true, type)
}

/** The call form that takes the context as the first argument. */
fun buyDoctorMembers(context: Context, doctorId: Int) = context.buyDoctorMembers(doctorId)

/**
 * 打开医生会员列表
 */
fun Context.doctorMembers(doctorId: Int,
                          buy: Boolean = false,
                          type: DoctorMember.Type = DoctorMember.Type.Unknown) {
    DoctorMembersActivity.start(this, doctorId.toLong(), buy, type)
}

/**
 * Reads its extras from start or startPreview. userId falls back to the logged-in Token.userId,
 * buy falls back to false, and type may be absent.
 */
class DoctorMembersActivity : BaseActivity() {

    private val viewModel by viewModels<DoctorMembersViewModel>()

    private val userId by lazy {
        intent.getLongExtra("userId", Token.userId.toLong())
    }

    private val buy by lazy {
        intent.getBooleanExtra("buy", false)
    }

    /**
     * Null when the intent carries no "type" extra. In that case no page jump is made.
     */
    private val previewType by lazy {
        intent.getParcelableExtra<DoctorMember.Type>("type")
    }

    private val adapter by lazy { MembersAdapter(this, buy) }

    // Ensures the pager jumps to the preview type only once
    private val previewPending = AtomicBoolean(false)

    override fun getLayoutId(): Int {
        return R.layout.activity_doctor_members
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setDarkMode(this)
        StatusBarUtil.setColor(this, Color.parseColor("#1E202B"), 0)

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }

        // Hidden until a result decides whether the list is empty.
        findViewById<LinearLayout>(R.id.emptyView).visibility = View.GONE

        findViewById<FixedVerticalSwipeRefreshLayout>(R.id.swipeRefresh).setColorSchemeResources(R.color.navy_blue)
        // Refresh reloads the same userId and delivers through the doctorMembers observer below.
        findViewById<FixedVerticalSwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
            viewModel.doctorMembers(userId)
        }

        findViewById<ViewPager2>(R.id.pager).adapter = adapter
        findViewById<TabLayout>(R.id.tabs).attach(findViewById(R.id.pager)) { tab, i ->
            tab.text = adapter.getPageTitle(i)
        }

        // The value returned by loading is what both the when and the failed check inspect. Its
        // lambda drives the refresh spinner.
        viewModel.doctorMembers
            .observe(this) { result ->
                val state = result.loading { findViewById<FixedVerticalSwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = it }
                // Only Success updates the pages. A Success with null data changes nothing.
                when (state) {
                    is Result.Success -> state.data?.let {
                        // Highest member type first
                        this.adapter.members = it.sortedWith(compareBy<DoctorMember> { member ->
                            member.type.value
                        }.reversed())

                        findViewById<LinearLayout>(R.id.emptyView).visibility =
                            if (it.isEmpty()) View.VISIBLE else View.GONE
                        findViewById<ImageView>(R.id.buttonShare).visibility =
                            if (it.isEmpty()) View.GONE else View.VISIBLE

                        // compareAndSet lets only the first successful load move the pager, so
                        // later refreshes keep the page the user is on.
                        if (previewType != null && previewPending.compareAndSet(false, true)) {
                            findViewById<ViewPager2>(R.id.pager).currentItem =
                                adapter.positionFromType(previewType!!)
                        }
                    }
                }

                // A failure shows the empty view but leaves the current pages in place.
                state.failed {
                    findViewById<LinearLayout>(R.id.emptyView).visibility = View.VISIBLE
                }
            }

        // A completed request and a failed one both end in a toast with their message.
        viewModel.membershipSettingNotification.observe(this) { result ->
            result.completed {
                toast(result.message)
            }.failed {
                toast(it.message)
            }
        }

        // Runs after both observers are registered.
        viewModel.doctorMembers(userId)

        findViewById<TextView>(R.id.buttonEmpty).setOnClickListener {
            viewModel.membershipSettingNotification(userId)
        }

        findViewById<ImageView>(R.id.buttonShare).setOnClickListener {
            showSharedFriendsPopup(
                it.context,
                "分享名片",
                false,
                onShareToFriends = {
                    it.forEach {
                        // sendDoctorMemberToUser is a suspend function, so onShareToFriends must
                        // accept a suspend lambda. Friends are handled one after another.
                        sendDoctorMemberToUser(it)
                    }
                },
                onShareToGroups = {
                    it.forEach {
                        sendDoctorMemberToConversation(it)
                    }
                }
            )
        }
    }

    /**
     * Sends the member on the current pager page. Nothing is sent when the conversation is null or
     * no member sits at that index.
     */
    private fun sendDoctorMemberToConversation(conversation: EMConversation?) {
        if (conversation == null) return
        val member = adapter.members.getOrNull(findViewById<ViewPager2>(R.id.pager).currentItem)
        if (member != null) {
            // A null or empty title is replaced by one of two fixed texts, chosen by
            // member.type.isSuper.
            val title =
                member.title.orEmpty().ifEmpty { if (member.type.isSuper) "超级VIP套餐" else "会员体验服务" }
            conversation.sendCustomMessage(
                title,
                MessageType.DoctorMember,
                parameters = mapOf(
                    "type" to member.type.value,
                    "title" to title,
                    "content" to "了解医生上班时间，提供在线预约",
                    "avatar" to member.avatar?.path,
                    "doctorName" to member.doctorName,
                    "specialty" to member.specialty.orEmpty(),
                    "doctorUid" to member.creatorUid
                ),
                onError = { _, message ->
                    toast(message.orEmpty())
                },
                onSuccess = {
                    toast("发送成功")
                })
        }
    }

    /**
     * Turns the response into a Result: success when data is present, complete when it succeeded
     * without data, failure otherwise. Any exception is logged under the "OkHttp" tag and becomes
     * a failure.
     */
    private suspend fun sendDoctorMemberToUser(user: SimpleUserInfo) {
        val result: Result<EMChatOneToOneEntity> = try {
            val response = apiService().oneToOneChat(user.id.toLong())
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
        // loading's lambda shows or hides the loading overlay while the request state changes.
        val state = result.loading {
            loading.toggle(it)
        }
        // The group conversation for imGroupId is fetched, and created if missing because of the
        // true flag, before the same share message is sent to it.
        if (state is Result.Success) {
            state.data?.let {
                sendDoctorMemberToConversation(
                    EMClient.getInstance().chatManager()
                        .getConversation(it.imGroupId, EMConversation.EMConversationType.GroupChat, true)
                )
            }
        }
        state.failed {
            toast(it.message)
        }
    }

    /**
     * Lets callers turn pull-to-refresh on or off.
     */
    fun swipeRefreshEnabled(enabled: Boolean) {
        findViewById<FixedVerticalSwipeRefreshLayout>(R.id.swipeRefresh).isEnabled = enabled
    }

    private class MembersAdapter(
        activity: FragmentActivity,
        private val buy: Boolean,
    ) : FragmentStateAdapter(activity) {

        /**
         * Rebuilds all pages only when the new list differs from the old one by list equality.
         */
        var members by Delegates.observable<List<DoctorMember>>(arrayListOf()) { _, old, new ->
            if (old != new) {
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int {
            return members.size
        }

        /**
         * Every page gets the same buy flag that the activity was started with.
         */
        override fun createFragment(position: Int): DoctorMembersFragment {
            return DoctorMembersFragment.create(members[position], buy)
        }

        fun getPageTitle(position: Int): String {
            return members[position].type.title
        }

        /**
         * Returns -1 when no member has the given type.
         */
        fun positionFromType(type: DoctorMember.Type): Int {
            return members.indexOfFirst {
                it.type == type
            }
        }
    }

    companion object {
        /**
         * Writes all three extras. The type defaults to Vip, and it is cast to Parcelable so the
         * Parcelable overload of putExtra is used.
         */
        fun start(context: Context, userId: Long, buy: Boolean = false, type: DoctorMember.Type = DoctorMember.Type.Vip) {
            context.startActivity(
                Intent(context, DoctorMembersActivity::class.java).apply {
                    putExtra("userId", userId)
                    putExtra("buy", buy)
                    putExtra("type", type as Parcelable)
                }
            )
        }

        /**
         * Omits "buy", so the activity reads false.
         */
        fun startPreview(context: Context, userId: Long, type: DoctorMember.Type) {
            context.startActivity(
                Intent(context, DoctorMembersActivity::class.java).apply {
                    putExtra("userId", userId)
                    putExtra("type", type as Parcelable)
                }
            )
        }
    }
}
