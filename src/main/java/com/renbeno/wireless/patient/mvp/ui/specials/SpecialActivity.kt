/*
 * Shows one specialty ("科室") page for the id passed in the launching intent, with a collapsing
 * header, member strip and two content tabs. onCreate wires the views and the LiveData observers,
 * then asks SpecialViewModel for the details. A successful result goes through
 * setupSpecialDetails, then setupLayoutHeader, then setupFollowButton and setupSpecialMembers, and
 * the same result also feeds SpecialAdapter. Follow, quit and avatar-upload successes ask for the
 * details again, so the header rebuilds from fresh data each time. Cover and avatar picks come
 * back through onActivityResult. The avatar goes first to QiniuViewModel and then to
 * uploadSpecialAvatar.
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.appbar.AppBarLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.bilibili.boxing.Boxing
import com.bilibili.boxing.model.config.BoxingConfig
import com.bilibili.boxing.model.config.BoxingCropOption
import com.bilibili.boxing.utils.BoxingFileHelper
import com.bilibili.boxing_impl.ui.BoxingActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.renbeno.core.extensions.attach
import com.renbeno.core.extensions.getDp
import com.renbeno.core.extensions.getStatusBarHeight
import com.renbeno.core.extensions.isEmpty
import com.renbeno.core.extensions.isNotEmpty
import com.renbeno.core.extensions.listOfNotEmpty
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.setCompoundDrawables
import com.renbeno.core.extensions.setDebouncingClickListener
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.viewModels
import com.renbeno.core.widget.recyclerview.baseAdapter
import com.renbeno.service.api.successOrNull
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.app.CurrentUser
import com.renbeno.wireless.patient.app.EVENT_AUTO_REFRESH_SPECIAL_LIST
import com.renbeno.wireless.patient.app.EVENT_QUIT_SPECIAL_SUCCESS
import com.renbeno.wireless.patient.app.Event
import com.renbeno.wireless.patient.mvp.model.cloud.QiniuToken
import com.renbeno.wireless.patient.mvp.model.entity.ItemDataEntity
import com.renbeno.wireless.patient.mvp.model.specials.SpecialDetails
import com.renbeno.wireless.patient.mvp.model.specials.SpecialMember
import com.renbeno.wireless.patient.mvp.ui.activity.PersonBannerActivity
import com.renbeno.wireless.patient.mvp.ui.activity.PersonThumbActivity
import com.renbeno.wireless.patient.mvp.ui.activity.ViewBigImageActivity
import com.renbeno.wireless.patient.mvp.ui.chat.ChatActivity
import com.renbeno.wireless.patient.mvp.ui.chat.MessageType
import com.renbeno.wireless.patient.mvp.ui.goodsmanager.GoodsManagerActivity
import com.renbeno.wireless.patient.mvp.ui.groups.GroupCoverCropActivity
import com.renbeno.wireless.patient.mvp.ui.main.RefreshFragment
import com.renbeno.wireless.patient.mvp.ui.marketing.MarketingAct
import com.renbeno.wireless.patient.mvp.ui.popupwindow.CommonPopup
import com.renbeno.wireless.patient.mvp.ui.popupwindow.UploadAvatarPopup
import com.renbeno.wireless.patient.mvp.ui.qiniu.QiniuViewModel
import com.renbeno.wireless.patient.mvp.ui.share.imMessage
import com.renbeno.wireless.patient.utils.ImageUrl
import com.renbeno.wireless.patient.utils.ResourceImageUrl
import com.renbeno.wireless.patient.utils.showCenterToast
import kotlinx.android.synthetic.main.activity_special.*
import kotlinx.android.synthetic.main.layout_special_header.*
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity
import java.io.File
import java.util.Locale

/**
 * Most handlers here read the lateinit specialDetails, so they are only usable after a successful
 * detail load with a non-null id has run setupSpecialDetails.
 */
class SpecialActivity: BaseActivity() {

    internal val viewModel by viewModels<SpecialViewModel>()
    private val qiniuViewModel by viewModels<QiniuViewModel>()

    /**
     * The elvis throw fires only when intent is null. A missing "specialId" extra gives
     * getLongExtra's default value instead.
     */
    internal val specialId by lazy { intent?.getLongExtra("specialId", 6) ?: throw NullPointerException() }

    internal val specialAdapter by lazy { SpecialAdapter(this) }
    /**
     * Assigned only in setupSpecialDetails. Reading it earlier, for example from a click before
     * the first load, throws UninitializedPropertyAccessException.
     */
    internal lateinit var specialDetails: SpecialDetails

    override fun getLayoutId(): Int = R.layout.activity_special

    override fun useTranslucent(): Boolean = true

    /**
     * Fades the toolbar title out over 35 ms and sets it GONE only when the fade ends. Until then
     * textTitle.isVisible stays true, so the offset listener cannot start the hide again mid-fade.
     */
    private val toolbarTitleHideAnimator by lazy {
        ObjectAnimator.ofFloat(textTitle, "alpha", 1f, 0f)
            .apply {
                duration = 35
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        textTitle.visibility = View.GONE
                    }
                })
            }
    }

    /**
     * Sets the title VISIBLE as soon as the fade-in starts. isVisible turns true at once, which
     * stops the offset listener from starting this animator again on the next scroll tick.
     */
    private val toolbarTitleShowAnimator by lazy {
        ObjectAnimator.ofFloat(textTitle, "alpha", 0f, 1f).apply {
            duration = 35
            addListener(object : AnimatorListenerAdapter() {

                override fun onAnimationStart(animation: Animator) {
                    textTitle.visibility = View.VISIBLE
                }
            })
        }
    }

    /**
     * Inflated with a null parent because a PopupWindow hosts it. One debounced listener handles
     * the three registered button ids, and each branch dismisses the popup before it navigates.
     */
    @get:SuppressLint("InflateParams", "ClickableViewAccessibility")
    val popupPublishContentView by lazy {
        //设置并获取内部视图
        val inflater = LayoutInflater.from(this)
        val layout: Int = R.layout.layout_group_publish
        val contentView: View = inflater.inflate(layout, null)
        contentView.setDebouncingClickListener(listener = { view ->
            when (view.id) {
                R.id.buttonKnowledge -> {
                    dismissPublishPopup()
                    // Reads specialDetails.name. The popup is only reachable from the header's
                    // publish button, which exists once details have been set.
                    startActivity<SpecialPublishKnowledgeActivity>("specialId" to specialId, "specialName" to specialDetails.name)
                }
                R.id.buttonPost -> {
                    dismissPublishPopup()
                    startActivity<SpecialPublishPostActivity>("specialId" to specialId)
                }
                R.id.buttonClose -> {
                    dismissPublishPopup()
                }
            }
        }, R.id.buttonPost, R.id.buttonKnowledge, R.id.buttonClose)
        contentView
    }

    /**
     * Created once on first use and reused on every show. It is full-screen, so its content view
     * covers the whole window.
     */
    val publishPopup: PopupWindow by lazy {
        PopupWindow(popupPublishContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun dismissPublishPopup() {
        publishPopup.dismiss()
    }


    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (toolbar.layoutParams as ViewGroup.MarginLayoutParams).let {
            // The activity draws under the status bar (useTranslucent is true), so the toolbar is
            // pushed down by the status bar height.
            it.topMargin = getStatusBarHeight()
            toolbar.layoutParams = it
        }
        toolbar.setNavigationOnClickListener { finish() }

        swipeRefresh.setColorSchemeResources(R.color.navy_blue)
        // A pull reloads the header details. It also refreshes the visible tab, but only when that
        // tab's fragment is a RefreshFragment and has already been created.
        swipeRefresh.setOnRefreshListener {
            viewModel.specialDetail(specialId)
            (specialAdapter.getFragment(pager.currentItem) as? RefreshFragment)?.onRefresh()
        }

        // Threshold added to the cover height. For example, if 90 dp is 270 px and the cover is
        // 600 px tall, the title fades in once the app bar has scrolled 870 px.
        val statusHeight = getDp(90)
        // verticalOffset is 0 when the app bar is fully expanded and negative while it collapses.
        // Pull-to-refresh is therefore enabled only at the fully expanded position.
        appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->

            swipeRefresh.isEnabled = verticalOffset >= 0

            val offset = -verticalOffset

            // The isVisible checks make each animator start once per crossing of the threshold,
            // not on every offset callback.
            when {
                offset >= statusHeight + imageCover.height && !textTitle.isVisible -> {
                    toolbarTitleShowAnimator.start()
                }
                offset < statusHeight + imageCover.height && textTitle.isVisible -> {
                    toolbarTitleHideAnimator.start()
                }
            }

        })

        // The custom font is applied to the four counter TextViews in the header.
        val assets = Typeface.createFromAsset(assets, "fonts/DINCOND-BLACKALTERNATE.OTF")
        if ( assets != null ) {
            textMembers.typeface = assets
            textQuestions.typeface = assets
            textFollowers.typeface = assets
            textFans.typeface = assets
        }

        pager.offscreenPageLimit =1

        pager.adapter = specialAdapter
        // Tab labels come from SpecialAdapter.getTitle, which only knows positions 0 and 1.
        tabs.attach(pager) { tab, position -> tab.text = specialAdapter.getTitle(position) }


        // On success the pager and header are filled only when the result has an id, but the
        // adapter is set up either way. On failure the pager is hidden. The last argument is true
        // when the result is not a success or carries no id.
        viewModel.specialDetail.observe(this, Observer {
            dispatchResult(it, {
                if (it.id != null) {
                    pager.visibility = View.VISIBLE
                    setupSpecialDetails(it)
                }
                specialAdapter.setup(it)
            }, {
                pager.visibility = View.GONE
            }, checkEmptyViewData = it.successOrNull()?.id == null)
        })
        // After a follow, reloads the details so the follow button redraws and posts an event for
        // list screens to refresh.
        viewModel.followSpecial.observe(this, resultObserver(loadingTaskName = "关注科室",
                onSuccess =  {
                //关注成功
                    toast("关注成功")
                    viewModel.specialDetail(specialId)
                    EventBus.getDefault().post(Event(EVENT_AUTO_REFRESH_SPECIAL_LIST))
                }))
        // After quitting, reloads the details and posts the quit event carrying this specialId.
        viewModel.quitSpecial.observe(this, resultObserver(
                loadingTaskName = "退出科室",
                onSuccess =  {
                    toast("退出科室")
                    viewModel.specialDetail(specialId)
                    EventBus.getDefault().post(Event(EVENT_QUIT_SPECIAL_SUCCESS, specialId))
                }))
        // Opens the single-chat screen with the returned result and this specialId.
        viewModel.oneToOneChat.observe(this, resultObserver(
                loadingTaskName = "一对一咨询", onSuccess = {
            //获取users会话
                com.renbeno.wireless.patient.mvp.ui.chat.single.ChatActivity.startChat(this, it, specialId)
            }
        ))
        viewModel.uploadSpecialCover.observe(this, resultObserver(
                loadingTaskName = "设置封面",
                onSuccess = {
                    toast("封面设置成功")
                }
        ))
        viewModel.uploadSpecialAvatar.observe(this, resultObserver(
                loadingTaskName = "上传头像",
                onSuccess = {
                    viewModel.specialDetail(specialId)
                }
        ))
        // The upload result's first key pair becomes the new avatar URL. Saving it through
        // uploadSpecialAvatar then triggers a detail reload on success (see the observer above).
        qiniuViewModel.upload.observe(this, resultObserver(
                onSuccess = {
                    viewModel.uploadSpecialAvatar(specialDetails.copy(avatar = ImageUrl(it.second!!.keyPairs[0].uploadFileName)))
                }))

        // Runs after all observers are registered, so the first result is delivered to them.
        viewModel.specialDetail(specialId)

    }


    /**
     * Stores the details for later click handlers and redraws the header from them. It runs again
     * on every successful reload.
     */
    internal fun setupSpecialDetails(specialDetails: SpecialDetails) {
        this.specialDetails = specialDetails
        buttonQrCode.isVisible = true

        specialDetails.pictureWall?.let { pictureWall ->
            imageCover.load(ImageUrl(pictureWall).toString())
        }

        imageAvatarIcon.isVisible = specialDetails.owner == 1
        imageAvatar.load(specialDetails.avatar?.toString(), R.drawable.icon_default_avatar, circleCrop = true)

        // Falls back to specialtyName when name is null or empty.
        val name = if (specialDetails.name.isNullOrEmpty()) specialDetails.specialtyName else specialDetails.name

        textName.text = name
        textTitle.text = name
        // Shortens the centred name to five characters. "ABCDEFG" becomes "ABCDE...", while
        // "ABCDE" stays unchanged.
        textNameCenter.text = "${name?.take(5)}${if ((name?.length ?: 0) > 5) "..." else ""}"

        // Rating, score, members, questions and followers counters stay hidden. Only the fans
        // counter is set up.
        rating.isVisible = false
        textScore.isVisible = false

        members.isVisible = false

        questions.isVisible = false

        followers.isVisible = false

        fans.isVisible = (specialDetails.followCount ?: 0) >= 0

       textFans.text = specialDetails.followCount.toString()

        // Opens the fans list for the same details object captured here.
        fans.setOnClickListener { SpecialFansActivity.start(this, specialDetails) }

        // Builds the subtitle from hospital and organization, joined by " · ". With both set it
        // reads "Hospital · Organization".
        val diseaseText = listOfNotEmpty(specialDetails.hospitalName, specialDetails.organizationName).joinToString(" · ")

        textDisease.isVisible = diseaseText.isNotEmpty()
        textDisease.text = diseaseText

        // The centred name shows only when there is no hospital and no organization, which means
        // no subtitle line. Otherwise the left-aligned name shows.
        val showCenteredName = specialDetails.hospitalName.isNullOrEmpty() && specialDetails.organizationName.isNullOrEmpty()
        textNameCenter.isVisible = showCenteredName
        textName.isVisible = !showCenteredName

        setupLayoutHeader(specialDetails)

       // The empty placeholder shows when there is no picture wall. It opens the same cover popup
       // as the cover image itself.
       emptyCover.isVisible = specialDetails.pictureWall.isEmpty()
        emptyCover.setOnClickListener { showCoverPopup() }


        //点击封面
       imageCover.setOnClickListener { showCoverPopup() }

        //点击头像
        imageAvatar.setOnClickListener { showAvatarPopup() }
        //点击二维码
        buttonQrCode.setOnClickListener { SpecialQRCodeActivity.start(this, specialDetails) }

    }

    /**
     * An owner with a cover gets a view-or-upload menu. An owner without a cover goes straight to
     * the crop screen. A non-owner only gets a banner viewer, and only when a cover exists.
     */
    private fun showCoverPopup() {
        if (specialDetails.owner == 1) {
            if (specialDetails.pictureWall.isNotEmpty()) {
                val items = listOf(
                    ItemDataEntity(R.drawable.icon_view_thumb, "查看封面") {
                        PersonThumbActivity.actionPersonThumb(this, listOf(specialDetails.pictureWall!!))
                    },
                    ItemDataEntity(R.drawable.icon_upload_thumb, "上传照片") {
                        // The crop screen returns a QiniuToken under REQUEST_CODE_CHOOSE, which
                        // onActivityResult turns into a cover upload.
                        startActivityForResult(
                            Intent(this, GroupCoverCropActivity::class.java),
                            REQUEST_CODE_CHOOSE
                        )
                    }
                )
                XPopup.Builder(this)
                    .popupPosition(PopupPosition.Bottom)
                    .asCustom(CommonPopup(this, items))
                    .show()
            } else {
                startActivityForResult(
                    Intent(this, GroupCoverCropActivity::class.java),
                    REQUEST_CODE_CHOOSE
                )
            }
        } else {
            if (specialDetails.pictureWall.isNotEmpty()) {
                PersonBannerActivity.actionPersonBanner(this, listOf(specialDetails.pictureWall!!))
            }
        }
    }

    /**
     * For the owner, popup index 0 picks a new avatar from the album and index 1 opens the current
     * avatar full-size. Others can only view it, and only when an avatar is set.
     */
    private fun showAvatarPopup() {
        if (specialDetails.owner == 1) {
            //上传头像标识
            XPopup.Builder(this)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(UploadAvatarPopup(this, false) {
                    if (it == 0) {
                        //从相册中选择
                        selectAvatar()
                    } else if (it == 1) {
                        //点击头像查看大图
                        ViewBigImageActivity.actionImgActivity(this, 0, listOf(specialDetails.avatar.toString()))
                    }

                })
                .show()
        } else {
            if (specialDetails.avatar != null) {
                ViewBigImageActivity.actionImgActivity(this, 0, listOf(specialDetails.avatar.toString()))
            }
        }
    }
    //上传头像
    private fun selectAvatar() {
        // The crop output needs the picker's cache directory. If none is available, a
        // storage-denied toast is shown and nothing starts.
        val path = BoxingFileHelper.getCacheDir(this)
        if (TextUtils.isEmpty(path)) {
            showCenterToast(R.string.boxing_storage_deny)
            return
        }

        // Each pick writes to a new file URI named by the current millisecond timestamp, so
        // earlier crops are not overwritten.
        val uri = Uri.Builder()
                .scheme("file")
                .appendPath(path)
                .appendPath(String.format(Locale.US, "%s.png", System.currentTimeMillis()))
                .build()

        // Single-image mode with a 1:1 crop, a camera entry and GIF items shown.
        val config = BoxingConfig(BoxingConfig.Mode.SINGLE_IMG)
                .withCropOption(BoxingCropOption(uri).aspectRatio(1f, 1f))
                .withMediaPlaceHolderRes(R.drawable.ic_boxing_default_image)
                .needCamera(R.drawable.ic_boxing_camera_white)
                .needGif()
        // The picked files come back under REQUEST_CODE_CHOOSE_AVATAR and are handed to
        // qiniuViewModel.avatarUpload.
        Boxing.of(config).withIntent(this, BoxingActivity::class.java).start(this, REQUEST_CODE_CHOOSE_AVATAR)
    }

    /**
     * Inflated from the ViewStub on the first setupLayoutHeader call and reused after that.
     */
    internal lateinit var layoutHeader: View




    @SuppressLint("SetTextI18n")
    internal fun setupLayoutHeader(specialDetails: SpecialDetails): View {
        // A ViewStub can be inflated only once. This guard lets every detail reload reuse the same
        // header view.
        if (!::layoutHeader.isInitialized) {
            stubPersonHeader.setLayoutResource(R.layout.layout_special_header)
            layoutHeader = stubPersonHeader.inflate()
        }
        //是否已加入科室
        val follow = specialDetails.join == 1

        // join == 1 turns this button into "发布动态", which opens the publish popup. Otherwise it
        // becomes "客服", which starts a one-to-one chat with userInfo.id, or 0 when that is
        // missing.
        layoutHeader.findViewById<View>(com.renbeno.wireless.doctor.R.id.buttonPublish)?.let { button ->
            //切换发布动态还是客服
            button.findViewById<TextView>(R.id.textPublish).apply {
                setCompoundDrawables(if (follow) R.drawable.icon_group_publish else R.drawable.icon_chat_patient)
                text = if (follow) "发布动态" else "客服"
            }
            button.setOnClickListener {

                if (follow) {
                    //发布动态
                    showPublishPopupDialog(button)
                } else {
                    //一对一咨询
                    viewModel.oneToOneChat(specialDetails.userInfo?.id?.toLong() ?: 0L)
                }
            }
        }
        //群聊
        buttonGroupChat.isVisible = follow
        // The group-chat button is shown only to joined users and only shows a "not available yet"
        // toast.
        buttonGroupChat.setOnClickListener {
            toast("抱歉，群聊功能正在开发中~")
        }

        // The promote section with the shop and marketing entries is shown only to the owner.
        val isCreator = specialDetails.owner == 1
           llPromote.isVisible=isCreator

        //个人商城
        textGoodsManager.setOnClickListener {
            // Stores this id as a string in CurrentUser before launching the shop screen. The
            // marketing entry below does the same.
            CurrentUser.specialty =specialId.toString()
            startActivity(Intent(this, GoodsManagerActivity::class.java))
        }
        //商品营销
        textCommodity.setOnClickListener {
            CurrentUser.specialty =specialId.toString()
            startActivity(Intent(this, MarketingAct::class.java))
        }

        // Listeners are re-set on each reload, so they capture the latest specialDetails.
        setupFollowButton(specialDetails)
        setupSpecialMembers(specialDetails)
        return layoutHeader
    }

    //发布动态
    fun showPublishPopupDialog(atView: View?) {
        // Shows the popup under the button first. After the button's next layout pass, it moves
        // the popup to y = atView.bottom and keeps its width and height.
        publishPopup.showAsDropDown(atView)
        if (atView != null) {
            atView.post(Runnable {
                run {
                    publishPopup.update(0, atView.bottom, publishPopup.width, publishPopup.height)
                }
            })
        }
    }

    /**
     * Shows at most five members. When there are fewer than five, a placeholder with userId -1 is
     * added. For example, three members give four items with lastIndex 3, while seven members are
     * cut to five with no placeholder and lastIndex 4.
     */
    private fun setupSpecialMembers(specialDetails: SpecialDetails) {
        val members = specialDetails.members?.take(5)?.toMutableList() ?: mutableListOf()
        if (members.size < 5) {
            members.add(SpecialMember(avatar = ResourceImageUrl(R.drawable.icon_default_avatar_black), userId = -1L))
        }
        val lastIndex = members.size - 1
        val adapter = baseAdapter<SpecialMember>(R.layout.item_special_member) { holder, member ->
            holder.getView<ImageView>(R.id.imageAvatar).load(member.avatar?.toString(), R.drawable.icon_default_avatar, circleCrop = true)
            holder.setText(R.id.textName, member.name)
            // imageName and textMore show only on the last item, whether that is the placeholder or the fifth
            // member. lastIndex is fixed when the adapter is built.
            holder.getView<View>(R.id.imageName).isVisible = holder.adapterPosition == lastIndex
            holder.getView<View>(R.id.textMore).isVisible = holder.adapterPosition == lastIndex
            // Every item, the placeholder included, opens the full member list.
            holder.itemView.setOnClickListener { SpecialMembersActivity.start(holder.itemView.context, specialDetails) }
        }
        listMembers.adapter = adapter
        adapter.setNewData(members)
    }

    /**
     * "分享名片" is always offered. "关注科室" appears only for joined users who don't already follow.
     * "退出科室" appears only for joined users who are not the owner, and it asks for confirmation
     * first.
     */
    private fun showMorePopup(specialDetails: SpecialDetails) {
        // 分享名片
        val moreItems = mutableListOf(
            ItemDataEntity(R.drawable.icon_share_doctor, "分享名片") {
                shareSpecialGroupCard(this, specialDetails)
            }
        )
        // 关注科室
        if (specialDetails.join == 1 && specialDetails.follow != 1) {
            moreItems += ItemDataEntity(R.drawable.icon_add_follow, "关注科室") {
                viewModel.followSpecial(specialDetails)
            }
        }
        // 退出科室
        if (specialDetails.join == 1 && specialDetails.owner != 1) {
            moreItems += ItemDataEntity(R.drawable.icon_logout_account, "退出科室") {
                MaterialDialog(this).show {
                    message(R.string.message_quit_speciality)
                    negativeButton(R.string.cancel)
                    positiveButton(R.string.confirm) {
                        viewModel.quitSpecial(specialDetails)
                    }
                }
            }
        }
        // When only the share item is present, for example for a user who has not joined, an
        // action-less cancel item is added.
        if (moreItems.size == 1) {
            moreItems += ItemDataEntity(R.drawable.icon_close_service, "取消")
        }
        XPopup.Builder(this)
            .popupPosition(PopupPosition.Bottom)
            .asCustom(CommonPopup(this, moreItems))
            .show()
    }

    //关注
    fun setupFollowButton(specialDetails: SpecialDetails) {
        // The more button opens showMorePopup with the details captured for this reload.
        layoutHeader.findViewById<View>(com.renbeno.wireless.doctor.R.id.buttonMore)?.let { button ->
            button.setOnClickListener { showMorePopup(specialDetails) }
        }
        layoutHeader.findViewById<TextView>(com.renbeno.wireless.doctor.R.id.buttonFollow)?.let { button ->
            button.isVisible = specialDetails.join != 1
            // The follow button shows only for users who have not joined. While following, a tap
            // calls quitSpecial, the same call as leaving; otherwise it calls followSpecial.
            val follow = specialDetails.follow == 1
            button.text = if (follow) "已关注" else "关注"
            button.setTextColor(Color.parseColor(if (follow) "#444444" else "#1977f1"))
            // Resource id 0 is passed when already following, in place of the follow icon.
            button.setCompoundDrawables(if (follow) 0 else R.drawable.icon_follow)
            button.setOnClickListener {
                if (follow) {
                    //取消关注
                    viewModel.quitSpecial(specialDetails)
                } else {
                    //添加关注
                    viewModel.followSpecial(specialDetails)
                }
            }
        }
    }


    //分享科室名片到会话
    private fun shareSpecialGroupCard(context: Context, specialDetails: SpecialDetails) {

        // The card extras carry the avatar path, the display name with the same name/specialtyName
        // fallback, the id and the hospital name. No completion callback is given.
        imMessage(this, "分享名片", content = "分享了科室名片", type = MessageType.SpecialCard,
            extras = mapOf("avatar" to specialDetails.avatar?.path, "specialty" to (if (specialDetails.name.isNullOrEmpty()) specialDetails.specialtyName else specialDetails.name), "specialtyId" to specialDetails.id, "hospital" to specialDetails.hospitalName),
            callback = null
        )
    }

    /**
     * Only RESULT_OK results for the two request codes are handled here. Everything else goes to
     * super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            data?.getParcelableExtra<QiniuToken>("data")?.let {
                loading.show()
                imageCover.load(ImageUrl(it.keyPairs[0].uploadFileName).toString())
                // The new cover is shown from its uploaded name before the save call returns. Key
                // pair 0 maps to pictureWall, 1 to pictureWallSquare and 2 to
                // pictureWallThumbnail. Its success observer only toasts and does not reload.
                viewModel.uploadSpecialCover(specialDetails.copy(pictureWall = it.keyPairs[0].uploadFileName, pictureWallThumbnail = it.keyPairs[2].uploadFileName, pictureWallSquare = it.keyPairs[1].uploadFileName))
            }
        } else if (requestCode == REQUEST_CODE_CHOOSE_AVATAR && resultCode == Activity.RESULT_OK) {
            // With no picker result, the method returns without calling super.
            val files = Boxing.getResult(data)?.map { File(it.path) } ?: return
            qiniuViewModel.avatarUpload(files)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }

    }

    /**
     * Pages stay at zero until setup is given details, and there are two pages after that.
     * Position 0 is the introduction and position 1 is the knowledge list.
     */
    internal class SpecialAdapter(private val activity: FragmentActivity) : FragmentStateAdapter(activity) {

        private var specialDetails: SpecialDetails? = null

        fun setup(specialDetails: SpecialDetails) {
            this.specialDetails = specialDetails
            // setup runs on every reload. Each call replaces the stored details and notifies the
            // pager.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return if (specialDetails == null) 0 else 2
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                // Each fragment gets the details as a bundle argument only when it is created.
                0 -> SpecialIntroductionFragment().apply {
                    arguments = bundleOf("specialDetails" to this@SpecialAdapter.specialDetails)
                }
                1 -> SpecialKnowledgesFragment().apply {
                    arguments = bundleOf("specialDetails" to specialDetails)
                }
                else -> throw IllegalArgumentException()
            }
        }

        /**
         * Titles for the two tabs. Any other position throws, which matches getItemCount never
         * exceeding 2.
         */
        fun getTitle(position: Int) = when (position) {
            0 -> "简介"
            1 -> "科普"
            else -> throw IllegalArgumentException()
        }

        /**
         * FragmentStateAdapter tags each fragment "f" plus its item id, and by default the item id
         * equals the position. The result is null until that page has been created.
         */
        fun getFragment(position: Int): Fragment? {
            return activity.supportFragmentManager.findFragmentByTag("f$position")
        }
    }

    companion object {

        /**
         * Request codes that route cover-crop and avatar-picker results in onActivityResult.
         */
        private const val REQUEST_CODE_CHOOSE = 8812
        private const val REQUEST_CODE_CHOOSE_AVATAR = 8112

        /**
         * Puts the id under the "specialId" extra that the specialId property reads.
         */
        @JvmStatic
        fun start(context: Context, specialId: Long) {
            context.startActivity(Intent(context, SpecialActivity::class.java).putExtra("specialId", specialId))
        }

        /** The form the shop screens call: an Int id, under the argument names activity and specialtyId. */
        @JvmStatic
        fun start(activity: Context, specialtyId: Number) = start(activity, specialtyId.toLong())

    }
}
