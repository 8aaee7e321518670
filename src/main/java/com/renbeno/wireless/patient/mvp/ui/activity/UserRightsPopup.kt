/*
 * A centered popup that lets the user either deduct or grant uses of one membership right tied to
 * an order. onCreate wires the close, deduct and grant buttons, and each action button calls
 * submit with its action code. submit shows a loading popup and calls the rights API on the IO
 * dispatcher. It turns the response into a Result, then either dismisses the popup and runs
 * onSuccess, or shows a toast. The popup is its own main-thread coroutine scope, and onDismiss
 * cancels that scope.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.renbeno.core.extensions.toast
import com.renbeno.service.api.Result
import com.renbeno.service.api.completed
import com.renbeno.service.api.failed
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.doctor.R
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.jessyan.art.utils.ArtUtils
import timber.log.Timber

/**
 * 会员权益弹窗
 */
class UserRightsPopup(context: Context, private val orderNumber: Long, private val rights: DoctorMember.Rights, private val onSuccess: () -> Unit) : CenterPopupView(context), CoroutineScope by MainScope() {

    /**
     * Built on first use, so the service is only created once a button is pressed.
     */
    private val apiService: CommonService by lazy {
        ArtUtils.obtainAppComponentFromContext(context).repositoryManager().createRetrofitService(CommonService::class.java)
    }

    /**
     * Built once and reused, so repeated submits show the same loading popup.
     */
    private val loading: LoadingPopupView by lazy {
        XPopup.Builder(context).asLoading()
    }

    override fun getImplLayoutId() = com.renbeno.wireless.patient.R.layout.popup_user_rights

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.buttonClose).setOnClickListener { dismiss() }
        findViewById<View>(com.renbeno.wireless.patient.R.id.buttonTakeout).apply {
            // With no remaining times (times = 0), only granting is offered.
            visibility = if (rights.times > 0) View.VISIBLE else View.GONE
            setOnClickListener { submit(1) }
        }
        findViewById<View>(com.renbeno.wireless.patient.R.id.buttonGiving).setOnClickListener { submit(2) }
        findViewById<TextView>(R.id.textTitle).text = rights.title
        findViewById<TextView>(R.id.textMessage).text = if (rights.times > 0) "扣除或赠送权益次数" else "赠送权益次数"
    }

    /**
     * 提交
     * @param action 1扣除，2赠送
     */
    private fun submit(action: Int): Job = launch {
        // Called on the main dispatcher before switching, so the loading popup appears while the
        // request runs.
        loading.show()
        withContext(Dispatchers.IO) {
            try {
                val result = apiService.usersRights(orderNumber, rights.id.toLong(), action)
                if (result.succeeded)
                    // A successful response with null data becomes a bare complete result that
                    // still carries the message.
                    result.data?.let { Result.success(it, result.message) } ?: Result.complete(result.message)
                else
                    Result.failure(result.message)
            } catch (e: Exception) {
                // Any exception becomes a failure result instead of escaping the coroutine, so the
                // failed branch shows its message.
                Timber.tag("OkHttp").e(e)
                Result.failure(e)
            }
        }.completed {
            // The popup is dismissed before the caller's callback runs.
            dismiss()
            onSuccess()
        }.failed {
            context.toast(it.message)
        }
        // Reached after either branch, so the loading popup is closed on success and on failure.
        loading.dismiss()
    }

    override fun onDismiss() {
        super.onDismiss()
        // A cancelled MainScope cannot launch again, so submit on this instance does nothing
        // useful after dismissal.
        cancel()
    }
}
