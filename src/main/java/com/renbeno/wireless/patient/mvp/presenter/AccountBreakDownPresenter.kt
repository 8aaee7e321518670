/*
 * Loads one page of account log entries and passes either the list or an error message to the
 * view. loadBreakDown builds a query map, calls fsAccountLogs on the io scheduler and handles the
 * reply on the main thread. A server-side failure and a transport error both end in
 * loadBreakDownFailed, so the view has a single failure path.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.AccountBreakDownContract
import com.renbeno.wireless.patient.mvp.model.AccountBreakDownModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.FsAccountEntity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class AccountBreakDownPresenter(
    appComponent: AppComponent,
    private val mView: AccountBreakDownContract.View
) : BasePresenter<AccountBreakDownModel>(appComponent.repositoryManager().createRepository(AccountBreakDownModel::class.java)) {
    private val rxErrorHandler: RxErrorHandler = appComponent.rxErrorHandler()

    fun loadBreakDown(page: Int, type: Int) {
        val maps = HashMap<String, Any>()
        maps["page"] = page
        // A type of 0 leaves the filter out entirely. For example, (page=2, type=0) sends only
        // page=2 and pageSize=10.
        if (type != 0){
            maps["type"] = type
        }
        // Page size is fixed at 10 for every request.
        maps["pageSize"] = 10
        mModel!!.fsAccountLogs(maps)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<FsAccountEntity>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<FsAccountEntity>) {
                    // A success code with null data still counts as a failure, so
                    // loadBreakDownSuccess is only reached with a non-null body.
                    if (t.code == HttpCode.SUCCESS_CODE && t.data != null){
                        mView.loadBreakDownSuccess(t.data.list)
                    }else{
                        mView.loadBreakDownFailed(t.message)
                    }
                }

                // Calls super first so RxErrorHandler still handles the error, then tells the
                // view. A throwable without a message yields an empty string.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    mView.loadBreakDownFailed(t.message ?: "")
                }
            })
    }
}
