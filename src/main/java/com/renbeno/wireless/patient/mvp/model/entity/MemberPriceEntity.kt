/*
 * Holds one price option: price and actual price as strings, expireMonth, recommend and update
 * flags, and priceId, all Serializable.
 */
package com.renbeno.wireless.patient.mvp.model.entity

import java.io.Serializable

data class MemberPriceEntity(var price:String,
                             var actualPrice:String,
                             var expireMonth:String,
                             var isRecommend:Boolean,
                             var update:Boolean,
                             var priceId:Int):Serializable
