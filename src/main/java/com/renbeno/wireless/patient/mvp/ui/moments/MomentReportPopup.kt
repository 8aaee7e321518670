/*
 * A bottom popup for reporting a moment: the user picks one reason from a server-supplied list,
 * can type extra text, and submits. Call setMoment first so the stored id is sent, then show. The
 * first show fetches the reasons behind a loading popup, while later shows reuse the adapter's
 * data. The adapter keeps a single selected position, which reportMoment reads. onDismiss clears
 * the selection and the text but keeps the reason list, so the next show skips the network. All
 * coroutines start on the main dispatcher through MainScope, and requests run on Dispatchers.IO.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.renbeno.core.extensions.toast
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.service.api.successOr
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.moments.ReportReason
import com.renbeno.wireless.patient.utils.GridDividerItemDecoration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import me.jessyan.art.utils.ArtUtils
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

class MomentReportPopup(context: Context) : BottomPopupView(context), CoroutineScope {

    /**
     * Backs coroutineContext, so every launch in this class resumes on the main thread and can
     * touch views.
     */
    private val mainScope = MainScope()

    private val apiService: CommonService by lazy {
        ArtUtils.obtainAppComponentFromContext(context).repositoryManager().createRetrofitService(CommonService::class.java)
    }

    /**
     * Stays 0 until setMoment is called.
     */
    private var momentId = 0L

    private val adapter: Adapter by lazy {
        Adapter()
    }
    private val loading: LoadingPopupView by lazy {
        XPopup.Builder(context).asLoading()
    }


    override fun onCreate() {
        super.onCreate()

        findViewById<RecyclerView>(R.id.list).apply {
            addItemDecoration(
                GridDividerItemDecoration(
                    SizeUtils.dp2px(16f),
                    SizeUtils.dp2px(16f),
                    Color.WHITE
                )
            )
            adapter = this@MomentReportPopup.adapter
        }
        // The submit button is wired here because the popup's views exist only after onCreate.
        findViewById<TextView>(R.id.buttonSubmit).setOnClickListener {
            reportMoment()
        }
    }

    /**
     * Nothing is sent until a reason is selected; without one the user only gets a toast. A thrown
     * request is logged and becomes null, which ends the coroutine with no toast. Any response
     * shows its message, but only a successful one closes the popup.
     */
    private fun reportMoment() {
        if (adapter.selectedItem == null) {
            context.toast("请选择举报原因")
            return
        }

        launch {
            val result = async(Dispatchers.IO) {
                try {
                    apiService.reportMoment(
                        momentId,
                        adapter.selectedItem?.let { it.name.toString() } ?: "",
                        findViewById<AppCompatEditText>(R.id.editReason).text.toString()
                    )
                } catch (e: Exception) {
                    Timber.tag("OkHttp").e(e)
                    null
                }
            }.await() ?: return@launch

            context.toast(result.message)
            if (result.succeeded) {
                dismiss()
            }
        }
    }

    override fun show(): BasePopupView {
        // An empty adapter means the reasons were never loaded or the last load came back empty,
        // so the fetch is tried again.
        val result = if (adapter.data.isEmpty()) {
            // show returns this at once, before the popup is visible; it appears only after the
            // reasons arrive.
            launch {
                loading.show()

                val data = async(Dispatchers.IO) {
                    // Wrap the response in a Result; request errors are logged and yield an empty list
                    val resp: Result<List<ReportReason>> = try {
                        // A failed response and a thrown exception both map to failure, and a
                        // success with null data maps to complete.
                        val response = apiService.reportReasons()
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
                    resp.successOr(emptyList())
                }.await()
                // The data is set before super.show so the list is filled when the popup opens,
                // and the loading popup is dismissed only after that.
                adapter.setNewData(data)
                super.show()
                loading.dismiss()
            }
            this
        } else {
            super.show()
            this
        }

        return result
    }

    /**
     * Hiding the keyboard before super.onDismiss keeps it from staying up over the screen below.
     */
    override fun onDismiss() {
        KeyboardUtils.hideSoftInput(this)
        super.onDismiss()
        adapter.clearSelected()
        findViewById<AppCompatEditText>(R.id.editReason).setText("")
    }

    override fun getImplLayoutId(): Int = R.layout.layout_moments_report

    override val coroutineContext: CoroutineContext
        get() = mainScope.coroutineContext

    fun setMoment(momentId: Long) {
        this.momentId = momentId
    }

    /**
     * Holds a single choice. Tapping the chosen row again does nothing, so only clearSelected can
     * deselect.
     */
    private class Adapter : BaseQuickAdapter<ReportReason, BaseViewHolder>(R.layout.item_check_text) {

        // -1 means nothing is selected
        private var selectedPosition = -1

        init {
            setOnItemClickListener { _, _, position ->
                if (position != selectedPosition) {
                    // Both rows are rebound so the old one unchecks and the new one checks. For
                    // example, moving from row 0 to row 2 calls notifyItemChanged(0) and then
                    // notifyItemChanged(2).
                    val previous = selectedPosition
                    selectedPosition = position
                    notifyItemChanged(previous)
                    notifyItemChanged(selectedPosition)
                }
            }
        }

        override fun convert(helper: BaseViewHolder, item: ReportReason) {
            // The checked state comes from the current selectedPosition on each bind, which is why
            // selection changes only need notifyItemChanged.
            helper.setText(com.renbeno.R.id.text, item.name)
                .setChecked(com.renbeno.R.id.text, helper.adapterPosition == selectedPosition)
        }

        fun clearSelected() {
            val previous = selectedPosition
            selectedPosition = -1
            notifyItemChanged(previous)
        }

        val selectedItem: ReportReason?
            get() {
                // Returns the row's item from the adapter's current data.
                return if (selectedPosition == -1) null else data[selectedPosition]
            }
    }

}
