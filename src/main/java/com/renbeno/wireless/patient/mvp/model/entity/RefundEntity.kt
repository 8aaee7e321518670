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
                        var memberType:Int? = 0):Serializable
