/*
 * Shows an existing group's details for editing and sends the edited copy back through
 * GroupsViewModel. The screen is first filled from the GroupDetail passed in the intent. It then
 * requests a fresh detail plus the applicable-audience and category lists, and LiveData observers
 * refill the views as results arrive. Popup choices store the selected id in a button's tag, which
 * the save button reads back, validates and submits inside a copy of the detail. Disbanding goes
 * through a confirm popup, posts GroupDisbandEvent on EventBus and closes the screen.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.isVisible
import androidx.lifecycle.observe

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.lxj.xpopup.XPopup
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.viewModels
import com.renbeno.core.utils.TimeUtils
import com.renbeno.service.api.Result
import com.renbeno.service.api.completed
import com.renbeno.service.api.failed
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.ItemDataEntity
import com.renbeno.wireless.patient.mvp.model.groups.GroupApplicable
import com.renbeno.wireless.patient.mvp.model.groups.GroupCategory
import com.renbeno.wireless.patient.mvp.model.groups.GroupDetail
import com.renbeno.wireless.patient.mvp.model.groups.GroupUser
import com.renbeno.wireless.patient.mvp.ui.popupwindow.CommonPopup
import com.renbeno.wireless.patient.mvp.ui.popupwindow.ConfirmPopup
import com.renbeno.wireless.patient.utils.ImageLoaderUtil
import com.renbeno.wireless.patient.utils.Token

import de.hdodenhof.circleimageview.CircleImageView

import kotlinx.android.synthetic.main.activity_group_edit.*

import org.greenrobot.eventbus.EventBus

/**
 * Expects a GroupDetail under the key groups.groupDetail, which start() fills.
 */
class EditGroupActivity : BaseActivity() {


    companion object {
        /**
         * Shared by every child screen this activity opens for result: the members list, reached
         * from two places, and the invite screen.
         */
        private const val REQUEST_CODE_GROUP_EDIT: Int = 8811

        /**
         * The detail goes in as a parcelable extra under the same key onCreate reads. Without it,
         * onCreate fills nothing and the disband button stays unwired.
         */
        fun start(context: Context, groupDetail: GroupDetail) {
            val intent = Intent(context, EditGroupActivity::class.java)
            intent.putExtra("groups.groupDetail", groupDetail)
            context.startActivity(intent)
        }
    }

    /**
     * One view model holds all the LiveData observed here: save, detail, disband, applicables and
     * categories.
     */
    val viewModel by viewModels<GroupsViewModel>()


    override fun getLayoutId(): Int {
        return R.layout.activity_group_edit
    }

    /**
     * Cleared and refilled in place by the categories observer in setupDetailView; the popup
     * callback's index points into this list.
     */
    var groupCategories = mutableListOf<GroupCategory>()
    /**
     * Built on each tap from the categories held at that moment.
     */
    private val popupGroupCategories get() = run {
        return@run XPopup.Builder(this@EditGroupActivity)
                .asCustom(
                        CommonPopup(
                                this@EditGroupActivity,
                                groupCategories.map { ItemDataEntity(0, it.name) }.toMutableList()
                        ) {
                            // The chosen id goes into the button tag, which the save handler reads
                            // back as a Long; the text is only for display.
                            buttonCategories.text = groupCategories[it].name
                            buttonCategories.tag = groupCategories[it].id
                        }
                )
    }

    var groupApplicables = mutableListOf<GroupApplicable>()
    /**
     * Built on each tap from the applicables held at that moment.
     */
    private val popupGroupApplicables get() = run {
        return@run XPopup.Builder(this@EditGroupActivity)
                .asCustom(
                        CommonPopup(
                                this@EditGroupActivity,
                                groupApplicables.map { ItemDataEntity(0, it.name) }.toMutableList()
                        ) {
                            // Same pattern as categories: the tag carries the id that the save
                            // handler checks against -1.
                            buttonApplicables.text = groupApplicables[it].name
                            buttonApplicables.tag = groupApplicables[it].id
                        }
                )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        toolbar.setNavigationOnClickListener {
            finish()
        }

        // The keyboard is hidden before the popup is toggled so the two are not open together.
        buttonApplicables.setOnClickListener {
            KeyboardUtils.hideSoftInput(it)
            popupGroupApplicables.toggle()
        }

        buttonCategories.setOnClickListener {
            KeyboardUtils.hideSoftInput(it)
            popupGroupCategories.toggle()
        }

        // Any scroll of the form dismisses the keyboard; the listener's arguments are unused.
        scroll.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            KeyboardUtils.hideSoftInput(this)
        }

        editGroupName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Shows the current length in blue, then the limit; typing 12 characters shows
                // 12/25. This watcher only displays the count and does not cut the text.
                textGroupNameWordCount.text = buildSpannedString {
                    color(Color.parseColor("#3f74ea")) {
                        append((s?.length ?: 0).toString())
                    }
                    append("/25")
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        editGroupDescription.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Same counter for the description with a limit of 250, e.g. 0/250 once emptied.
                textGroupDescriptionWordCount.text = buildSpannedString {
                    color(Color.parseColor("#3f74ea")) {
                        append((s?.length ?: 0).toString())
                    }
                    append("/250")
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        // Whatever its name says, this LiveData carries the result of saving the edited group. A
        // Success with non-null data sets RESULT_OK for the caller and toasts, but the screen
        // stays open. A Success with null data does nothing, and a failure toasts its message.
        viewModel.createGroup.observe(this) { result: Result<GroupDetail?> ->
            when (result) {
                is Result.Success -> {
                    result.data?.let {
                        setResult(Activity.RESULT_OK)
                        toast("修改成功")
                    }
                }
            }
            result.failed { toast(it.message) }
        }

        // The refreshed detail replaces what the intent extra showed by running setupDetailView
        // again with the newer data.
        viewModel.groupDetail.observe(this) { result: Result<GroupDetail?> ->
            when (result) {
                is Result.Success -> {
                    result.data?.let {
                        setupDetailView(it)
                    }
                }
            }
            result.failed { toast(it.message) }
        }

        // On completion, the toast, the GroupDisbandEvent post and finish run in that order; a
        // failure only toasts and leaves the screen open.
        viewModel.disbandGroup.observe(this) { result ->
            result.completed {
                toast("解散成功")
                EventBus.getDefault().post(GroupDisbandEvent)
                finish()
            }.failed { toast(it.message) }
        }

        // The view is filled from the extra at once, so the form is not empty while the three
        // requests run. detail.id!! throws if the passed detail has no id.
        intent.getParcelableExtra<GroupDetail>("groups.groupDetail")?.let { detail ->
            setupDetailView(detail)
            viewModel.groupDetail(detail.id!!)
            viewModel.requestGroupApplicables()
            viewModel.requestGroupCategories()

            // The disband request is sent only from the confirm popup's callback, using the id
            // from the intent extra.
            buttonDisbandGroup.setOnClickListener {
                XPopup.Builder(this)
                        .asCustom(ConfirmPopup(this, "是否确定要解散社群") {
                            viewModel.disbandGroup(detail.id)
                        })
                        .show()
            }
        }
    }

    /**
     * Fills every field from detail and rebinds the click handlers that need it, so save, members
     * and invite use the detail from the latest call. Called once with the intent extra and again
     * for each successful detail refresh; returns the same detail.
     */
    fun setupDetailView(detail: GroupDetail): GroupDetail {
        toolbar.title = detail.name
        editGroupName.setText(detail.name)
        editGroupDescription.setText(detail.introduction)
        // The switch shows the inverse of privacy: false checks it, while true or null leaves it
        // unchecked. The save handler inverts it back, so a null privacy is submitted as true
        // unless the switch is touched.
        switchPrivacy.isChecked = detail.privacy == false


        textCreatedTime.text = TimeUtils.getFriendlyTimeSpanByNow(detail.gmtCreated)

        // Seeding the tags with the current ids lets the form be saved without reopening either
        // popup. A null id leaves the tag null, which the save handler turns into -1.
        buttonApplicables.tag = detail.applicableId
        buttonCategories.tag = detail.categoryId


        // memberCount 12 shows 12 in blue, followed by the member suffix.
        buttonGroupMemberMore.text = buildSpannedString {
            color(Color.parseColor("#1977f1")) {
                append(detail.memberCount.toString())
            }
            append(" 位成员")
        }


        detail.founder?.let {
            // A null avatar reaches the loader as an empty string, and the name falls back to
            // nickname when name is null.
            ImageLoaderUtil.loadImg(this, imageAvatar, it.avatar ?: "")

            textUserName.text = it.name ?: it.nickname

            // A null score becomes -7 and then 0 through max, and negative scores also clamp to 0.
            // The rating bar gets exactly level stars, all filled: score 3 shows three full stars,
            // and level 0 hides the bar.
            val level = kotlin.math.max(0, it.score ?: -7)
            ratingUserRank.numStars = level
            ratingUserRank.max = level
            ratingUserRank.rating = level.toFloat()
            ratingUserRank.isVisible = level > 0


            // Type 1 gets one label wording and every other type another, both ending with the
            // level. The label shows only when level exceeds 7: score 5 shows five stars and no
            // label, while score 9 shows both.
            textUserRank.text = when (it.type) {
                1 -> "狄普" + level + "级"
                else -> "狄普诚信值" + level
            }
            textUserRank.isVisible = level - 7 > 0


            // Disease and treatment are joined with & only when non-empty; disease A with an empty
            // treatment gives A. The view hides when both are missing.
            val entity = mutableListOf<String>()
            it.disease?.let { if (it.isNotEmpty()) entity += it }
            it.treatment?.let { if (it.isNotEmpty()) entity += it }

            textUserEntity.text = entity.joinToString("&")
            textUserEntity.isVisible = textUserEntity.text.isNotEmpty()
        }

        //团队成员
        setupMembersView(detail)

        // Registered here rather than in onCreate so the lambda can read detail's ids. The list is
        // replaced in place for the popup, and the button shows the matching name, or a prompt
        // when the id is not in the list.
        viewModel.groupApplicables.observe(this) { result: Result<List<GroupApplicable>?> ->
            when (result) {
                is Result.Success -> {
                    groupApplicables.clear()
                    groupApplicables += result.data ?: mutableListOf()
                    buttonApplicables.text = groupApplicables.find {
                        it.id == detail.applicableId
                    }?.name ?: "请选择适用人群"
                }
            }
        }

        // Same handling as the applicables above, matched against detail.categoryId.
        viewModel.groupCategories.observe(this) { result: Result<List<GroupCategory>?> ->
            when (result) {
                is Result.Success -> {
                    groupCategories.clear()
                    groupCategories += result.data ?: mutableListOf()
                    buttonCategories.text = groupCategories.find {
                        it.id == detail.categoryId
                    }?.name ?: "请选择类型"
                }
            }
        }

        // The member-count button and the invite button both open their screens for result with
        // the same request code and the detail this call received.
        buttonGroupMemberMore.setOnClickListener {
            val intent = Intent(this, GroupMembersActivity::class.java)
            intent.putExtra("groups.groupDetail", detail)
            startActivityForResult(intent, REQUEST_CODE_GROUP_EDIT)
        }
        buttonInvite.setOnClickListener {
            val intent = Intent(this, GroupInviteActivity::class.java)
            intent.putExtra("groups.groupDetail", detail)
            startActivityForResult(intent, REQUEST_CODE_GROUP_EDIT)
        }

        // Validation runs in order: name, audience, category. Each failure toasts and returns
        // without a request, and a missing tag is read as -1.
        buttonCreate.setOnClickListener {
            KeyboardUtils.hideSoftInput(it)

            val name: String = editGroupName.text.toString()
            val introduction: String = editGroupDescription.text.toString()
            val applicableId: Long = (buttonApplicables.tag ?: -1).toString().toLong()
            val categoryId: Long = (buttonCategories.tag ?: -1).toString().toLong()
            val privacy: Boolean = !switchPrivacy.isChecked
            // A null member list is submitted as an empty list.
            val users: MutableList<GroupUser> = detail.latestMembers ?: mutableListOf()


            if (name.isBlank()) return@setOnClickListener toast("请输入社群名称")

            if (applicableId == -1L) return@setOnClickListener toast("请选择适用人群")

            if (categoryId == -1L) return@setOnClickListener toast("请选择社群类型")


            // copy keeps every other field of detail, including its id, and replaces only the
            // edited ones.
            viewModel.createGroup(
                    detail.copy(
                            name = name, introduction = introduction,
                            applicableId = applicableId, categoryId = categoryId,
                            privacy = privacy, latestMembers = users
                    )
            )
        }

        return detail
    }

    /**
     * Rebuilds the overlapping avatar row from at most 8 latest members. Nothing is cleared when
     * latestMembers is null, and an empty list clears the row without adding views or a click
     * listener. Returns detail.latestMembers unchanged.
     */
    private fun setupMembersView(detail: GroupDetail): MutableList<GroupUser>? {
        detail.latestMembers?.let { members: MutableList<GroupUser> ->
            layoutMembers.removeAllViews()

            if (members.isNullOrEmpty().not()) {
                // pendingAuditCount defaults to 0, which turns off the badge.
                val badge = detail.pendingAuditCount ?: 0
                val maxCount = 8 //最大数量
                val memberCount: Int = members.size.let { if (it <= maxCount) it else maxCount }
                // && binds tighter than ||. The first slot becomes the more tile when the group
                // has more members than are shown, or when audits are pending and the current user
                // is the founder. memberCount 20 with 8 shown gives true; 5 with 5 shown and no
                // pending audits gives false. A null memberCount falls back to the shown count.
                val openMore = (detail.memberCount ?: memberCount) > memberCount
                        //需要审核
                        || badge > 0 && Token.userId.toLong() == detail.founderUid

                // A 1dp white border is drawn around each avatar.
                val border: Int = SizeUtils.dp2px(1f)

                @Suppress("DEPRECATION")
                fun avatarView(
                        avatarUrl: String?,
                        blurRadius: Int = 0
                ): CircleImageView {
                    // Builds a circular avatar with a placeholder image; blurRadius is passed
                    // through to the loader and is 0 for ordinary avatars.
                    return CircleImageView(applicationContext).also {
                        it.borderColor = 0xFFFFFFFF.toInt()
                        it.borderWidth = border

                        ImageLoaderUtil.loadImgWithPlaceholder(
                                it.context,
                                it, avatarUrl ?: "", R.drawable.icon_default_avatar,
                                blur = blurRadius
                        )
                    }
                }

                // The more tile stacks, in this order, a blurred avatar, a white more icon and,
                // for the founder with pending audits, a count badge, all inside one FrameLayout.
                val moreView = { avatarUrl: String? ->
                    FrameLayout(applicationContext).also { parent ->
                        parent.addView(
                                /*父视图填充*/
                                avatarView(avatarUrl, blurRadius = 25),
                                FrameLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT
                                )
                        )
                        parent.addView(
                                /*父视图填充*/
                                AppCompatImageView(applicationContext).also {
                                    it.setImageResource(R.drawable.icon_center_more)
                                    // imageTintList exists only from API 21, so older devices show
                                    // the icon untinted.
                                    if (Build.VERSION.SDK_INT >= 21) {
                                        it.imageTintList = ColorStateList.valueOf(0xFFFFFFFF.toInt())
                                    }
                                },
                                FrameLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT
                                )
                        )
                        if (badge > 0 && Token.userId.toLong() == detail.founderUid) {
                            parent.addView(
                                    /*右上角*/
                                    AppCompatTextView(applicationContext).apply {
                                        // The badge caps its text: 7 shows 7, and 150 shows 99+.
                                        // Padding is in raw pixels, while minWidth is converted
                                        // from 16dp.
                                        text = (if (badge > 99) "99+" else "$badge")
                                        textSize = 10f
                                        setTextColor(0xFFFFFFFF.toInt())
                                        setBackgroundResource(R.drawable.shape_group_badge_bg)
                                        setPadding(4, 4, 4, 4)
                                        gravity = Gravity.CENTER
                                        minWidth = SizeUtils.dp2px(16f)
                                    }, FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                            ).also {
                                // Pinned to the tile's top-end corner.
                                it.gravity = Gravity.TOP or Gravity.END
                            }
                            )
                        }
                    }
                }

                // Each avatar is 40dp wide but steps only 28dp, so neighbours overlap by 12dp.
                val size: Int = SizeUtils.dp2px(40f)
                val margin: Int = SizeUtils.dp2px(28f)

                // take(maxCount) caps the row at 8 even when the list is longer.
                members.take(maxCount).apply {
                    forEachIndexed { index, groupUser: GroupUser ->
                        layoutMembers.addView(
                                when {
                                    openMore && index == 0 -> {
                                        moreView(groupUser.avatar)
                                    }
                                    else -> {
                                        avatarView(groupUser.avatar)
                                    }
                                }, FrameLayout.LayoutParams(size, size).also {
                            // Inside apply, this.size is the taken list's size, not the 40dp size
                            // above. Index 0 lands furthest right: with 3 members the margins are
                            // 56dp, 28dp and 0dp. The more tile, when shown, is index 0 and sits
                            // at the right end.
                            it.leftMargin = (this.size.run { this - index } - 1) * margin
                        }
                        )
                    }
                }
                // Tapping anywhere on the row opens the members screen, just like the member-count
                // button.
                layoutMembers.setOnClickListener {
                    val intent = Intent(this, GroupMembersActivity::class.java)
                    intent.putExtra("groups.groupDetail", detail)
                    startActivityForResult(intent, REQUEST_CODE_GROUP_EDIT)
                }
            }
        }
        return detail.latestMembers
    }

}
