/*
 * Loads the schedule for the arrange fragment. loadArrangeData sends the caller's params through
 * the model on the io scheduler and hands the result to the fragment on the main thread. A code
 * other than HttpCode.SUCCESS_CODE sends its message to loadArrangeFailed, while transport errors
 * stop at rxErrorHandler.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.model.CenterArrangeModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.OutPatientEntity
import com.renbeno.wireless.patient.mvp.ui.fragment.CenterArrangeFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import java.util.HashMap
import com.renbeno.wireless.patient.app.constant.HttpCode

/**
 * The view is the concrete CenterArrangeFragment rather than a contract interface, so this
 * presenter works only with that fragment type.
 */
class CenterArrangePresenter(appComponent: AppComponent, private val mView: CenterArrangeFragment) :
        BasePresenter<CenterArrangeModel>(appComponent.repositoryManager().createRepository(CenterArrangeModel::class.java)) {

    private val rxErrorHandler = appComponent.rxErrorHandler()

    fun loadArrangeData(params: HashMap<String, Any>) {
        mModel.loadArrangeList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<HashMap<String, List<OutPatientEntity>>>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<HashMap<String, List<OutPatientEntity>>>) {
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            // The data map, with each key holding a list of OutPatientEntity, is
                            // passed to the view whole and unfiltered.
                            mView.loadArrangeSuccess(t.data)
                        } else {
                            mView.loadArrangeFailed(t.message)
                        }
                    }
                })
    }
}
