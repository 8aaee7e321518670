/*
 * Fetches user info for a set of chat identifiers, and message categories, through
 * IndexMessageModel, and reports each outcome to IndexMessageContract.View. Both requests
 * subscribe on the io scheduler and deliver on the Android main thread. A non-success response
 * code reaches the view's failure callback with the server message. Stream errors go only to
 * rxErrorHandler. The two methods share no state, so either can be called at any time.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.IndexMessageContract
import com.renbeno.wireless.patient.mvp.model.IndexMessageModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.EMUserInfoEntity
import com.renbeno.wireless.patient.mvp.model.entity.IndexMsgCategoryEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class IndexMessagePresenter(appComponent: AppComponent,private val mView: IndexMessageContract.View) :
    BasePresenter<IndexMessageModel>(appComponent!!.repositoryManager()!!.createRepository(IndexMessageModel::class.java)) {

    private val rxErrorHandler = appComponent!!.rxErrorHandler()


    /**
     * loaduserInfo By ImIds
     * @param imGroupIds
     */
    fun loadUserInfoByImIds(imGroupIds:String){
        // imGroupIds is passed through unchanged as one string; any joining of several ids is the
        // caller's job.
        mModel.loadUserInfoByImIds(imGroupIds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<List<EMUserInfoEntity>?>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<List<EMUserInfoEntity>?>) {
                    if (t.code==HttpCode.SUCCESS_CODE){
                        // Success is judged by the code alone, so t.data can still be null here
                        // and the view must accept a null list.
                        mView.loadSuccess(t.data)
                    }else {
                        mView.loadFailed(t.message)
                    }
                }

            })
    }

    /**
     * load index msg categories
     */
    fun loadIndexMessageCategories(){
        mModel.loadIndexMessageCategories()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<List<IndexMsgCategoryEntity>?>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<List<IndexMsgCategoryEntity>?>) {
                    // Here a success code with null data counts as failure, so loadMessageSuccess
                    // only ever receives a non-null list.
                    if(t.code==HttpCode.SUCCESS_CODE&&t.data!=null){
                        mView.loadMessageSuccess(t.data)
                    }else{
                        mView.loadMessageFailed(t.message)
                    }
                }

            })
    }

}
