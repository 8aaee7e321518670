/*
 * Sends member package requests (paged list, delete, create and the sale-or-shelves action)
 * through MemberPackageModel and reports each outcome to a MemberPackageContract.View. Each method
 * builds an Rx chain that runs the request on the io scheduler and delivers the response on the
 * Android main thread, so the view callbacks can update UI directly. A response counts as success
 * only when its code equals HttpCode.SUCCESS_CODE. Any other code sends the server message to the
 * matching failure callback, while thrown errors go to the shared RxErrorHandler rather than to
 * the view.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.MemberPackageContract
import com.renbeno.wireless.patient.mvp.model.MemberPackageModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.MemberEquityEntity
import com.renbeno.wireless.patient.mvp.model.entity.MemberShipsEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class MemberPackagePresenter constructor(appComponent: AppComponent, private val mView: MemberPackageContract.View) :
    BasePresenter<MemberPackageModel>(appComponent.repositoryManager()
        .createRepository(MemberPackageModel::class.java)) {
    /**
     * Read once from the app component and handed to every ErrorHandleSubscriber below, so
     * exceptions from these requests are handled in one place instead of by the view.
     */
    private val rxErrorHandler: RxErrorHandler = appComponent.rxErrorHandler()

    /**
     * The page size is fixed at 10 per request and page is passed through unchanged, so the caller
     * keeps its own paging counter and decides when to ask for the next page.
     */
    fun getMemberShips(type: Int, page: Int) {
        val map: HashMap<String, Any> = HashMap()
        map["pageSize"] = 10
        map["page"] = page
        map["type"] = type
        mModel.getMemberShips(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<MemberShipsEntity>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<MemberShipsEntity>) {
                    if (t.code == HttpCode.SUCCESS_CODE) {
                        mView.loadMemberShips(t.data.list)
                    } else {
                        mView.loadMemberFailed(t.message)
                    }
                }
            })
    }

    /**
     * position is never sent to the server; it is only echoed back to deleteMemberSuccess so the
     * view can remove the matching row once the server confirms.
     */
    fun deleteMemberShips(ids: String, position: Int) {
        mModel.deleteMemberShips(ids)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<String>) {
                    if (t.code == HttpCode.SUCCESS_CODE) {
                        mView.deleteMemberSuccess(position)
                    } else {
                        mView.deleteMemberFailed(t.message)
                    }
                }
            })
    }

    /**
     * On success the view receives the MemberEquityEntity that the server returns for the given
     * membershipType, not a value built locally.
     */
    fun createMemberShip(membershipType: String) {
        mModel.createMemberData(membershipType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<MemberEquityEntity>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<MemberEquityEntity>) {
                    if (t.code == HttpCode.SUCCESS_CODE) {
                        mView.createMemberSuccess(t.data)
                    } else {
                        mView.createMemberFailed(t.message)
                    }
                }
            })
    }

    /**
     * membershipID and action are passed to the model unchanged, and the success callback carries
     * no data, so the view must update its own state after the call.
     */
    fun saleOrShelevsMember(membershipID: Int,action:String){
        mModel.saleOrShelvesMember(membershipID, action)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler){
                override fun onNext(t: BaseResponse<String>) {
                   if (t.code == HttpCode.SUCCESS_CODE){
                       mView.saleOrShelvesSuccess()
                   } else{
                       mView.saleOrShelvesFailed(t.message)
                   }
                }

            })
    }
}
