/*
 * Runs disease and doctor searches through IndexSearchModel and reports results to
 * IndexSearchContract.View. Both requests run on the io scheduler and deliver on the main thread.
 * The disease search passes the keyword straight through. The doctor search wraps the keyword with
 * paging fields in a parameter map. Every doctor-search failure, including stream errors, reaches
 * searchDoctorFailed, while disease-search stream errors go only to rxErrorHandler. A view waiting
 * on a disease search may therefore get no callback when the stream fails.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.IndexSearchContract
import com.renbeno.wireless.patient.mvp.model.IndexSearchModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseData
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.DiseaseEntity
import com.renbeno.wireless.patient.mvp.model.entity.SimpleInfoEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class IndexSearchPresenter(appComponent: AppComponent,private val mView: IndexSearchContract.View) :
    BasePresenter<IndexSearchModel>(appComponent!!.repositoryManager()!!.createRepository(IndexSearchModel::class.java!!)) {

    private val rxErrorHandler = appComponent!!.rxErrorHandler()

    /**
     * search disease
     */
    fun searchDisease(keyword:String) {
        mModel.searchDisease(keyword)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<List<DiseaseEntity>?>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<List<DiseaseEntity>?>) {
                    if(t.code == HttpCode.SUCCESS_CODE){
                        // Only the code is checked, so the view may receive null data as a
                        // successful result.
                        mView.searchSuccess(t.data)
                    }else{
                        mView.searchFailed(t.message)
                    }
                }

            })
    }

    /**
     * search doctor
     * @param page
     * @param keyword
     */
    fun searchDoctor(page:Int, keyword:String) {
        val params = HashMap<String,Any>()
        params.put("page",page)
        // The page size is fixed at 10, e.g. page 2 with keyword "x" sends {page=2, pageSize=10,
        // keyword=x}.
        params.put("pageSize",10)
        params.put("keyword",keyword)
        mModel.searchIndex(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<BaseData<List<SimpleInfoEntity>>?>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<BaseData<List<SimpleInfoEntity>>?>) {
                    // Non-null data is required, but the list inside it is passed on without its
                    // own null check.
                    if(t.code==HttpCode.SUCCESS_CODE&&t.data!=null){
                        mView.searchDoctorSuccess(t.data!!.list)
                    }else{
                        mView.searchDoctorFailed(t.message)
                    }
                }

                override fun onError(t: Throwable) {
                    // rxErrorHandler handles the throwable first; the view then gets its message,
                    // or an empty string when it has none.
                    super.onError(t)
                    mView.searchDoctorFailed(t.message ?: "")
                }
            })
    }

}
