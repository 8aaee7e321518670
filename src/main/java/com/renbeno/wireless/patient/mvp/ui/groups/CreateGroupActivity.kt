/*
 * Screen where the user creates a group by entering a name, picking an audience and a category,
 * choosing public or private, and optionally adding a cover and invited users. onCreate wires the
 * listeners and observers, then asks the view model for the two option lists; those lists fill the
 * popups, and each popup stores the picked id in its button's tag. The cover crop screen and the
 * invite screen return through onActivityResult into qiniuToken and invitedUsers. The create
 * button reads the tags, privacy, qiniuToken and invitedUsers, checks the required fields and
 * sends one GroupDetail to viewModel.createGroup, whose result opens the new group.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.jaeger.library.StatusBarUtil
import com.lxj.xpopup.XPopup
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.viewModels
import com.renbeno.service.api.Result
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.cloud.QiniuToken
import com.renbeno.wireless.patient.mvp.model.entity.ItemDataEntity
import com.renbeno.wireless.patient.mvp.model.groups.GroupApplicable
import com.renbeno.wireless.patient.mvp.model.groups.GroupCategory
import com.renbeno.wireless.patient.mvp.model.groups.GroupDetail
import com.renbeno.wireless.patient.mvp.model.groups.GroupUser
import com.renbeno.wireless.patient.mvp.model.user.UserFans
import com.renbeno.wireless.patient.mvp.ui.popupwindow.CommonPopup
import com.renbeno.wireless.patient.utils.ImageLoaderUtil

import de.hdodenhof.circleimageview.CircleImageView

import kotlinx.android.synthetic.main.activity_group_create.*

import java.util.ArrayList

class CreateGroupActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_group_create

    override fun useTranslucent() = true

    override fun useLightMode() = true

    private val viewModel by viewModels<GroupsViewModel>()

    /**
     * Starts as public (true) and changes only when one of the two privacy buttons wired in
     * setupPrivacyButton is clicked.
     */
    private var privacy = true

    /**
     * Set only by a successful cover crop result; its keyPairs entries 0, 1 and 2 supply the wall,
     * square and thumbnail file names sent on create.
     */
    private var qiniuToken: QiniuToken? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Makes the status bar fully transparent (alpha 0) and offsets buttonBack so it stays
        // below the status bar.
        StatusBarUtil.setTranslucentForImageView(this, 0, buttonBack)

        buttonBack.setOnClickListener {
            finish()
        }

        buttonInvite.setOnClickListener {
            val intent = Intent(this, GroupInviteActivity::class.java)
            // Passes the current selection so the invite screen can start from it; the result
            // comes back under the same "invitedUsers" key.
            intent.putParcelableArrayListExtra("invitedUsers", invitedUsers)
            startActivityForResult(intent, REQUEST_CODE_INVITE)
        }
        buttonUploadCover.setOnClickListener {
            val intent = Intent(this, GroupCoverCropActivity::class.java)
            startActivityForResult(intent, REQUEST_CODE_CHOOSE)
        }

        buttonApplicables.setOnClickListener {
            KeyboardUtils.hideSoftInput(it)
            // The popup opens only after the applicable list has loaded; before that, the click
            // only hides the keyboard.
            if (groupApplicables.isNotEmpty()) popupGroupApplicables.toggle()
        }
        buttonCategories.setOnClickListener {
            KeyboardUtils.hideSoftInput(it)
            if (groupCategories.isNotEmpty()) popupGroupCategories.toggle()
        }

        setupPrivacyButton()

        // Any scroll of the form dismisses the soft keyboard.
        scroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            KeyboardUtils.hideSoftInput(v)
        })

        // Successful results are appended to the backing list; error results are ignored, so the
        // matching popup simply never opens.
        viewModel.groupApplicables.observe(this, Observer {
            if (it is Result.Success) {
                groupApplicables.addAll(it.data)
            }
        })
        viewModel.groupCategories.observe(this, Observer {
            if (it is Result.Success) {
                groupCategories.addAll(it.data)
            }
        })

        // An error shows its message and keeps the screen open; on success the new group opens,
        // with id 0 used if the response has none, and this screen closes.
        viewModel.createGroup.observe(this, Observer {
            if (it is Result.Error)
                toast(it.message)
            if (it is Result.Success) {

                toast("创建成功")
                GroupActivity.start(this, it.data.id ?: 0L)
                finish()
            }
        })
        // Requested after the observers are registered, so their results reach the lists above.
        viewModel.requestGroupApplicables()
        viewModel.requestGroupCategories()

        // Rebuilds the counter on every edit, for example 7 characters gives "7/25" with the "7"
        // in blue; 25 is only shown here and no length limit is applied in this listener.
        editGroupName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val spannableStringBuilder = SpannableStringBuilder()
                val integerColor = Color.parseColor("#3f74ea")
                val integerForegroundColorSpan = ForegroundColorSpan(integerColor)

                val ss = spannableStringBuilder.run {
                    val start = length
                    append((s?.length ?: 0).toString())
                    setSpan(integerForegroundColorSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    append("/25")
                    SpannedString(this)
                }
                textGroupNameWordCount.text = ss
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Setting empty text fires afterTextChanged, so the counter shows "0/25" before the user
        // types anything.
        editGroupName.setText("")

        buttonCreate.setOnClickListener {
            KeyboardUtils.hideSoftInput(it)
            // A tag is only set by a popup selection; an unset tag becomes -1 through the fallback
            // just below.
            val groupName = editGroupName.text.toString()
            // an unset tag means nothing has been picked yet
            val applicable = (buttonApplicables.tag ?: -1).toString().toLong()
            val category = (buttonCategories.tag ?: -1).toString().toLong()
            // Checks run in the order name, audience, category; the first missing one shows its
            // toast and stops the submit.
            if (groupName.isBlank()) {
                toast("请输入社群名称")
                return@setOnClickListener
            }
            if (applicable == -1L) {
                toast("请选择适用人群")
                return@setOnClickListener
            }
            if (category == -1L) {
                toast("请选择社群类型")
                return@setOnClickListener
            }
            // Without a cover, all three picture fields are sent as empty strings; the
            // introduction is always sent empty from this screen.
            viewModel.createGroup(
                    GroupDetail(
                            applicableId = applicable,
                            categoryId = category,
                            introduction = "",
                            name = groupName,
                            pictureWall = qiniuToken?.keyPairs?.get(0)?.uploadFileName ?: "",
                            pictureWallThumbnail = qiniuToken?.keyPairs?.get(2)?.uploadFileName ?: "",
                            pictureWallSquare = qiniuToken?.keyPairs?.get(1)?.uploadFileName ?: "",
                            privacy = privacy,
                            latestMembers = invitedUsers.map {
                                // Invited users are sent as members carrying only their user id.
                                GroupUser(
                                        id = it.userId
                                )
                            } as MutableList<GroupUser>
                    )
            )
        }


    }


    /**
     * Filled by the groupCategories observer; the popup below indexes into it by the selected
     * position.
     */
    private var groupCategories = mutableListOf<GroupCategory>()
    /**
     * Built once, on the first toggle, from the list contents at that moment. Each row is an
     * ItemDataEntity(0, name), and the callback's position maps back into groupCategories to set
     * the button text and store the category id in its tag for the create button.
     */
    private val popupGroupCategories by lazy {
        val data: MutableList<ItemDataEntity> = ArrayList()
        val items = groupCategories.map {
            it.name
        }
        for (position in items.indices) {
            val bean = ItemDataEntity(0, items[position])
            data.add(bean)
        }
        XPopup.Builder(this)
                .asCustom(CommonPopup(this, data) {
                    buttonCategories.text = groupCategories[it].name
                    buttonCategories.tag = groupCategories[it].id
                })
    }


    /**
     * Filled by the groupApplicables observer; the popup below indexes into it by the selected
     * position.
     */
    private var groupApplicables = mutableListOf<GroupApplicable>()
    /**
     * Works like popupGroupCategories but for audiences: built once on the first toggle, and the
     * chosen id goes into buttonApplicables.tag.
     */
    private val popupGroupApplicables by lazy {
        val data: MutableList<ItemDataEntity> = ArrayList()
        val items = groupApplicables.map {
            it.name
        }
        for (position in items.indices) {
            val bean = ItemDataEntity(0, items[position])
            data.add(bean)
        }
        XPopup.Builder(this)
                .asCustom(CommonPopup(this, data) {
                    buttonApplicables.text = groupApplicables[it].name
                    buttonApplicables.tag = groupApplicables[it].id
                })
    }


    /**
     * Replaced as a whole whenever the invite screen returns a list, and sent as latestMembers on
     * create.
     */
    private var invitedUsers = arrayListOf<UserFans>()

    /**
     * A cover result is used only when it carries a token. An invite result replaces invitedUsers
     * and switches between the invite label (empty list) and the avatar row (non-empty list).
     * Results with other request codes or without RESULT_OK are passed to super unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            val token = data?.getParcelableExtra<QiniuToken>("data")
            if (token != null) {
                // The preview uses keyPairs[0], the same file name later sent as pictureWall.
                ImageLoaderUtil.loadImgWithPlaceholder(this, imageCover, token.keyPairs[0].uploadFileName, R.drawable.shape_empty_thumb)
                qiniuToken = token
            }
        } else if (requestCode == REQUEST_CODE_INVITE && resultCode == Activity.RESULT_OK) {
            data?.let {
                val invitedUsers = it.getParcelableArrayListExtra<UserFans>("invitedUsers")
                if (invitedUsers != null) {
                    this.invitedUsers.clear()
                    this.invitedUsers.addAll(invitedUsers)
                    if (invitedUsers.isNotEmpty()) {
                        textInviteLabel.visibility = View.GONE
                        layoutMembers.visibility = View.VISIBLE
                        setupMembersView(invitedUsers)
                    } else {
                        textInviteLabel.visibility = View.VISIBLE
                        layoutMembers.visibility = View.GONE
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Draws at most 8 overlapping avatars. For example, 11 users gives maxCount 8 and showMoreTag
     * true, so indices 0 to 6 show normal avatars and index 7 shows a blurred avatar with a "more"
     * icon. With exactly 8 users, showMoreTag is false and all 8 are plain. The same list is
     * returned.
     */
    private fun setupMembersView(invitedUsers: ArrayList<UserFans>): ArrayList<UserFans> {
        // Clears the previous row so a repeated invite result does not add duplicate avatars.
        layoutMembers.removeAllViews()
        if (invitedUsers.isNotEmpty()) {
            // Caps the row at 8 avatars, the same as min(size, 8).
            val maxCount = if (invitedUsers.size > 8) 8 else invitedUsers.size
            val showMoreTag = invitedUsers.size > maxCount
            val size = SizeUtils.dp2px(36f)
            val borderWidth = SizeUtils.dp2px(1f)
            // Used as a negative left margin, so each avatar after the first slides 10dp under the
            // one before it.
            val overlap = SizeUtils.dp2px(10f)
            val params = FrameLayout.LayoutParams(size, size).apply {
                leftMargin = -overlap
            }
            // Index 0 gets its own params without the negative margin, so the row starts flush;
            // every later avatar uses the shared overlapping params.
            invitedUsers.take(maxCount).forEachIndexed { index, user ->
                // when users are left over, the last avatar is blurred and covered with a "more" icon
                if (showMoreTag && index == maxCount - 1) {
                    val frameLayout = FrameLayout(applicationContext)
                    val avatar = CircleImageView(applicationContext).apply {
                        setBorderColor(Color.WHITE)
                        this.borderWidth = borderWidth
                        ImageLoaderUtil.loadBlurImgWithPlaceholder(context, this, "${user.avatar}", R.drawable.icon_default_avatar)
                    }
                    frameLayout.addView(avatar, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                    val more = AppCompatImageView(applicationContext).apply {
                        setImageResource(R.drawable.icon_center_more)
                        // The tint is applied only on API 21 and above; older devices show the
                        // icon's own colours.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            imageTintList = ColorStateList.valueOf(Color.WHITE)
                        }
                    }
                    frameLayout.addView(more, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                    layoutMembers.addView(frameLayout, if (index == 0) FrameLayout.LayoutParams(size, size) else params)
                } else {
                    val avatar = CircleImageView(applicationContext).apply {
                        setBorderColor(Color.WHITE)
                        this.borderWidth = borderWidth
                        ImageLoaderUtil.loadImgWithPlaceholder(context, this, "${user.avatar}", R.drawable.icon_default_avatar)
                    }
                    layoutMembers.addView(avatar, if (index == 0) FrameLayout.LayoutParams(size, size) else params)
                }
            }
        }
        return invitedUsers
    }

    /**
     * The two buttons act as a radio pair: clicking one sets privacy, checks and highlights
     * itself, and returns the other to its unchecked background, unchecked box and default label
     * colours.
     */
    private fun setupPrivacyButton() {
        buttonGroupPrivacyPublic.setOnClickListener {
            privacy = true
            it.setBackgroundResource(R.drawable.shape_price_checked)
            it.findViewById<AppCompatCheckBox>(R.id.checkPublic).isChecked = true
            it.findViewById<AppCompatTextView>(R.id.labelPublic).setTextColor(Color.parseColor("#1977f1"))
            it.findViewById<AppCompatTextView>(R.id.labelPublic1).setTextColor(Color.parseColor("#1977f1"))
            buttonGroupPrivacyPrivate.setBackgroundResource(R.drawable.shape_price_unchecked)
            buttonGroupPrivacyPrivate.findViewById<AppCompatCheckBox>(R.id.checkPrivate).isChecked = false
            buttonGroupPrivacyPrivate.findViewById<AppCompatTextView>(R.id.labelPrivate).setTextColor(Color.parseColor("#101010"))
            buttonGroupPrivacyPrivate.findViewById<AppCompatTextView>(R.id.labelPrivate1).setTextColor(Color.parseColor("#606972"))
        }
        buttonGroupPrivacyPrivate.setOnClickListener {
            privacy = false
            it.setBackgroundResource(R.drawable.shape_price_checked)
            it.findViewById<AppCompatCheckBox>(R.id.checkPrivate).isChecked = true
            it.findViewById<AppCompatTextView>(R.id.labelPrivate).setTextColor(Color.parseColor("#1977f1"))
            it.findViewById<AppCompatTextView>(R.id.labelPrivate1).setTextColor(Color.parseColor("#1977f1"))
            buttonGroupPrivacyPublic.setBackgroundResource(R.drawable.shape_price_unchecked)
            buttonGroupPrivacyPublic.findViewById<AppCompatCheckBox>(R.id.checkPublic).isChecked = false
            buttonGroupPrivacyPublic.findViewById<AppCompatTextView>(R.id.labelPublic).setTextColor(Color.parseColor("#101010"))
            buttonGroupPrivacyPublic.findViewById<AppCompatTextView>(R.id.labelPublic1).setTextColor(Color.parseColor("#606972"))
        }
    }


    companion object {
        /**
         * The two codes let onActivityResult tell a cover crop result from an invite result.
         */
        private const val REQUEST_CODE_CHOOSE = 8812
        private const val REQUEST_CODE_INVITE = 8813
    }
}
