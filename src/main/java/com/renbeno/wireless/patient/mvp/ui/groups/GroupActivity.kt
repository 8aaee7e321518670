/*
 * Shows one group's screen, loading its detail by the id in the launching intent. Each successful
 * detail result is stored in groupDetail and then drawn by setupDetailView. Joined users get an
 * overlapping avatar row plus invite, publish and more buttons; others get the description,
 * founder card and a join/apply button. Joins, edits and cover uploads re-fetch the detail and
 * post GroupEditEvent on EventBus, while a GroupDisbandEvent closes the screen. groupDetail is
 * lateinit and only set by the detail observer, so the popup, publish and result paths all assume
 * a detail has already loaded.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.observe
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.appbar.AppBarLayout
import com.jaeger.library.StatusBarUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.renbeno.core.extensions.isNotEmpty
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.statusBarHeight
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.toggle
import com.renbeno.core.extensions.viewModels
import com.renbeno.core.utils.TimeUtils
import com.renbeno.service.api.failed
import com.renbeno.service.api.loading
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.cloud.QiniuToken
import com.renbeno.wireless.patient.mvp.model.entity.ItemDataEntity
import com.renbeno.wireless.patient.mvp.model.groups.Group
import com.renbeno.wireless.patient.mvp.model.groups.GroupDetail
import com.renbeno.wireless.patient.mvp.model.groups.GroupUser
import com.renbeno.wireless.patient.mvp.ui.activity.ViewBigImageActivity
import com.renbeno.wireless.patient.mvp.ui.moments.MomentsAdapter
import com.renbeno.wireless.patient.mvp.ui.moments.MomentsType
import com.renbeno.wireless.patient.mvp.ui.moments.MomentsViewModel
import com.renbeno.wireless.patient.mvp.ui.moments.PublishMomentsActivity
import com.renbeno.wireless.patient.mvp.ui.popupwindow.CommonPopup
import com.renbeno.wireless.patient.mvp.ui.popupwindow.ConfirmPopup
import com.renbeno.wireless.patient.mvp.ui.user.startUserProfileActivity
import com.renbeno.wireless.patient.utils.ImageLoaderUtil
import com.renbeno.wireless.patient.utils.ImageUrl
import com.renbeno.wireless.patient.utils.Token
import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.android.synthetic.main.activity_group.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.max

class GroupActivity :BaseActivity(){
    internal val viewModel: GroupsViewModel by viewModels()
    internal val momentViewModel: MomentsViewModel by viewModels()
    /**
     * Falls back to -1 when the extra is missing; onCreate and the refresh listener treat -1 as
     * "no group to load".
     */
    private val groupId: Long by lazy { intent.getLongExtra("groups.Group.id", -1L) }
    private val groupMomentsAdapter : MomentsAdapter by lazy {
        // The trailing lambda runs after the adapter loads; it jumps to the top only when
        // refreshFlag was raised by a publish result, then always clears the flag so later loads
        // keep the scroll position.
        MomentsAdapter(momentViewModel, this@GroupActivity, MomentsType.Group(groupId)) {
            if (refreshFlag) {
                listGroupsMoments.scrollToPosition(0)
            }
            refreshFlag = false
        } }
    /**
     * Built lazily on the first toggle, so the founder check and the items use whatever
     * groupDetail holds at that moment and are not rebuilt when a later detail changes founder or
     * membership.
     */
    private val groupMorePopup: BasePopupView by lazy {
        val data = mutableListOf<ItemDataEntity>()
        data += ItemDataEntity(R.drawable.icon_groups_qr_code,"社群二维码"){
            val intent = Intent(this, GroupQRCodeActivity::class.java)
            intent.putExtra("groups.groupDetail",groupDetail)
            startActivity(intent)
        }

        if(groupDetail.founderUid != Token.userId.toLong()){
            data += ItemDataEntity(R.drawable.icon_logout_account,"退出社群"){
                XPopup.Builder(this@GroupActivity)
                        .asCustom(ConfirmPopup(this@GroupActivity, "确定退出该社群吗") {
                            // Leaving reuses the same joinGroup call as the join button, passing
                            // the current joined and applied flags; a null id or founder falls
                            // back to 0 and a null privacy to false.
                            viewModel.joinGroup(Group(id = groupDetail.id ?:0L, privacy = groupDetail.privacy ?: false,joined = groupDetail.joined, applied = groupDetail.applied,foundersUserId = groupDetail.founderUid ?:0L))
                        })
                        .show()
            }
        }


        // Only the founder ends up with a single entry (the QR code), so a second item with the
        // close icon and no action passed is appended to fill out the popup.
        if(data.size == 1){
            data += ItemDataEntity(R.drawable.icon_group_popup_close,"取消")
        }

        // The popup reports the tapped position, and that index selects the item whose action
        // runs.
        val popup = CommonPopup(this, data){
            data[it].action.invoke()
        }

        XPopup.Builder(this).asCustom(popup)
    }

    /**
     * Set only by a publish result and consumed by the adapter's load callback above.
     */
    private var refreshFlag = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        // The activity is translucent (see useTranslucent), so both toolbars are pushed below the
        // status bar by padding their top with its height.
        toolbar.setPadding(toolbar.paddingLeft,statusBarHeight,toolbar.paddingRight,toolbar.paddingBottom)
        toolbarWhite.setNavigationOnClickListener {
            finish()
        }
        toolbarWhite.setPadding(toolbarWhite.paddingLeft,statusBarHeight,toolbarWhite.paddingRight,toolbarWhite.paddingBottom)

        // Pull-to-refresh is allowed only while the app bar is fully expanded (offset 0), so the
        // swipe gesture does not fight the collapsing scroll.
        appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            swipeRefresh.isEnabled = verticalOffset >= 0
            // Fraction of the cover scrolled away, clamped to 0..1; e.g. cover 600px, status bar
            // 60px, offset -270 gives 270/540 = 0.5, so the white toolbar is half opaque.
            val fraction = ((-verticalOffset) / (imageCover.height - statusBarHeight).toFloat()).coerceAtLeast(0f).coerceAtMost(1f)
            toolbarWhite.alpha = fraction
            toolbarWhite.visibility = if (fraction > 0) VISIBLE else GONE
            // Dark status bar icons are used only while fully expanded; any collapse switches to
            // light mode.
            if (fraction == 0f) {
                StatusBarUtil.setDarkMode(this)
            } else {
                StatusBarUtil.setLightMode(this)
            }
        })

        swipeRefresh.setColorSchemeResources(R.color.colorAccent)
        // Prefers the loaded detail's id, then the intent id; with neither there is nothing to
        // load, so the spinner is stopped by hand.
        swipeRefresh.setOnRefreshListener {
            if (::groupDetail.isInitialized) {
                viewModel.groupDetail(groupDetail.id ?: 0L)
            } else if (groupId != -1L) {
                viewModel.groupDetail(groupId)
            } else {
                swipeRefresh.isRefreshing = false
            }
        }
        listGroupsMoments.adapter = groupMomentsAdapter

        // The loading callback drives the spinner; on success the field is assigned before
        // setupDetailView so click handlers that read groupDetail see the new value.
        viewModel.groupDetail.observe(this) { result ->
            result.loading({ swipeRefresh.isRefreshing = it }) {
                groupDetail = it
                setupDetailView(it)
            }.failed {
                toast(it.message)
            }
        }

        // The adapter's own paging state drives the same spinner, so either source can show or
        // hide it.
        groupMomentsAdapter.isRefreshing().observe(this) {
            swipeRefresh.isRefreshing = it
        }

        // On success the detail is re-fetched to redraw join state and GroupEditEvent is posted;
        // this reads groupDetail, which the join buttons only exist after loading.
        viewModel.joinGroup.observe(this) {
            it.loading({swipeRefresh.isRefreshing = it }){ _ ->
                viewModel.groupDetail(groupDetail.id ?: 0L)
                EventBus.getDefault().post(GroupEditEvent)
            }.failed {
                toast(it.message)
            }
        }
        // Initial load; with no valid id the screen stays empty until nothing happens.
        if (groupId != -1L) {
            viewModel.groupDetail(groupId)
        }

    }
    /**
     * Assigned only by the groupDetail observer; reading it before the first successful load
     * throws.
     */
    private lateinit var groupDetail: GroupDetail

    /**
     * Runs on every successful detail load, so it re-binds all listeners and resets visibilities
     * each time.
     */
    private fun setupDetailView(detail: GroupDetail){
        imageCover.setOnClickListener {
            ViewBigImageActivity.actionImgActivity(it.context,0, arrayListOf(detail.pictureWall ?: ""))
        }
        imageCover.load(ImageUrl(detail.pictureWall ?: "").toString())
        // The title shows the name plus a trailing space; the same builder then gains one more
        // space that the ImageSpan renders as the arrow for textGroupName.
        val sb = SpannableStringBuilder()
        sb.append(detail.name)
        sb.append(" ")
        textTitle.text = sb
        ResourcesCompat.getDrawable(resources, R.drawable.icon_arrow_right, theme)?.let {
            // ImageSpan draws using the drawable's bounds, so they are set to its intrinsic size
            // first.
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            val span = ImageSpan(it, ImageSpan.ALIGN_BASELINE)
            val start = sb.length
            sb.append(" ")
            val end = sb.length
            sb.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        textGroupName.text = sb
        // privacy == true picks the first label; false or null picks the second.
        textGroupTotal.text = "${detail.memberCount}位成员 · ${if (detail.privacy == true) "公开社群" else "内部社群"}"
        // Only the founder gets cover and group editing; everyone else opens the read-only
        // GroupDetailActivity from the same two views.
        if(detail.founderUid == Token.userId.toLong()){
            buttonEditGroup.visibility = VISIBLE
            buttonEditGroup.setOnClickListener {
                startActivityForResult(Intent(this, GroupCoverCropActivity::class.java),REQUEST_CODE_CHOOSE)
            }

            textGroupTotal.setOnClickListener {
                val intent = Intent(this, EditGroupActivity::class.java)
                intent.putExtra("groups.groupDetail",detail)
                startActivityForResult(intent, REQUEST_CODE_GROUP_EDIT)
            }
            layoutGroupName.setOnClickListener {
                val intent = Intent(this, EditGroupActivity::class.java)
                intent.putExtra("groups.groupDetail",detail)
                startActivityForResult(intent, REQUEST_CODE_GROUP_EDIT)
            }
        }else{
            buttonEditGroup.visibility = GONE
            textGroupTotal.setOnClickListener {
                GroupDetailActivity.start(this,detail)
            }
            layoutGroupName.setOnClickListener {
                GroupDetailActivity.start(this,detail)
            }
        }

        // With joined null neither header is shown, since each check compares against an exact
        // Boolean.
        layoutGroupJoinedDetailHeader.visibility = if (detail.joined == true) VISIBLE else GONE
        layoutGroupDetailHeader.visibility = if (detail.joined == false) VISIBLE else GONE
        if (detail.joined == true) {
            setupMembersView(detail)

            buttonGroupMore.setOnClickListener {
                groupMorePopup.toggle()
            }
            buttonInvite.setOnClickListener {
                val intent = Intent(this, GroupInviteActivity::class.java)
                intent.putExtra("groups.groupDetail",detail)
                startActivityForResult(intent, REQUEST_CODE_GROUP_EDIT)
            }
            buttonPublish.setOnClickListener {
                // Uses the groupDetail field rather than detail; they are the same object after
                // the observer's assignment.
                PublishMomentsActivity.start(it.context, groupDetail)
            }

        } else {
            setupRequestJoinButton(detail)

            textGroupDescription.text = if (detail.introduction.isNullOrEmpty()) "暂无简介" else detail.introduction
            textApplicable.text = detail.applicableName
            textCategory.text = detail.categoryName
            textCreatedTime.text = TimeUtils.getFriendlyTimeSpanByNow(detail.gmtCreated)
            detail.founder?.let { founder ->
                imageAvatar.load(ImageUrl(founder.avatar ?: "").toString(), circleCrop = true)
                imageAvatar.setOnClickListener {
                    startUserProfileActivity(founder.id)
                }
                textUserName.text = founder.name ?: founder.nickname
                // A null score becomes -7 and then 0, hiding the stars; score 5 shows five stars
                // but hides the rank text (5 - 7 is not above 0), while score 9 shows both.
                val score = max(0,founder.score ?: -7)
                ratingUserRank.numStars = score
                ratingUserRank.max = score
                ratingUserRank.rating = score.toFloat()
                ratingUserRank.visibility = if (score > 0) VISIBLE else GONE
                // founder.type 1 selects the level wording, any other type the value wording.
                textUserRank.text = if (founder.type != 1) "狄普诚信值$score" else "狄普${score}级"
                textUserRank.visibility = if (score - 7 > 0) VISIBLE else GONE
                val entityBuilder = StringBuilder()
                val entity = mutableListOf<String?>()
                // Disease and treatment are joined with "&" when present; if both are null or
                // empty the line is hidden.
                if (founder.disease?.isNotEmpty() == true) {
                    entity.add(founder.disease)
                }
                if (founder.treatment?.isNotEmpty() == true) {
                    entity.add(founder.treatment)
                }
                entityBuilder.append(entity.joinToString("&"))
                textUserEntity.text = entityBuilder
                textUserEntity.visibility = if (entityBuilder.isNotEmpty()) VISIBLE else GONE
            }
        }
        // Moments load when privacy is true, or when it is false and the user has joined; a null
        // privacy never loads them.
        if (detail.privacy == true || (detail.privacy == false && detail.joined == true)) {
            groupMomentsAdapter.refresh()
        }
    }

    companion object {
        private const val REQUEST_CODE_PUBLISH = 1
        private const val REQUEST_CODE_GROUP_EDIT = 8811
        private const val REQUEST_CODE_CHOOSE = 8812
        /**
         * All three overloads funnel into the Long version, which stores the id under the key read
         * by groupId.
         */
        fun start(context: Context, group: Group) {
            start(context, group.id)
        }

        /** Search results carry Int group ids. */
        fun start(context: Context, id: Int) = start(context, id.toLong())

        fun start(context: Context, id: Long) {
            val intent = Intent(context, GroupActivity::class.java)
            intent.putExtra("groups.Group.id", id)
            context.startActivity(intent)
        }
    }
    /**
     * Handles results from publishing, cover cropping and any screen launched with
     * REQUEST_CODE_GROUP_EDIT.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_PUBLISH && resultCode == Activity.RESULT_OK) {
            // Raising the flag before refresh makes the adapter callback scroll to the new post at
            // the top.
            refreshFlag = true
            groupMomentsAdapter.refresh()
        }else if(requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK ){
            val qiniuToken = data?.getParcelableExtra<QiniuToken>("data")
            qiniuToken?.let { qToken ->
                loading.show()
                // The new cover is shown before the upload finishes; on failure it is reverted to
                // the stored pictureWall.
                imageCover.load(ImageUrl(qToken.keyPairs[0].uploadFileName).toString())
                // keyPairs positions 0, 1 and 2 fill the picture wall, square and thumbnail fields
                // respectively, so the token must carry at least three entries; each result
                // attaches a new observer to the returned LiveData.
                viewModel.uploadGroupCover(groupDetail.copy(pictureWall = qToken.keyPairs[0].uploadFileName,pictureWallSquare = qToken.keyPairs[1].uploadFileName,pictureWallThumbnail = qToken.keyPairs[2].uploadFileName)).observe(this) {
                    it.loading({ loading.toggle(it) }) { _ ->
                        EventBus.getDefault().post(GroupEditEvent)
                    }.failed { error ->
                        imageCover.load(ImageUrl(groupDetail.pictureWall ?: "").toString())
                        toast(error.message)
                    }
                }
            }
        }else if(requestCode == REQUEST_CODE_GROUP_EDIT && resultCode == Activity.RESULT_OK){
            // The !! throws if the loaded detail has a null id.
            viewModel.groupDetail(groupDetail.id!!)
            EventBus.getDefault().post(GroupEditEvent)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * Returns latestMembers (null when absent) and clears the row on each call so redraws do not
     * stack avatars.
     */
    private fun setupMembersView(detail: GroupDetail): List<GroupUser>? {
        return detail.latestMembers?.apply {
            layoutMembers.removeAllViews()
            if (this.isNotEmpty() == true) {
                val pendingAuditCount = detail.pendingAuditCount ?: 0
                // At most 8 avatars are drawn; with a null memberCount hasMore falls back to limit
                // and is false, while 20 members and 8 shown make it true.
                val limit = if (size > 8) 8 else size
                val hasMore = (detail.memberCount ?: limit) > limit
                val hasPendingRequests = pendingAuditCount > 0 && Token.userId.toLong() == detail.founderUid

                val avatarBorderWidth = SizeUtils.dp2px(1f)
                val avatarSize = SizeUtils.dp2px(42f)
                val avatarOffset = SizeUtils.dp2px(28f)

                // corner is passed as the loader's blur amount; plain avatars use 0.
                fun setupAvatarView(url: String?, corner: Int = 0): CircleImageView {
                    val glide = CircleImageView(applicationContext)
                    glide.setBorderColor(Color.WHITE)
                    glide.setBorderWidth(avatarBorderWidth)
                    ImageLoaderUtil.loadImgWithPlaceholder(
                            glide.context,
                            glide,
                            url ?: "",
                            R.drawable.icon_default_avatar,
                            blur = corner
                    )
                    return glide
                }

                // Stacks a blurred avatar, a white "more" icon and, for the founder with pending
                // requests, a count badge capped at "99+" above 99.
                fun setupPendingAvatarView(url: String?): FrameLayout {
                    return FrameLayout(applicationContext).apply {
                        addView(setupAvatarView(url, 25), FrameLayout.LayoutParams(-1, -1))
                        addView(AppCompatImageView(applicationContext).apply {
                            setImageResource(R.drawable.icon_center_more)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                imageTintList = ColorStateList.valueOf(Color.WHITE)
                            }
                        }, FrameLayout.LayoutParams(-1, -1))

                        if (pendingAuditCount > 0 && Token.userId.toLong() == detail.founderUid) {
                            addView(AppCompatTextView(applicationContext).apply {
                                text = if (pendingAuditCount > 99) "99+" else pendingAuditCount.toString()
                                textSize = 10f
                                setTextColor(Color.WHITE)
                                setBackgroundResource(R.drawable.shape_group_badge_bg)
                                setPadding(4, 4, 4, 4)
                                gravity = Gravity.CENTER
                                minWidth = SizeUtils.dp2px(16f)
                            }, FrameLayout.LayoutParams(-2, -2).apply { gravity = Gravity.END or Gravity.TOP })
                        }
                    }
                }

                // The first avatar turns into a "more" entry when members are cut off or requests are pending
                take(limit).forEachIndexed { index, user ->
                    val params = FrameLayout.LayoutParams(avatarSize, avatarSize)
                    // Margins run right to left: with 8 avatars index 0 gets 7 × 28dp and the last
                    // gets 0, so 42dp avatars overlap by 14dp and later children draw on top.
                    params.leftMargin = avatarOffset * (take(limit).size - index - 1)
                    if ((hasMore || hasPendingRequests) && index == 0) {
                        layoutMembers.addView(setupPendingAvatarView(user.avatar), params)
                    } else {
                        layoutMembers.addView(setupAvatarView(user.avatar), params)
                    }
                }
                // The whole row opens the member list, and its result triggers the same re-fetch
                // as an edit.
                layoutMembers.setOnClickListener {
                    val intent = Intent(this@GroupActivity, GroupMembersActivity::class.java)
                    intent.putExtra("groups.groupDetail",detail)
                    startActivityForResult(intent, REQUEST_CODE_GROUP_EDIT)
                }
            }
        }

    }


    /**
     * Labels depend on privacy: privacy true shows joined or join, otherwise cancel-application or
     * join; joined or applied state switches to the grey background and text. Returns detail
     * unchanged.
     */
    private fun setupRequestJoinButton(detail: GroupDetail): GroupDetail {
        val join = "申请加入"
        if (detail.privacy == true) {
            buttonRequestJoin.findViewById<TextView>(com.renbeno.R.id.text).text = if (detail.joined == true) "已加入" else join
        } else {
            buttonRequestJoin.findViewById<TextView>(com.renbeno.R.id.text).text = if (detail.applied == true) "取消申请" else join
        }
        buttonRequestJoin.setBackgroundResource(if (detail.joined == true || detail.applied == true ) R.drawable.shape_common_bg else R.drawable.shape_accent_bg)
        buttonRequestJoin.findViewById<TextView>(com.renbeno.R.id.text).setTextColor(if (detail.joined == true || detail.applied == true ) Color.parseColor("#4a4a4a") else Color.WHITE)
        // compoundDrawableTintList needs API 23, so older devices keep the icon's default tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            buttonRequestJoin.findViewById<TextView>(com.renbeno.R.id.text).compoundDrawableTintList = ColorStateList.valueOf(if (detail.joined == true || detail.applied == true ) Color.parseColor("#4a4a4a") else Color.WHITE)
        }
        buttonRequestJoin.setOnClickListener {
            // The current joined and applied flags are sent as-is; nulls in id, privacy and
            // founder fall back to 0 and false.
            viewModel.joinGroup(Group(id = detail.id ?: 0L, privacy = detail.privacy ?: false,joined = detail.joined, applied = detail.applied,foundersUserId = detail.founderUid ?:0L))
        }
        return detail
    }

    /**
     * Delivered on the main thread; only GroupDisbandEvent is acted on and other GroupEvent types
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroupsEvent(event: GroupEvent) {
        when (event) {
            is GroupDisbandEvent -> finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_group
    }

    /**
     * Translucent mode is why onCreate pads both toolbars by the status bar height.
     */
    override fun useTranslucent(): Boolean {
        return true
    }
}
