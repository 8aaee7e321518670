package com.renbeno.wireless.patient.mvp.ui.goods_order

import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.model.entity.OrderDetailEntity
import com.renbeno.wireless.patient.mvp.model.specials.SpecialDetails

/** Names the order helpers use for the entities their endpoints return. */
typealias PatientOrderModel = OrderDetailEntity
typealias GroupChatIndexModel = EMChatOneToOneEntity
typealias OneToOneChatModel = EMChatOneToOneEntity
typealias Special = SpecialDetails
