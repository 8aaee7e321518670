/*
 * Backs the member area screen's model layer by turning each contract call into one request on
 * CommonService. Every method gets the service from the injected IRepositoryManager when it is
 * called and hands back the resulting Observable untouched, so no response mapping, caching or
 * threading happens here. Nothing in this class subscribes, so a request runs only once the
 * presenter subscribes, and the presenter also picks the scheduler. No state is kept between
 * calls, so the methods can be called in any order.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.MemberAreaContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.MemberEquityEntity

import io.reactivex.Observable

import java.util.HashMap

import me.jessyan.art.mvp.IRepositoryManager

/**
 * manager is the only field; the constructor sets it and nothing here reassigns it.
 */
class MemberAreaModel constructor(private var manager: IRepositoryManager) : MemberAreaContract.Model {
    /**
     * 绑定会员权益
     */
    override fun unbindBenefits(membershipID: Int, benefitIds: String): Observable<BaseResponse<String>> {
        val service = this.manager.createRetrofitService(CommonService::class.java)
        return service.bindMemberBenefits(membershipID, benefitIds)
    }

    /**
     * 绑定会员权益
     */
    override fun bindBenefits(memberShipId: Int, binefitIds: String): Observable<BaseResponse<String>> {
        val service = this.manager.createRetrofitService(CommonService::class.java)
        return service.bindMemberBenefits(memberShipId, binefitIds)
    }

    /**
     * 商品上下架切换
     */
    override fun saleOrShelvesMember(memberShipId: Int, action: String): Observable<BaseResponse<String>> {
        // action is forwarded as a raw string; this model does not check which values are
        // accepted.
        val service = this.manager.createRetrofitService(CommonService::class.java)
        return service.saveOrShelvesMemberShip(memberShipId, action)
    }

    /**
     * 删除会员价格
     */
    override fun delMemberPrice(membershipID: Int, priceID: Int): Observable<BaseResponse<String>> {
        val service = this.manager.createRetrofitService(CommonService::class.java)
        return service.delMemberPrice(membershipID, priceID)
    }

    /**
     * 获取会员详情
     */
    override fun getMemberShipsDetail(memberShipId: Int, action: String): Observable<BaseResponse<MemberEquityEntity>> {
        val service = this.manager.createRetrofitService(CommonService::class.java)
        return service.checkMemberDetail(memberShipId, action)
    }

    /**
     * 金额修改
     */
    override fun updateMemberPrice(membershipID: Int, priceId: Int, params: HashMap<String, Any>): Observable<BaseResponse<String>> {
        // params carries the fields to change and is passed on as given; this model adds no keys
        // to it.
        val service = this.manager.createRetrofitService(CommonService::class.java)
        return service.updateMemberPrice(membershipID, priceId, params)
    }

    /**
     * 添加会员价格
     */
    override fun saveMemberPrice(membershipID: Int, params: HashMap<String, Any>): Observable<BaseResponse<String>> {
        val service = this.manager.createRetrofitService(CommonService::class.java)
        return service.saveMemberPrice(membershipID, params)
    }

    /**
     * 删除会员
     */
    override fun deleteMemberShips(ids: String): Observable<BaseResponse<String>> {
        val service = this.manager.createRetrofitService(CommonService::class.java)
        return service.deleteMemberShips(ids)
    }

    /**
     * Left empty because the model holds nothing that needs releasing.
     */
    override fun onDestroy() {

    }
}
