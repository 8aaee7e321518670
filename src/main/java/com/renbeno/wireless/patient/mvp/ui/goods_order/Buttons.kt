/*
 * Carries an order's sn and id with one Int per order action, plus a ShowPublishEvaluation for
 * evaluation.
 */
package com.renbeno.wireless.patient.mvp.ui.goods_order

import java.io.Serializable

/**
 * Only order_sn and id are var; every action field is a val fixed at construction.
 */
data class Buttons (

    var order_sn: String,
    var id: Int,
    val show_buy_again: Int,
    val show_cancel_order: Int,
    val show_confirm_receipt: Int,
    val show_continue_pay: Int,
    val show_delete_order: Int,
    val show_modify_address: Int,
    val show_after_sale: Int,
    val show_publish_evaluation: ShowPublishEvaluation,
    val show_view_logistics: Int
):Serializable
