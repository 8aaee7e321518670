/*
 * Shows a bottom-sheet popup where a patient's remark is edited: free text with a 200-character
 * counter, a concern level from a radio group, and a list of disease labels. show() loads the
 * existing remark once through CommonService on the IO dispatcher, and only then opens the sheet.
 * setupData copies that cached remark into the views. New labels arrive from
 * DiseasesFilterActivity over EventBus, which is registered in onShow and unregistered in
 * onDismiss. Confirm sends the edited values, refreshes the cache and, after the sheet closes,
 * hands the new remark to the callback.
 */
package com.renbeno.wireless.patient.mvp.ui.patient

import android.content.Context
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.renbeno.R
import com.renbeno.core.extensions.isNotEmpty
import com.renbeno.core.extensions.toast
import com.renbeno.service.api.Result
import com.renbeno.service.api.completed
import com.renbeno.service.api.failed
import com.renbeno.service.api.loading
import com.renbeno.service.api.succeeded
import com.renbeno.service.api.successOr
import com.renbeno.service.api.successOrThrow
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMemberDetail
import com.renbeno.wireless.patient.mvp.ui.listener.BaseTextWatcher
import com.renbeno.wireless.patient.mvp.ui.main.Disease
import com.renbeno.wireless.patient.mvp.ui.main.DiseasesFilterActivity
import com.renbeno.wireless.patient.widget.decoration.CommonItemDecoration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.jessyan.art.utils.ArtUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

/**
 * The popup is its own coroutine scope backed by MainScope, so the launch blocks in show and
 * submit start on the main thread and switch to IO only inside the suspend helpers.
 */
class PatientMarkPopup(context: Context, private val patientId: Int, private val callback: (DoctorMemberDetail.PatientRemark) -> Unit) : BottomPopupView(context), CoroutineScope by MainScope(), View.OnClickListener {
    override fun getImplLayoutId(): Int {
        return com.renbeno.wireless.patient.R.layout.layout_mark
    }

    /**
     * Assigned in onCreate. setupData, onClick and the submit helpers read it, so they depend on
     * onCreate having run first.
     */
    private lateinit var labelAdapter: LabelAdapter
    /**
     * Cached server state, where null means not yet loaded. It is rewritten after a successful
     * submit, so reopening the popup shows the saved values without another request.
     */
    var patientRemarks: DoctorMemberDetail.PatientRemark? = null

    val apiService: CommonService by lazy {
        ArtUtils.obtainAppComponentFromContext(context).repositoryManager().createRetrofitService(CommonService::class.java)
    }

    /**
     * Built on first use and then reused for both the initial load and submit.
     */
    val loading by lazy {
        XPopup.Builder(context).asLoading()
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener(this)
        findViewById<TextView>(com.renbeno.wireless.patient.R.id.tv_add_diagnose).setOnClickListener(this)

        // The flexbox manager wraps labels onto new rows instead of scrolling them sideways.
        findViewById<RecyclerView>(com.renbeno.wireless.doctor.R.id.recycler_view_label).run {
            val flexboxLayoutManager = FlexboxLayoutManager(this@PatientMarkPopup.context)

            flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START //主轴对齐方式
            flexboxLayoutManager.flexDirection = FlexDirection.ROW //主轴方向
            layoutManager = flexboxLayoutManager

            addItemDecoration(CommonItemDecoration(20, 0, 0, 30))

            labelAdapter = LabelAdapter()
            adapter = labelAdapter

            // Tapping a label removes it only from the local list. The server sees the change only
            // when confirm is pressed.
            labelAdapter.setOnItemClickListener { _, _, position ->
                labelAdapter.remove(position)
            }
        }

        findViewById<EditText>(com.renbeno.wireless.patient.R.id.ed_label_content).addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Shows the current length against the limit, for example 12 typed characters give
                // "12/200".
                findViewById<TextView>(com.renbeno.wireless.patient.R.id.tv_limit_size).text = if (s != null) "${s.length}/200" else "0/200"
            }
        })

        // Maps the four radio buttons to levels 0 to 3. markLevel is sent as concernLevel on
        // submit.
        findViewById<RadioGroup>(com.renbeno.wireless.patient.R.id.rg_mark).setOnCheckedChangeListener { _, checkedId ->
            when(checkedId) {
                com.renbeno.wireless.patient.R.id.rb_low -> markLevel = 0
                com.renbeno.wireless.patient.R.id.rb_medium -> markLevel = 1
                com.renbeno.wireless.patient.R.id.rb_high -> markLevel = 2
                com.renbeno.wireless.patient.R.id.rb_special -> markLevel = 3
            }
        }

        // show() calls super.show() only once patientRemarks is set, so this first fill sees the
        // loaded remark.
        setupData()
    }

    override fun show(): BasePopupView {
        // Only the first show fetches. If the load fails, the loading popup is closed, the message
        // is toasted and the sheet is not opened.
        if (patientRemarks == null) {
            launch {
                loading.show()
                try {
                    patientRemarks = suspendRemarks()
                } catch (e: Exception) {
                    loading.dismiss()
                    e.message?.let { context.toast(it) }
                    return@launch
                }
                super.show()
                loading.dismiss()
            }
        } else {
            super.show()
        }
        return this
    }

    /**
     * Returns the cached remark, or null without touching any view. A levelOfConcern outside 0 to
     * 3 leaves markLevel and the radio group as they were. It runs again from onDismiss, which
     * discards unsaved edits by restoring the cached values.
     */
    private fun setupData(): DoctorMemberDetail.PatientRemark? {
        return patientRemarks?.apply {
            if (this@apply.remark?.isNotEmpty() == true) {
                findViewById<EditText>(com.renbeno.wireless.doctor.R.id.ed_label_content).setText(this@apply.remark)
            }
            labelAdapter.setNewData(diseaseList?.toMutableList() ?: mutableListOf())

            when (levelOfConcern) {
                0 -> {
                    markLevel = 0
                    findViewById<RadioGroup>(com.renbeno.wireless.patient.R.id.rg_mark).check(com.renbeno.wireless.patient.R.id.rb_low)
                }
                1 -> {
                    markLevel = 1
                    findViewById<RadioGroup>(com.renbeno.wireless.patient.R.id.rg_mark).check(com.renbeno.wireless.patient.R.id.rb_medium)
                }
                2 -> {
                    markLevel = 2
                    findViewById<RadioGroup>(com.renbeno.wireless.patient.R.id.rg_mark).check(com.renbeno.wireless.patient.R.id.rb_high)
                }
                3 -> {
                    markLevel = 3
                    findViewById<RadioGroup>(com.renbeno.wireless.patient.R.id.rg_mark).check(com.renbeno.wireless.patient.R.id.rb_special)
                }
            }
        }
    }

    /**
     * -1 stands for no level picked. If neither the user nor the cached remark sets a level, it is
     * sent unchanged.
     */
    var markLevel = -1

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.tv_cancel -> {
                dismiss()
            }
            R.id.tv_confirm -> {
                submit()
            }
            com.renbeno.wireless.patient.R.id.tv_add_diagnose -> {
                // Passes the current labels to the filter screen. Its result comes back through
                // addLabelData.
                val labels = labelAdapter.data
                DiseasesFilterActivity.start(context, labels)
            }
        }
    }

    /**
     * Reads the trimmed text, then lets the Result callbacks drive the loading popup, the success
     * path and the error toast.
     */
    private fun submit() = launch {
        val remark = findViewById<EditText>(com.renbeno.wireless.patient.R.id.ed_label_content).text.trim().toString()

        suspendUpdateRemark(remark = remark).loading {
            if (it) {
                loading.show()
            } else {
                loading.dismiss()
            }
        }.completed {
            // copy keeps every other field of the cached remark and replaces only the three fields
            // edited here.
            patientRemarks = patientRemarks?.copy(remark = remark, levelOfConcern = markLevel, diseaseList = labelAdapter.data)
            // The callback runs after the dismiss animation, and onDismiss has already reapplied
            // the updated cache to the views by then.
            dismissWith {
                callback.invoke(patientRemarks!!)
            }
        }.failed {
            context.toast(it.message)
        }
    }

    /**
     * Turns the response into a Result: data gives success, success without data gives complete,
     * and an unsuccessful response or any exception gives failure.
     */
    private suspend fun suspendRemarks() = withContext(Dispatchers.IO) {
        val result = try {
            val response = apiService.suspendPatientMark(patientId.toLong())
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
        // An empty response falls back to an empty PatientRemark, so patientRemarks is never
        // null after this and show() never refetches. A failure throws instead.
        result.failed { throw IllegalStateException(it.message) }
        result.successOr(DoctorMemberDetail.PatientRemark())
    }

    /**
     * Sends the concern level, the remark and the labels as two comma-joined strings built in the
     * same order, so positions line up. For example, two labels with ids 3 and 7 give diagnoMap
     * "3,7" next to their names in sypMap.
     */
    private suspend fun suspendUpdateRemark(remark: String) = withContext(Dispatchers.IO) {
        try {
            val response = apiService.suspendUpdatePatientMark(
                    patientId = patientId,
                    concernLevel = markLevel,
                    remark = remark,
                    sypMap = labelAdapter.data.joinToString(",") {
                        it.diseaseName
                    },
                    diagnoMap = labelAdapter.data.joinToString(",") {
                        it.diseaseId.toString()
                    }
            ).successOrThrow()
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
    }

    /**
     * Replaces the whole label list with the diseases chosen on the filter screen, on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addLabelData(event: DiseasesFilterActivity.ResultEvent) {
        labelAdapter.setNewData(event.diseases)
    }

    override fun onShow() {
        super.onShow()
        try {
            // Subscribing only while shown keeps filter results from reaching a closed popup. Any
            // exception from register is ignored so showing continues.
            EventBus.getDefault().register(this)
        } catch (e: Exception) {

        }
    }

    /**
     * Restores the views from the cache and stops receiving filter events until the next show.
     */
    override fun onDismiss() {
        super.onDismiss()
        setupData()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Binds each Disease to one chip that shows its name.
     */
    inner class LabelAdapter : BaseQuickAdapter<Disease, BaseViewHolder>(com.renbeno.wireless.patient.R.layout.item_label) {
        override fun convert(helper: BaseViewHolder, item: Disease) {
            helper.setText(com.renbeno.wireless.patient.R.id.tv_label_content, item.diseaseName)
        }

    }
}
