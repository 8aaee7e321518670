/*
 * Loads a grouped outpatient arrangement list for ArrangeListFragment and deletes or changes the
 * status of single entries. Each method issues one model call on the io scheduler and handles the
 * reply on the main thread. The position argument is not sent to the server. It is carried into
 * the callback so the fragment can update the matching row once the server confirms. Delete and
 * operate also report transport errors to the view after the RxErrorHandler has seen them, while
 * the load call does not.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.model.ArrangeListModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.OutPatientEntity
import com.renbeno.wireless.patient.mvp.ui.fragment.ArrangeListFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class ArrangeListPresenter(
    appComponent: AppComponent,
    private val mView: ArrangeListFragment
) : BasePresenter<ArrangeListModel>(appComponent.repositoryManager().createRepository(ArrangeListModel::class.java)) {
    private val rxErrorHandler: RxErrorHandler = appComponent.rxErrorHandler()

    fun loadArrangeData(params: HashMap<String,Any>) {
        mModel!!.loadArrangeList(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<HashMap<String,List<OutPatientEntity>>>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<HashMap<String,List<OutPatientEntity>>>) {
                    if (t.code == HttpCode.SUCCESS_CODE) {
                        // The reply maps a string key to a list of OutPatientEntity and is handed
                        // over unchanged.
                        mView.loadArrangeSuccess(t.data)
                    } else {
                        mView.loadArrangeFailed(t.message)
                    }
                }
            })
    }

    fun delOutPatient(id: String, position: Int) {
        mModel!!.delOutPatient(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<String>) {
                    if (t.code == HttpCode.SUCCESS_CODE) {
                        // Success hands back the caller's position rather than data from the
                        // response, so the fragment must still hold that row at the same index.
                        mView.delSuccess(position)
                    } else {
                        mView.delFailed(t.message)
                    }
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    // A throwable without a message sends nothing to the view, so the fragment
                    // gets no failure callback in that case.
                    t.message?.let { mView.delFailed(it) }
                }
            })
    }

    fun operateOutPatient(id: String, status: String, position: Int) {
        mModel!!.operationOutPatient(id,status)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<String>) {
                    if (t.code == HttpCode.SUCCESS_CODE) {
                        // The requested status is echoed back with the position, letting the
                        // fragment apply the new state locally without reloading.
                        mView.operateSuccess(position,status)
                    } else {
                        mView.operateFailed(t.message)
                    }
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    // As in delOutPatient, an error without a message produces no view callback.
                    t.message?.let { mView.operateFailed(it) }
                }
            })
    }

}
