/*
 * Creates and edits text templates, each with a title and content, through UpdateTemplateModel.
 * Both methods follow one path: the model call runs on an IO thread and the reply comes back on
 * the main thread. A code equal to HttpCode.SUCCESS_CODE picks the view's success callback, and
 * any other code passes the server message to its failure callback. Errors raised in the stream go
 * to the shared RxErrorHandler instead. Create and update differ only in the id that selects an
 * existing entry.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.UpdateTemplateContract
import com.renbeno.wireless.patient.mvp.model.UpdateTemplateModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class UpdateTemplatePresenter(appComponent: AppComponent, private val mView: UpdateTemplateContract.View) :
        BasePresenter<UpdateTemplateModel>(appComponent.repositoryManager().createRepository(UpdateTemplateModel::class.java)) {
    /**
     * Set once in init and passed to both subscribers.
     */
    private val rxErrorHandler: RxErrorHandler?

    init {
        this.rxErrorHandler = appComponent.rxErrorHandler()
    }


    /**
     * No id is passed, and the success callback gets no body, so the new entry's id is not
     * returned to the view.
     */
    fun createImDoctorSuggest(title: String, content: String) {
        mModel.createImDoctorSuggest(title, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<String>) {
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            mView.createTemplateSuccess()
                        } else {
                            mView.createTemplateFailed(t.message)
                        }
                    }
                })
    }

    /**
     * The id picks the entry to overwrite with the new title and content.
     */
    fun updateImDoctorSuggest(id: Int, title: String, content: String) {
        mModel.updateImDoctorSuggest(id, title, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<String>) {
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            mView.updateTemplateSuccess()
                        } else {
                            mView.updateTemplateFailed(t.message)
                        }
                    }
                })
    }
}
