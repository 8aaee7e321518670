/*
 * Bottom sheet that lists medical templates fetched page by page from CommonService and returns
 * the tapped template through mCallBack before closing. onCreate sets up the service, the click
 * listeners and the adapter, then requests page 1. The adapter's load-more callback raises mPage
 * and calls loadData again, so mPage is the shared state that tells onNext whether to replace or
 * append. Add and edit both open UpdateTemplateActivity, and an EventRefreshTemplate on the bus
 * resets to page 1 and reloads.
 */
package com.renbeno.wireless.patient.mvp.ui.popupwindow

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.renbeno.R
import com.renbeno.core.extensions.getDp
import com.renbeno.core.extensions.getStatusBarHeight
import com.renbeno.wireless.patient.app.constant.HttpCode
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseData
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.TemplateEntity
import com.renbeno.wireless.patient.mvp.model.event.EventRefreshTemplate
import com.renbeno.wireless.patient.mvp.ui.activity.UpdateTemplateActivity
import com.renbeno.wireless.patient.utils.showCenterToast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.utils.ArtUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MedicalTemplatePopup(context: Context, private val mCallBack: (TemplateEntity) -> Unit) :
    BottomPopupView(context), View.OnClickListener {

    private lateinit var appComponent: AppComponent
    private lateinit var mTemplateAdapter: TemplateAdapter
    private lateinit var retrofitService: CommonService
    /**
     * Page sent with each request; starts at 1, raised by load-more, reset to 1 by a refresh event
     * and stepped back when a later page fails.
     */
    private var mPage = 1
    /**
     * Add opens UpdateTemplateActivity without a template and cancel closes the sheet; other ids
     * are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            com.renbeno.wireless.patient.R.id.tv_add -> {
                UpdateTemplateActivity.actionUpdateTemplate(context)

            }
            R.id.tv_cancel -> {
                dismiss()
            }
        }

    }

    override fun onCreate() {
        super.onCreate()
        // Paired with the unregister in onDismiss, so refresh events reach this popup only while
        // it is between those two calls.
        EventBus.getDefault().register(this)
        appComponent = ArtUtils.obtainAppComponentFromContext(context)
        // Created once here and reused by every loadData call, so loadData must not run before
        // onCreate.
        retrofitService = appComponent.repositoryManager().createRetrofitService(
            CommonService::class.java
        )
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(this)
        findViewById<TextView>(com.renbeno.wireless.patient.R.id.tv_add).setOnClickListener(this)
        findViewById<RecyclerView>(com.renbeno.wireless.doctor.R.id.recycler_view_template).run {
            layoutManager = LinearLayoutManager(this@MedicalTemplatePopup.context)
            mTemplateAdapter = TemplateAdapter()
            adapter = mTemplateAdapter
            // A row tap hands that row's template to the caller and closes the sheet.
            mTemplateAdapter.setOnItemClickListener { _, _, i ->
                mCallBack.invoke(mTemplateAdapter.data[i])
                dismiss()
            }
            // Only the edit icon registered in convert reaches this listener; it opens the editor
            // with that row's template.
            mTemplateAdapter.setOnItemChildClickListener { _, view, i ->
                if (view.id == com.renbeno.wireless.patient.R.id.iv_edit_template) {
                    UpdateTemplateActivity.actionUpdateTemplate(this@MedicalTemplatePopup.context,mTemplateAdapter.data[i])
                }
            }
            // The page is raised before fetching, so onNext sees mPage above 1 and appends instead
            // of replacing.
            mTemplateAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
                mPage += 1
                loadData()
            }, this)
        }
        // Initial fetch of page 1.
        loadData()

    }

    /**
     * Reloading from page 1 makes onNext replace the whole list with fresh data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshTemplate(event: EventRefreshTemplate){
        mPage = 1
        loadData()
    }

    inner class TemplateAdapter :
        BaseQuickAdapter<TemplateEntity, BaseViewHolder>(com.renbeno.wireless.patient.R.layout.item_medical_template) {
        /**
         * Binds title and content and registers the edit icon as a child click target.
         */
        override fun convert(helper: BaseViewHolder, item: TemplateEntity) {
            helper.setText(com.renbeno.wireless.patient.R.id.tv_template_title, item.title)
                .setText(com.renbeno.wireless.patient.R.id.tv_template_content, item.content)
                .addOnClickListener(com.renbeno.wireless.patient.R.id.iv_edit_template)

        }

    }

    private fun loadData() {
        // Runs the request on the IO scheduler and delivers the result on the main thread, where
        // the adapter is updated.
        retrofitService.loadImDoctorSuggest(mPage)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                ErrorHandleSubscriber<BaseResponse<BaseData<MutableList<TemplateEntity>>>>(
                    appComponent.rxErrorHandler()
                ) {
                override fun onNext(t: BaseResponse<BaseData<MutableList<TemplateEntity>>>) {
                    // A non-success code or missing data ends load-more and shows the server
                    // message.
                    if (t.code == HttpCode.SUCCESS_CODE && t.data != null) {
                        // The first page replaces the list, later pages are appended
                        if (t.data.list.isNotEmpty()) {
                            if (mPage == 1) {
                                mTemplateAdapter.setNewData(t.data.list)
                            } else {
                                mTemplateAdapter.addData(t.data.list)
                            }
                            mTemplateAdapter.loadMoreComplete()
                        } else {
                            // An empty page stops further load-more and leaves the current items
                            // as they are.
                            mTemplateAdapter.loadMoreEnd(true)
                        }

                    } else {
                        mTemplateAdapter.loadMoreEnd(true)
                        showCenterToast(t.message)
                    }


                }

                // super.onError passes the error to the shared handler. Only later pages are
                // rolled back: if page 3 fails, mPage returns to 2 and the next load-more asks for
                // 3 again, while a page-1 failure keeps mPage at 1.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    if (mPage > 1) {
                        mPage -= 1
                        mTemplateAdapter.loadMoreFail()
                    }
                }

            })

    }


    override fun getImplLayoutId(): Int {
        return com.renbeno.wireless.patient.R.layout.layout_medical_template
    }

    /**
     * Screen height minus the status bar and 56dp, e.g. a 2000px screen, an 80px status bar and
     * 168px for 56dp give 1752px.
     */
    override fun getPopupHeight(): Int {
        return ScreenUtils.getScreenHeight() - context.getStatusBarHeight() - getDp(56)
    }

    /**
     * After this the bus stops delivering refresh events to the popup.
     */
    override fun onDismiss() {
        super.onDismiss()
        EventBus.getDefault().unregister(this)

    }

}
