/*
 * Shows one membership order from the doctor's side: the member's profile and cover, the
 * membership terms, the patient remark and disease tags, the rights lists and an overflow menu.
 * onCreate wires the collapsing toolbar and the two view-model streams, then onRefresh asks for
 * the detail by orderNumber. Each successful response runs the setup functions, which fill views
 * and rebuild markPopup and morePopup. Those popups are lateinit, so every use checks
 * isInitialized until the first load lands. Swipe-to-refresh and the rights-usage popup both call
 * onRefresh, and the chat button feeds the assistantChat stream, whose success opens ChatActivity.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.observe
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.jaeger.library.StatusBarUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupPosition
import com.tencent.mmkv.MMKV
import com.renbeno.core.extensions.getDp
import com.renbeno.core.extensions.getStatusBarHeight
import com.renbeno.core.extensions.isNotEmpty
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.setCompoundDrawables
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.viewModels
import com.renbeno.core.widget.recyclerview.baseAdapter
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.service.api.loading
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMemberDetail
import com.renbeno.wireless.patient.mvp.model.entity.ItemDataEntity
import com.renbeno.wireless.patient.mvp.model.user.SimpleUserInfo
import com.renbeno.wireless.patient.mvp.ui.chat.single.ChatActivity
import com.renbeno.wireless.patient.mvp.ui.doctor.DoctorMemberRightsActivity
import com.renbeno.wireless.patient.mvp.ui.doctor.DoctorMemberRightsAdapter
import com.renbeno.wireless.patient.mvp.ui.doctor.DoctorMembersViewModel
import com.renbeno.wireless.patient.mvp.ui.main.Disease
import com.renbeno.wireless.patient.mvp.ui.patient.MedicalHistoryActivity
import com.renbeno.wireless.patient.mvp.ui.patient.PatientMarkPopup
import com.renbeno.wireless.patient.mvp.ui.popupwindow.CommonPopup
import com.renbeno.wireless.patient.utils.ResourceImageUrl
import com.renbeno.wireless.patient.utils.Token
import com.renbeno.wireless.patient.utils.showVerifiedPopup
import com.renbeno.wireless.patient.R
import kotlinx.android.synthetic.main.activity_member_details.*

class MemberDetailsActivity : BaseActivity() {

    // Both observed streams, the member detail and the assistant chat, come from this one view
    // model.
    private val viewModel by viewModels<DoctorMembersViewModel>()
    // Falls back to 0 when the extra is missing. Every detail request, popup and navigation below
    // uses this value.
    private val orderNumber: Long by lazy {
        intent.getLongExtra(EXTRA_ORDER_NUMBER, 0L)
    }
    // patientId goes to PatientMarkPopup and DoctorSuggestActivity, while userId goes to
    // AddHistoryRecordActivity and MedicalHistoryActivity. Both are read from the extras that
    // actionMemberDetail writes.
    private val patientId: Int by lazy {
        intent.getIntExtra(EXTRA_PATIENT_ID, 0)
    }
    @get:JvmName("memberUserId")
    private val userId: Int by lazy {
        intent.getIntExtra("userId", 0)
    }
    // Shows the disease names as tags; setupPatientRemark fills it with setNewData.
    private val adapterDiseases: BaseQuickAdapter<Disease, BaseViewHolder> by lazy {
        baseAdapter<Disease>(R.layout.item_member_disease) {
            this.setText(com.renbeno.R.id.text, it.diseaseName)
        }
    }
    // Built by setupPatientRemark on each non-null remark. The menu item and onBackPressed check
    // isInitialized because it does not exist before that.
    private lateinit var markPopup: BasePopupView
    // Rebuilt by setupMorePopup on every successful load; buttonMore ignores taps until then.
    private lateinit var morePopup: BasePopupView
    override fun getLayoutId(): Int {
        return R.layout.activity_member_details
    }

    override fun useLightMode(): Boolean {
        return false
    }

    override fun useTranslucent(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparentForImageView(this, toolbar)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        toolbarWhite.setNavigationOnClickListener {
            finish()
        }
        // The window is translucent, so the white toolbar is padded down by the status bar height
        // to keep its content below the status bar.
        toolbarWhite.updatePadding(top = getStatusBarHeight())
        // Fades the white toolbar in as the cover scrolls away. For example, with a 600px cover
        // and scrollY 150, percent is 0.25: the toolbar shows at alpha 0.25 and the status bar
        // switches to light mode. At scrollY 0 it is GONE with dark mode, and past 600 the value
        // clamps to 1.
        scroll.setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            swipeRefresh.isEnabled = scrollY == 0
            val imgHeight = imageCover.height
            val percent = (scrollY / imgHeight.toFloat()).coerceIn(0f..1f)
            toolbarWhite.alpha = percent
            toolbarWhite.visibility = if (percent > 0) View.VISIBLE else View.GONE
            if (percent == 0f) {
                StatusBarUtil.setDarkMode(this)
            } else {
                StatusBarUtil.setLightMode(this)
            }
        }
        // Tags flow left to right and wrap onto new rows instead of scrolling.
        listDiseases.layoutManager = FlexboxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
        }
        listDiseases.adapter = adapterDiseases
        buttonMore.setOnClickListener {
            if (this::morePopup.isInitialized) {
                morePopup.toggle()
            }
        }
        swipeRefresh.apply {
            setColorSchemeResources(R.color.colorAccent)
            setOnRefreshListener { onRefresh() }
        }
        // loading drives the refresh spinner. On success with non-null data, the views and both
        // popups are rebuilt from the same detail object, and any failure shows its message as a
        // toast.
        viewModel.patientMemberDetailByOrderNumber.observe(this) { response ->
            val result = loading(response) {
                swipeRefresh.isRefreshing = it
            }
            if (result is Result.Success) {
                result.data?.let {
                    setupUserInfo(it.userInfo)
                    setupMemberInfo(it.membershipInfo)
                    setupPatientRemark(it.patientsRemarks)
                    setupMemberRights(it)
                    setupMorePopup(it)
                }
            }
            failed(result) {
                toast(it.message)
            }
        }
        // A successful chat request opens the group chat with the returned imGroupId; a failure
        // only toasts.
        viewModel.assistantChat.observe(this) { result ->
            if (result is Result.Success) {
                result.data?.let {
                    ChatActivity.startChat(this, it.imGroupId)
                }
            }
            failed(result) {
                toast(it.message)
            }
        }
        // Starts the first load, then shows the one-time guide over the screen.
        onRefresh()
        showMemberRightsGuidePopup()
    }

    private fun showMemberRightsGuidePopup() {
        // Shown at most once per default MMKV store. The flag is written before showing, so
        // closing the guide any way still counts as seen.
        val showMemberRightsGuide: Boolean = MMKV.defaultMMKV().getBoolean("showMemberRightsGuide", false)
        if (showMemberRightsGuide)
            return
        MMKV.defaultMMKV().putBoolean("showMemberRightsGuide", true)
        XPopup.Builder(this).asCustom(object : CenterPopupView(this) {
            override fun getImplLayoutId(): Int {
                return R.layout.popup_member_rights_guide
            }

            override fun onCreate() {
                findViewById<TextView>(R.id.buttonConfirm).setOnClickListener {
                    dismiss()
                }
            }
        }).show()
    }

    private fun onRefresh() {
        viewModel.patientMemberDetailByOrderNumber(orderNumber)
    }

    @SuppressLint("SetTextI18n")
    internal fun setupPatientRemark(patientRemark: DoctorMemberDetail.PatientRemark?) {
        if (patientRemark == null)
            return
        // The text is replaced only when the remark is non-empty, so a cleared remark leaves the
        // old text showing. The tag list is still replaced below.
        patientRemark.remark?.let { patientRemark ->
            if (patientRemark.isNotEmpty()) {
                textReamrk.text = patientRemark
            }
        }
        adapterDiseases.setNewData(patientRemark.diseaseList)
        markPopup = XPopup.Builder(this)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(PatientMarkPopup(this, patientId) { newRemarks ->
                    setupPatientRemark(newRemarks)
                }).apply { focusAndProcessBackPress() }
    }

    internal fun setupMemberRights(doctorMemberDetail: DoctorMemberDetail) {
        // The label and the premium list hide together whenever there are no premium rights.
        textPremiumRightsLabel.isVisible = doctorMemberDetail.premiumRights.isNotEmpty()
        listPremiumRights.isVisible = doctorMemberDetail.premiumRights.isNotEmpty()
        // The first lambda is in the onItemLongClick slot, as the named argument in the grid
        // adapter below shows, so a long press opens the usage popup. The other handler opens
        // AddHistoryRecordActivity and passes the right's id only when times is not negative,
        // otherwise -1.
        val premiumAdapter = DoctorMemberRightsAdapter(DoctorMemberRightsAdapter.AdapterType.Premium, { _, item ->
            showUserRightsPopup(item)
        },
            { _, item ->
                AddHistoryRecordActivity.actionAddRecord(this, patientId = userId, orderNumber, false, null,
                    if (item.times >= 0) item.id else -1)
            }
        )
        listPremiumRights.adapter = premiumAdapter
        premiumAdapter.submitList(doctorMemberDetail.premiumRights)
        // Clicking the synthetic Unknown tile swaps in the full list. Any other tile opens
        // DoctorMemberRightsActivity at that position.
        val adapter = DoctorMemberRightsAdapter(DoctorMemberRightsAdapter.AdapterType.Grid, onItemLongClick = { _, _ -> },
            { position, item ->
                if (item.category == DoctorMember.Rights.Category.Unknown) {
                    // The lambda cannot refer to the adapter it is an argument of, so it reads it
                    // back from the RecyclerView.
                    val adapter = listAllRights.adapter as DoctorMemberRightsAdapter
                    adapter.submitList(doctorMemberDetail.allRights)
                } else {
                    // The position matches allRights because the collapsed list keeps the first
                    // seven entries in order and the expand tile is handled above.
                    DoctorMemberRightsActivity.start(this, doctorMemberDetail.allRights, position)
                }
            })
        listAllRights.isNestedScrollingEnabled = false
        listAllRights.adapter = adapter
        // For example, 10 rights show the first 7 plus the expand tile, 8 tiles in total, while 8
        // or fewer rights show as they are.
        adapter.submitList(
            doctorMemberDetail.allRights.let {
                if (it.size > 8) {
                    // the "expand" entry: clicking it shows the full list
                    it.take(7) + DoctorMember.Rights(category = DoctorMember.Rights.Category.Unknown,
                        pic = ResourceImageUrl(R.drawable.icon_member_rights_more_down), name = "展开")
                } else {
                    it
                }
            })
    }

    private fun showUserRightsPopup(item: DoctorMember.Rights) {
        // A right with times -1 gets no popup. Otherwise the popup's callback reloads the detail
        // so counts stay current.
        if (item.times == -1)
            return
        val popup = XPopup.Builder(this).asCustom(UserRightsPopup(this, orderNumber, item) {
            onRefresh()
        })
        popup.focusAndProcessBackPress()
        popup.show()
    }

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    internal fun setupMemberInfo(membershipInfo: DoctorMemberDetail.MemberInfo) {
        textMemberType.text = membershipInfo.membershipType.title
        // The expiry is formatted from epoch millis as a dotted date, followed by the
        // server-provided times text in parentheses.
        textMemberExpired.text = "${TimeUtils.millis2String(membershipInfo.expireTime, "yyyy.MM.dd")} (${membershipInfo.timesString})"
        // toPlainString keeps the price out of exponent notation.
        textMemberPrice.text = "¥${membershipInfo.price.toPlainString()}"
    }

    internal fun setupUserInfo(userInfo: SimpleUserInfo) {
        // Only the first background picture is used as the cover; tapping the cover opens every
        // picture in the viewer, starting at index 0.
        userInfo.bgPic?.getOrNull(0)?.let { bg ->
            imageCover.load(bg.toString())
        }
        imageAvatar.load("${userInfo.avatar}", radius = getDp(10))
        // The real name is used when present, otherwise the nickname, both here and in the toolbar
        // title.
        textTitle.text = (userInfo.name ?: userInfo.nickname)
        textUserName.text = userInfo.name ?: userInfo.nickname
        // The certification icon and the rating bar appear only for a positive rating. numStars
        // equals the rating, so every star shown is filled.
        textUserName.setCompoundDrawables(right = if (userInfo.rating > 0) R.drawable.icon_certification else 0)
        ratingBar.isVisible = userInfo.rating > 0
        ratingBar.numStars = userInfo.rating
        ratingBar.rating = userInfo.rating.toFloat()
        // Hidden when the score is null or zero, though the text is still set from the raw value.
        textScore.isVisible = (userInfo.score ?: 0) > 0
        textScore.text = "狄普${userInfo.score}级"
        // Non-empty disease and treatment are joined as "disease & treatment". A single value gets
        // no separator, and if both are missing the view is hidden.
        val disease = mutableListOf<String>().apply {
            userInfo.disease?.let {
                if (it.isNotEmpty()) {
                    add(it)
                }
            }
            userInfo.treatment?.let {
                if (it.isNotEmpty()) {
                    add(it)
                }
            }
        }.joinToString(" & ")
        textDisease.isGone = !disease.isNotEmpty()
        textDisease.text = disease
        // The click listeners are reassigned on each load, so they always act on the latest
        // detail.
        buttonDoctorSuggest.setOnClickListener {
            MedicalHistoryActivity.actionMedicalRecord(this, orderNumber, userId, false)
        }
        buttonChat.setOnClickListener {
            applyChat()
        }
        imageCover.setOnClickListener {
            if (userInfo.bgPic?.isNotEmpty() == true) {
                ViewBigImageActivity.actionImgActivity(this, 0, userInfo.bgPic!!.map { it.toString() })
            }
        }
    }

    internal fun setupMorePopup(doctorMemberDetail: DoctorMemberDetail) {
        // The popup callback indexes this list by the clicked position, so the order of the adds
        // is the order shown and acted on.
        val datas = mutableListOf<ItemDataEntity>().apply {
            add(ItemDataEntity(R.drawable.icon_edit_doctor_advice,
                resources.getString(R.string.txt_edit_doctor_advice)) {
                // Passes the logged-in Token.userId, not the member's userId.
                DoctorSuggestActivity.actionDoctorSuggest(this@MemberDetailsActivity, orderNumber, Token.userId, patientId, true)
            })
            add(ItemDataEntity(R.drawable.icon_labels_and_notes,
                resources.getString(R.string.txt_labels_and_notes)) {
                if (this@MemberDetailsActivity::markPopup.isInitialized)
                    markPopup.toggle()
            })
            // The third item is added only when orderStatus equals 400.
            if (doctorMemberDetail.membershipInfo.orderStatus == 400) {
                add(ItemDataEntity(R.drawable.icon_detail_complaint, "投票") {
                    MemberVoteActivity.actionVote(this@MemberDetailsActivity, orderNumber)
                })
            }
        }
        morePopup = XPopup.Builder(this)
                .asCustom(CommonPopup(
                        this,
                        datas
                ) {
                    datas[it].action.invoke()
                })
    }

    private fun applyDoctorTeamChat(userInfo: SimpleUserInfo) {
        showVerifiedPopup(this) {
            ApplyDoctorTeamActivity.actionApplyTeam(this, orderNumber, (userInfo.name
                    ?: userInfo.nickname) ?: "", userInfo.id)
        }
    }

    private fun applyChat() {
        // The request runs only after showVerifiedPopup lets it through, and its result arrives
        // through the assistantChat observer.
        showVerifiedPopup(this) {
            viewModel.assistantChat(orderNumber)
        }
    }

    override fun onBackPressed() {
        // Back first closes an open remark popup and leaves the activity only when none is
        // showing.
        if (this::markPopup.isInitialized && markPopup.isShow == true) {
            markPopup.dismiss()
        } else {
            // 退出当前activity
            super.onBackPressed()
        }
    }

    companion object {
        private const val EXTRA_ORDER_NUMBER = "key_order_num"
        private const val EXTRA_PATIENT_ID = "extra_patient_id"
        fun actionMemberDetail(activity: Context, orderNumber: Long, patientId: Int, userId: Int) {
            val intent = Intent(activity, MemberDetailsActivity::class.java)
            intent.putExtra(EXTRA_ORDER_NUMBER, orderNumber)
            intent.putExtra(EXTRA_PATIENT_ID, patientId)
            // The raw "userId" key must match the key read by the userId delegate.
            intent.putExtra("userId", userId)
            activity.startActivity(intent)
        }
    }
}
