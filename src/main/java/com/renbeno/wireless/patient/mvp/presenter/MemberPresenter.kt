/*
 * Loads the first page of outpatient entries with status "paid" for a MemberFragment through
 * MemberModel, running the request on the io scheduler and handing the result back on the main
 * thread.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.model.MemberModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.OutPatientDataEntity
import com.renbeno.wireless.patient.mvp.ui.fragment.MemberFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class MemberPresenter constructor(appComponent: AppComponent, private val mView: MemberFragment) :
    BasePresenter<MemberModel>(appComponent.repositoryManager()
        .createRepository(MemberModel::class.java)) {
    private val rxErrorHandler: RxErrorHandler = appComponent.rxErrorHandler()

    /**
     * The query is fixed at page 1, 10 items and strStatus "paid", so repeated calls request the
     * same first page and nothing here supports paging.
     */
    fun loadOutPatientData() {
        val map: HashMap<String, Any> = HashMap()
        map.run {
            put("page", 1)
            put("pageSize", 10)
            put("strStatus", "paid")
        }
        mModel.loadOutPatientList(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                ErrorHandleSubscriber<BaseResponse<OutPatientDataEntity>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<OutPatientDataEntity>) {
                    if (t.code == HttpCode.SUCCESS_CODE) {
                        // A success response whose list is null calls neither view callback, so
                        // the fragment keeps what it showed before; only a non-success code
                        // reaches loadOutPatientFailed with the server message.
                        if (t.data.list != null) {
                            mView.loadOutPatientSuccess(t.data.list!!)
                        }
                    } else {
                        mView.loadOutPatientFailed(t.message)
                    }
                }
            })
    }
}
