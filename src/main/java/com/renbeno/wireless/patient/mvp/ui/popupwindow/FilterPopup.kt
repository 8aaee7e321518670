/*
 * A partial-shadow popup collects three optional filters (a disease, a member type and a concern
 * level) and hands them to a callback as a parameter map. The radio groups wired in onCreate store
 * codes in fields. The disease arrives through EventBus events, which are delivered only while the
 * popup is registered between onShow and onDismiss. Confirm puts only the filters that were set
 * into the map, while cancel clears the disease and reports every key as an empty string. In both
 * cases the callback runs with status 0 once dismissal completes.
 */
package com.renbeno.wireless.patient.mvp.ui.popupwindow

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import com.lxj.xpopup.impl.PartShadowPopupView
import com.renbeno.R
import com.renbeno.wireless.patient.mvp.model.event.EventDiseaseSearch
import com.renbeno.wireless.patient.mvp.ui.main.Disease
import com.renbeno.wireless.patient.mvp.ui.main.DiseasesFilterActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FilterPopup : PartShadowPopupView, View.OnClickListener {

    private lateinit var mTvDisease: TextView
    /**
     * Defaults to a no-op so the one-argument constructor works without a callback.
     */
    private var mCallBack: (status: Int, params: HashMap<String, Any>) -> Unit = { _, _ -> }
    /**
     * 0 means no member type chosen; the radio group sets 1 for VIP and 2 for normal.
     */
    private var mMemberType: Int = 0
    /**
     * -1 means no concern level chosen; the radio group sets 0 for low up to 3 for special.
     */
    private var markLevel = -1
    private var mDiseaseEntity: Disease? = null

    constructor(context: Context, callBack: (status: Int, params: HashMap<String, Any>) -> Unit) : this(context) {
        mCallBack = callBack

    }

    constructor(context: Context) : super(context)

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_confirm -> {
                val params = HashMap<String, Any>()
                // The disease id is sent only when the label shows non-blank text and an entity is
                // held.
                if (!TextUtils.isEmpty(mTvDisease.text.trim().toString())) {
                    mDiseaseEntity?.run {
                        params["diseaseId"] = diseaseId
                    }
                }
                if (mMemberType != 0) params["orderType"] = mMemberType

                if (markLevel != -1) params["levelOfConcern"] = markLevel

                dismissWith {
                    mCallBack.invoke(0, params)
                }
            }
            R.id.tv_cancel -> {
                // Cancel resets only the disease; mMemberType and markLevel keep their values.
                mDiseaseEntity = null
                mTvDisease.text = ""
                mTvDisease.visibility = View.GONE
                dismissWith {
                    // Unlike confirm, every key is present with an empty string, so the receiver
                    // sees all three filters as cleared.
                    mCallBack(0, hashMapOf("diseaseId" to "", "orderType" to "", "levelOfConcern" to ""))
                }
            }
            R.id.tv_add_diagnose -> {
                // The chosen disease comes back as a ResultEvent handled by addLabelData, which
                // needs this popup to still be registered.
                DiseasesFilterActivity.start(context, singleChoose = true)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        mTvDisease = findViewById(R.id.tv_disease_content)
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_add_diagnose).setOnClickListener(this)


        findViewById<RadioGroup>(R.id.rg_member_type).setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_type_normal -> {
                    mMemberType = 2
                }
                R.id.rb_type_vip -> {
                    mMemberType = 1
                }
            }
        }

        findViewById<RadioGroup>(R.id.rg_mark).setOnCheckedChangeListener { group, id ->
            when (id) {
                R.id.rb_special -> {
                    markLevel = 3
                }
                R.id.rb_high -> {
                    markLevel = 2
                }
                R.id.rb_medium -> {
                    markLevel = 1
                }
                R.id.rb_low -> {
                    markLevel = 0
                }
            }
        }

    }
    /**
     * Only the first disease is kept, matching the single-choice picker; an empty list leaves the
     * current selection unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addLabelData(event: DiseasesFilterActivity.ResultEvent) {
        event.diseases.firstOrNull()?.let { data ->
            mDiseaseEntity = data
            mTvDisease.text = data.diseaseName
            mTvDisease.visibility = View.VISIBLE
        }
    }

    /**
     * Replaces the selection with a Disease built from the search result's diseaseId and
     * cnFullName.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun diseaseSearchEvent(event: EventDiseaseSearch) {
        event.data.let { data ->
            mDiseaseEntity = Disease(data.diseaseId, data.cnFullName)
            mTvDisease.text = event.data.cnFullName
            mTvDisease.visibility = View.VISIBLE
        }
    }

    override fun onShow() {
        super.onShow()
        // EventBus throws if the same subscriber registers twice, so a repeated onShow is caught
        // and ignored.
        try {
            EventBus.getDefault().register(this)
        } catch (e: Exception) {
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Pairs with onShow, so events sent while the popup is hidden are not received.
        EventBus.getDefault().unregister(this)
    }

    override fun getImplLayoutId(): Int = R.layout.layout_popup_filter
}
