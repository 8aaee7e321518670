/*
 * Shows one patient's record screen: a header with basic info, recent-reviser avatars and a
 * collapsible details block sits above a paged list of history records. initData sends three
 * presenter requests (basic info, latest revisers, page one of history), and the presenter answers
 * through the Contract.View callbacks, which fill the header views bound in initHead. mPage is
 * shared by load-more, the history callbacks and onActivityResult, so the callbacks read it as the
 * page of the request they answer. A record's chat action stores a PatientHistoryRecord and asks
 * the view model for an assistant chat; the observer set up in onCreate then opens the chat with
 * that record.
 */
package com.renbeno.wireless.patient.mvp.ui.patient

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.TimeUtils
import com.lxj.xpopup.XPopup
import com.renbeno.core.extensions.OneShotGlobalLayoutListener
import com.renbeno.core.extensions.setCompoundDrawables
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.viewModels
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.adapter.MedicalRecordAdapter
import com.renbeno.wireless.patient.mvp.contract.MedicalHistoryContract
import com.renbeno.wireless.patient.mvp.model.entity.ItemDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.LastestReviserEntity
import com.renbeno.wireless.patient.mvp.model.entity.MedicalHistoryEntity
import com.renbeno.wireless.patient.mvp.model.entity.PatientInfoDataEntity
import com.renbeno.wireless.patient.mvp.presenter.MedicalHistoryPresenter
import com.renbeno.wireless.patient.mvp.ui.activity.AddHistoryRecordActivity
import com.renbeno.wireless.patient.mvp.ui.activity.EditPatientInfoActivity
import com.renbeno.wireless.patient.mvp.ui.activity.PatientHistoryRecord
import com.renbeno.wireless.patient.mvp.ui.chat.single.ChatActivity
import com.renbeno.wireless.patient.mvp.ui.doctor.DoctorMembersViewModel
import com.renbeno.wireless.patient.mvp.ui.popupwindow.CommonPopup
import com.renbeno.wireless.patient.utils.showVerifiedPopup
import com.renbeno.wireless.patient.widget.EmptyView
import com.renbeno.wireless.patient.widget.FlowLayout
import me.jessyan.art.utils.ArtUtils

/**
 * Acts as the presenter's view and as the click listener for the toolbar buttons and the header's
 * edit button.
 */
class MedicalHistoryActivity : BaseMVPActivity<MedicalHistoryPresenter>(), MedicalHistoryContract.View, View.OnClickListener {

    /**
     * Falls back to 0 when the extra is absent; passed to record editing and to the assistant-chat
     * request.
     */
    private val orderNumber: Long by lazy {
        intent.getLongExtra("orderNumber", 0)
    }
    @get:JvmName("userIdExtra") private val userId: Int by lazy {
        intent.getIntExtra("userId", 0)
    }
    /**
     * Page of the most recent history request: raised before each load-more request, lowered again
     * when that request fails, and reset to 1 on a refresh.
     */
    private var mPage: Int = 1
    private lateinit var tvName: TextView
    private lateinit var tvNameLabel: TextView
    private lateinit var tvSex: TextView
    private lateinit var tvAge: TextView
    private lateinit var tvPhone: TextView
    private lateinit var tvLocation: TextView
    private lateinit var tvAllergy: TextView
    private lateinit var tvMedication: TextView
    private lateinit var tvDiagnosis: TextView
    private lateinit var tvMedicalRecord: TextView
    private lateinit var tvEditBasicinfo: TextView
    /**
     * Null until initHead inflates the header.
     */
    private var mFlowLayout: FlowLayout? = null
    private var mHeader: View? = null
    /**
     * Set in initData from the intent; when true, history requests omit patientId, and the flag is
     * forwarded to the presenter and the screens opened from here.
     */
    private var mChatFlag: Boolean = false
    private var mPatientEdit: Boolean = false
    /**
     * Last basic info loaded, handed to the edit screen; null until the first successful load.
     */
    private var mPatientInfo: PatientInfoDataEntity? = null
    /**
     * The three callbacks edit a record, delete it by id, and start a chat about it.
     */
    private val mMedicalRecordAdapter: MedicalRecordAdapter by lazy {
        MedicalRecordAdapter({
            AddHistoryRecordActivity.editRecord(this, userId, orderNumber, false, mChatFlag, entityData = it)
        }, {
            //删除
            mPresenter?.deleteMedicalRecord(it.id)
        }, {
            // Stored before applyChat because the observer in onCreate reads it only when the chat
            // group id arrives.
            patientHistoryRecord = PatientHistoryRecord(it.patientUid, orderNumber, it.situation, it.suggestion)
            applyChat()
        })
    }
    private var patientHistoryRecord: PatientHistoryRecord? = null
    private val viewModel: DoctorMembersViewModel by viewModels()

    /**
     * An empty list leaves the avatars already shown; otherwise they are cleared and replaced in
     * list order.
     */
    override fun loadLatestSuccess(data: List<LastestReviserEntity>) {
        if (data.isNotEmpty()) {
            mFlowLayout?.clear()
            val url = arrayListOf<String>()
            for (item in data) {
                url.add(item.avatar)
            }
            mFlowLayout?.setUrls(url)
        }
    }

    override fun loadLatestFailed(message: String) {
        showMessage(message)
    }

    override fun loadBasicInfoSuccess(dataEntity: PatientInfoDataEntity?) {
        if (dataEntity != null) {
            mPatientInfo = dataEntity
            initMedicalRecordHead(dataEntity)
        }
    }

    /**
     * Removes the row whose id matches the deleted record; the message is shown whether or not the
     * delete succeeded.
     */
    override fun deleteRecordSuccess(recordId: Int, success: Boolean, message: String) {
        if (success) {
            mMedicalRecordAdapter.remove(mMedicalRecordAdapter.data.indexOfFirst { it.id == recordId })
        }
        toast(message)
    }

    private fun initMedicalRecordHead(dataEntity: PatientInfoDataEntity) {
        // The info can arrive before the list has attached its header: header views are looked up on the header.
        fun <T : View> findViewById(id: Int): T = mHeader?.findViewById<T>(id) ?: this.findViewById<T>(id)
        // A null or empty name switches the label text and shows the nickname instead.
        var name: String? = dataEntity.name
        if (name.isNullOrEmpty()) {
            findViewById<TextView>(R.id.textNameLabel).text = "昵称"
            name = dataEntity.nickname
        }
        tvName.text = name
        // Gender code 1 and 2 map to fixed labels; any other value shows the unknown label.
        tvSex.text = when (dataEntity.gender) {
            1 -> {
                "男"
            }
            2 -> {
                "女"
            }
            else -> {
                "未知"
            }
        }
        // Age is whole days since birth divided by 365 with integer division, e.g. 7305 days gives
        // 20; a birthday of 0 or less shows the unknown label.
        tvAge.text = if (dataEntity.birthday > 0) {
            (TimeUtils.getTimeSpan(System.currentTimeMillis(), dataEntity.birthday, TimeConstants.DAY) / 365).toString()
        } else {
            "未知"
        }
        // The phone and address rows are only ever made visible here, and only for non-empty
        // values.
        if (!TextUtils.isEmpty(dataEntity.mobile)) {
            tvPhone.text = dataEntity.mobile
            findViewById<LinearLayout>(R.id.layoutPhone).visibility = View.VISIBLE
        }
        if (!TextUtils.isEmpty(dataEntity.location)) {
            tvLocation.text = dataEntity.location
            findViewById<LinearLayout>(R.id.layoutAddress).visibility = View.VISIBLE
        }
        // Each of these four fields falls back to the txt_unknown string when the value is null or
        // empty.
        tvMedicalRecord.text = if (!TextUtils.isEmpty(dataEntity.diseaseRecord)) {
            dataEntity.diseaseRecord
        } else {
            resources.getString(R.string.txt_unknown)
        }
        tvAllergy.text = if (!TextUtils.isEmpty(dataEntity.allergies)) {
            dataEntity.allergies
        } else {
            resources.getString(R.string.txt_unknown)
        }
        tvMedication.text = if (!TextUtils.isEmpty(dataEntity.medication)) {
            dataEntity.medication
        } else {
            resources.getString(R.string.txt_unknown)
        }
        tvDiagnosis.text = if (!TextUtils.isEmpty(dataEntity.diagnosis)) {
            dataEntity.diagnosis
        } else {
            resources.getString(R.string.txt_unknown)
        }
        // Same rule as the header name: the nickname is used when the name is empty.
        findViewById<AppCompatTextView>(R.id.tv_toolbar_title).text = if (TextUtils.isEmpty(dataEntity.name)) {
            dataEntity.nickname
        } else {
            dataEntity.name
        }
        // Resets the block to WRAP_CONTENT so that a fixed height left by an earlier animation
        // does not skew the measurement when info is reloaded.
        val contentView = findViewById<LinearLayout>(R.id.layoutContent)
        val contentLp = contentView.layoutParams
        contentLp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        contentView.layoutParams = contentLp
        // Runs once after the next layout pass: it records the block's full height, collapses the
        // block, and then wires the button to animate between 0 and that height.
        OneShotGlobalLayoutListener.add(contentView, Runnable {
            // Measured while the block is visible, because the last line of this method shows it
            // before the layout pass.
            val contentViewHeight = findViewById<LinearLayout>(R.id.layoutContent).measuredHeight
            findViewById<LinearLayout>(R.id.layoutContent).visibility = View.VISIBLE
            // The block starts out collapsed once its height is known.
            findViewById<LinearLayout>(R.id.layoutContent).visibility = View.GONE
            findViewById<TextView>(R.id.buttonMore).setOnClickListener {
                // The direction is chosen from the current visibility: a visible block collapses,
                // a hidden one expands.
                val animator = if (findViewById<LinearLayout>(R.id.layoutContent).visibility == View.VISIBLE) {
                    ValueAnimator.ofInt(contentViewHeight, 0).apply {
                        //设置Animator 监听
                        this.addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator?) {}

                            // The block is hidden only after the height reaches 0, so the shrink
                            // stays visible; the button then returns to its expand text and icon.
                            override fun onAnimationEnd(animation: Animator?) {
                                findViewById<LinearLayout>(R.id.layoutContent).visibility = View.GONE
                                findViewById<TextView>(R.id.buttonMore).text = "展开更多"
                                findViewById<TextView>(R.id.buttonMore).setCompoundDrawables(0, 0, 0, R.drawable.icon_see_down)
                            }

                            override fun onAnimationCancel(animation: Animator?) {}

                            override fun onAnimationRepeat(animation: Animator?) {}
                        })
                    }
                } else {
                    ValueAnimator.ofInt(0, contentViewHeight).apply {
                        //设置Animator 监听
                        this.addListener(object : Animator.AnimatorListener {
                            // The block must be visible from the first frame, or the growing
                            // height would not be seen.
                            override fun onAnimationStart(animation: Animator?) {
                                findViewById<LinearLayout>(R.id.layoutContent).visibility = View.VISIBLE
                                findViewById<TextView>(R.id.buttonMore).text = "收起"
                                findViewById<TextView>(R.id.buttonMore).setCompoundDrawables(0, 0, 0, R.drawable.icon_see_up)
                            }

                            override fun onAnimationEnd(animation: Animator?) {
                            }

                            override fun onAnimationCancel(animation: Animator?) {}

                            override fun onAnimationRepeat(animation: Animator?) {}
                        })
                    }
                }
                // Over 200 ms each frame writes the animated height into the block's layout
                // params, e.g. from 0 up to the measured height when expanding.
                animator.apply {
                    //设置动画时长
                    duration = 200
                    //设置动画过程 中，高度变化回调
                    addUpdateListener { animation ->
                        val height = animation.animatedValue as Int
                        val lp = findViewById<LinearLayout>(R.id.layoutContent).layoutParams
                        lp.height = height
                        findViewById<LinearLayout>(R.id.layoutContent).layoutParams = lp
                    }
                }.start()
            }
        })
        // Visible so that the pending layout pass measures the full height before the one-shot
        // listener hides the block.
        findViewById<LinearLayout>(R.id.layoutContent).visibility = View.VISIBLE
    }

    override fun loadBasicInfoFailed(message: String) {
        showMessage(message)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_toolbar_back -> {
                finish()
            }
            R.id.tv_edit_basic_info -> {
                EditPatientInfoActivity.actionEditPatientInfo(this, userId, mPatientInfo, mChatFlag)
            }
            // The popup item index picks the action: 0 edits basic info, 1 adds a history record.
            R.id.iv_toolbar_add -> {
                val list = arrayListOf<ItemDataEntity>()
                list.add(ItemDataEntity(R.drawable.icon_edit_basic_info, "编辑基本情况"))
                list.add(ItemDataEntity(R.drawable.icon_add_medical_history, "添加病史记录"))
                XPopup.Builder(this).asCustom(CommonPopup(this, list) {
                    when (it) {
                        0 -> {
                            EditPatientInfoActivity.actionEditPatientInfo(this, userId, mPatientInfo, mChatFlag)
                        }
                        1 -> {
                            AddHistoryRecordActivity.actionAddRecord(this, userId, orderNumber, false, mChatFlag)
                        }
                    }
                }).show()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_medical_history
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        findViewById<AppCompatImageView>(R.id.iv_toolbar_back).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_toolbar_add).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_toolbar_add).visibility = View.VISIBLE
        findViewById<AppCompatImageView>(R.id.iv_toolbar_add).setImageResource(R.drawable.icon_navigation_more)
        findViewById<RecyclerView>(R.id.recycler_view_medical_record).layoutManager = LinearLayoutManager(this)
        // Keeps the header shown when the adapter switches to its empty view.
        mMedicalRecordAdapter.setHeaderAndEmpty(true)
        findViewById<RecyclerView>(R.id.recycler_view_medical_record).adapter = mMedicalRecordAdapter
        initHead()
        // Pre-increments mPage, so from page 1 this requests page 2; loadHistoryFailed rolls it
        // back so the next attempt asks for the same page.
        mMedicalRecordAdapter.setOnLoadMoreListener({
            val params = hashMapOf<String, Any>()
            params["page"] = ++mPage
            if (!mChatFlag) {
                params["patientId"] = userId
            }
            mPresenter?.loadMedicalHistory(params, mChatFlag, userId)
        }, findViewById<RecyclerView>(R.id.recycler_view_medical_record))
    }

    private fun initHead() {
        // Kept in mHeader so that initMedicalRecordHead can find header views before the list has
        // attached the header.
        val headerLayout = LayoutInflater.from(this).inflate(R.layout.layout_medical_record_head, null)
        mHeader = headerLayout
        mFlowLayout = headerLayout.findViewById(R.id.avatar_layout)
        tvName = headerLayout.findViewById(R.id.tv_name)
        tvNameLabel = headerLayout.findViewById(R.id.textNameLabel)

        tvSex = headerLayout.findViewById(R.id.tv_sex)
        tvAge = headerLayout.findViewById(R.id.tv_age)
        tvPhone = headerLayout.findViewById(R.id.tv_phone)
        tvLocation = headerLayout.findViewById(R.id.tv_address)
        tvAllergy = headerLayout.findViewById(R.id.tv_allergy)
        tvMedication = headerLayout.findViewById(R.id.tv_drag_status)
        tvDiagnosis = headerLayout.findViewById(R.id.tv_initial_diagnosis)
        tvMedicalRecord = headerLayout.findViewById(R.id.tv_medical_history)
        tvEditBasicinfo = headerLayout.findViewById(R.id.tv_edit_basic_info)
        // Without the edit extra, the header's edit button is hidden.
        mPatientEdit = intent.getBooleanExtra(KEY_EXTRA_EDIT, false)
        if (!mPatientEdit) {
            tvEditBasicinfo.visibility = View.GONE
        }
        mMedicalRecordAdapter.setHeaderView(headerLayout)
        tvEditBasicinfo.setOnClickListener(this)
    }

    /**
     * The chat request is sent only through the verification popup's callback.
     */
    fun applyChat() {
        showVerifiedPopup(this) {
            viewModel.assistantChat(orderNumber)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A success with non-null data opens the group chat with the record stored by the
        // adapter's chat action; a failure only shows its message.
        viewModel.assistantChat.observe(this) {
            if (it is Result.Success) {
                val data = it.data
                if (data != null) {
                    ChatActivity.startChat(this, data.imGroupId, patientHistoryRecord)
                }
            }
            it.failed { error ->
                toast(error.message)
            }
        }
    }

    /**
     * mChatFlag is read here first, because all three requests depend on it.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mChatFlag = intent.getBooleanExtra(KEY_EXTRA_CHAT, false)
        mPresenter?.loadPatientBasicInfo(userId, mChatFlag)
        mPresenter?.loadLastestRevisers(userId, mChatFlag)
        val params = hashMapOf<String, Any>()
        params["page"] = mPage
        if (!mChatFlag) {
            params["patientId"] = userId
        }
        mPresenter?.loadMedicalHistory(params, mChatFlag, userId)
    }

    override fun obtainPresenter(): MedicalHistoryPresenter? {
        return MedicalHistoryPresenter(ArtUtils.obtainAppComponentFromContext(this), this)
    }

    /**
     * Page 1 replaces the list and later pages append to it; an empty page 1 shows the empty view,
     * and any empty page ends load-more.
     */
    override fun loadHistorySuccess(data: List<MedicalHistoryEntity>) {
        if (data.isNotEmpty()) {
            if (mPage == 1) {
                mMedicalRecordAdapter.setNewData(data)
            } else {
                mMedicalRecordAdapter.addData(data)
            }
            mMedicalRecordAdapter.loadMoreComplete()
        } else {
            if (mPage == 1) {
                mMedicalRecordAdapter.setEmptyView(EmptyView(this, null, 0, true))
            }
            mMedicalRecordAdapter.loadMoreEnd()
        }
    }

    override fun loadHistoryFailed(message: String) {
        // Only load-more pages roll back and report failure to the adapter; a failed first page
        // just shows the message.
        if (mPage > 1) {
            mPage--
            mMedicalRecordAdapter.loadMoreFail()
        }
        showMessage(message)
    }

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // One request/result code pair reloads basic info; another resets to page 1 and reloads
        // history, so loadHistorySuccess replaces the list.
        when {
            resultCode == 34781 && requestCode == 34569 -> {
                mPresenter?.loadPatientBasicInfo(userId, mChatFlag)
            }
            resultCode == 7654 && requestCode == 7632 -> {
                mPage = 1
                val params = hashMapOf<String, Any>()
                params["page"] = mPage
                if (!mChatFlag) {
                    params["patientId"] = userId
                }
                mPresenter?.loadMedicalHistory(params, mChatFlag, userId)
            }
        }
    }

    companion object {
        private const val KEY_EXTRA_EDIT = "key_extra_edit"
        private const val KEY_EXTRA_CHAT = "key_extra_chat"
        /**
         * The userId and orderNumber keys are the ones read by the lazy properties, and the two
         * constant keys are read in initHead and initData.
         */
        fun actionMedicalRecord(activity: Context, orderNumber: Long, userId: Int, edit: Boolean, chat: Boolean? = false) {
            val intent = Intent(activity, MedicalHistoryActivity::class.java)
            intent.putExtra("userId", userId)
            intent.putExtra("orderNumber", orderNumber)
            intent.putExtra(KEY_EXTRA_EDIT, edit)
            intent.putExtra(KEY_EXTRA_CHAT, chat)
            activity.startActivity(intent)
        }
    }
}
