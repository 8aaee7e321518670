package com.renbeno.wireless.patient.mvp.model.entity

import java.io.Serializable

/**
 * The time and memberType fields default to 0 but also accept null, so "absent" and "zero" can
 * differ.
 */
data class RefundEntity(var orderNum:Long,
                        var userAvatar:String,
                        var name:String,
                        var startTime:Long? = 0,
                        var endTime:Long? = 0,
                        var amount:String,
                        var memberType:Int? = 0):Serializable {
    /** The form the doctor page builds from a membership: order number, avatar, name, its time span, price and type. */
    constructor(orderNumber: Long, headImg: String, name: String, effectiveTime: Long, expireTime: Long,
                orderAmount: String, orderType: Int) :
            this(orderNum = orderNumber, userAvatar = headImg, name = name, startTime = effectiveTime, endTime = expireTime,
                amount = orderAmount, memberType = orderType)
}
