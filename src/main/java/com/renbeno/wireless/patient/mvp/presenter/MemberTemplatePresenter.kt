/*
 * Loads the premium benefits of one membership and binds a set of benefits to it, for
 * MemberTemplateActivity through MemberTemplateModel. Both requests run on the io scheduler and
 * report on the main thread. A code other than HttpCode.SUCCESS_CODE sends the server message to
 * the matching failure callback, and thrown errors go only to the RxErrorHandler.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.model.MemberTemplateModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.MemberEquityEntity
import com.renbeno.wireless.patient.mvp.ui.activity.MemberTemplateActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class MemberTemplatePresenter constructor(appComponent: AppComponent, private var mView: MemberTemplateActivity) : BasePresenter<MemberTemplateModel>(appComponent.repositoryManager().createRepository(MemberTemplateModel::class.java)) {
    /**
     * Read once from the app component and shared by both subscribers below.
     */
    private var rxErrorHandler : RxErrorHandler = appComponent.rxErrorHandler()

    /**
     * The response data is the benefit list itself rather than a wrapper with a list field, so
     * t.data is handed to the view as it arrives.
     */
    fun getMemberBenefits(memberShipId :Int) {
        mModel.getMemberBenefits(memberShipId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<List<MemberEquityEntity.PremiumBenefitListBean>>>(rxErrorHandler){
                override fun onNext(t: BaseResponse<List<MemberEquityEntity.PremiumBenefitListBean>>) {
                    if (t.code == HttpCode.SUCCESS_CODE){
                        mView.loadPremiumBenefitsSuccess(t.data)
                    }else{
                        mView.loadPremiumBenefitsFailed(t.message)
                    }
                }

            })
    }

    /**
     * benefitIds is a single String sent unchanged; the presenter neither splits nor checks it, so
     * the caller must format the ids the way the model expects.
     */
    fun bindMemberBenefits(memberShipId :Int,benefitIds : String) {
        mModel.bindMemberBenefits(memberShipId,benefitIds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler){
                override fun onNext(t: BaseResponse<String>) {
                    if (t.code == HttpCode.SUCCESS_CODE){
                        mView.bindBenefitsSuccess()
                    }else{
                        mView.bindBenefitsFailed(t.message)
                    }
                }


            })
    }
}
