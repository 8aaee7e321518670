/*
 * Drives the center brief view's moments feed: loading a page, toggling a like and deleting a
 * moment. Every call runs on the io scheduler, returns on the main thread and is judged by
 * HttpCode.SUCCESS_CODE. Non-success messages go to the view's failure callbacks, and transport
 * errors are handled only by rxErrorHandler.
 */
package com.renbeno.wireless.patient.mvp.presenter

import android.view.View
import com.renbeno.wireless.patient.mvp.contract.CenterBriefContract
import com.renbeno.wireless.patient.mvp.model.CenterBriefModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.ConcernedMomentsEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import java.util.HashMap
import com.renbeno.wireless.patient.app.constant.HttpCode

class CenterBriefPresenter(appComponent: AppComponent, private val mView: CenterBriefContract.View) :
        BasePresenter<CenterBriefModel>(appComponent.repositoryManager().createRepository(CenterBriefModel::class.java)) {

    private val rxErrorHandler = appComponent.rxErrorHandler()

    fun loadMoments(page: Int, userId: Int) {
        // The request map always asks for 10 items per page. page is forwarded as given, so the
        // caller and the server decide the paging rules.
        val map = HashMap<String, Any>()
        map["page"] = page
        map["pageSize"] = 10
        map["userId"] = userId
        mModel.loadMoments(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<ConcernedMomentsEntity>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<ConcernedMomentsEntity>) {
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            // Only the list inside ConcernedMomentsEntity reaches the view; any
                            // other fields of the page entity are dropped here.
                            mView.loadMomentsSuccess(t.data.list)
                        } else {
                            mView.loadMomentsFailed(t.message)
                        }
                    }
                })
    }

    /**
     * z is forwarded to the model unchanged. position and view are never sent; they only come back
     * in likeSuccess, together with the Boolean from the response.
     */
    fun like(id: Int, z: Boolean, position: Int, view: View) {
        mModel.like(id, z).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<Boolean>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<Boolean>) {
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            mView.likeSuccess(position, t.data, view)
                        } else {
                            mView.likeFailed(t.message)
                        }
                    }
                })
    }

    fun deleteMoments(id: Int) {
        mModel.deleteMoments(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<String>) {
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            // The success callback reports the id that was requested, not anything
                            // from the String body of the response.
                            mView.deleteMomentsSuccess(id)
                        }else{
                            mView.deleteMomentsFailed(t.message)
                        }
                    }
                })
    }
}
