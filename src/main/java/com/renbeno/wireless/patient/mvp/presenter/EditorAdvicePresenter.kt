/*
 * Saves a doctor's suggestion and tells EditorAdviceActivity whether the server accepted it. The
 * request runs on the IO scheduler and the reply is handled on the main thread.
 * HttpCode.SUCCESS_CODE leads to saveSuccess, and any other code leads to saveFailed with the
 * server message. Thrown errors go to rxErrorHandler instead.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.model.EditorAdviceModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.ui.activity.EditorAdviceActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class EditorAdvicePresenter(appComponent: AppComponent, private val mView: EditorAdviceActivity)
    : BasePresenter<EditorAdviceModel>(appComponent.repositoryManager().createRepository(EditorAdviceModel::class.java)) {
    private val rxErrorHandler = appComponent.rxErrorHandler()

    /**
     * params go to the model exactly as given. Only the reply's code and message are used; its
     * String data is ignored.
     */
    fun saveDoctorSuggest(params: HashMap<String, Any>) {
        mModel.saveDoctorSuggest(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<String>) {
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            mView.saveSuccess()
                        } else {
                            mView.saveFailed(t.message)
                        }
                    }
                })
    }
}
