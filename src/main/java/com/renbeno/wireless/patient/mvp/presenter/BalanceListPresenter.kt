/*
 * Fetches paged account records for a BalanceListContract view. loadBreakDown requests log
 * entries, optionally filtered by type, and loadWithdrawHistory requests withdrawal history. Both
 * build a parameter map with a fixed page size of 10, run the model call through RxJava, and
 * report to the same loadBreakDownSuccess and loadBreakDownFailed callbacks, so the view cannot
 * tell from the callback which request answered.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.BalanceListContract
import com.renbeno.wireless.patient.mvp.model.BalanceListModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.FsAccountEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class BalanceListPresenter(appComponent: AppComponent, private val mView: BalanceListContract.View) : BasePresenter<BalanceListModel>(appComponent.repositoryManager().createRepository(BalanceListModel::class.java)) {

    private val rxErrorHandler: RxErrorHandler = appComponent.rxErrorHandler()

    fun loadBreakDown(page: Int, type: Int) {
        val map = HashMap<String, Any>()
        map["page"] = page
        // A type of 0 leaves the key out entirely, so the request is unfiltered rather than
        // filtered by 0.
        if (type != 0) {
            map["type"] = type
        }
        map["pageSize"] = 10
        // The request runs on the io scheduler and results arrive on the main thread because they
        // touch the view. Stream errors go to rxErrorHandler and then to loadBreakDownFailed.
        mModel.fsAccountLogs(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<FsAccountEntity>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<FsAccountEntity>) {
                        // Success needs both the success code and non-null data; a success code
                        // with null data is still reported as a failure carrying the server
                        // message.
                        if (t.code == HttpCode.SUCCESS_CODE && t.data != null) {
                            mView.loadBreakDownSuccess(t.data.list)
                        } else {
                            mView.loadBreakDownFailed(t.message)
                        }
                    }

                    override fun onError(t: Throwable) {
                        // super.onError runs first so the shared handler sees the error before the
                        // view is told; a null message becomes an empty string.
                        super.onError(t)
                        mView.loadBreakDownFailed(t.message ?: "")
                    }
                })
    }

    fun loadWithdrawHistory(page: Int) {
        val map = HashMap<String, Any>()
        map["page"] = page
        map["pageSize"] = 10
        // Unlike loadBreakDown there is no type filter: page and pageSize are the only parameters,
        // and the result is read as the same FsAccountEntity list shape.
        mModel.loadUserWithDrawHistory(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<FsAccountEntity>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<FsAccountEntity>) {
                        if (t.code == HttpCode.SUCCESS_CODE && t.data != null) {
                            mView.loadBreakDownSuccess(t.data.list)
                        } else {
                            mView.loadBreakDownFailed(t.message)
                        }
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mView.loadBreakDownFailed(t.message ?: "")
                    }
                })
    }

}
