/*
 * Shows the detail page for one doctor membership order, identified by the order number passed in
 * the launching intent. onCreate wires the toolbars, scroll and refresh behaviour, then observes
 * three DoctorMembersViewModel results: membership detail, follow actions and assistant chat. Each
 * successful result fills a part of the page. Membership detail rebuilds the user header, member
 * info, rights lists, team doctors and the "more" popup, and assistant chat lays out overlapping
 * member avatars. The lateinit fields morePopup and imGroupId stay unset until their loads
 * succeed, so the click handlers that use them check initialization first.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.TimeUtils
import com.jaeger.library.StatusBarUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.renbeno.core.extensions.dp
import com.renbeno.core.extensions.isNotEmpty
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.setCompoundDrawables
import com.renbeno.core.extensions.showConfirmPopup
import com.renbeno.core.extensions.statusBarHeight
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.viewModels
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.service.api.loading
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMemberDetail
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.model.entity.ItemDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.RefundEntity
import com.renbeno.wireless.patient.mvp.model.order.OrderType
import com.renbeno.wireless.patient.mvp.model.user.SimpleUserInfo
import com.renbeno.wireless.patient.mvp.ui.chat.ChatMembersActivity
import com.renbeno.wireless.patient.mvp.ui.chat.single.ChatActivity
import com.renbeno.wireless.patient.mvp.ui.doctor.DoctorMemberRightsActivity
import com.renbeno.wireless.patient.mvp.ui.doctor.DoctorMemberRightsAdapter
import com.renbeno.wireless.patient.mvp.ui.doctor.DoctorMembersViewModel
import com.renbeno.wireless.patient.mvp.ui.doctor.MemberRightsDetailActivity
import com.renbeno.wireless.patient.mvp.ui.main.Doctor
import com.renbeno.wireless.patient.mvp.ui.main.index.DoctorsAdapter
import com.renbeno.wireless.patient.mvp.ui.patient.MedicalHistoryActivity
import com.renbeno.wireless.patient.mvp.ui.popupwindow.CommonPopup
import com.renbeno.wireless.patient.utils.ResourceImageUrl
import com.renbeno.wireless.patient.utils.Token
import com.renbeno.wireless.patient.utils.showVerifiedPopup
import de.hdodenhof.circleimageview.CircleImageView
import kotlin.math.max
import kotlin.math.min

/**
 * Activity screen for one membership order; every load and most navigation targets are keyed by
 * orderNumber.
 */
class DoctorDetailActivity : BaseActivity() {

    companion object {

        private const val EXTRA_ORDER_NUMBER = "key_order_number"

        /**
         * Opens the screen for the given order; the number travels as a Long extra under
         * EXTRA_ORDER_NUMBER.
         */
        fun start(context: Context, orderNumber: Long) {
            context.startActivity(
                Intent(context, DoctorDetailActivity::class.java)
                    .apply { putExtra(EXTRA_ORDER_NUMBER, orderNumber) }
            )
        }
    }

    /**
     * Read once on first use. If the extra is missing, getLongExtra falls back to 0 and that 0 is
     * sent to every view-model call.
     */
    private val orderNumber: Long by lazy {
        intent.getLongExtra(EXTRA_ORDER_NUMBER, 0)
    }

    internal val viewModel: DoctorMembersViewModel by viewModels()

    /**
     * Holds one view holder per team doctor, in the same order as the views in layoutTeamDoctors,
     * so a follow result's index can rebind the matching row. setupTeamDoctors refills it each
     * time the detail reloads.
     */
    private val teamDoctorViewHolders = mutableListOf<DoctorsAdapter.TeamItemViewHolder>()


    /**
     * Set only when the assistant chat loads successfully; applyChat returns early until then.
     */
    private lateinit var imGroupId: String

    /**
     * Built by setupMorePopup after each successful detail load; until then the "more" button does
     * nothing.
     */
    private lateinit var morePopup: BasePopupView

    override fun getLayoutId(): Int = R.layout.activity_doctor_detail

    override fun useLightMode(): Boolean = false

    override fun useTranslucent(): Boolean = true

    /**
     * Sets up views and observers before starting the two loads at the end, so the first results
     * already reach registered observers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationOnClickListener { finish() }
            // Adds the status bar height to the top padding because the activity is translucent;
            // otherwise the toolbar would sit under the status bar.
            setPadding(paddingLeft, statusBarHeight, paddingRight, paddingBottom)
        }

        findViewById<Toolbar>(R.id.toolbarWhite).apply {
            setNavigationOnClickListener { finish() }
            setPadding(paddingLeft, statusBarHeight, paddingRight, paddingBottom)
        }

        // Pull-to-refresh is allowed only at the very top, so pulling down mid-scroll scrolls the
        // content instead of starting a reload.
        findViewById<NestedScrollView>(R.id.scroll)
            .setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
                findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
                    .isEnabled = scrollY == 0

                // Fades in the white toolbar as the page scrolls past the cover image, clamped to
                // 0..1. Example: scrollY 150 over a 300px cover gives alpha 0.5, and scrollY 450
                // clamps to 1.
                val alpha = min(
                    max(0f, scrollY.toFloat() / findViewById<ImageView>(R.id.imageCover).height),
                    1f
                )

                findViewById<Toolbar>(R.id.toolbarWhite).apply {
                    this.alpha = alpha
                    visibility = if (alpha > 0) View.VISIBLE else View.GONE
                }

                // While the white toolbar is fully hidden the status bar uses dark mode over the
                // cover; any visible fade switches it to light mode.
                if (alpha == 0f) {
                    StatusBarUtil.setDarkMode(this)
                } else {
                    StatusBarUtil.setLightMode(this)
                }

            }

        findViewById<ImageView>(R.id.buttonMore)
            .setOnClickListener {
                // Guards the lateinit popup, which exists only after a successful detail load.
                if (::morePopup.isInitialized) {
                    morePopup.toggle()
                }
            }

        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
            .setColorSchemeResources(R.color.colorAccent)
        // A refresh reloads only the membership detail; the assistant chat is not requested again.
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
            .setOnRefreshListener {
                viewModel.doctorMemberDetailByOrderNumber(orderNumber)
            }

        viewModel.doctorMemberDetailByOrderNumber.observe(this, Observer {
            // loading() drives the refresh spinner from the result's loading state and returns the
            // result, which is then checked for success or failure.
            val result = it.loading { isLoading ->
                findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = isLoading
            }
            // A success with null data changes nothing on screen. Each setup call below replaces
            // what an earlier load put there.
            if (result is Result.Success) {
                result.data?.let { doctorMemberDetail ->
                    setupUserInfo(doctorMemberDetail)
                    setupMemberInfo(doctorMemberDetail.membershipInfo)
                    setupMemberRights(doctorMemberDetail)
                    setupTeamDoctors(doctorMemberDetail.teamMembers)
                    setupMorePopup(doctorMemberDetail)
                }
            }
            result.failed {
                toast(it.message)
            }
        })

        // The follow result returns the row index together with the updated doctor, so only that
        // team doctor row is rebound.
        viewModel.followDoctor.observe(this, Observer {
            if (it is Result.Success) {
                it.data?.let { (index, doctor) ->
                    updateTeamDoctor(index, doctor)
                }
            }
            it.failed {
                toast(it.message)
            }
        })

        // Stores the group id used by the chat button and draws the member avatars.
        viewModel.assistantChat.observe(this, Observer {
            if (it is Result.Success) {
                it.data?.let { chat ->
                    imGroupId = chat.imGroupId
                    setupChatMembers(chat.members)
                }
            }
            it.failed {
                toast(it.message)
            }
        })

        // Both loads use the same order number; the detail also reloads on pull-to-refresh, the
        // chat only here.
        viewModel.doctorMemberDetailByOrderNumber(orderNumber)
        viewModel.assistantChat(orderNumber)

    }

    /**
     * Draws up to 8 overlapping avatars into layoutMembers after clearing old ones, and returns
     * the list it was given. With no members the container stays empty and gets no click listener.
     */
    private fun setupChatMembers(members: List<EMChatOneToOneEntity.MembersBean>): List<EMChatOneToOneEntity.MembersBean> {
        findViewById<FrameLayout>(R.id.layoutMembers).apply {

            removeAllViews()

            if (members.isNotEmpty()) {


                // Counts members beyond the 8 drawn. Example: 12 members gives 4, so the first
                // avatar carries a "+4" badge.
                val overflowCount = members.size - 8
                val addMore = overflowCount > 0


                val border = 1.dp


                // Builds a circular avatar with a white 1dp border; cover is passed to load as its
                // radius.
                val createAvatar = { url: String, cover: Int ->
                    CircleImageView(this.context).apply {
                        borderColor = Color.WHITE
                        borderWidth = border
                        load(url = url, placeholder = R.drawable.icon_default_avatar, radius = cover)
                    }
                }

                // Avatar overlaid with the number of members not shown
                val createAddMoreCount = { url: String ->
                    FrameLayout(this.context).apply {

                        addView(
                            createAvatar(url, 25),
                            FrameLayout.LayoutParams(-1, -1)
                        )

                        addView(
                            AppCompatTextView(this.context).apply {
                                // The badge is capped at 99. Example: 150 members gives 142 extra,
                                // shown as "+99".
                                text = "+${if (overflowCount > 99) 99 else overflowCount}"
                                textSize = 10f
                                setTextColor(Color.WHITE)
                                setPadding(4, 4, 4, 4)
                                gravity = Gravity.CENTER
                            },
                            -1, -1
                        )

                    }
                }

                // Each avatar is 42dp wide and starts 28dp from its neighbour, so neighbours
                // overlap by 14dp.
                val width = 42.dp
                val offset = 28.dp

                val shownMembers = members.take(8)
                shownMembers
                    .forEachIndexed { index, member ->
                        addView(
                            if (addMore && index == 0) {
                                createAddMoreCount("http://attachment.files.example/${member.avatar}")
                            } else {
                                createAvatar("http://attachment.files.example/${member.avatar}", 0)
                            },
                            FrameLayout.LayoutParams(width, width)
                                .apply {
                                    // Lays avatars out right to left: with 5 shown, index 0 gets a
                                    // 112dp left margin and the last gets 0. The views added later
                                    // draw on top of the earlier ones.
                                    leftMargin = offset * (shownMembers.size - index - 1)
                                }
                        )
                    }

                // Tapping the avatar strip opens the full member list for this order.
                setOnClickListener {
                    ChatMembersActivity.start(it.context, orderNumber)
                }

            }

        }
        return members
    }

    /**
     * Builds the "more" menu again from the current detail. Medical history and complaint are
     * always listed, and evaluation and exit-membership depend on orderStatus.
     */
    private fun setupMorePopup(doctorMemberDetail: DoctorMemberDetail) {
        val items =
            mutableListOf<ItemDataEntity>()
        items.add(
            ItemDataEntity(
                R.drawable.icon_detail_medical_history,
                getString(R.string.txt_medical_history_record),
                {
                    MedicalHistoryActivity.actionMedicalRecord(
                        this,
                        orderNumber,
                        Token.userId,
                        true
                    )
                })
        )
        // The evaluation entry is added only when orderStatus equals 400.
        if (doctorMemberDetail.membershipInfo.orderStatus == 400) {
            items.add(
                ItemDataEntity(
                    R.drawable.icon_detail_comment,
                    getString(R.string.txt_evaluation),
                    {
                        EvaluationActivity.actionEvaluation(
                            this,
                            orderNumber
                        )
                    })
            )
        }
        items.add(
            ItemDataEntity(
                R.drawable.icon_detail_complaint,
                getString(R.string.txt_complaint),
                {
                    ComplaintActivity.actionComplaint(
                        this,
                        doctorMemberDetail.userInfo.id
                    )
                }
            )
        )
        // Exit-membership is offered when orderStatus is 200, or when it is 300 and less than 7
        // days (604,800,000 ms) have passed since effectiveTime. Example: at status 300, 3 days
        // after effectiveTime it is listed; at 8 days it is not.
        if (
            doctorMemberDetail.membershipInfo.orderStatus == 200
            || (
                    doctorMemberDetail.membershipInfo.orderStatus == 300 &&
                            System.currentTimeMillis() - doctorMemberDetail.membershipInfo.effectiveTime < 7 * 24 * 60 * 60 * 1000
                    )
        ) {
            items.add(
                ItemDataEntity(
                    R.drawable.icon_apply_exit_member,
                    getString(R.string.txt_apply_exit_member),
                    {
                        val entity =
                            doctorMemberDetail.userInfo.run {
                                // The refund entity copies order and membership fields, with the
                                // display name falling back from name to nickname to an empty
                                // string.
                                RefundEntity(
                                    orderNumber = orderNumber,
                                    headImg = "$avatar",
                                    name = name ?: nickname ?: "",
                                    effectiveTime = doctorMemberDetail.membershipInfo.effectiveTime,
                                    expireTime = doctorMemberDetail.membershipInfo.expireTime,
                                    orderAmount = doctorMemberDetail.membershipInfo.price.toPlainString(),
                                    orderType = doctorMemberDetail.membershipInfo.membershipType.value
                                )
                            }
                        RefundActivity.actionRefund(
                            this,
                            entity
                        )
                    }
                )
            )
        }

        // The popup reports the tapped position, which runs the action at that index in items, so
        // the menu order must match the list order.
        morePopup =
            XPopup.Builder(this)
                    .asCustom(CommonPopup(this, items) {
                        items[it].action()
                    })

    }


    /**
     * Fills two lists: premium rights, hidden together with their label when empty, and a grid of
     * all rights folded to 8 cells.
     */
    private fun setupMemberRights(doctorMemberDetail: DoctorMemberDetail) {
        findViewById<TextView>(R.id.textPremiumRightsLabel)
            .visibility = if (doctorMemberDetail.premiumRights.isNotEmpty()) View.VISIBLE else View.GONE

        findViewById<RecyclerView>(R.id.listPremiumRights)
            .visibility = if (doctorMemberDetail.premiumRights.isNotEmpty()) View.VISIBLE else View.GONE

        // Tapping a premium right opens its detail page for this doctor's user id.
        val premiumAddapter = DoctorMemberRightsAdapter(
            DoctorMemberRightsAdapter.AdapterType.Premium,
            onItemClick = { _: Int, rights: DoctorMember.Rights ->
                MemberRightsDetailActivity.start(
                    this,
                    doctorMemberDetail.userInfo.id,
                    rights
                )
            }
        )

        findViewById<RecyclerView>(R.id.listPremiumRights)
                .adapter = premiumAddapter

        premiumAddapter.submitList(doctorMemberDetail.premiumRights)

        // The grid's placeholder cell has Category.Unknown. Tapping it swaps in the full allRights
        // list, while any other cell opens the rights pager at that position.
        val allAdapter = DoctorMemberRightsAdapter(
            DoctorMemberRightsAdapter.AdapterType.Grid,
            onItemClick = { position: Int, rights: DoctorMember.Rights ->
                if (rights.category == DoctorMember.Rights.Category.Unknown) {
                    (findViewById<RecyclerView>(R.id.listAllRights).adapter as DoctorMemberRightsAdapter)
                            .submitList(doctorMemberDetail.allRights)
                } else {
                    DoctorMemberRightsActivity.start(this, doctorMemberDetail.allRights, position)
                }
            }
        )

        findViewById<RecyclerView>(R.id.listAllRights)
                .apply {
                    // Nested scrolling is turned off so the grid scrolls along with the outer
                    // NestedScrollView.
                    isNestedScrollingEnabled = false
                }
                .adapter = allAdapter

        // More than 8 rights show the first 7 plus an expand placeholder, keeping the grid at 8
        // cells. Example: 10 rights show 7 plus the placeholder, while exactly 8 show all 8.
        allAdapter.submitList(
            doctorMemberDetail.allRights.let { list ->
                if (list.size > 8) {
                    list.take(7) + DoctorMember.Rights(
                        DoctorMember.Rights.Category.Unknown,
                        null,
                        ResourceImageUrl(R.drawable.icon_member_rights_more_down),
                        null, null, 0, null, 0, 0,
                        "展开"
                    )
                } else {
                    list
                }
            }
        )

    }

    /**
     * The index comes from the follow request made by the row at that position in
     * teamDoctorViewHolders.
     */
    private fun updateTeamDoctor(index: Int, doctor: Doctor) {
        teamDoctorViewHolders[index].bind(doctor)
    }

    /**
     * Rebuilds the team doctor rows from scratch; the whole container is hidden when the team is
     * empty.
     */
    private fun setupTeamDoctors(teamMembers: List<Doctor>) {

        findViewById<LinearLayout>(R.id.layoutTeamDoctorsContainer)
            .visibility = if (teamMembers.isNotEmpty()) View.VISIBLE else View.GONE

        findViewById<LinearLayout>(R.id.layoutTeamDoctors)
                .removeAllViews()
        // Cleared together with the views so that holder indexes keep matching the row positions.
        teamDoctorViewHolders.clear()

        teamMembers
            .forEachIndexed { index, doctor ->
                val itemView = layoutInflater
                    .inflate(
                        R.layout.item_doctor_detail_team_doctor,
                        findViewById<LinearLayout>(R.id.layoutTeamDoctors),
                        false
                    )

                // Each row captures its own index. Unfollowing an already followed doctor asks for
                // confirmation first, while following calls the view model at once.
                val onFollowClick: (Int, Doctor) -> Unit = { _: Int, doctor: Doctor ->
                    if (doctor.concerned == true) {
                        showConfirmPopup(message = "您确定取消关注吗？", onConfirm = {
                            viewModel.followDoctor(index, doctor)
                        })
                    } else {
                        viewModel.followDoctor(index, doctor)
                    }
                }

                // Inflated without attaching, so the row is added to the layout only after its
                // holder has bound the data.
                DoctorsAdapter
                    .TeamItemViewHolder(
                        itemView,
                        onFollowClick = onFollowClick
                    )
                    .apply {
                        bind(doctor)
                        teamDoctorViewHolders.add(this)
                    }.also {
                        findViewById<LinearLayout>(R.id.layoutTeamDoctors).addView(itemView)
                    }


            }
    }

    /**
     * Fills the membership type, expiry and price. The team chat button is shown only for
     * SuperMember orders.
     */
    private fun setupMemberInfo(membershipInfo: DoctorMemberDetail.MemberInfo) {
        findViewById<TextView>(R.id.textMemberType).apply {
            text = membershipInfo.membershipType.title
        }

        findViewById<TextView>(R.id.textMemberExpired).apply {
            // The expiry date is formatted as yyyy.MM.dd and followed by timesString in
            // parentheses.
            text = "${TimeUtils.millis2String(membershipInfo.expireTime, "yyyy.MM.dd")} (${membershipInfo.timesString})"
        }

        findViewById<TextView>(R.id.textMemberPrice).apply {
            text = "¥${membershipInfo.price.toPlainString()}"
        }

        findViewById<TextView>(R.id.buttonTeamChat).visibility =
                if (membershipInfo.membershipType == OrderType.SuperMember) View.VISIBLE else View.GONE
    }

    /**
     * Fills the doctor header and wires its buttons, all of which capture this load's userInfo and
     * orderNumber.
     */
    private fun setupUserInfo(doctorMemberDetail: DoctorMemberDetail) {
        val userInfo = doctorMemberDetail.userInfo

        // Only the first background picture is loaded as the cover; with none, the cover keeps
        // whatever it showed before.
        userInfo.bgPic?.getOrNull(0)?.run {
            findViewById<ImageView>(R.id.imageCover).load(toString())
        }

        findViewById<ImageView>(R.id.imageAvatar).load("${userInfo.avatar}", radius = 10.dp)

        findViewById<AppCompatTextView>(R.id.textTitle).text = userInfo.name ?: userInfo.nickname

        findViewById<TextView>(R.id.textUserName).text = userInfo.name ?: userInfo.nickname

        // A rating above 0 adds the certification icon to the name and shows the rating bar; 0
        // removes the icon.
        findViewById<TextView>(R.id.textUserName).setCompoundDrawables(right = if (userInfo.rating > 0) R.drawable.icon_certification else 0)

        findViewById<AppCompatRatingBar>(R.id.ratingBar).visibility = if (userInfo.rating > 0) View.VISIBLE else View.GONE
        // numStars equals the rating, so the bar shows exactly that many filled stars. Example:
        // rating 3 gives 3 of 3.
        findViewById<AppCompatRatingBar>(R.id.ratingBar).numStars = userInfo.rating
        findViewById<AppCompatRatingBar>(R.id.ratingBar).rating = userInfo.rating.toFloat()

        // The score label is hidden when the score is null or not positive.
        findViewById<TextView>(R.id.textScore).visibility = if ((userInfo.score ?: 0) > 0) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.textScore).text = "狄普${userInfo.score}级"

        // Joins the non-null, non-empty disease and treatment with " & ". Example: "A" with a null
        // treatment gives "A", and both present give "A & B".
        findViewById<TextView>(R.id.textDisease).text = listOf(userInfo.disease, userInfo.treatment).let {
            val result = java.util.ArrayList<String>()
            it[0]?.let { args ->
                if (args.isNotEmpty()) {
                    result.add(args)
                }
            }
            it[1]?.let { args ->
                if (args.isNotEmpty()) {
                    result.add(args)
                }
            }
            result.joinToString(" & ")
        }.let {
            // Hides the label when neither part has text, then passes the joined text on to be
            // set.
            findViewById<TextView>(R.id.textDisease).visibility = if (!it.isNotEmpty()) View.GONE else View.VISIBLE
            it
        }

        findViewById<TextView>(R.id.buttonDoctorSuggest).setOnClickListener {
            DoctorSuggestActivity.actionDoctorSuggest(this, orderNumber, userInfo.id, Token.patientId)
        }

        findViewById<TextView>(R.id.buttonTeamChat).setOnClickListener {
            applyDoctorTeamChat(userInfo)
        }

        findViewById<FrameLayout>(R.id.buttonChat).setOnClickListener {
            applyChat()
        }

        // Opens the full image viewer at the first background picture; taps do nothing when there
        // are no pictures.
        findViewById<ImageView>(R.id.imageCover).setOnClickListener {
            userInfo.bgPic
                    ?.takeIf { list -> list.isNotEmpty() }
                    ?.map { it.toString() }
                    ?.let { list ->
                        ViewBigImageActivity.actionImgActivity(this, 0, list)
                    }
        }

    }

    /**
     * The team application opens inside the block given to showVerifiedPopup; the name falls back
     * to nickname and then to an empty string.
     */
    private fun applyDoctorTeamChat(userInfo: SimpleUserInfo) {
        showVerifiedPopup {
            ApplyDoctorTeamActivity.actionApplyTeam(
                this,
                orderNumber,
                userInfo.name ?: userInfo.nickname ?: "",
                userInfo.id
            )
        }
    }

    private fun applyChat() {
        // The chat group is only known once the assistant chat has loaded
        if (!::imGroupId.isInitialized) return
        // The chat opens inside the block given to showVerifiedPopup, using the group id from the
        // assistant chat result.
        showVerifiedPopup {
            ChatActivity.start(this, imGroupId)
        }
    }
}
