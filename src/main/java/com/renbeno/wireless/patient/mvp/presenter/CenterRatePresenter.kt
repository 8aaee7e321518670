/*
 * Fetches every rating for a doctor and passes the list to the center rate view. The request runs
 * on the io scheduler and delivers on the main thread. A code other than HttpCode.SUCCESS_CODE
 * sends the server message to loadDoctorAllRatingFailed, while network failures are handled only
 * by rxErrorHandler.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.CenterRateContract
import com.renbeno.wireless.patient.mvp.model.CenterRateModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.RatingDataEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class CenterRatePresenter(appComponent: AppComponent, private val mView: CenterRateContract.View) :
        BasePresenter<CenterRateModel>(appComponent.repositoryManager().createRepository(CenterRateModel::class.java)) {

    private val rxErrorHandler = appComponent.rxErrorHandler()

    fun loadDoctorAllRating(userId: Int){
        mModel.loadDoctorAllRating(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<List<RatingDataEntity>>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<List<RatingDataEntity>>) {
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            // The list is passed as received, so the view must handle its order
                            // and any empty result.
                            mView.loadDoctorAllRatingSuccess(t.data)
                        } else {
                            mView.loadDoctorAllRatingFailed(t.message)
                        }
                    }
                })
    }
}
