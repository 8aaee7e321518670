/*
 * Edits and loads a doctor's member benefits for a BenefitDetailContract view. updateBenefits
 * flattens a DoctorMember.Rights into string parameters and sends them to the model with the
 * member and rights ids. loadTeams fetches the team member list for a user. Both run the request
 * on the io scheduler, deliver on the main thread, and route stream errors to rxErrorHandler
 * without telling the view.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.BenefitDetailContract
import com.renbeno.wireless.patient.mvp.model.BenefitDetailModel
import com.renbeno.wireless.patient.mvp.model.TeamMemberListEntity
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class BenefitDetailPresenter(appComponent: AppComponent, mView: BenefitDetailContract.View) :BasePresenter<BenefitDetailModel>(appComponent.repositoryManager().createRepository(
    BenefitDetailModel::class.java)){

    private var mView:BenefitDetailContract.View = mView
    private val rxErrorHandler:RxErrorHandler = appComponent.rxErrorHandler()

    fun updateBenefits(rights: DoctorMember.Rights) {
        val map = HashMap<String,String>()
        // Missing prices are sent as "0" rather than left out, so the request always carries both
        // price keys.
        map["price"] = rights.price?.toString()?:"0"
        map["discountPrice"] = rights.discountPrice?.toString()?:"0"
        map["times"] = rights.times.toString()
        map["minutesPerTime"] = rights.minutesPerTime.toString()
        // extendedParam and numberOfPeople are optional: their keys are added only when the values
        // are non-null, and numberOfPeople goes through toInt() before it is turned into text.
        rights.extendedParam?.let { map["extendedParam"] = it }
        rights.numberOfPeople?.let { map["numberOfPeople"] = it.toInt().toString() }
        // A null memId is sent as 0.
        mModel.updateBenefits(rights.memId?:0,rights.id,map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler){
                    override fun onNext(t: BaseResponse<String>) {
                        if (t.code == HttpCode.SUCCESS_CODE){
                            // The view receives the same rights object that was sent, not data
                            // from the response.
                            mView.updateSuccess(rights)
                        }else{
                            mView.updateFailed(t.message)
                        }
                    }
                })
    }


    fun loadTeams(userId:Int) {
        mModel.loadDoctorTeams(userId)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(object :ErrorHandleSubscriber<BaseResponse<TeamMemberListEntity>>(rxErrorHandler){
                   override fun onNext(t: BaseResponse<TeamMemberListEntity>) {
                       if (t.code == HttpCode.SUCCESS_CODE){
                           mView.loadTeamSuccess(t.data.teamMembers)
                       }else{
                           mView.loadTeamFailed(t.message)
                       }
                   }
               })
    }

}
