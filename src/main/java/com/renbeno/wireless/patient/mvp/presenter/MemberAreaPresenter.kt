/*
 * Wraps the member-area requests of MemberAreaModel in RxJava chains that run on the IO scheduler
 * and hand their results to a MemberAreaContract.View on the Android main thread. Each public
 * method starts its own independent request with no shared state except the view, the model and
 * one RxErrorHandler. saveOrUpdateMemberDetail combines removing prices, saving or updating prices
 * and binding benefits into one merged stream. The three private builders assemble that stream.
 * Transport errors go to the RxErrorHandler rather than to the view; a server-side failure arrives
 * as a response whose code is not SUCCESS_CODE.
 */
package com.renbeno.wireless.patient.mvp.presenter

import android.util.Log

import com.renbeno.wireless.patient.mvp.contract.MemberAreaContract
import com.renbeno.wireless.patient.mvp.model.MemberAreaModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.MemberEquityEntity

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

/**
 * The model comes from the AppComponent's repository manager, and mView receives every success or
 * failure callback.
 */
class MemberAreaPresenter(appComponent: AppComponent, private var mView: MemberAreaContract.View) :
    BasePresenter<MemberAreaModel>(appComponent.repositoryManager().createRepository(MemberAreaModel::class.java)) {
    /**
     * Shared by every ErrorHandleSubscriber below, so errors thrown by any chain are handled the
     * same way.
     */
    private val rxErrorHandler: RxErrorHandler = appComponent.rxErrorHandler()


    /**
     * 加载会员详情
     */
    fun getMemberDetail(memberShipId:Int,action: String){
        // subscribeOn moves the request off the caller's thread, and observeOn makes onNext, and
        // therefore every mView call, run on the main thread.
        mModel.getMemberShipsDetail(memberShipId,action)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<MemberEquityEntity>>(rxErrorHandler){
                override fun onNext(t: BaseResponse<MemberEquityEntity>) {
                    // Only an exact match with HttpCode.SUCCESS_CODE counts as success; any other
                    // code forwards the server's message to the failure callback.
                    if (t.code == HttpCode.SUCCESS_CODE){
                        mView.onLoadMemberDetailSuccess(t.data)
                    }else{
                        mView.onLoadMemberDetailFailed(t.message)
                    }
                }
            })
    }

    fun delMemberPrice(membershipID: Int, priceID: Int, position: Int) {
        // Sends one delete request for a single price of the given membership.
        mModel.delMemberPrice(membershipID, priceID)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<String>) {
                }
            })
    }

    fun saleOrShelvesMember(membershipID :Int,action :String){
        // The action string is passed to the model unchanged, so the same method handles both
        // directions of the sale or shelf change.
        mModel.saleOrShelvesMember(membershipID, action)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<String>) {
                    if (t.code == HttpCode.SUCCESS_CODE) {
                        mView.saleOrShelvesSuccess()
                    } else {
                        mView.saleOrShelvesFailed(t.message)
                    }
                }
            })
    }
    /**
     * 解绑会员权益
     * @param membershipID  membershipID
     * @param benefitIds 多个权益id以逗号分隔的AsString
     * @param position 当前选中权益的下标
     */
    fun unbindMemberBenefits(membershipID: Int, benefitIds: String, position: Int) {
        // All ids in benefitIds are sent in one request rather than one request per benefit.
        mModel.unbindBenefits(membershipID, benefitIds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<String>) {
                }
            })
    }

    /**
     * 删除会员
     * @param ids 会员ids 多个以逗号区分的AsString
     */
    fun deleteMemberShips(ids: String) {
        // One request covers every id in the comma-separated string, and the view gets a single
        // success or failure callback for the whole batch.
        mModel.deleteMemberShips(ids)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<String>) {
                    if (t.code == HttpCode.SUCCESS_CODE) {
                        mView.deleteMemberSuccess()
                    } else {
                        mView.deleteMemberFailed(t.message)
                    }
                }
            })
    }

    /**
     * 保存会员价格
     */
    fun saveMemberPrice(membershipID: Int, params: HashMap<String, Any>) {
        // The params map is forwarded as given; saveOrUpdatePriceListObservable builds maps with
        // the same four keys for this call.
        mModel.saveMemberPrice(membershipID, params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<String>) {
                }
            })
    }

    /**
     * 更新会员价格
     * @param membershipID 会员ID
     * @param priceId 价格ID
     */
    fun updateMemberPrice(membershipID: Int, priceId: Int, params: HashMap<String, Any>) {
        // Needs the id of a price that already exists; saveOrUpdatePriceListObservable routes
        // every price whose id is not -1 here.
        mModel.updateMemberPrice(membershipID, priceId, params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<String>) {
                }
            })
    }

    fun saveOrUpdateMemberDetail(
        membershipId: Int,
        removedPriceList: List<MemberEquityEntity.PriceListBean>,
        saveOrUpdatePriceList: List<MemberEquityEntity.PriceListBean>,
        memberBenefitList:List<MemberEquityEntity.PremiumBenefitListBean>
    ) {
        // mergeWith subscribes to all three sources together, so deletes, saves or updates and the
        // bind request run with no set order between them. The first error ends the whole merged
        // stream and goes to rxErrorHandler.
        removePriceListObservable(membershipId, removedPriceList)
            .mergeWith(saveOrUpdatePriceListObservable(membershipId, saveOrUpdatePriceList))
            .mergeWith(memberBenefitListObservable(membershipId, memberBenefitList))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                // Runs once per response, not once per save. For example, two removed prices, one
                // new price and the bind call can produce four callbacks, mixing success and
                // failure.
                override fun onNext(t: BaseResponse<String>) {
                    if (t.code == HttpCode.SUCCESS_CODE) {
                        mView.onSaveOrUpdateMemberDetailSuccess()
                    } else {
                        mView.onSaveOrUpdateMemberDetailFailed(t.message)
                    }
                }
            })
    }

    /**
     * Collapses the benefit list into one bind request; ids 3 and 7 are sent as "3,7".
     */
    private fun memberBenefitListObservable(
        membershipId: Int,
        memberBenefitList: List<MemberEquityEntity.PremiumBenefitListBean>
    ): Observable<BaseResponse<String>> {
        return mModel.bindBenefits(
            membershipId,
            memberBenefitList.joinToString(",") { it.id.toString() }
        ).doOnNext {
            // Logging only; the response passes through unchanged.
            Log.d("===========", "memberBenefitListObservable -> ${it.message}")
        }
    }


    private fun saveOrUpdatePriceListObservable(
        membershipId: Int,
        saveOrUpdatePriceList: List<MemberEquityEntity.PriceListBean>
    ): Observable<BaseResponse<String>> {
        // An empty list completes at once without emitting, so no price request is made.
        return Observable.fromIterable(saveOrUpdatePriceList)
            .doOnNext {
                Log.d("===========", "saveOrUpdatePriceListObservable -> ${it.id}, ${it.price}")
            }
            .flatMap {
                // These keys and values are copied from the bean; the same map is used whether the
                // price is saved or updated.
                val map = hashMapOf<String, Any>(
                    "price" to it.price,
                    "actualPrice" to it.actualPrice,
                    "expireMonth" to it.expireMonth,
                    "recommended" to it.isRecommended
                )
                // an id of -1 marks a price that has not been saved yet
                if (it.id == -1) {
                    mModel.saveMemberPrice(membershipId, map)
                } else {
                    // For example, a bean with id 12 becomes updateMemberPrice(membershipId, 12,
                    // map).
                    mModel.updateMemberPrice(membershipId, it.id, map)
                }
            }.doOnNext {
                // Because of flatMap, responses arrive as they finish, so their order need not
                // match the list order.
                Log.d("===========", "saveOrUpdatePriceListObservable -> ${it.message}")
            }
    }

    private fun removePriceListObservable(
        membershipId: Int,
        removedPriceList: List<MemberEquityEntity.PriceListBean>
    ): Observable<BaseResponse<String>> {
        // Emits one delete request per removed price, using each bean's own id.
        return Observable.fromIterable(removedPriceList)
            .doOnNext {
                Log.d("===========", "removePriceListObservable -> ${it.id}, ${it.price}")
            }
            .flatMap {
                mModel.delMemberPrice(membershipId, it.id)
            }.doOnNext {
                Log.d("===========", "removePriceListObservable -> ${it.message}")
            }
    }


}
