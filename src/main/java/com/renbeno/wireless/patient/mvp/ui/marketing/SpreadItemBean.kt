package com.renbeno.wireless.patient.mvp.ui.marketing

/**
 * 推广 model
 * */
data class SpreadItemBean(
    val id:Int,
    val type:Int,
    val start_time:String,
    val money:String,
    val status:Int,
    val time_title:String,
    val fans_count:Int,
    val order_money:String,
    val order_count:Int,
    val modify_opinion:String,
    val type_text:String,
    val status_text:String,
    val pay_roi:String,
    val show_cancel_btn:Int,
    val show_delete_btn:Int,
    val show_stop_btn:Int,
    val doctor_list:List<DoctorBean>
)
