package com.renbeno.wireless.patient.mvp.ui.chat

/** Codes carried with [RxBus] events. */
object CommonConfig {
    const val BUS_CODE1 = 1
}

/** User types sent to the doctor-team endpoints. */
object ConstantRequest {
    const val USER_TYPE_DOCTOR = 0
    const val USER_TYPE_PATIENT = 1
}

/** Tags of [RxBus] events. */
object EventBusTags {
    /** The pay orders list must reload. */
    const val LOAD_PAY_ORDERS = "load_pay_orders"
}

/** Kinds of content a consultation message stands for, as the doctor-team endpoints number them. */
enum class EMMessageContentType(val value: Int) {
    NORMAL(0),
    /** The patient asked for a human (the team) instead of the assistant. */
    HUMAN_HELP(1)
}

/** One line of a goods card handed to the order confirmation page: a type and its text. */
data class GoodsCardEntity(val type: Int, val name: String) : java.io.Serializable

/** The order a consultation is resubmitted for. */
data class TempGoodsEntity(val orderType: Int = 0, val orderNumber: Long = 0L) : java.io.Serializable
