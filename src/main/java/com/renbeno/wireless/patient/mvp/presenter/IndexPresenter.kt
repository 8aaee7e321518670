/*
 * Drives the home screen through IndexModel: logout, a paged doctor list, banners, an app version
 * check, message categories and hot adcodes. Each method starts one independent request on the io
 * scheduler, observes on the Android main thread and calls the matching success or failure method
 * of IndexContract.View. No state is kept between calls apart from the shared rxErrorHandler,
 * which receives stream errors, so the methods can be called in any order. Only the doctor list
 * drives the view's loading indicator, which is shown before the request and hidden on both the
 * response and the error path.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.IndexContract
import com.renbeno.wireless.patient.mvp.model.IndexModel
import com.renbeno.wireless.patient.mvp.model.entity.BannerData
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.IndexDoctorDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.IndexMsgCategoryEntity
import com.renbeno.wireless.patient.mvp.model.entity.UpdateAppVersionEntity
import com.renbeno.wireless.patient.utils.Token
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class IndexPresenter(appComponent: AppComponent,private val mView: IndexContract.View) :
    BasePresenter<IndexModel>(appComponent!!.repositoryManager()!!.createRepository(IndexModel::class.java)) {

    val rxErrorHandler: RxErrorHandler = appComponent!!.rxErrorHandler()

    /**
     * loginOut
     */
    fun loginOut(){
        mModel.loginOut()!!.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<String?>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<String?>) {
                    // Only the code decides the outcome; the response body is not read.
                    if (t.code==HttpCode.SUCCESS_CODE){
                        mView.loginOutSuccess()
                    }else{
                        mView.loginOutFailed(t.message)
                    }
                }

            })
    }

    /**
     * load index doctors
     * @param params
     */
    fun loadIndexDoctors(params:HashMap<String,Any>) {
        mView.showLoading()
        // The caller's map is changed in place: pageSize 10 is added, or replaces any pageSize
        // already set, and stays in the map after the call.
        params.put("pageSize",10)
        mModel.loadIndexDoctors(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<IndexDoctorDataEntity>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<IndexDoctorDataEntity>) {
                    // Hidden before the code is checked, so the indicator clears for success and
                    // failure responses alike.
                    mView.hideLoading()
                    if (t.code==HttpCode.SUCCESS_CODE){
                        // t.data is dereferenced without a null check to reach its list.
                        mView.loadIndexDoctorSuccess(t.data.list)
                    }else{
                        mView.loadIndexDoctorFailed(t.message)
                    }
                }

                override fun onError(t: Throwable) {
                    // Hidden before super.onError passes the throwable to rxErrorHandler, so a
                    // failed request also clears the indicator.
                    mView.hideLoading()
                    super.onError(t)
                }

            })
    }

    /**
     * load index banner
     */
    fun loadIndexBanner() {
        mModel.loadIndexBanner()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<List<BannerData>>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<List<BannerData>>) {
                    if (t.code==HttpCode.SUCCESS_CODE){
                        mView.loadIndexBannerSuccess(t.data)
                    }else{
                        mView.loadIndexBannerFailed(t.message)
                    }
                }
            })
    }

    /**
     * load app version
     */
    fun checkAppVersion() {
        // The user type is read from Token each time the check runs, not cached in the presenter.
        mModel.checkAppVersion(Token.getUserType())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<UpdateAppVersionEntity>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<UpdateAppVersionEntity>) {
                    if(t.code==HttpCode.SUCCESS_CODE){
                        mView.loadAppVersionSuccess(t.data)
                    }else{
                        mView.loadAppVersionFailed(t.message)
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
                    // A success code with null data is treated as failure, so the view only gets a
                    // non-null category list.
                    if(t.code==HttpCode.SUCCESS_CODE&&t.data!=null){
                      mView.loadMessageSuccess(t.data)
                    }else{
                        mView.loadMessageFailed(t.message)
                    }
                }

            })
    }

    /**
     * load hot adcodes
     */
    fun loadHotAdcodes(){
        mModel.loadHotAdcodes()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<List<String>>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<List<String>>) {
                    // The response code is not checked here; any non-empty data counts as success,
                    // and null or empty data reports failure with the server message.
                    if (t.data!=null&&t.data.isNotEmpty()){
                        // Entries equal to the string "0" are dropped, e.g. ["0","A","B"] becomes
                        // ["A","B"]; if every entry is "0", loadHotSuccess receives an empty list
                        // rather than loadHotFailed being called.
                        mView.loadHotSuccess(t.data!!.filter { it->it!="0" })
                    }else{
                        mView.loadHotFailed(t.message)
                    }
                }

            })
    }

}
