/*
 * Sends feedback and upload-token requests to FeedbackModel and reports results to
 * FeedbackContract.View. Each request runs on the io scheduler and is delivered on the Android
 * main thread. Comparing the response code with HttpCode.SUCCESS_CODE decides whether the view
 * gets the success or the failure callback. Errors raised in the stream go to the shared
 * rxErrorHandler rather than to the view. loadQiniuTokens hands the caller's fileList back with
 * the token data, so the view can pair the token with its files.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.FeedbackContract
import com.renbeno.wireless.patient.mvp.model.FeedbackModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.qiniu.QiniuTokenEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class FeedbackPresenter(appComponent: AppComponent, private val mView: FeedbackContract.View) :
    BasePresenter<FeedbackModel>(appComponent!!.repositoryManager()!!.createRepository(FeedbackModel::class.java!!)) {

    /**
     * Used by both subscribers; a throwable in either stream reaches this handler through
     * ErrorHandleSubscriber, and no view callback is called for it.
     */
    val rxErrorHandler: RxErrorHandler = appComponent!!.rxErrorHandler()

    /**
     * load qiniuTokens
     */
    fun loadQiniuTokens(fileName:String, fileList:List<String>) {
        val map = HashMap<String,String>()
        // The map holds only strings, so the module code goes out as the text "20".
        map.put("moduleCode",20.toString())
        map.put("fileName",fileName)
        mModel!!.loadQiniuTokens(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<QiniuTokenEntity>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<QiniuTokenEntity>) {
                    if (t.code==HttpCode.SUCCESS_CODE){
                        // fileList is never sent to the server; it only passes through, so the
                        // callback knows which files the returned token belongs to.
                        mView.getTokenSuccess(t.data,fileList)
                    }else{
                        mView.getTokenFailed(t.message)
                    }
                }

            })
    }

    /**
     * feedback
     * @param params
     */
    fun feedback(params:HashMap<String,Any>){
        mModel.feedbackSys(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<String?>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<String?>) {
                    if (t.code==HttpCode.SUCCESS_CODE){
                        mView.feedBackSuccess()
                    }else{
                        mView.feedBackFailed(t.message)
                    }
                }

            })
    }

}
